/*
 * Yields null for each index, but reads the item first, so out-of-range indexes throw.
 */
package com.fr.garmero.ui.main.regulatory.screen

private class ItemPlaceholderLambda(
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
