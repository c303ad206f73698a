/*
 * Shows a row of equal-width tabs over drawn layers: a background, a highlight behind the selected
 * tab, an edge piece and an underline. addTags inflates the tabs, records each tab's pixel range
 * and badge view in sparseArray, and places the drawables at the default tab. onLayout then
 * positions the children from those ranges. A click or setSelect starts a 150 ms animator, and
 * setPosition assigns a fraction directly. Both feed the animPercent setter, which moves the
 * drawables from selectIndex toward targetIndex, scales both titles and, on reaching 1, makes the
 * target the selection.
 */
package com.fr.garmero.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fr.garmero.R
import com.yechaoa.yutilskt.DisplayUtil

class HomeTabLayout : LinearLayout {
    /**
     * The tab the selection moves toward. The animPercent setter reads it, so it must be set
     * before animPercent is assigned.
     */
    private var targetIndex = 0
    /**
     * The tab currently selected. A value of -1 makes setSelect and clicks jump straight to the
     * end state without animating.
     */
    private var selectIndex = 0
    /**
     * Maps a tab index to its x range and badge view. addTags fills it, and layout and the
     * animation setter read it.
     */
    private val sparseArray = SparseArray<Position>()
    private var bgDrawable: Drawable? = null
    private var bgLefRightDrawable: Drawable? = null
    private var tabBgDrawable: Drawable? = null
    private var underLineDrawable: Drawable? = null
    private var childHeight = 0
    /**
     * Blocks clicks and setSelect while a transition runs. onAnimationEnd clears it, and so does
     * the setter on reaching 1.
     */
    private var isAnimRunning = false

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

