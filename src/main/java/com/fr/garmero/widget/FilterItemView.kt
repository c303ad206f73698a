/*
 * Lays out filter items in rows that wrap when the next item would pass the available width, and
 * draws a thin divider along the top edge. setList inflates one item view per FilterData entry,
 * stores its views in array by position and fills them through initItemView. changeList later
 * restyles those same views in place without inflating again. Measuring uses the same wrap test as
 * onLayout, so the height grows by one row for each wrap. Clicks report the item's list position
 * to the listener given to setList.
 */
package com.fr.garmero.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fr.garmero.R
import com.fr.garmero.data.bean.FilterData
import com.yechaoa.yutilskt.DisplayUtil
import com.yechaoa.yutilskt.LogUtil
import kotlin.math.min

/**
 * 筛选
 */
class FilterItemView : ViewGroup {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }

    private lateinit var paint: Paint;

    /**
     * Every constructor calls this, so paint exists before the first draw; the 1dp stroke is
     * converted to pixels for the screen density.
     */
    fun initView() {
        setBackgroundColor(resources.getColor(R.color.white))
        paint = Paint();
        paint.strokeWidth = DisplayUtil.dp2px(1f).toFloat()
        paint.color = resources.getColor(R.color.color_EEEEEE)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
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
        var result = defalutSize;
        var specMode = MeasureSpec.getMode(measureSpec);
        var specSize = MeasureSpec.getSize(measureSpec);

        when (specMode) {
            // With no limit from the parent, the size is the content size.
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
        var lineWidth = 0;
        var height = 0;
        var lineCount = 0;
        // The row limit is the screen width, capped by the parent under AT_MOST or replaced by it
        // under EXACTLY.
        val maxWidth = measureSize(0, DisplayUtil.getScreenWidth(), widthMeasureSpec)

        for (i in 0 until childCount) {
            var childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec)
            var childWidth = childView.measuredWidth;
            // After the loop this holds the last child's height plus vertical padding, so every
            // row is sized as if all children had that height.
            var childheight = childView.measuredHeight + paddingTop + paddingBottom
            height = childheight;
            // A child wraps only when it would pass this view's width. For example, with a 400px
            // width, no padding and three 150px children, the running width goes 150, 300, and
            // then 450 > 400, so the third child starts a second row.
            if ((lineWidth + childWidth > maxWidth)) {
                lineCount += 1;
                lineWidth = childWidth;
            } else {
                // Each child that fits on a row adds its width to the running width.
                lineWidth += childWidth;
            }

        }


        // Width always asks for the full screen width, which measureSize then clips. Height is the
        // number of rows times the row height: two wraps with 40px rows and no padding give 40 + 2
        // * 40 = 120, and no children give 0.
        return Point(DisplayUtil.getScreenWidth(), height + lineCount * height);

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var lineWidth = 0;
        var lineCount = 0;
        for (i in 0 until childCount) {
            var childView = getChildAt(i);

            var w = childView.measuredWidth;
            var h = childView.measuredHeight + childView.measuredHeight * lineCount;


            // This wrap test uses the laid-out width r - l, not the width used while measuring.
            if (lineWidth + w > r - l) {
                // 超出控件宽度，换行
                childView.layout(
                    0,
                    (childView.measuredHeight) * ++lineCount,
                    w,
                    childView.measuredHeight * (1 + lineCount)
                )
                // Reset to 0 and then raised by w below, so the wrapped child's width starts the
                // new row's running width.
                lineWidth = 0

            } else {

                // A row's top is this child's own height times the row index, so rows line up only
                // while all children share one height.
                childView.layout(
                    lineWidth,
                    (childView.measuredHeight) * (lineCount),
                    lineWidth + w,
                    childView.measuredHeight * (1 + lineCount)
                )
            }
            lineWidth += w


            LogUtil.e("onLayout")
            LogUtil.e("width=" + w)
            LogUtil.e("height=" + h)


        }

    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The 1dp stroke is centered on y = 0, so only its lower half falls inside the view.
        canvas.drawLine(0f, 0f, width.toFloat(), 0f, paint);
        LogUtil.e("onDraw")

    }


    /**
     * Holders are keyed by list position. setList overwrites the indices it uses but never removes
     * the others.
     */
    var array = SparseArray<ItemViewHodler>()
    fun setList(mList: MutableList<FilterData>, listener: (position: Int) -> Unit) {
        removeAllViews()
        LogUtil.e("addList===》" + mList.size)
        // attachToRoot false gives the item layout params from this ViewGroup, and addView
        // attaches it after its views are filled.
        mList.forEachIndexed { index, it ->
            var view: View =
                LayoutInflater.from(context).inflate(R.layout.item_filter_list_financial_item, this, false);

            var itemTagTV = view.findViewById<TextView>(R.id.tv_item_tag)
            var itemRightIv = view.findViewById<ImageView>(R.id.iv_filter_right)

            view.setOnClickListener {

                listener(index)
            }

            array.put(index, ItemViewHodler(view, itemTagTV, itemRightIv))

            initItemView(it, index)

            addView(view)
        }
        requestLayout()
    }

    /**
     * mList must match the last setList list by position. An index with no stored holder makes
     * array[index] null, and the call then throws.
     */
    fun changeList(mList: MutableList<FilterData>) {
        mList.forEachIndexed { index, it ->
            initItemView(it, index)
        }
    }

    private fun initItemView(it: FilterData, index: Int) {
        array[index].mItemTag.setText(it.name)

        if (it.isCheck) {
            array[index].mItemTag.setTextColor(ContextCompat.getColor(context, R.color.color_0A7CF0))
        } else {
            array[index].mItemTag.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        }


        if (it.isShowImg) {
            array[index].mFilterRight.visibility = VISIBLE

        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the item's width stays the
            // same when the icon toggles.
            array[index].mFilterRight.visibility = INVISIBLE
        }
    }

    data class ItemViewHodler(var rootView: View, var mItemTag: TextView, var mFilterRight: ImageView)
}
