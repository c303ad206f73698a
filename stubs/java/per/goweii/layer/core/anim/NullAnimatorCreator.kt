// Stand-in for the Layer library (per.goweii.layer), not served by any reachable registry: only
// what this app calls. No content animation: the content appears and goes at once.
package per.goweii.layer.core.anim

import android.animation.Animator
import android.view.View

class NullAnimatorCreator : AnimatorCreator {
    override fun createInAnimator(target: View): Animator? = null

    override fun createOutAnimator(target: View): Animator? = null
}
