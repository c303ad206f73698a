/*
 * A NestedScrollView that scrolls its header out of sight before a nested child may scroll.
 * onFinishInflate picks out the header and the content, and onMeasure makes the content as tall as
 * this view. This leaves exactly the header height to scroll.
 */
package com.fr.garmero.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.fr.garmero.R

class MNestedScrollView : NestedScrollView {

    var mHeadView: ViewGroup? = null
    var contentView: ViewGroup? = null
    var recyclerView: RecyclerView? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Expects one ViewGroup child whose first two children are the header and the content.
        val parentLL = getChildAt(0) as ViewGroup
        mHeadView = parentLL.getChildAt(0) as ViewGroup?
        contentView = parentLL.getChildAt(1) as ViewGroup?
        recyclerView = findViewById(R.id.recycler_view)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val params: ViewGroup.LayoutParams? = contentView?.layoutParams
        // A viewport of 1800px makes the content 1800px tall, so the scroll range equals the
        // header height.
        params?.height = measuredHeight
        contentView?.layoutParams = params
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        //头部未完全滑出时 先由ScrollView消费向上的滚动
        if (dy > 0 && scrollY < mHeadView!!.measuredHeight) {
            // With a 400px header, scrollY 100 and dy 30, this view moves to 130 and the child
            // gets no scroll; upward drags, and drags after the header is hidden, are left to the
            // child.
            scrollBy(0, dy)
            consumed[1] = dy
        }
    }
}
