/*
 * Adapts a lambda to an Observer, forwarding each change to it.
 */
package com.fr.garmero.ui.main.regulatory

import androidx.lifecycle.Observer

/**
 * 将函数包装为 Observer，相等性以被包装的函数为准
 */
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Equality follows the wrapped function, so two wrappers of one lambda count as the same
        // observer.
        return other is FunctionObserver<*> && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
