// Stand-in for the Layer library (per.goweii.layer), not served by any reachable registry: only
// what this app calls. Kotlin helpers that add a listener as a block with the layer as receiver.
package per.goweii.layer.core.ktx

import per.goweii.layer.core.Layer

/** Runs on every show, once the content views exist. */
fun <T : Layer> T.onBindData(block: T.() -> Unit): T = apply {
    addOnBindDataListener { block(this) }
}

/** Runs on every show, after onBindData and before the content animates in. */
fun <T : Layer> T.onPreShow(block: T.() -> Unit): T = apply {
    preShowActions += { block(this) }
}

/** Runs when the content has finished animating in. */
fun <T : Layer> T.onPostShow(block: T.() -> Unit): T = apply {
    postShowActions += { block(this) }
}

/** Runs when dismiss starts, while the content is still there. */
fun <T : Layer> T.onPreDismiss(block: T.() -> Unit): T = apply {
    addOnDismissListener(object : Layer.OnDismissListener {
        override fun onPreDismiss(layer: Layer) = block(this@onPreDismiss)
        override fun onPostDismiss(layer: Layer) {}
    })
}

/** Runs once the content has animated out and left the window. */
fun <T : Layer> T.onPostDismiss(block: T.() -> Unit): T = apply {
    addOnDismissListener(object : Layer.OnDismissListener {
        override fun onPreDismiss(layer: Layer) {}
        override fun onPostDismiss(layer: Layer) = block(this@onPostDismiss)
    })
}
