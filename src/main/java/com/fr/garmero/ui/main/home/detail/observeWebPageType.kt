/*
 * Applies each emitted web page type to the content container, collecting only while the lifecycle
 * is at least started.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NewContentActivity.observeWebPageType() {
    mViewModel.webPageTypeFlow.flowWithLifecycle(lifecycle).collect { mWebPageType ->
        withContext(Dispatchers.Main) {
            updateContainType(mWebPageType)
        }
    }
}
