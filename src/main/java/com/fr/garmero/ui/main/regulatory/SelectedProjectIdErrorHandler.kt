/*
 * Swallows any exception passed in: the body does nothing and returns Unit.
 */
package com.fr.garmero.ui.main.regulatory

internal suspend fun RegulatoryPointViewModel.selectedProjectIdErrorHandler(e: Exception) = Unit
