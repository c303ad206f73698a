/*
 * Turns an index into a key by passing it and its list item to key.
 */
package com.fr.garmero.ui.main.regulatory.screen

private class ItemKeyLambda(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(index, items[index])
}
