/*
 * A RecyclerView whose height is capped by an optional maximum, read from the MaxRecyclerView
 * styleable; with no maximum it measures normally.
 */
package com.fr.garmero.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.fr.garmero.R

class MaxRecyclerView:RecyclerView {
    private var mMaxHeight: Int = 0

    constructor(context: Context): super(context){
    }

    constructor(context: Context,attributeSet: AttributeSet): super(context, attributeSet){
        initView(context, attributeSet)
    }

    constructor(context: Context,attributeSet: AttributeSet,defStyleAttr: Int): super(context, attributeSet, defStyleAttr){
        initView(context, attributeSet)
    }

    private fun initView(context: Context, attributeSet: AttributeSet?){
        val typedArray = context.obtainStyledAttributes(attributeSet,R.styleable.MaxRecyclerView)
        // Index 0 is the first attribute of the styleable; the default 0 means no cap, and the
        // one-argument constructor never reads attributes.
        mMaxHeight = typedArray.getLayoutDimension(0, mMaxHeight)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val newHeightSpec = if (mMaxHeight > 0){
            // With a maximum of 600px, the list measures up to 600 under AT_MOST and scrolls
            // beyond that; the parent's own height spec is replaced.
            MeasureSpec.makeMeasureSpec(mMaxHeight,MeasureSpec.AT_MOST)
        }else{
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, newHeightSpec)
    }
}
