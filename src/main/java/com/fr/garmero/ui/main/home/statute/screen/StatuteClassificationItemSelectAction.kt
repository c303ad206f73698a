/*
 * Forwards a selected string to an optional callback, and does nothing when none is set.
 */
package com.fr.garmero.ui.main.home.statute.screen

class StatuteClassificationItemSelectAction(
    private val setOnItemSelectedAction: ((String) -> Unit)?
) : (String) -> Unit {
    override fun invoke(it: String) {
        setOnItemSelectedAction?.invoke(it)
    }
}
