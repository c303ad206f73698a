/*
 * Adapts a plain function into a LiveData Observer: each change hands the new value straight to
 * the function. Equality and hashing go through the wrapped function, so two observers built from
 * the same function count as equal.
 */
package com.fr.garmero.ui.main.home.statute.search

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class SearchStatuteActivityObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality ignores the adapter object itself and compares only the wrapped functions, and
     * hashCode below follows the same rule so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
