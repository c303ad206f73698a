/*
 * A Material-looking text field built directly on BasicTextField, so its size and inner spacing
 * come only from the modifier and contentPadding. One remembered interaction source is shared by
 * the field, the indicator line and the decoration box, which lets focus and press state drive the
 * underline and colours together. The text colour is taken from textStyle when it sets one, else
 * from colors for the enabled state. The decoration box draws the placeholder, trailing icon,
 * shape and background around the inner field.
 */
package com.fr.garmero.widget

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Material TextField with a settable [contentPadding] and no minimum size, so it fits rows as
 * low as 32dp. Colors come from TextFieldDefaults.textFieldColors.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    placeholder: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    shape: Shape = TextFieldDefaults.TextFieldShape,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
    contentPadding: PaddingValues = TextFieldDefaults.textFieldWithoutLabelPadding(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions()
) {
    // remember keeps this one instance across recompositions. The underline and the decoration box
    // therefore keep reading the same focus and press interactions as the field.
    val interactionSource = remember { MutableInteractionSource() }
    // takeOrElse keeps a colour set explicitly in textStyle. Only Color.Unspecified falls back to
    // colors.textColor(enabled).
    val textColor = textStyle.color.takeOrElse { colors.textColor(enabled).value }
    // visualTransformation is fixed to None, so the shown text is always exactly value. maxLines
    // is forced to 1 whenever singleLine is set; for example, maxLines 5 with singleLine true
    // gives 1.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.then(
            TextFieldDefaults.run {
                // isError is passed as false, so the line never takes the error colour.
                // cursorColor(false) below does the same for the cursor.
                Modifier.indicatorLine(enabled, false, interactionSource, colors)
            }
        ),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle.merge(TextStyle(color = textColor)),
        cursorBrush = SolidColor(colors.cursorColor(false).value),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else maxLines,
        decorationBox = { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                placeholder = placeholder,
                trailingIcon = trailingIcon,
                shape = shape,
                colors = colors,
                contentPadding = contentPadding
            )
        }
    )
}
