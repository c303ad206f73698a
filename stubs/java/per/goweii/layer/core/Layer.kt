// Stand-in for the Layer library (per.goweii.layer), not served by any reachable registry: only
// what this app calls. The base of every layer: show and dismiss, the views of its content, and the
// bind, show, dismiss and click-to-dismiss listeners. DialogLayer does the window work.
package per.goweii.layer.core

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes

abstract class Layer {

    /** The activity the layer is shown over; null until it is known. */
    var activity: Activity? = null
        protected set

    /** True from show() until dismiss(). */
    var isShown: Boolean = false
        private set

    /** The root view of the content, made on the first show and kept for the next ones. */
    protected var layerContent: View? = null

    private val bindDataListeners = ArrayList<OnBindDataListener>()
    private val dismissListeners = ArrayList<OnDismissListener>()
    private val clickToDismissListeners = ArrayList<Pair<OnClickListener, IntArray>>()
    internal val preShowActions = ArrayList<() -> Unit>()
    internal val postShowActions = ArrayList<() -> Unit>()

    fun interface OnBindDataListener {
        fun onBindData(layer: Layer)
    }

    fun interface OnClickListener {
        fun onClick(layer: Layer, view: View)
    }

    interface OnDismissListener {
        fun onPreDismiss(layer: Layer)
        fun onPostDismiss(layer: Layer)
    }

    /** Runs on every show, once the content views exist. */
    fun addOnBindDataListener(listener: OnBindDataListener): Layer {
        bindDataListeners += listener
        return this
    }

    fun addOnDismissListener(listener: OnDismissListener): Layer {
        dismissListeners += listener
        return this
    }

    /** A click on any of the views runs the listener, then dismisses the layer. */
    fun addOnClickToDismissListener(listener: OnClickListener, @IdRes vararg viewIds: Int): Layer {
        clickToDismissListeners += listener to viewIds
        return this
    }

    /** A view of the content, or null while the content has not been made. */
    @Suppress("UNCHECKED_CAST")
    fun <V : View?> findViewById(@IdRes id: Int): V? = layerContent?.findViewById<View>(id) as V?

    fun <V : View> requireViewById(@IdRes id: Int): V =
        findViewById<V>(id) ?: throw IllegalStateException("No view with id $id in the layer's content")

    fun show() {
        if (isShown) return
        val content = onAttach() ?: return
        isShown = true
        for ((listener, ids) in clickToDismissListeners) {
            for (id in ids) {
                content.findViewById<View>(id)?.setOnClickListener { v ->
                    listener.onClick(this, v)
                    dismiss()
                }
            }
        }
        bindDataListeners.toList().forEach { it.onBindData(this) }
        preShowActions.toList().forEach { it() }
        onAnimateIn {
            if (isShown) postShowActions.toList().forEach { it() }
        }
    }

    fun dismiss() {
        if (!isShown) return
        isShown = false
        dismissListeners.toList().forEach { it.onPreDismiss(this) }
        onAnimateOut {
            onDetach()
            dismissListeners.toList().forEach { it.onPostDismiss(this) }
        }
    }

    /** Puts the layer's views in the window; returns the content root, or null when it can't be shown. */
    protected abstract fun onAttach(): View?

    protected abstract fun onAnimateIn(end: () -> Unit)

    protected abstract fun onAnimateOut(end: () -> Unit)

    /** Takes the layer's views out of the window. */
    protected abstract fun onDetach()
}
