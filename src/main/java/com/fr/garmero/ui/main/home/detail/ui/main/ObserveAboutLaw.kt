/*
 * Collects titleList while the lifecycle is active, hiding clLawAbout on an empty list and
 * refreshing the bottom menu after each emission.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import android.view.View
import androidx.lifecycle.flowWithLifecycle

internal suspend fun NewDetailBottomViewFragment.observeAboutLaw() {
    aboutLawViewModel.titleList.flowWithLifecycle(lifecycle).collect {
        mBinding.clLawAbout.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        setClBottomMenuShow()
    }
}
