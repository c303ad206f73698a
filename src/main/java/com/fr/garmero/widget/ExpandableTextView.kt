package com.fr.garmero.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that shows its original text cut to maxLines with an open suffix, and the whole
 * text with a close suffix once the open suffix is tapped. Texts that fit in maxLines show as they
 * are.
 */
class ExpandableTextView : AppCompatTextView {

    var openSuffixColor: Int = Color.parseColor("#1F66FF")
    var closeSuffixColor: Int = Color.parseColor("#1F66FF")

    private var originalText: CharSequence = ""
    private var mInitWidth = 0
    private var mMaxLines = Int.MAX_VALUE
    private var isExpanded = false
    private var closeInNewLine = false
    /**
     * Expanding and collapsing switch the text at once; no animation is drawn either way.
     */
    private var hasAnimation = false

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs, android.R.attr.textViewStyle)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(attrs, defStyleAttr)
    }

    private fun initView(attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        // The base constructor hands android:maxLines to setMaxLines before this class's fields
        // are initialized, and mMaxLines's initializer then resets it, so it is read again here.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxLines), defStyleAttr, 0).apply {
            mMaxLines = getInt(0, Int.MAX_VALUE)
            recycle()
        }
        // The suffixes are clickable spans, which need a link movement method to get taps.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }

    /**
     * The width the text is laid out in when cutting it; it is used before the view is measured.
     * Padding is taken off it.
     */
    fun initWidth(width: Int) {
        mInitWidth = width
    }

    /**
     * The line limit of the collapsed text. The view itself is never limited, so the expanded
     * text shows whole.
     */
    override fun setMaxLines(maxLines: Int) {
        mMaxLines = maxLines
        super.setMaxLines(Int.MAX_VALUE)
    }

    override fun getMaxLines(): Int {
        return mMaxLines
    }

    fun setHasAnimation(hasAnimation: Boolean) {
        this.hasAnimation = hasAnimation
    }

    /**
     * With true the close suffix starts a new line under the expanded text.
     */
    fun setCloseInNewLine(closeInNewLine: Boolean) {
        this.closeInNewLine = closeInNewLine
    }

    /**
     * Shows text collapsed.
     */
    fun setOriginalText(text: CharSequence) {
        originalText = text
        isExpanded = false
        updateText()
    }

    private fun updateText() {
        val layoutWidth = (if (mInitWidth > 0) mInitWidth else width) - paddingLeft - paddingRight
        if (layoutWidth <= 0 || mMaxLines <= 0 || makeLayout(originalText, layoutWidth).lineCount <= mMaxLines) {
            setText(originalText)
            return
        }
        val shown = SpannableStringBuilder()
        if (isExpanded) {
            shown.append(originalText)
            if (closeInNewLine) shown.append("\n")
            appendSuffix(shown, CLOSE_SUFFIX, closeSuffixColor)
        } else {
            // Cut at the end of the last allowed line, then step back until text, ellipsis and
            // suffix fit in maxLines.
            var end = makeLayout(originalText, layoutWidth).getLineEnd(mMaxLines - 1)
            while (end > 0 && makeLayout(
                    SpannableStringBuilder(originalText, 0, end).append(ELLIPSIS).append(OPEN_SUFFIX),
                    layoutWidth
                ).lineCount > mMaxLines
            ) {
                end--
            }
            shown.append(originalText, 0, end).append(ELLIPSIS)
            appendSuffix(shown, OPEN_SUFFIX, openSuffixColor)
        }
        setText(shown)
    }

    private fun appendSuffix(builder: SpannableStringBuilder, suffix: String, color: Int) {
        val start = builder.length
        builder.append(suffix)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                isExpanded = !isExpanded
                updateText()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun makeLayout(text: CharSequence, layoutWidth: Int): StaticLayout {
        return StaticLayout.Builder.obtain(text, 0, text.length, paint, layoutWidth)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .build()
    }

    companion object {
        private const val ELLIPSIS = "..."
        private const val OPEN_SUFFIX = "展开"
        private const val CLOSE_SUFFIX = "收起"
    }
}
