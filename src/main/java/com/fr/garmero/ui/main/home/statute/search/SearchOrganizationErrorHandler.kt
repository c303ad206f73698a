/*
 * Receives an exception from an organization search and returns without acting on it.
 */
package com.fr.garmero.ui.main.home.statute.search

suspend fun searchOrganizationErrorHandler(e: Exception) {
}
