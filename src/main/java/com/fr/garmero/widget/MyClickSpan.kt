/*
 * Makes a span of text clickable without link styling: a tap goes to an optional listener, and
 * drawing removes the underline and background.
 */
package com.fr.garmero.widget

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat

class MyClickSpan(context: Context, clickListener: OnAllSpanClickListener?) : ClickableSpan(){
    private val clickListener: OnAllSpanClickListener? = clickListener
    private val context: Context = context

    override fun onClick(widget: View) {
        clickListener?.onClick(widget)
    }

    /**
     * Because super is not called, the text keeps its own color rather than taking the link color.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.bgColor = ContextCompat.getColor(context, android.R.color.transparent);
        ds.isUnderlineText = false
    }

    interface OnAllSpanClickListener{
        fun onClick(widget: View?)
    }
}
