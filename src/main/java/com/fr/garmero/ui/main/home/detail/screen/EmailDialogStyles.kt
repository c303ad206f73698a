/*
 * Builds the email dialog's form in Compose: shared text styles, a thin wrapper around Text, and
 * the add-email form. The form keeps no state of its own. It reads and writes the caller's
 * MutableState for the address and the default flag, and only the confirm button passes those
 * values out, through confirmAction.
 */
package com.fr.garmero.ui.main.home.detail.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fr.garmero.R

// Text styles and colours of the email dialogs.
internal val Blue1 = Color(0xFF0073FF)
/**
 * Used by the dialog title.
 */
internal val headTitle1 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
/**
 * Used by the confirm button's label.
 */
internal val bodyLargeMedium = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)
/**
 * Used by the tip, the placeholder and the checkbox label.
 */
internal val bodyMedium = TextStyle(fontSize = 14.sp)

/**
 * Plain text of the email dialogs; lines fixes the number of lines shown.
 */
@Composable
fun TextView(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    fontSize: TextUnit = 14.sp,
    fontFamily: FontFamily? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    lines: Int? = null
) {
    // When lines is given, both limits take it, so the text always takes exactly that many lines;
    // lines = 2 gives minLines 2 and maxLines 2. Without lines, it grows from 1 line up to
    // maxLines.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontFamily = fontFamily,
        textAlign = textAlign,
        maxLines = lines ?: maxLines,
        minLines = lines ?: 1
    )
}

/**
 * The form of AddEmailDialogScreen: title with close, tip, the address and the "default" switch,
 * then the button that hands the address and the switch to confirmAction.
 */
@Composable
internal fun AddEmailDialogContent(
    closeAction: () -> Unit,
    title: String,
    topTip: String,
    confirmAction: (String, Boolean) -> Unit,
    inputEditEmail: MutableState<String?>,
    isDefault: MutableState<Boolean>,
    btnContent: String
) {
    // The 16dp padding surrounds the whole form; each child below sets only its own top gap.
    Column(modifier = Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weight makes the title take all width the close icon leaves, so the centred text
            // is centred in that space rather than in the whole row.
            Text(title, style = headTitle1, color = Color.Black, textAlign = TextAlign.Center, modifier = Modifier.weight(1f))
            // Tapping the 20dp icon only calls closeAction; dismissing the dialog is up to the
            // caller.
            Image(
                painter = painterResource(id = R.mipmap.icon_closed),
                contentDescription = "关闭",
                modifier = Modifier.size(20.dp).clickable { closeAction() }
            )
        }
        // The grey tip sits 16dp below the title row.
        Text(topTip, style = bodyMedium, color = Color(0xFF797979), modifier = Modifier.padding(top = 16.dp))
        // A null address shows as an empty field. Each edit is written straight back into the
        // caller's state, so the caller always sees what is typed.
        OutlinedTextField(
            value = inputEditEmail.value ?: "",
            onValueChange = { inputEditEmail.value = it },
            singleLine = true,
            placeholder = { Text("请输入邮箱", style = bodyMedium) },
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp)
        )
        // The checkbox and its label share one row, centred vertically.
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(top = 8.dp)) {
            // Each tick writes the new value into isDefault; nothing is sent until the button is
            // pressed.
            Checkbox(checked = isDefault.value, onCheckedChange = { isDefault.value = it })
            Text("设为默认邮箱", style = bodyMedium, color = Color.Black)
        }
        Button(
            onClick = { confirmAction((inputEditEmail.value ?: "").trim(), isDefault.value) },
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp)
        ) {
            // The label comes from the caller, so the same form can serve more than one action.
            Text(btnContent, style = bodyLargeMedium, color = Color.White)
        }
    }
}
