/*
 * Stacks its children vertically and animates its own height between collapsed and the full
 * stacked height. toggle flips isOpen and runs animPercent from 0 to 1. Each animation step calls
 * requestLayout, and onMeasure works out the height from isOpen, animPercent and the children's
 * summed heights. It starts open with animPercent at 1, so it first appears at full height.
 */
package com.fr.garmero.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

class ExpandLinearLayout : LinearLayout {

    private var allChildHeight: Int = 0
    private var isOpen = true
    /**
     * Reset to 0 in onMeasure and not set anywhere else, so the collapsed height is 0.
     */
    private var firstChildHeight: Int = 0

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

    // Set by ObjectAnimator through reflection, so the setter must be public
    var animPercent: Float = 0.0f
        set(value) {
            field = value
            // Requesting a layout on every animation frame is what makes the height change show on
            // screen.
            requestLayout()
        }

    private fun initView() {
        orientation = VERTICAL
        animPercent = 1.0f
        isOpen = true

    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The total is recomputed on every pass: each child's measured height plus its vertical
        // margins, with the vertical padding added once after the last child.
        allChildHeight = 0
        firstChildHeight = 0
        if (childCount > 0) {
            for (index in 0 until childCount) {
                allChildHeight += getChildAt(index).measuredHeight + ((getChildAt(index).layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + ((getChildAt(
                    index
                ).layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)


                if (index == childCount - 1) {
                    allChildHeight += paddingTop + paddingBottom
                }
            }
            // As animPercent goes from 0 to 1, opening grows from the collapsed height and closing
            // shrinks from the full height. For example, a total of 400 at 0.25 gives 100 when
            // opening or 300 when closing.
            if (isOpen) {
                setMeasuredDimension(
                    widthMeasureSpec,
                    firstChildHeight
                            + (animPercent * (allChildHeight - firstChildHeight)).toInt()
                )
            } else {
                setMeasuredDimension(
                    widthMeasureSpec,
                    allChildHeight
                            - (animPercent * (allChildHeight - firstChildHeight)).toInt()
                )
            }
        }

    }

    /**
     * Returns the new state. Calling it during an animation starts a new run from 0 in the new
     * direction.
     */
    fun toggle(): Boolean {
        isOpen = !isOpen
        startAnim()
        return isOpen
    }

    private fun startAnim() {
        // The property name must match animPercent so ObjectAnimator can find its setter.
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(this, "animPercent", 0f, 1f)
        animator.duration = 500
        animator.start()
    }
}
