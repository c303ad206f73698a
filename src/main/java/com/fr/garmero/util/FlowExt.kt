package com.fr.garmero.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects the flow while the lifecycle is at least STARTED, stopping when it falls below and
 * starting again when it comes back. The job ends when the lifecycle is destroyed.
 */
fun <T> Flow<T>.collectWithLifecycle(
    lifecycle: Lifecycle,
    action: suspend (value: T) -> Unit
): Job = lifecycle.coroutineScope.launch {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collect { action(it) }
    }
}
