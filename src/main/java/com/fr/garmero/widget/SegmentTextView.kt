package com.fr.garmero.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that colours chosen segments of its text.
 */
class SegmentTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Shows text with every occurrence of specifiedText in color. The match is case-sensitive;
     * an empty specifiedText colours nothing.
     */
    fun setSpecifiedTextsColor(text: String, specifiedText: String, color: Int) {
        val spannable = SpannableString(text)
        if (specifiedText.isNotEmpty()) {
            var start = text.indexOf(specifiedText)
            while (start >= 0) {
                spannable.setSpan(
                    ForegroundColorSpan(color),
                    start,
                    start + specifiedText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                start = text.indexOf(specifiedText, start + specifiedText.length)
            }
        }
        setText(spannable)
    }
}
