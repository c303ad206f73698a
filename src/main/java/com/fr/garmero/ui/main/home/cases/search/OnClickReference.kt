/*
 * Binds SearchCaseActivity.onClick to a receiver as an (Int) -> Any? function, casting the
 * receiver and passing the index straight through.
 */
package com.fr.garmero.ui.main.home.cases.search

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnClickReference(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver, SearchCaseActivity::class.java, "onClick", "onClick(I)V", 0
    ), (Int) -> Any? {
    override fun invoke(index: Int) = (receiver as SearchCaseActivity).onClick(index)
}
