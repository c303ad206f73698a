/*
 * Feeds the view model's user VIP flow into UserVipEmitter while the activity is at least STARTED,
 * and restarts collection when it returns to that state.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.flowWithLifecycle

class UserVipCollector(private val activity: NewDetailActivity) {

    suspend fun collectUserVip() {
        val flow = activity.mViewModel.userVIPFlow.flowWithLifecycle(activity.lifecycle)
        flow.collect(UserVipEmitter(activity))
    }
}
