/*
 * Adapts a one-argument Kotlin function into a LiveData Observer and forwards each changed value
 * to that function.
 */
package com.fr.garmero.ui.main.home.statute

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

private class LifecycleObserverAdapter(private val function: Function1<Any?, Unit>) : 
    Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Adapters that wrap the same function compare equal, so a second adapter built around the
     * same function matches the first.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
               other is FunctionAdapter &&
               functionDelegate == other.functionDelegate
    }

    /**
     * The hash follows the wrapped function, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
