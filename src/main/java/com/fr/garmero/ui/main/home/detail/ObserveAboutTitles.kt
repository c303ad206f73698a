/*
 * Collects titleList while the activity is at least STARTED, and gives each list to an
 * AboutTitleCollector.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.flowWithLifecycle

suspend fun NewDetailActivity.observeAboutTitles() {
    aboutLawViewModel.titleList
        .flowWithLifecycle(lifecycle)
        .collect(AboutTitleCollector(this@observeAboutTitles))
}
