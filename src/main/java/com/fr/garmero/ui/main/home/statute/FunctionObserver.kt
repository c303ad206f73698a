/*
 * Adapts a function into an Observer that passes each changed value to it, with equality based on
 * that function.
 */
package com.fr.garmero.ui.main.home.statute

import androidx.lifecycle.Observer

/**
 * 自定义[Observer]
 * @param function 要执行的函数
 */
class FunctionObserver<T>(
    private val function: (T?) -> Unit
) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is FunctionObserver<*>) {
            return false
        }

        // Equality defers to the wrapped function's own equals, and hashCode uses the same
        // function, so the two stay consistent.
        return function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
