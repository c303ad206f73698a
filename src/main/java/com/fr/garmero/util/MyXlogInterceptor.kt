package com.fr.garmero.util

import com.elvishew.xlog.LogItem
import com.elvishew.xlog.interceptor.AbstractFilterInterceptor

class MyXlogInterceptor : AbstractFilterInterceptor() {
    /**
     * Returning false keeps every log item. Returning true would drop it.
     */
    override fun reject(log: LogItem): Boolean {
        // No log filtered out at all.
        return false
    }

}
