/*
 * Wraps a plain function as a LiveData Observer and compares wrappers by that function, so an
 * observer can be removed by rebuilding it.
 */
package com.fr.garmero.ui.main.home

import androidx.lifecycle.Observer

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    // 以包装的函数判断相等，便于移除观察者
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver && function == other.function

    /**
     * The hash comes from the function, matching equals for hashed collections.
     */
    override fun hashCode(): Int = function.hashCode()

}
