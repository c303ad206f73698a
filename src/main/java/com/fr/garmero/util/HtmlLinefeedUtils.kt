package com.fr.garmero.util

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.fr.garmero.R

/**
 * Turns review HTML into text for a TextView: line feeds are kept as line breaks, and each link
 * `<a href="id">…</a>` becomes a clickable span that passes its href (the statute id) to the
 * listener instead of opening a browser. The TextView needs LinkMovementMethod.
 */
object HtmlLinefeedUtils {

    fun getStringWithClickListener(
        context: Context,
        html: String?,
        listener: (href: String?) -> Unit
    ): CharSequence {
        if (html.isNullOrEmpty()) return ""
        val spanned = HtmlCompat.fromHtml(
            html.replace("\r\n", "<br>").replace("\n", "<br>"),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        val builder = SpannableStringBuilder(spanned)
        val linkColor = ContextCompat.getColor(context, R.color.color_1F66FF)
        builder.getSpans(0, builder.length, URLSpan::class.java).forEach { urlSpan ->
            val start = builder.getSpanStart(urlSpan)
            val end = builder.getSpanEnd(urlSpan)
            val flags = builder.getSpanFlags(urlSpan)
            val href = urlSpan.url
            builder.removeSpan(urlSpan)
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener(href)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = linkColor
                    ds.isUnderlineText = false
                }
            }, start, end, if (flags == 0) Spanned.SPAN_EXCLUSIVE_EXCLUSIVE else flags)
        }
        return builder.trimEnd()
    }
}
