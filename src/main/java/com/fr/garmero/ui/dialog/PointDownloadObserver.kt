/*
 * Wraps a lambda as a lifecycle Observer, passing every changed value, null included, straight to
 * it.
 */
package com.fr.garmero.ui.dialog

import androidx.lifecycle.Observer

/**
 *@ClassName PointDownloadObserver
 */
class PointDownloadObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
