/*
 * Forwards each Int it is invoked with to the fragment's onClick.
 */
package com.fr.garmero.ui.main.home.cases

class CaseNewFragmentInitView1 (private val fragment: CaseNewFragment): (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.onClick(p1)
    }
}
