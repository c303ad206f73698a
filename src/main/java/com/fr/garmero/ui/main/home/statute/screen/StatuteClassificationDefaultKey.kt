package com.fr.garmero.ui.main.home.statute.screen

/**
 * Default lazy list item content type: none for every item.
 */
object StatuteClassificationDefaultKey : (Any?) -> Any? {
    /**
     * The item is ignored, so every item gets the same null type.
     */
    override fun invoke(it: Any?): Any? = null
}
