/*
 * Extension that forwards a chosen organization tag into organizationStrStateFlow.
 */
package com.fr.garmero.ui.main.home.statute.search

suspend fun StatuteViewModel.emitOrganizationStr(selectedStrTag: String) {
    organizationStrStateFlow.emit(selectedStrTag)
}
