/*
 * Lays out one row of filter tags, each inflated from item_filter, and spreads the width left over
 * after the children's measured widths evenly across the slots. addItems appends tags and their
 * views, then requests a layout. onLayout places each visible child from left to right, widens
 * every slot by the same share and offsets the label inside it. The other methods reach a tag by
 * child index, so child order must match tag order.
 */
package com.fr.garmero.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.fr.garmero.R
import com.yechaoa.yutilskt.LogUtil

class FilterViewCase : RelativeLayout {

    /**
     * Labels added so far. Its size, not childCount, sets how many children onLayout walks and how
     * many slots share the spare width.
     */
    private val tagList: ArrayList<String> = arrayListOf()

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    ) {
        initView()
    }

    private fun initView() = Unit

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        var childAvgWidth = 0
        val count = tagList.size
        if (count == 0) return
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child != null && child.visibility == View.VISIBLE) {
                childAvgWidth += child.measuredWidth
            }

        }
        // Spare width per tag, with invisible tags counted in the divisor. Example: measuredWidth
        // 1000 with three visible 200-wide children gives (1000 - 600) / 3 = 133 extra per slot.
        var spaceWidth = (measuredWidth - childAvgWidth) / tagList.size
        if (spaceWidth < 0) {
            LogUtil.e("item总宽度大于屏幕宽度")
            spaceWidth = 0
        }
        var startX = paddingLeft
        for (i in 0 until tagList.size) {
            // Needs at least tagList.size children.
            val child = getChildAt(i)
            // Invisible children are not placed and do not advance startX, so the next visible tag
            // takes their spot.
            if (child.visibility == View.VISIBLE) {
                child.layout(
                    startX,
                    paddingTop,
                    startX + child.measuredWidth + spaceWidth,
                    paddingTop + child.measuredHeight
                )
                startX += child.measuredWidth+spaceWidth
                // Each child is treated as a ViewGroup whose first child is the label, which is
                // how addItems inflates it.
                val frameLayout = child as ViewGroup
                val textView = frameLayout.getChildAt(0)
                if (textView != null) {
                    // The label's x is a third of the slot's free space: a 200 slot plus 133 with
                    // a 120-wide label starts at (333 - 120) / 3 = 71.
                    textView.layout(
                        (frameLayout.measuredWidth + spaceWidth - textView.measuredWidth) / 3,
                        frameLayout.paddingTop,
                        (frameLayout.measuredWidth + spaceWidth - textView.measuredWidth) / 3 + textView.measuredWidth,
                        frameLayout.measuredHeight
                    )
                }
            }
        }
    }

    fun addItems(
        tags: List<String>,
        listener: (Int) -> Unit,
        hideIndex: Int = -1
    ) {
        // Tags accumulate across calls. The listener gets the index within this call's list, and
        // the default hideIndex of -1 hides none.
        this.tagList.addAll(tags)
        tags.forEachIndexed { index, tagStr ->

            val linearLayout =
                LayoutInflater.from(context).inflate(R.layout.item_filter, null) as LinearLayout

            val tvTag = linearLayout.findViewById<TextView>(R.id.tv_tag)
            tvTag.text = tagStr
            tvTag.maxEms = 4
            linearLayout.tag = index
            if (hideIndex == index) {
                linearLayout.visibility = View.INVISIBLE
            }
            linearLayout.setOnClickListener {
                listener.invoke(index)
            }
            addView(linearLayout)
        }
        requestLayout()
    }

    /**
     * 给tag设置文字
     */
    fun setTagText(index: Int, text: String) {
        getChildAt(index)?.findViewById<TextView>(R.id.tv_tag)?.text = text
    }

    /**
     * 改变tag文本颜色
     */
    fun setTagTextColor(index: Int, isDefault: Boolean) {
        val resources = context.resources
        val textColor: Int =
            resources.getColor(if (isDefault) R.color.color_474B4F else R.color.color_0A7CF0, null)
        getChildAt(index)?.findViewById<TextView>(R.id.tv_tag)?.setTextColor(textColor)
        // The arrow is set to the down icon whatever isDefault is.
        getChildAt(index)?.findViewById<ImageView>(R.id.iv_tag)
            ?.setImageResource(R.mipmap.ic_arrow_down)
    }

    /**
     * 复位
     */
    fun reset(tags: List<String>) {
        // tags must have at least childCount entries, otherwise tags[it] throws.
        repeat(this.childCount) {
            setTagTextColor(it, true)
            setTagText(it, tags[it])
        }
    }

    /**
     * The animation starts from the icon's current rotation and lasts 250 ms, so a call made
     * mid-animation continues from where the icon is.
     */
    fun setImageRotate(index: Int, tarRotate: Float) {
        getChildAt(index)?.findViewById<ImageView>(R.id.iv_tag)?.let { view ->
            ObjectAnimator.ofFloat(view, "rotation", view.rotation, tarRotate).apply {
                duration = 250
                start()
            }
        }
    }
}
