// Stand-in for the Layer library (per.goweii.layer), not served by any reachable registry: only
// what this app calls. Builder-style setters of a DialogLayer (or PopupLayer) that return the
// layer's own type.
package per.goweii.layer.dialog.ktx

import androidx.annotation.LayoutRes
import per.goweii.layer.core.anim.AnimStyle
import per.goweii.layer.core.anim.AnimatorCreator
import per.goweii.layer.dialog.DialogLayer

/** The layout inflated as the layer's content on its first show. */
fun <T : DialogLayer> T.contentView(@LayoutRes layoutId: Int): T = apply { layerLayoutId = layoutId }

/** Where the content sits in the window (android.view.Gravity). */
fun <T : DialogLayer> T.gravity(gravity: Int): T = apply { layerGravity = gravity }

/** Dims the window behind the content. */
fun <T : DialogLayer> T.backgroundDimDefault(): T = apply { layerDimAmount = DialogLayer.DEFAULT_DIM_AMOUNT }

/** Directions in which a swipe dismisses the layer; 8 is downward, 0 is none. */
fun <T : DialogLayer> T.swipeDismiss(swipeDirection: Int): T = apply { layerSwipeDirection = swipeDirection }

fun <T : DialogLayer> T.animStyle(animStyle: AnimStyle): T = apply { layerAnimatorCreator = animStyle.creator }

fun <T : DialogLayer> T.contentAnimator(creator: AnimatorCreator): T = apply { layerAnimatorCreator = creator }
