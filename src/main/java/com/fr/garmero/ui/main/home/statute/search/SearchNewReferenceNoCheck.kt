/*
 * Delegates the complete-reference-number check for the given content to the repository.
 */
package com.fr.garmero.ui.main.home.statute.search

suspend fun StatuteViewModel.searchNewReferenceNoCheck(content: String) =
    repository.isCompleteReferenceNo(content)
