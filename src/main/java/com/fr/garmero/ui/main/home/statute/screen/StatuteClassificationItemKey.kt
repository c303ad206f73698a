package com.fr.garmero.ui.main.home.statute.screen

/**
 * Maps a lazy list index to the key of the item at that index.
 */
class StatuteClassificationItemKey(
    private val key: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    /**
     * This throws if index is outside items, so the keys must be unique per item.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
