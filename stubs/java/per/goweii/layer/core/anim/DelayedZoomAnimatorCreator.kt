// Stand-in for the Layer library (per.goweii.layer), not served by any reachable registry: only
// what this app calls. Zooms the content in from a point (centerPercentX across its width, at its
// top edge) with a fade, and back out to it; the fade-in starts a little after the zoom.
package per.goweii.layer.core.anim

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

class DelayedZoomAnimatorCreator : AnimatorCreator {

    private var centerPercentX = 0.5f

    fun setCenterPercentX(percent: Float): DelayedZoomAnimatorCreator {
        centerPercentX = percent
        return this
    }

    override fun createInAnimator(target: View): Animator {
        setPivot(target)
        val fade = ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f).apply {
            startDelay = 60
            duration = 160
        }
        target.scaleX = 0.6f
        target.scaleY = 0.6f
        target.alpha = 0f
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(target, View.SCALE_X, 0.6f, 1f).setDuration(220),
                ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.6f, 1f).setDuration(220),
                fade
            )
        }
    }

    override fun createOutAnimator(target: View): Animator {
        setPivot(target)
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(target, View.SCALE_X, 0.6f),
                ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.6f),
                ObjectAnimator.ofFloat(target, View.ALPHA, 0f)
            )
            duration = 180
        }
    }

    private fun setPivot(target: View) {
        target.pivotX = target.width * centerPercentX
        target.pivotY = 0f
    }
}
