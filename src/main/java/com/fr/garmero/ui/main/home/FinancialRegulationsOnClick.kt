/*
 * Callable object that forwards each Int it receives to the fragment's onClick.
 */
package com.fr.garmero.ui.main.home

internal class FinancialRegulationsOnClick(
    private val fragment: FinancialRegulationsFragment,
) : (Int) -> Unit {
    override operator fun invoke(it: Int) {
        fragment.onClick(it)
    }
}
