package com.fr.garmero.ui.activity.viewmodel

// Failures are ignored.
suspend fun onSelectedProjectIdFailure(throwable: Exception) {
}
