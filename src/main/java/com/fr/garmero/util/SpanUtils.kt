package com.fr.garmero.util

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Builds styled text for a TextView in a chain: each append starts a segment, and the setters
 * after it style that segment. create() puts the text on the view and returns it.
 *
 *     SpanUtils.with(tv).append("a").append("b").setForegroundColor(color).create()
 */
class SpanUtils private constructor(private val textView: TextView) {

    private val builder = SpannableStringBuilder()

    // Style of the segment being built; applied when the next segment starts or on create().
    private var text: CharSequence = ""
    private var foregroundColor: Int? = null
    private var clickSpan: ClickableSpan? = null
    private var first = -1
    private var rest = 0
    private var isBold = false

    fun append(text: CharSequence): SpanUtils {
        applyLast()
        this.text = text
        return this
    }

    fun setForegroundColor(@ColorInt color: Int): SpanUtils {
        foregroundColor = color
        return this
    }

    fun setClickSpan(clickSpan: ClickableSpan): SpanUtils {
        this.clickSpan = clickSpan
        // Clickable spans only get taps through LinkMovementMethod.
        if (textView.movementMethod == null) {
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
        return this
    }

    /**
     * @param first indent of the segment's first line, in px
     * @param rest indent of its other lines, in px
     */
    fun setLeadingMargin(first: Int, rest: Int): SpanUtils {
        this.first = first
        this.rest = rest
        return this
    }

    fun setBold(): SpanUtils {
        isBold = true
        return this
    }

    fun create(): SpannableStringBuilder {
        applyLast()
        textView.text = builder
        return builder
    }

    private fun applyLast() {
        val start = builder.length
        builder.append(text)
        val end = builder.length
        val flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        if (start < end) {
            // The click span goes first, so the foreground colour is drawn over its link colour.
            clickSpan?.let { builder.setSpan(it, start, end, flag) }
            foregroundColor?.let { builder.setSpan(ForegroundColorSpan(it), start, end, flag) }
            if (first != -1) builder.setSpan(LeadingMarginSpan.Standard(first, rest), start, end, flag)
            if (isBold) builder.setSpan(StyleSpan(Typeface.BOLD), start, end, flag)
        }
        text = ""
        foregroundColor = null
        clickSpan = null
        first = -1
        rest = 0
        isBold = false
    }

    companion object {
        fun with(textView: TextView): SpanUtils = SpanUtils(textView)
    }
}
