/*
 * Takes the exception from a failed domain search and ignores it, so no state changes.
 */
package com.fr.garmero.ui.main.home.statute

internal class DomainSearchSelectionErrorTask {
    suspend fun run(e: Exception) {
        // 不管
    }
}
