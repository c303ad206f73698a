/*
 * Shows filter tags in one row, each an inflated item with a label and an arrow icon. addItems
 * builds the tags and records their labels in tagList. The size of tagList sets the gap count used
 * in measuring and how many children onLayout places. onLayout first lets RelativeLayout place the
 * children, then moves each visible tag from left to right with a fixed gap. The other methods
 * restyle one tag by child index: its label, its arrow rotation and its background. The two title
 * color methods read that background to choose a text color.
 */
package com.fr.garmero.widget

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.fr.garmero.R
import com.yechaoa.yutilskt.DisplayUtil
import kotlin.math.max
import kotlin.math.min

@SuppressLint("UseCompatLoadingForDrawables")
class FilterView : RelativeLayout {


    constructor(context: Context) : super(context) {
        initView()
    }


    constructor(
        context: Context,
        attributeSet: AttributeSet,
    ) : super(context, attributeSet) {
        initView()
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        initView()
    }

    private fun initView() {
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // RelativeLayout's own measurement is replaced. Width becomes the sum of the child widths
        // and gaps, and height becomes the tallest child.
        var finalPoint = caculateAtMostSize(widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(
            measureSize(0, finalPoint.x, widthMeasureSpec),
            measureSize(0, finalPoint.y, heightMeasureSpec)
        )
    }

    /**
     * 根据size，算出具体的宽、高
     */
    private fun measureSize(
        defalutSize: Int,
        atMostSize: Int,
        measureSpec: Int
    ): Int {
        // defalutSize is returned only for a mode outside the three cases. For example, content
        // width 500 gives 360 under AT_MOST 360, 360 under EXACTLY 360 and 500 under UNSPECIFIED.
        var result = defalutSize;
        var specMode = MeasureSpec.getMode(measureSpec);
        var specSize = MeasureSpec.getSize(measureSpec);

        when (specMode) {
            MeasureSpec.UNSPECIFIED -> {
                result = atMostSize;
            }
            MeasureSpec.AT_MOST -> {
                result = min(atMostSize, specSize);
            }
            MeasureSpec.EXACTLY -> {
                result = specSize;
            }
        }
        return result;
    }

    /**
     * 算出layout布局最大的宽、高
     */
    private fun caculateAtMostSize(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ): Point {
        var width = 0;
        var height = 0;

        for (i in 0 until childCount) {
            var childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec)
            var childWidth = childView.measuredWidth;
            // The child's measured height already includes its own padding.
            var childheight =
                childView.measuredHeight
            // For example, children 100, 120 and 80 wide with 16px padding on each side give a
            // width of 332, plus one 20dp gap per tag.
            height = max(childheight, height);
            width += childWidth;


        }

        width += paddingLeft + paddingRight
        // This reserves one gap per tagList entry, and that count includes a tag hidden with
        // hideIndex.
        width += DisplayUtil.dp2px(20f) * tagList.size

        return Point(width, height);

    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // RelativeLayout places every child first. The loops below then move only the VISIBLE
        // tags, so an INVISIBLE tag keeps the position RelativeLayout gave it.
        super.onLayout(changed, l, t, r, b)

        var childWidth = 0;
        for (i in 0 until tagList.size) {
            var childView = getChildAt(i);
            if (childView != null) {
                if (childView.visibility == VISIBLE) {
                    var width = childView.measuredWidth;

                    childWidth += width

                }
            }
        }


        var space = 0;
        if (tagList.size > 0) {
            // The division only decides between two outcomes. If the result is negative, the gaps
            // are removed; otherwise each gap is 20dp. For example, a 300px view with tags 100,
            // 120 and 110 wide gives (300 - 330) / 3 = -10, so space is 0. An overflow smaller
            // than tagList.size truncates to 0 and still gives 20dp.
            space = (measuredWidth - childWidth) / tagList.size
            if (space < 0) {
                space = 0;
            } else {
                space = DisplayUtil.dp2px(20f)
            }
        }


        var startLeft = paddingLeft

        for (i in 0 until tagList.size) {
            var childView = getChildAt(i);
            if (childView.visibility == VISIBLE) {
                var w = childView.measuredWidth;

                var l = startLeft
                var t = 0
                // The gap is added to the child's own bounds rather than left empty, so each tag's
                // hit area widens by space.
                var r = startLeft + w + space
                var b = childView.measuredHeight;
                childView.layout(l, t, r, b)

                startLeft += w + space

            }

        }

    }

