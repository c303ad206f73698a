/*
 * Wraps a plain function as a LiveData Observer and passes each changed value straight to it.
 * Equality and hash code come from the wrapped function, so two wrappers around the same function
 * compare equal and hash alike.
 */
package com.fr.garmero.ui.main.home.cases

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CaseNewFragmentSamObserver (private val function:(Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(p1: Any?) {
        function.invoke(p1)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            return false
        }

    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
