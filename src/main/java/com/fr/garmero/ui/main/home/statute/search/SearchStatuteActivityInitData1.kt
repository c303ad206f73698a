/*
 * Wraps a SearchStatuteActivity receiver as a one-argument function, so calling it with a list
 * position forwards that position to the activity's onClick.
 */
package com.fr.garmero.ui.main.home.statute.search

import kotlin.jvm.internal.FunctionReferenceImpl

private class SearchStatuteActivityInitData1(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, SearchStatuteActivity::class.java, "onClick", "onClick(I)V", 0), (Int) -> Any? {
    override fun invoke(position: Int) {
        (receiver as SearchStatuteActivity).onClick(position)
    }
}