    /**
     * Grows with every addItems call and is never cleared.
     */
    private val tagList: MutableList<String> = ArrayList()

    fun addItems(
        tags: List<String>,
        listener: (position: Int) -> Unit,
        hideIndex: Int = -1
    ) {
        tagList.addAll(tags);
        // index restarts at 0 on each call, so the view tag, the click position and the maxEms
        // rule count positions within tags, not among all children.
        tags.forEachIndexed { index, s ->
            var view = LayoutInflater.from(context).inflate(R.layout.item_filter, null)
            var tagTv = view.findViewById<TextView>(R.id.tv_tag)
            tagTv.text = s

            view.tag = index

            if (hideIndex == index) {
                // The hidden tag is still measured and counted in tagList, but onLayout skips it,
                // so the tags after it close up.
                view.visibility = INVISIBLE;
            }
            view.setOnClickListener {
                listener(index)
            }
            // The first five positions get 4, 4, 8, 5 and 3 ems. Later tags keep the layout's own
            // limit.
            when (index) {
                0 -> {
                    tagTv.maxEms = 4
                }
                1 -> {
                    tagTv.maxEms = 4
                }
                2 -> {
                    tagTv.maxEms = 8
                }
                3 -> {
                    tagTv.maxEms = 5
                }
                4 -> {
                    tagTv.maxEms = 3
                }
            }
            addView(view)

        }
        requestLayout()


    }

    fun setTagText(index: Int, text: String) {
        getChildAt(index)?.findViewById<TextView>(R.id.tv_tag)?.text = text;
    }

    /**
     * The arrow always returns to the down icon. Colors and background change only when showBg is
     * true, and isDefault removes the background that the title color methods test.
     */
    fun setTagTextColor(index: Int, isDefault: Boolean, showBg: Boolean = false) {

        getChildAt(index)?.findViewById<ImageView>(R.id.iv_tag)?.setImageResource(R.mipmap.ic_arrow_down)
        if (showBg) {
            if (isDefault) {
                getChildAt(index)?.findViewById<LinearLayout>(R.id.container)?.background = null
                getChildAt(index)?.findViewById<TextView>(R.id.tv_tag)
                    ?.setTextColor(resources.getColor(R.color.color_474B4F))
                getChildAt(index)?.findViewById<ImageView>(R.id.iv_tag)?.imageTintList = null
            } else {
                getChildAt(index)?.findViewById<TextView>(R.id.tv_tag)
                    ?.setTextColor(resources.getColor(R.color.white))
                getChildAt(index)?.findViewById<LinearLayout>(R.id.container)?.background =

                    resources.getDrawable(R.drawable.shape_bg_home_tag_bg)
                getChildAt(index)?.findViewById<ImageView>(R.id.iv_tag)?.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.white))
            }
        }


    }

    fun reset(tags: List<String>) {
        // showBg stays false, so only arrows and labels are reset while backgrounds and colors
        // remain. tags needs at least childCount entries.
        for (i in 0 until childCount) {
            setTagTextColor(i, true)
            setTagText(i, tags[i])
        }
    }

    fun setImageRotate(index: Int, tarRotate: Float) {
        getChildAt(index)?.findViewById<ImageView>(R.id.iv_tag)?.apply {
            // The animation starts from the icon's current rotation, so a new call continues from
            // mid-animation instead of jumping.
            var objectAnimator = ObjectAnimator.ofFloat(this, "rotation", this.rotation, tarRotate)
            objectAnimator.duration = 250;
            objectAnimator.start()

        }

    }

    /**
     * Text turns white when the container has a background, and takes the highlight color
     * otherwise.
     */
    fun setTitleTagTextColor(index: Int) {

        val container = getChildAt(index)?.findViewById<LinearLayout>(R.id.container)

        var bg = container?.background
        var rightIv = getChildAt(index)?.findViewById<TextView>(R.id.tv_tag)
        if (bg != null) {

            rightIv?.setTextColor(Color.WHITE)
        } else {
            rightIv?.setTextColor(Color.parseColor("#1F66FF"))
        }
    }


    fun setTitleTagTextDefaultColor(index: Int) {

        val container = getChildAt(index)?.findViewById<LinearLayout>(R.id.container)

        var bg = container?.background

        var rightIv = getChildAt(index)?.findViewById<TextView>(R.id.tv_tag)
        if (bg != null) {

            rightIv?.setTextColor(Color.WHITE)
        } else {
            rightIv?.setTextColor(Color.parseColor("#474B4F"))
        }
    }
}
