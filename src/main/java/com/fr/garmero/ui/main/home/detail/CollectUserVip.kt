/*
 * Passes each emitted user VIP type to setOriginalInterpretationBottomRight while the activity is
 * started.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.flowWithLifecycle
import com.fr.garmero.data.bean.UserVIP

suspend fun NewContentActivity.collectUserVip() {
    mViewModel.userVIPFlow.flowWithLifecycle(lifecycle)
        .collect { res: UserVIP ->
            setOriginalInterpretationBottomRight(res.type)
        }
}
