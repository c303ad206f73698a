package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.Observer

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(value: Any?) = function(value)

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver && function == other.function

    /**
     * Hashes the wrapped function, consistent with equals, so equal wrappers hash alike.
     */
    override fun hashCode(): Int = function.hashCode()

}
