// Stand-in for the Layer library (per.goweii.layer), not served by any reachable registry: only
// what this app calls. Makes the animators that bring a layer's content in and take it out.
package per.goweii.layer.core.anim

import android.animation.Animator
import android.view.View

interface AnimatorCreator {
    /** Animates target from hidden to its place; null for no animation. */
    fun createInAnimator(target: View): Animator?

    /** Animates target from where it is now to hidden; null for no animation. */
    fun createOutAnimator(target: View): Animator?
}
