// Stand-in for the android_drag_flowlayout library (com.fr.wx.utils.android_drag_flowlayout; not
// served by any reachable registry), written from the app's calls: the item list of a
// DragFlowLayout. replaceAll sets the items (one view each, made by the layout's DragAdapter);
// items gives them back in the order the user has dragged them into.
package com.fr.wx.utils.android_drag_flowlayout

class DragItemManager internal constructor(private val layout: DragFlowLayout) {

    /**
     * A copy of the items in their current order. Typed List<Nothing> so that a Kotlin caller
     * can take it as a list of the item type it passed to replaceAll.
     */
    @Suppress("UNCHECKED_CAST")
    val items: List<Nothing>
        get() = ArrayList(layout.mItems) as List<Nothing>

    fun replaceAll(items: List<*>?) {
        layout.setItems(items)
    }
}
