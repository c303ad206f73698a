/*
 * Text helpers. A TextView extension colours every case-insensitive match of a search key. Two
 * formatters give two decimals, one rounding half up and one truncating. A money formatter picks a
 * 亿元, 万元 or 元 unit and formats with truncation.
 */
package com.fr.garmero.util

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.fr.garmero.R

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

/**
 * 搜索内容高亮（不区分大小写）
 * @param searchKey 高亮字符串
 * @param value 需要高亮处理的字符
 * @param color 高亮颜色
 */
fun TextView.spanText(searchKey: String?, value: String?, @ColorRes color: Int = R.color.color_FC3D17) {
    if (searchKey.isNullOrEmpty() || value.isNullOrEmpty()) {
        text = value
        return
    }
    if (value.lowercase(Locale.getDefault()).contains(searchKey.lowercase(Locale.getDefault()))) {
        var start = 0
        val mSearchKey = searchKey.lowercase(Locale.getDefault())
        val value_end = value.lowercase(Locale.getDefault())
        val end = mSearchKey.length
        val spannable = SpannableString(value)

        // Splitting the lowercased value on the key gives the text between matches. Each piece's
        // length, plus the key length, locates the next match in the original string. For value
        // "AbcabC" and key "bc", the pieces are "a", "a", "" and the spans cover 1..3 and 4..6.
        val list = value_end.split(mSearchKey)

        list.forEachIndexed { index, s ->
            // 最后一段之后没有匹配项
            if (index < list.size - 1) {
                start += s.length
                //进行匹配并且设置颜色
                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            color
                        )
                    ),
                    start,
                    start + end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                start += end
            }
        }
        text = spannable
    } else {
        text = value
    }
}

fun numFormat(value: Double?): String {
    if (value == null) return "0.00"
    val formatStr = "0.00"
    val dF = DecimalFormat(formatStr)
    // 0.125 formats to "0.13" here. A null value gives "0.00", and the decimal separator follows
    // the default locale.
    dF.roundingMode = RoundingMode.HALF_UP
    return dF.format(value)
}

fun numFormatL(value: Double?): String {
    if (value == null) return "0.00"
    val formatStr = "0.00"
    val dF = DecimalFormat(formatStr)
    // Truncates toward zero, so 0.125 gives "0.12".
    dF.roundingMode = RoundingMode.DOWN
    return dF.format(value)
}

//使用处不带元单位。由此函数处理。主要金融用，大数目，单位，文字
fun money2numAndStr(value: Double?): String {
    return when {
        value == null -> ""
        // The value is divided by 100 to get 元, so it is read in hundredths of a yuan. 10^10 of
        // them make one 亿元 and 10^6 make one 万元. For example, 3,456,789 gives "3.45万元".
        value >= 10000_0000_00L -> numFormatL(value = value.div(10000_0000_00L)) +"亿元"
        value >= 10000_00L && value < 10000_0000_00L -> numFormatL(value = value.div(10000_00L)) +"万元"
        else -> numFormatL(value = value.div(100L)) +"元"
    }
}
