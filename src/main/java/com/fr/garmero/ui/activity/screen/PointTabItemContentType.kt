package com.fr.garmero.ui.activity.screen

class PointTabItemContentType(
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Every item gets the same null content type, so all share one reuse pool.
     */
    override fun invoke(index: Int): Any? {
        // Items carry no content type; the lookup only checks the index.
        items[index]
        return null
    }
}
