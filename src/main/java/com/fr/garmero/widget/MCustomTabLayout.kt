/*
 * A horizontal tab row whose underline slides from one tab to another. It is driven either by a
 * 150ms ValueAnimator or by a pager-style scroll offset. addTags inflates one child per tag and
 * measures it, then stores its left/right span and badge TextView in sparseArray by index.
 * onLayout places children from those spans, and setAnimPercent moves the 48dp underline between
 * selectIndex and targetIndex. Callers set targetIndex before setAnimPercent, and selectIndex only
 * becomes targetIndex once the percent reaches 1; addTags must run before layout, since onLayout
 * reads a span for every child.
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
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.fr.garmero.R
import com.yechaoa.yutilskt.DisplayUtil

/**
 * @describe 自定义Tab
 */
class MCustomTabLayout : LinearLayout {
    /**
     * 按index保存每个Tab的左右边界和角标
     */
    private val sparseArray = SparseArray<Position>()

    //各个item的高度
    private var childHeight = 0

    //下划线
    private var underLineDrawable: Drawable? = null

    //当前移动的百分比
    private var animPercent = 0f

    /**
     * setSelect中的参数(比如说我要移动到3)
     */
    private var targetIndex = 0

    //当前动画是否在执行(杠子移动是否在执行)
    private var isAnimRunning = false

