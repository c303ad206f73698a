package com.fr.garmero.util

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView

/**
 * Clicks closer together than this are dropped.
 */
private const val NO_REPEAT_INTERVAL = 500L

private const val ANIMATION_DURATION = 200L

/**
 * Click listener that ignores a second click within [NO_REPEAT_INTERVAL] ms of the last handled
 * one.
 */
fun <T : View> T.setOnclickNoRepeat(action: (view: T) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= NO_REPEAT_INTERVAL) {
            lastClickTime = now
            action(this)
        }
    }
}

/**
 * Shows the view sliding down from above its top, or hides it sliding back up and then GONE.
 */
fun View.topAnimation(visible: Boolean) {
    animate().cancel()
    if (visible) {
        visibility = View.VISIBLE
        translationY = -height.toFloat()
        animate().translationY(0f).setDuration(ANIMATION_DURATION).start()
    } else {
        if (visibility == View.GONE) return
        animate().translationY(-height.toFloat()).setDuration(ANIMATION_DURATION)
            .withEndAction {
                visibility = View.GONE
                translationY = 0f
            }.start()
    }
}

/**
 * Fades the view in, or fades it out and then sets it GONE.
 */
fun View.alphaAnimation(visible: Boolean) {
    animate().cancel()
    if (visible) {
        visibility = View.VISIBLE
        alpha = 0f
        animate().alpha(1f).setDuration(ANIMATION_DURATION).start()
    } else {
        if (visibility == View.GONE) return
        animate().alpha(0f).setDuration(ANIMATION_DURATION)
            .withEndAction {
                visibility = View.GONE
                alpha = 1f
            }.start()
    }
}

/**
 * Turns an expand arrow: 180° when expanded, back to 0° when collapsed.
 */
fun ImageView.startImageRotate(isExpand: Boolean) {
    ObjectAnimator.ofFloat(this, "rotation", rotation, if (isExpand) 180f else 0f)
        .setDuration(ANIMATION_DURATION)
        .start()
}
