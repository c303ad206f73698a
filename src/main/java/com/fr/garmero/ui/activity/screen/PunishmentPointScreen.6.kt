package com.fr.garmero.ui.activity.screen

import android.content.Context
import android.os.Build
import android.text.Spanned
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fr.garmero.data.bean.RegulatoryPointRespBean
import com.fr.garmero.util.SpanUtils
import com.fr.garmero.widget.TextField
import com.yechaoa.yutilskt.DisplayUtil

private class DetailClickListener(
    private val goDetailAction: (RegulatoryPointRespBean.Row) -> Unit,
    private val item: RegulatoryPointRespBean.Row,
) : View.OnClickListener {

    override fun onClick(v: View) {
        goDetailAction(item)
    }
}

/**
 * Rows get two-line text ending in an ellipsis. Only the first line is indented, by a sum of flag
 * widths, so it can share space with the row's tags.
 */
@Suppress("DEPRECATION")
private fun createResultTextView(
    highlightResult: Spanned,
    selectedRootTagState: State<Int>,
    index: Int,
    item: RegulatoryPointRespBean.Row,
    goDetailAction: (RegulatoryPointRespBean.Row) -> Unit,
    context: Context
): TextView {
    val resultTextView = TextView(context).apply {
        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END

        // The lineHeight setter exists only from API 28 (P). Older devices keep the default line
        // spacing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            lineHeight = DisplayUtil.dp2px(22f)
        }
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(android.graphics.Color.parseColor("#FF0137AB"))
    }

    val builder = with(SpanUtils.with(resultTextView)) {
        append(highlightResult)

        // The first-line indent adds 26dp for the first three rows under root tag 2, plus 34dp for
        // each of Invalid, firstPunish and highFrequency. Example: index 0 with all flags set
        // gives 26+34+34+34 = 128dp.
        var itemLeadingMargin = 0
        if (selectedRootTagState.value == 2 && index < 3) {
            itemLeadingMargin += DisplayUtil.dp2px(26f)
        }
        if (item.status == "Invalid") {
            itemLeadingMargin += DisplayUtil.dp2px(34f)
        }
        if (item.firstPunish == 1) {
            itemLeadingMargin += DisplayUtil.dp2px(34f)
        }
        if (item.highFrequency == 1) {
            itemLeadingMargin += DisplayUtil.dp2px(34f)
        }
        // Later lines get 0, so wrapped text starts at the left edge.
        setLeadingMargin(itemLeadingMargin, 0)
    }
    builder.create()

    resultTextView.setOnClickListener(DetailClickListener(goDetailAction, item))
    return resultTextView
}

/**
 * This repeats the styling and margin rules of createResultTextView. Change both together, or rows
 * will look different depending on which function produced them.
 */
private fun bindResultTextView(
    highlightResult: Spanned,
    selectedRootTagState: State<Int>,
    index: Int,
    item: RegulatoryPointRespBean.Row,
    textView: TextView
) {
    textView.maxLines = 2
    textView.ellipsize = TextUtils.TruncateAt.END

    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
        textView.lineHeight = DisplayUtil.dp2px(22f)
    }
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    textView.setTextColor(android.graphics.Color.parseColor("#FF0137AB"))

    val builder = with(SpanUtils.with(textView)) {
        append(highlightResult)
        var itemLeadingMargin = 0
        if (selectedRootTagState.value == 2 && index < 3) {
            itemLeadingMargin += DisplayUtil.dp2px(26f)
        }
        if (item.status == "Invalid") {
            itemLeadingMargin += DisplayUtil.dp2px(34f)
        }
        if (item.firstPunish == 1) {
            itemLeadingMargin += DisplayUtil.dp2px(34f)
        }
        if (item.highFrequency == 1) {
            itemLeadingMargin += DisplayUtil.dp2px(34f)
        }
        setLeadingMargin(itemLeadingMargin, 0)
    }
    builder.create()
}

private fun importantPointText(state: MutableState<String>) =  state.value

@Composable
fun ImportantPoint(
    pointTagStrState: State<String>,
    isReset: MutableState<Boolean>,
    isResetPointTag: MutableState<Boolean>,
    onEditValueChange: (String) -> Unit,
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .padding(horizontal = 16.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "要点标签",
            color = Color(0xFF292929),
            fontSize = 14.sp
        )
        // Seeded only on first composition. Later changes to pointTagStrState show only while
        // isResetPointTag is true.
        val importantPointTextState = remember { mutableStateOf(pointTagStrState.value) }

        // When both flags are set, the tag reset runs second and wins. The flags stay set until
        // the user edits, so the reset is applied again on every recomposition until then.
        if (isReset.value) {
            setImportantPointText(importantPointTextState, "")
        }
        if (isResetPointTag.value) {
            setImportantPointText(importantPointTextState, pointTagStrState.value)
        }
        // onValueChange clears both reset flags first, so the next recomposition does not
        // overwrite the text the user just typed.
        com.fr.garmero.widget.TextField(
            value =  importantPointText(importantPointTextState),
            modifier = Modifier
                .padding(start = 8.dp)
                .fillMaxWidth()
                .height(32.dp),
            singleLine = true,
            maxLines = 1,
            trailingIcon = {

            },
            onValueChange = {

                isReset.value = false
                isResetPointTag.value = false

                when (it) {
                    is String -> {
                        setImportantPointText(importantPointTextState, it)
                        onEditValueChange(it)
                    }
                }
            },
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color(0xFFF2F6FD),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 5.dp),
            shape = RoundedCornerShape(2.dp)
        )
    }
}
