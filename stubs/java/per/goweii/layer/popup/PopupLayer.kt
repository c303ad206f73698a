// Stand-in for the Layer library (per.goweii.layer), not served by any reachable registry: only
// what this app calls. A DialogLayer anchored to a target view: the content opens right below the
// target (or right above it with Vertical.ABOVE), aligned to it as Horizontal says (centred on it
// by default), and the dim covers only that side of the target.
package per.goweii.layer.popup

import android.app.Activity
import android.content.ContextWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import per.goweii.layer.dialog.DialogLayer

open class PopupLayer(private val targetView: View) : DialogLayer() {

    private var vertical: Align.Vertical? = null
    private var horizontal: Align.Horizontal? = null

    init {
        var context = targetView.context
        while (context !is Activity && context is ContextWrapper) context = context.baseContext
        if (context is Activity) useActivity(context)
    }

    object Align {
        enum class Direction { VERTICAL }

        enum class Vertical { ABOVE }

        enum class Horizontal { CENTER_PARENT, ALIGN_LEFT, ALIGN_RIGHT }
    }

    /** VERTICAL, the only direction there is: the popup opens below or above its target. */
    fun setDirection(direction: Align.Direction): PopupLayer = this

    fun setVertical(vertical: Align.Vertical): PopupLayer {
        this.vertical = vertical
        return this
    }

    fun setHorizontal(horizontal: Align.Horizontal): PopupLayer {
        this.horizontal = horizontal
        return this
    }

    override fun onLayoutContent(decor: ViewGroup, content: View, dim: View) {
        val bars = systemBarInsets(decor)
        val target = IntArray(2).also { targetView.getLocationInWindow(it) }
        val origin = IntArray(2).also { decor.getLocationInWindow(it) }
        val left = target[0] - origin[0]
        val top = target[1] - origin[1]
        val right = left + targetView.width
        val bottom = top + targetView.height
        val width = decor.width
        val height = decor.height
        val above = vertical == Align.Vertical.ABOVE

        val lp = content.layoutParams as FrameLayout.LayoutParams
        val dimLp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        lp.setMargins(0, 0, 0, 0)
        if (above) {
            lp.topMargin = bars.top
            lp.bottomMargin = height - top
            dimLp.bottomMargin = height - top
        } else {
            lp.topMargin = bottom
            lp.bottomMargin = bars.bottom
            dimLp.topMargin = bottom
        }
        var horizontalGravity = Gravity.LEFT
        when (horizontal) {
            Align.Horizontal.ALIGN_LEFT -> lp.leftMargin = left
            Align.Horizontal.ALIGN_RIGHT -> {
                horizontalGravity = Gravity.RIGHT
                lp.rightMargin = width - right
            }
            Align.Horizontal.CENTER_PARENT -> horizontalGravity = Gravity.CENTER_HORIZONTAL
            null -> {
                content.measure(
                    ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), 0, lp.width),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val contentWidth = content.measuredWidth
                lp.leftMargin = ((left + right) / 2 - contentWidth / 2).coerceIn(0, (width - contentWidth).coerceAtLeast(0))
            }
        }
        lp.gravity = (if (above) Gravity.BOTTOM else Gravity.TOP) or horizontalGravity
        dim.layoutParams = dimLp
    }
}
