package com.fr.garmero.ui.main.home.statute.screen

/**
 * Maps a lazy list index to the content type of the item at that index.
 */
class StatuteClassificationItemContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    /**
     * This throws if index is outside items, so items must match the list's size.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
