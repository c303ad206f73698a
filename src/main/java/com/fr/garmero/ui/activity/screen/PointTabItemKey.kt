/*
 * Builds a lazy-list key from an index and its item.
 */
package com.fr.garmero.ui.activity.screen

class PointTabItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // items[index] throws IndexOutOfBoundsException for an index outside the list.
        return key(index, items[index])
    }
}
