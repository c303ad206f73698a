// Stand-in for the Layer library (per.goweii.layer), not served by any reachable registry: only
// what this app calls. Named content animations; BOTTOM slides the content up from below (with a
// fade) and back down.
package per.goweii.layer.core.anim

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

enum class AnimStyle {
    BOTTOM;

    internal val creator: AnimatorCreator
        get() = SlideBottom

    private object SlideBottom : AnimatorCreator {
        override fun createInAnimator(target: View): Animator = AnimatorSet().apply {
            target.translationY = target.height.toFloat()
            target.alpha = 0f
            playTogether(
                ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, target.height.toFloat(), 0f),
                ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f)
            )
            duration = 250
        }

        override fun createOutAnimator(target: View): Animator = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, target.height.toFloat()),
                ObjectAnimator.ofFloat(target, View.ALPHA, 0f)
            )
            duration = 200
        }
    }
}