    //当前的index
    var selectIndex = 0

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        initView()
    }

    private fun initView() {
        underLineDrawable = ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator_home)
        // A background, even a transparent one, lets this LinearLayout run onDraw, which paints
        // the underline; the drawable's bounds stay empty until addTags or setAnimPercent sets
        // them.
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
    }

    /**
     * 由动画或者setPosition调用
     * 设置移动的百分比
     */
    private fun setAnimPercent(animPercent: Float) {
        //选中的百分比
        this.animPercent = animPercent

        //从sparseArray上拿到目标位置和原来的位置
        val destPosition = sparseArray[targetIndex]
        // Entries exist only for indexes added by addTags; if either lookup is null, the underline
        // bounds are left as they were.
        val srcPosition = sparseArray[selectIndex]

        //如果两个Position都不为空
        if (destPosition != null && srcPosition != null) {
            //目标的左右内缩距离(下划线宽48dp)
            val destInsetPx =
                (destPosition.right - destPosition.left - DisplayUtil.dp2px(48f)) / 2
            //目标的左右
            val destLeft = destPosition.left + destInsetPx //目标的左边界
            val destRight = destPosition.right - destInsetPx //目标的右边界

            // Same centering as for the target: a span of 100..300 with 48dp = 144px gives an
            // inset of 28, so the underline covers 128..272; a tab narrower than 48dp gives a
            // negative inset and a wider underline.
            val srcInsetPx =
                (srcPosition.right - srcPosition.left - DisplayUtil.dp2px(48f)) / 2
            //当前的左右
            val srcLeft = srcPosition.left + srcInsetPx //当前的左边界
            val srcRight = srcPosition.right - srcInsetPx //当前的右边界

            //根据目标的包裹此长度动态改变
            //花里胡哨的写法，其实就是根据目标和当前的左右和百分比来确定当前长度的left和right
            underLineDrawable?.setBounds(
                (srcLeft + (destLeft - srcLeft) * animPercent).toInt(),
                (childHeight * 0.85).toInt(),
                (srcRight + (destRight - srcRight) * animPercent).toInt(),
                (childHeight * 0.9).toInt()
            )
            // The bounds above interpolate linearly: srcLeft 128, destLeft 428 and percent 0.5
            // give left 278; vertically the bar covers 85%–90% of childHeight. invalidate
            // schedules onDraw to paint it.
            invalidate()
        }
        //移动结束后切换选中的文本颜色
        val destTabView = (getChildAt(targetIndex) as LinearLayout).findViewById<TextView>(R.id.title)
        val srcTabView = (getChildAt(selectIndex) as LinearLayout).findViewById<TextView>(R.id.title)
        // Colors change only when the move is complete, so a drag with offsets below 1 leaves the
        // old tab highlighted.
        if (animPercent >= 1f) {
            isAnimRunning = false
            destTabView.setTextColor(ContextCompat.getColor(destTabView.context, R.color.color_1F66FF))
            srcTabView.setTextColor(ContextCompat.getColor(srcTabView.context, R.color.color_5F6A82))
            // Until this point selectIndex stays the origin, so each frame interpolates from the
            // same start; after it, the next move starts from the new tab.
            selectIndex = targetIndex
        }
    }

    /**
     * 根据滑动偏移设置下划线位置
     */
    fun setPosition(selectIndex: Int, positionOffset: Float) {
        // A positive offset moves toward the next tab, e.g. (2, 0.3) gives target 3 at 30%; a
        // negative offset moves toward the previous tab, using the absolute value as the percent.
        this.selectIndex = selectIndex
        if (positionOffset > 0) {
            targetIndex = selectIndex + 1
            setAnimPercent(positionOffset)
        } else if (positionOffset < 0) {
            targetIndex = selectIndex - 1
            setAnimPercent(-positionOffset)
        } else {
            // With zero offset the target is the current tab and percent 0 puts the underline
            // exactly on it.
            targetIndex = selectIndex
            setAnimPercent(0f)
        }
    }

    /**
     * 选中指定位置(selectIndex为-1时不带动画)
     */
    fun setSelect(index: Int) {
        // A selection made during the 150ms animation is dropped, not queued.
        if (isAnimRunning) {
            return
        }
        targetIndex = index
        if (index != selectIndex) {
            // A selectIndex of -1 means no current tab, so the change is applied at once with
            // percent 1 instead of animating.
            if (selectIndex == -1) {
                setAnimPercent(1F)
            } else {
                //触发动画
                startAnim()
            }
        }
    }

    fun changeSubTitle(list: List<Int>) {
        // One count per tab index, e.g. [0, 5, 150] hides the first badge and shows "5" and "99+";
        // the >= 100 case is tested before > 0, negative counts leave the badge unchanged, and
        // indexes without a tab are skipped by the safe calls.
        list.forEachIndexed { index, item ->
            when {
                item >= 100 -> {
                    sparseArray[index]?.subText?.visibility = View.VISIBLE
                    sparseArray[index]?.subText?.text = "99+"
                }

                item == 0 -> {
                    sparseArray[index]?.subText?.visibility = View.GONE
                    sparseArray[index]?.subText?.text = ""
                }

                item > 0 -> {
                    sparseArray[index]?.subText?.visibility = View.VISIBLE
                    sparseArray[index]?.subText?.text = item.toString()
                }
            }
        }
    }

    /**
     * 添加tags
     */
    fun addTags(
        tags: List<String>, defaultIndex: Int,parent:LinearLayout,onTagClick: (Int) -> Unit
    ) {
        //先移除所有的view再去添加
        removeAllViews()
        //包裹该view的大小将不受约束
        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        // Running left edge: each tab starts where the previous one ended, so widths 200 and 260
        // give spans 0..200 and 200..460.
        var offsetX = 0
        //根据tag的List数量去生成对应个数的Tab并错落有致的摆好位置
        tags.forEachIndexed { index, tag ->
            //为tab1的控件进行赋值和初始化
            val inflate = LayoutInflater.from(context).inflate(R.layout.item_tab1, parent, false) as LinearLayout
            val tip = inflate.findViewById<TextView>(R.id.title)
            val subText = inflate.findViewById<TextView>(R.id.sub_title)
            tip.text = tag
            //字体加粗
            tip.paint.isFakeBoldText = true
            subText.paint.isFakeBoldText = true
            //设置默认选中的tag的颜色
            if (index == defaultIndex) {
                tip.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_1F66FF
                    )
                )
            } else {
                tip.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_5F6A82
                    )
                )
            }
            //Tab的点击事件
            inflate.setOnClickListener {
                //区分左右滑
                //右滑
                if (index > selectIndex){
                    // When moving right, if the next tab is the last one and ends past the screen
                    // width, the enclosing HorizontalScrollView scrolls by that tab's width; the
                    // second check does the same when the last tab itself is clicked. The parent
                    // must be a HorizontalScrollView for the cast.
                    if (index + 1 == tags.size - 1 && sparseArray[index + 1].right > DisplayUtil.getScreenWidth()){
                        (this@MCustomTabLayout.parent as HorizontalScrollView).smoothScrollBy(sparseArray[index + 1].right - sparseArray[index + 1].left,0)
                    }
                    if (index == tags.size - 1 && sparseArray[index].right > DisplayUtil.getScreenWidth()){
                        (this@MCustomTabLayout.parent as HorizontalScrollView).smoothScrollBy(sparseArray[index].right - sparseArray[index].left,0)
                    }
                }
                //左滑
                if (index < selectIndex){
                    // When moving left to tab 0 or 1 while scrolled, the scroll view returns to
                    // the start.
                    if (index == 1 && (this@MCustomTabLayout.parent as HorizontalScrollView).scrollX > 0){
                        (this@MCustomTabLayout.parent as HorizontalScrollView).smoothScrollTo(0,0)
                    }
                    if (index == 0 && (this@MCustomTabLayout.parent as HorizontalScrollView).scrollX > 0){
                        (this@MCustomTabLayout.parent as HorizontalScrollView).smoothScrollTo(0,0)
                    }
                }
                // The scroll adjustments above run before this check, so they happen even when the
                // selection change is dropped.
                if (isAnimRunning) {
                    return@setOnClickListener
                }
                targetIndex = index
                if (index != selectIndex) {
                    if (selectIndex == -1) {
                        setAnimPercent(1F)
                    } else {
                        //触发动画
                        startAnim()
                    }
                    // The callback fires only for a different tab, and it runs before the
                    // animation ends, while selectIndex still holds the old tab.
                    onTagClick(targetIndex)
                }
            }
            //测量子view的大小，因为子view的大小将有文本的长度决定
            inflate.measure(widthMeasureSpec, heightMeasureSpec)
            //测量宽度加10dp
            val measuredWidth =
                inflate.measuredWidth + DisplayUtil.dp2px(10f)
            // The span is the unconstrained measured width plus 10dp, e.g. 170px of content at
            // density 3 gives 200px.
            sparseArray.put(index,
                Position(offsetX, offsetX + measuredWidth,subText))
            //计算子view所占高度（55dp）
            childHeight = DisplayUtil.dp2px(55f)
            //计算默认选中的下划线的宽高
            if (index == defaultIndex) {
                // The default tab gets its underline placed directly, with no animation; if
                // defaultIndex matches no tag, selectIndex and the bounds keep their previous
                // values.
                selectIndex = defaultIndex
                val position = sparseArray[defaultIndex]
                val insetPx = (position.right - position.left - DisplayUtil.dp2px(48f)) / 2
                underLineDrawable?.setBounds(
                    position.left + insetPx,
                    (childHeight * 0.85).toInt(),
                    position.right - insetPx,
                    (childHeight * 0.9).toInt()
                )
            }
            // The width is fixed to the recorded span; the actual position comes from onLayout,
            // not from LinearLayout's weight.
            inflate.layoutParams = LayoutParams(measuredWidth, ViewGroup.LayoutParams.MATCH_PARENT,1F)
            //最后将布局参数和view都设置进去
            addView(
                inflate
            )
            offsetX += measuredWidth
        }
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        //获取所有Item的数量
        val childCount = childCount
        var width = 0
        var height = 0
        // The width is the sum of child widths and the height is the first child's, ignoring the
        // parent's width limit, so the row can be wider than the screen; with no children the
        // result is 0x0.
        for (i in 0 until childCount) {
            if (i == 0) {
                height = getChildAt(i).measuredHeight
            }
            width += getChildAt(i).measuredWidth
        }
        setMeasuredDimension(width, height)
        gravity = Gravity.CENTER
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val childCount = childCount
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            // Children are placed at their recorded spans from the top, overriding the positions
            // LinearLayout computed in super.onLayout.
            val pos = sparseArray[i]
            childAt.layout(pos.left, 0, pos.right, childAt.measuredHeight)
        }
    }

    /**
     * 画移动的Rect
     */
    override fun onDraw(canvas: Canvas) {
        // Drawn before super.onDraw, and the children are drawn after onDraw, so the underline
        // sits beneath the tab views.
        underLineDrawable?.draw(canvas)
        super.onDraw(canvas)
    }

    /**
     * 开启下划线移动的属性动画
     */
    fun startAnim() {
        // While a move is running, a second start is ignored, so two animators never drive
        // setAnimPercent at once.
        if (isAnimRunning) {
            return
        }
        isAnimRunning = true
        // Each animated value is passed to setAnimPercent. The value runs from 0 to 1 over 150ms.
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 150
            // Each frame passes the current fraction on; the final frame at 1 commits selectIndex
            // and the colors.
            addUpdateListener { setAnimPercent(it.animatedValue as Float) }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    isAnimRunning = false
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }.start()
    }

    /**
     * Holds a tab's horizontal span in this layout's coordinates, plus its badge view.
     */
    class Position(val left: Int, val right: Int,val subText: TextView)
}