    private fun initView() {
        bgDrawable = ContextCompat.getDrawable(context, R.drawable.shape_bg_tablayout)
        bgLefRightDrawable = ContextCompat.getDrawable(context, R.drawable.shape_bg_white)
        underLineDrawable = ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator_home)
        tabBgDrawable = ContextCompat.getDrawable(context, R.drawable.ic_home_tablayout_selected_bg)
        // A background, even a transparent colour, lets this ViewGroup run onDraw, which paints
        // the drawables.
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
    }

    /**
     * Drives the transition from a scroll fraction. A positive percent moves toward the next tab.
     * Otherwise it moves toward the previous tab, never below 0, by -percent. At index 0 with
     * percent 0 the target and the selection are the same tab, and its title ends at 18sp because
     * the selected size is applied last.
     */
    fun setPosition(index: Int, percent: Float) {
        selectIndex = index
        if (percent > 0) {
            targetIndex = index + 1
            animPercent = percent
        } else {
            targetIndex = (index - 1).coerceAtLeast(0)
            animPercent = -percent
        }
    }

    /**
     * Does nothing while animating. targetIndex is still updated when index is already selected.
     */
    fun setSelect(index: Int) {
        if (isAnimRunning) return
        targetIndex = index
        if (index == selectIndex) return
        if (selectIndex == -1) {
            animPercent = 1f
        } else {
            startAnim()
        }
    }

    fun changeSubTitle(list: List<Int>) {
        list.forEachIndexed { index, subTitle ->
            when {
                subTitle >= 100 -> {
                    sparseArray.get(index)?.subText?.visibility = View.VISIBLE
                    sparseArray.get(index)?.subText?.text = "99+"
                }
                subTitle == 0 -> {
                    sparseArray.get(index)?.subText?.visibility = View.GONE
                    sparseArray.get(index)?.subText?.text = ""
                }
                subTitle > 0 -> {
                    sparseArray.get(index)?.subText?.visibility = View.VISIBLE
                    sparseArray.get(index)?.subText?.text = subTitle.toString()
                }
            }
        }
    }

    fun addTags(
        tags: List<String>,
        defaultIndex: Int,
        parent: LinearLayout,
        onTagClick: ((Int) -> Unit)
    ) {
        // Clearing views and positions first lets repeated calls rebuild the row instead of
        // appending to it.
        removeAllViews()
        sparseArray.clear()
        selectIndex = defaultIndex
        val widthMeasureSpecC = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val heightMeasureSpecC = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

        // Each tab gets an equal share of the screen width, so tags must not be empty. Example:
        // 1080 px over 4 tabs gives ranges 0-270, 270-540, 540-810 and 810-1080.
        val itemMeasuredWidth: Int = DisplayUtil.getScreenWidth() / tags.size
        var marginStart = 0
        tags.forEachIndexed { index, tagStr ->
            val linearLayout =
                LayoutInflater.from(context).inflate(R.layout.item_tab, parent, false) as LinearLayout
            val tvTitle: TextView = linearLayout.findViewById(R.id.title)
            val subTitle: TextView = linearLayout.findViewById(R.id.sub_title)
            tvTitle.text = tagStr

            tvTitle.paint.isFakeBoldText = true
            subTitle.paint.isFakeBoldText = true

            if (index == defaultIndex) {
                tvTitle.textSize = 18f
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_1F66FF))
            } else {
                tvTitle.textSize = 15f
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_5F6A82))
            }
            // Follows the same steps as setSelect, but onTagClick fires only when a transition
            // toward a different tab begins.
            linearLayout.setOnClickListener {
                if (isAnimRunning) return@setOnClickListener
                targetIndex = index
                if (index == selectIndex) return@setOnClickListener
                if (selectIndex == -1) {
                    animPercent = 1f
                } else {
                    startAnim()
                }
                onTagClick(targetIndex)
            }

            sparseArray.put(index, Position(marginStart, marginStart + itemMeasuredWidth, subTitle))
            // Every tab is treated as 55dp tall for drawable bounds.
            childHeight = DisplayUtil.dp2px(55f)
            if (index == defaultIndex) {
                val position = sparseArray.get(defaultIndex)
                // The inset that centres a 48dp span in the tab. At 3x density a 270 px tab gives
                // (270 - 144) / 2 = 63.
                val tabTextInitMarginStart = (position.right - position.left - DisplayUtil.dp2px(48f)) / 2
                bgDrawable?.setBounds(
                    0, 0,
                    DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(10f), childHeight
                )
                // The highlight extends each side by width * 10 / 145, which is 18 px for a 270 px
                // tab, and reaches 1dp below the row.
                tabBgDrawable?.setBounds(
                    position.left - (position.right - position.left) * 10 / 145,
                    0,
                    position.right + (position.right - position.left) * 10 / 145,
                    childHeight + DisplayUtil.dp2px(1f)
                )
                bgLefRightDrawable?.setBounds(
                    0, 0, DisplayUtil.dp2px(20f),
                    childHeight
                )
                // The underline is shifted left by the badge text width and right by 5dp. It lies
                // in the band from 85% to 90% of the row height.
                val textWidth = subTitle.paint.measureText(subTitle.text.toString()).toInt()
                underLineDrawable?.setBounds(
                    position.left + tabTextInitMarginStart - textWidth + DisplayUtil.dp2px(5f),
                    (childHeight * 0.85).toInt(),
                    position.right - tabTextInitMarginStart - textWidth + DisplayUtil.dp2px(5f),
                    (childHeight * 0.9).toInt()
                )
            }
            val layoutParams = LinearLayout.LayoutParams(itemMeasuredWidth, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams.weight = 1f
            linearLayout.layoutParams = layoutParams
            addView(linearLayout)
            marginStart += itemMeasuredWidth
        }
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // After LinearLayout measures the children, the size is replaced by the sum of the child
        // widths and the first child's height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val count = childCount
        var measuredWidth = 0
        var measuredHeight = 0
        for (i in 0 until count) {
            measuredHeight = if (i == 0) getChildAt(0).measuredHeight else measuredHeight
            val childAt = getChildAt(i)
            measuredWidth += childAt.measuredWidth
        }
        setMeasuredDimension(measuredWidth, measuredHeight)
        gravity = Gravity.CENTER
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Children are placed at their recorded ranges instead of LinearLayout's positions.
        // addTags records a Position for every child it adds.
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            val position = sparseArray.get(i)
            childAt.layout(position.left, 0, position.right, childAt.measuredHeight)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The drawables are painted before the children, so they sit underneath the tabs.
        bgDrawable?.draw(canvas)
        bgLefRightDrawable?.draw(canvas)
        tabBgDrawable?.draw(canvas)
        underLineDrawable?.draw(canvas)
        super.onDraw(canvas)
    }

    fun startAnim() {
        if (isAnimRunning) return
        isAnimRunning = true
        val ofFloat = ValueAnimator.ofFloat(0f, 1f)
        // Each frame assigns animPercent, which runs its setter for values from 0 to 1.
        ofFloat.addUpdateListener { animPercent = it.animatedValue as Float }
        ofFloat.duration = 150
        ofFloat.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) {
                isAnimRunning = false
            }

            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        ofFloat.start()
    }

    /**
     * The setter is reached through the animator's update listener in startAnim and by
     * direct assignment. A value of 0 draws the selection at
     * selectIndex and 1 draws it at targetIndex.
     */
    @Suppress("unused")
    private var animPercent: Float = 0F
        set(value) {
            field = value
            // Bounds are updated only when both indices have recorded positions.
            val targetStart = sparseArray.get(targetIndex)
            val selectStart = sparseArray.get(selectIndex)
            if (targetStart != null && selectStart != null) {
                val targetTabTextInitMarginStart = (targetStart.right - targetStart.left - DisplayUtil.dp2px(48f)) / 2
                // Src holds the target tab's centred 48dp span, and Tar holds the selected tab's
                // span.
                val startSrc = targetStart.left + targetTabTextInitMarginStart
                val endSrc = targetStart.right - targetTabTextInitMarginStart

                val selectTabTextInitMarginStart = (selectStart.right - selectStart.left - DisplayUtil.dp2px(48f)) / 2
                val startTar = selectStart.left + selectTabTextInitMarginStart
                val endTar = selectStart.right - selectTabTextInitMarginStart

                // The highlight slides by value times the span offset and is widened 5% on each
                // side. Example: from tab 0 (0-270) to tab 2 (540-810) the offset is 603 - 63 =
                // 540, so at 0.5 the left edge is 0 + 270 - 13 = 257.
                tabBgDrawable?.setBounds(
                    (selectStart.left + (startSrc - startTar) * value).toInt() - ((selectStart.right - selectStart.left) * 0.05).toInt(),
                    0,
                    (selectStart.right + (endSrc - endTar) * value).toInt() + ((selectStart.right - selectStart.left) * 0.05).toInt(),
                    childHeight + DisplayUtil.dp2px(1f)
                )
                // On arrival the edge piece covers 80% of a tab width, at the left for the first
                // tab or ending at the last tab's right. For middle tabs, and during the
                // transition, it shrinks to empty bounds.
                if (value >= 1F) {
                    when (targetIndex) {
                        0 -> {
                            bgLefRightDrawable?.setBounds(
                                0, 0,
                                ((selectStart.right - selectStart.left) * 0.8f).toInt(),
                                childHeight + DisplayUtil.dp2px(1f)
                            )
                        }
                        sparseArray.size() - 1 -> {
                            bgLefRightDrawable?.setBounds(
                                sparseArray.get(targetIndex).right - ((selectStart.right - selectStart.left) * 0.8f).toInt(),
                                0,
                                sparseArray.get(targetIndex).right,
                                childHeight + DisplayUtil.dp2px(1f)
                            )
                        }
                        else -> {
                            bgLefRightDrawable?.setBounds(0, 0, 0, 0)
                        }
                    }
                } else {
                    bgLefRightDrawable?.setBounds(0, 0, 0, 0)
                }

                val subTitle = (getChildAt(targetIndex) as LinearLayout)
                    .findViewById<TextView>(R.id.sub_title)
                // The underline takes its offset from the target tab's badge width. Its span moves
                // from the selected tab toward the target.
                val textWidth = subTitle.paint.measureText(subTitle.text.toString()).toInt()

                underLineDrawable?.setBounds(
                    (startTar + (startSrc - startTar) * value - textWidth + DisplayUtil.dp2px(5f)).toInt(),
                    (childHeight * 0.85).toInt(),
                    (endTar + (endSrc - endTar) * value - textWidth + DisplayUtil.dp2px(5f)).toInt(),
                    (childHeight * 0.9).toInt()
                )
                invalidate()
            }
            val tvTitle = (getChildAt(targetIndex) as LinearLayout).findViewById<TextView>(R.id.title)
            val tvTitleSecond = (getChildAt(selectIndex) as LinearLayout).findViewById<TextView>(R.id.title)

            // The title sizes cross over: the target goes from 15 to 17sp and the selection from
            // 18 to 16sp. At 0.5 they are 16 and 17.
            var currentIndexSize = 15 + 2 * value
            tvTitle.textSize = currentIndexSize
            currentIndexSize = 18 - 2 * value
            tvTitleSecond.textSize = currentIndexSize

            // At the end the sizes and colours snap to 18 and 15 and the animation flag clears.
            // The target then becomes the selection, so any later frame at 1 sees a single tab.
            if (value >= 1F) {
                isAnimRunning = false
                tvTitle.textSize = 18f
                tvTitle.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.color_1F66FF))

                tvTitleSecond.textSize = 15f
                tvTitleSecond.setTextColor(ContextCompat.getColor(tvTitleSecond.context, R.color.color_5F6A82))
                selectIndex = targetIndex
            }
        }

    /**
     * The pixel range of a tab within this layout, and the badge TextView that changeSubTitle
     * edits.
     */
    class Position(val left: Int, val right: Int, val subText: TextView)
}
