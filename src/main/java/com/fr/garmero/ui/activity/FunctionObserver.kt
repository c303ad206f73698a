/*
 * Adapts a Kotlin function to a LiveData Observer that calls the function with each new value.
 */
package com.fr.garmero.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    /**
     * Equality and hash code follow the wrapped function, so two wrappers around the same function
     * count as the same observer.
     */
    override fun equals(other: Any?) = other is Observer<*> && (other is FunctionAdapter && functionDelegate == other.functionDelegate)
    override fun getFunctionDelegate() = function
    override fun hashCode() = functionDelegate.hashCode()
    override fun onChanged(t: Any?) {
        function(t)
    }
}
