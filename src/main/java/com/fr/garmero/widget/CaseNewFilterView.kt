/*
 * Shows a single row of filter tags, with one inflated child view per tag. addItems builds the
 * children and wires a click callback by position. onMeasure sizes the row from the children's
 * widths plus fixed 10dp gaps, and onLayout places the visible tags from left to right with the
 * same gap, dropping it when they overflow. The remaining public methods change one tag's text,
 * colours, background or arrow by child index.
 */
package com.fr.garmero.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.fr.garmero.R
import com.yechaoa.yutilskt.DisplayUtil

class CaseNewFilterView : RelativeLayout {

    /**
     * Labels from every addItems call, appended in order. onLayout walks child indices up to this
     * list's size, so it has to stay in step with the children that were added.
     */
    private val tagList = mutableListOf<String>()

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
    }


    /**
     * Children are measured once by the superclass and again in caculateAtMostSize, and
     * measureSize then picks the row's own size for each axis.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val atMostPoint = caculateAtMostSize(widthMeasureSpec, heightMeasureSpec)
        // In UNSPECIFIED mode the size is the content size.
        val defautWidth = 0
        val defautHeight = 0
        val realWidth = measureSize(defautWidth, atMostPoint.x, widthMeasureSpec)
        val realHeight = measureSize(defautHeight, atMostPoint.y, heightMeasureSpec)
        setMeasuredDimension(realWidth, realHeight)
    }


    /**
     * EXACTLY takes the parent's size, AT_MOST takes the content size capped at the parent's
     * limit, and any other mode takes the content size. For example, content of 300 under an
     * AT_MOST limit of 250 gives 250.
     */
    private fun measureSize(defaultSize: Int, atMostSize: Int, measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        val result: Int
        when (specMode) {
            MeasureSpec.EXACTLY -> {//用户设置了确定的宽或者高的具体数值,或者是 match_parent
                result = specSize
            }
            MeasureSpec.AT_MOST -> {//wrap_content
                result = atMostSize.coerceAtMost(specSize)
            }
            else -> {
                result = atMostSize
            }
        }

        return result
    }

    /**
     * Computes the content size of one unwrapped row: the children's widths summed with 10dp
     * between neighbours, plus this view's horizontal padding, and the height of the tallest child
     * including its vertical padding. For example, children of 80, 100 and 60 px with 10dp = 30 px
     * give 240 + 60 = 300 px, plus padding.
     */
    private fun caculateAtMostSize(widthMeasureSpec: Int, heightMeasureSpec: Int): Point {
        val childCount = childCount
        var lineWidthUsed = 0
        var height = 0
        for (index in 0 until childCount) {
            val child = getChildAt(index)

            measureChild(child, widthMeasureSpec, heightMeasureSpec)//测量子view
            val childWidth = child.measuredWidth
            // The child's own vertical padding is added to its measured height, and onLayout uses
            // the same sum for each tag's bottom, so measure and layout agree.
            val childHeight = child.measuredHeight + child.paddingTop + child.paddingBottom
            height = childHeight.coerceAtLeast(height)
            lineWidthUsed += childWidth
            if (index > 0) lineWidthUsed += DisplayUtil.dp2px(10f)
        }
        val realWidth = lineWidthUsed + paddingLeft + paddingRight
        return Point(realWidth, height)
    }

    /**
     * Places the tags in one row starting at the left padding with their tops at 0. Only VISIBLE
     * tags take space and move the position along.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        var totalWidth = 0
        tagList.forEachIndexed { index, _ ->
            val tag = getChildAt(index)
            if (tag != null && tag.visibility == View.VISIBLE) {
                totalWidth += tag.measuredWidth
            }
        }
        if (tagList.isNotEmpty()) {
            // Uses integer division, so the gap drops to 0 only when the tags overflow by at least
            // the tag count. For example, width 300 with tags totalling 320 and 3 tags gives -20/3
            // = -6, so there is no gap. Tags totalling 302 give -2/3 = 0, so the 10dp gap is kept.
            val divideWidth =
                if ((measuredWidth - totalWidth) / tagList.size < 0) 0 else DisplayUtil.dp2px(10f)
            var left = paddingLeft
            tagList.forEachIndexed { index, _ ->
                val tag = getChildAt(index)
                if (tag.visibility == View.VISIBLE) {
                    val right = left + tag.measuredWidth
                    val bottom = tag.measuredHeight + tag.paddingTop + tag.paddingBottom
                    // The right edge includes the gap, so each child's bounds reach into the
                    // following space, and the next tag starts exactly where they end.
                    tag.layout(left, 0, right + divideWidth, bottom)
                    left += tag.measuredWidth + divideWidth
                }
            }
        }
    }

    /**
     * 添加筛选条目
     *
     * @param hideIndex 需要隐藏的条目
     */
    fun addItems(tags: List<String>, listener: (Int) -> Unit, hideIndex: Int = -1) {
        // Labels are appended rather than replaced, so each call adds more children and grows
        // tagList. view.tag and the listener argument are indices within this call's list.
        tagList.addAll(tags)
        tags.forEachIndexed { index, tag ->
            val view = LayoutInflater.from(context).inflate(R.layout.item_filter, null)
            val tvTag = view.findViewById<TextView>(R.id.tv_tag)
            tvTag.text = tag
            view.tag = index
            // The hidden item is skipped by onLayout and gets no space, so later tags move left,
            // but caculateAtMostSize still counts its width.
            if (hideIndex == index) {
                view.visibility = View.INVISIBLE
            }
            view.setOnClickListener { listener(index) }
            // Text width limits are set by position: only the first five items get one, and later
            // items keep the layout's default.
            when (index) {
                0 -> tvTag.maxEms = 4
                1 -> tvTag.maxEms = 8
                2 -> tvTag.maxEms = 8
                3 -> tvTag.maxEms = 5
                4 -> tvTag.maxEms = 3
            }
            addView(view)
        }

        requestLayout()

    }

    /**
     * An index with no child is ignored because getChildAt returns null.
     */
    fun setTagText(index: Int, text: String) {
        getChildAt(index)?.let {
            val tvTag = it.findViewById<TextView>(R.id.tv_tag)
            tvTag?.text = text
        }
    }

    /**
     * 设置子条目的颜色
     * @param showBg 是否显示背景
     */
    fun setTagTextColor(index: Int, isDefault: Boolean, showBg: Boolean = false) {
        // The arrow icon is reset on every call. Text, background and tint change only when showBg
        // is true. In that case isDefault picks the plain look (no background, dark text, no tint)
        // or the highlighted look (background drawable, white text and white arrow).
        getChildAt(index)?.let {
            it.findViewById<ImageView>(R.id.iv_tag)
                ?.setImageResource(R.mipmap.ic_arrow_down)
        }
        if (showBg) {
            if (isDefault) {
                getChildAt(index)?.findViewById<LinearLayout>(R.id.container)?.background = null
                getChildAt(index)?.findViewById<TextView>(R.id.tv_tag)
                    ?.setTextColor(resources.getColor(R.color.color_474B4F))
                getChildAt(index)?.findViewById<ImageView>(R.id.iv_tag)?.let {
                    it.imageTintList =
                        null
                }
            } else {
                getChildAt(index)?.findViewById<TextView>(R.id.tv_tag)?.setTextColor(resources.getColor(R.color.white))
                getChildAt(index)?.findViewById<LinearLayout>(R.id.container)?.background =
                    resources.getDrawable(
                        R.drawable.shape_bg_home_tag_bg
                    )
                getChildAt(index)?.findViewById<ImageView>(R.id.iv_tag)?.let {
                    it.imageTintList =
                        ColorStateList.valueOf(context.getColor(R.color.white))
                }
            }
        }
    }

    /**
     * 还原
     */
    fun reset(tags: List<String>) {
        // Only the arrows are reset here, because showBg keeps its default of false. tags must
        // hold at least childCount entries, or the lookup throws.
        val childCount = childCount
        for (index in 0 until childCount) {
            setTagTextColor(index, true)
            setTagText(index, tags[index])
        }

    }

    /**
     * Animates the arrow from its current rotation to the target over 250 ms, so repeated calls
     * carry on from wherever the last one stopped.
     */
    fun setImageRotate(index: Int, tarRotate: Float) {
        val view = getChildAt(index)
        view?.findViewById<ImageView>(R.id.iv_tag)?.let {
            val animator = ObjectAnimator.ofFloat(it, "rotation", it.rotation, tarRotate)
            animator.duration = 250
            animator.start()
        }
    }

    /**
     * A container background, which comes from the highlighted branch of setTagTextColor, keeps
     * the text white; otherwise the fixed highlight colour is used.
     */
    fun setTitleTagTextColor(index: Int) {
        val view = getChildAt(index)?.findViewById<LinearLayout>(R.id.container)
        getChildAt(index)?.findViewById<TextView>(R.id.tv_tag)?.let { textView ->
            if (view?.background != null) {
                textView.setTextColor(Color.WHITE)
            } else {
                textView.setTextColor(Color.parseColor("#1F66FF"))
            }
        }

    }

    /**
     * Uses the same background test as setTitleTagTextColor but falls back to the dark default
     * text colour that setTagTextColor also uses.
     */
    fun setTitleTagTextDefaultColor(index: Int) {
        val view = getChildAt(index)?.findViewById<LinearLayout>(R.id.container)
        getChildAt(index)?.findViewById<TextView>(R.id.tv_tag)?.let { textView ->
            if (view?.background != null) {
                textView.setTextColor(Color.WHITE)
            } else {
                textView.setTextColor(Color.parseColor("#474B4F"))
            }
        }

    }

}
