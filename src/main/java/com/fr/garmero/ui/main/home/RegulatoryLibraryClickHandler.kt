/*
 * Adapts an (Int) -> Unit callback to RegulatoryLibraryFragment by forwarding each position to its
 * onClick.
 */
package com.fr.garmero.ui.main.home

internal class RegulatoryLibraryClickHandler(private val receiver: RegulatoryLibraryFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        receiver.onClick(position)
    }
}
