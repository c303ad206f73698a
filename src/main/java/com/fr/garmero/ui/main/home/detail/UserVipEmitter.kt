/*
 * Sets the like overlay's visibility from the user's VIP type. The overlay is hidden for
 * "register" and "verified" users and shown for every other type, while the become-VIP overlay is
 * hidden in both cases.
 */
package com.fr.garmero.ui.main.home.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

import com.fr.garmero.data.bean.UserVIP

class UserVipEmitter(private val activity: NewDetailActivity) : FlowCollector<UserVIP> {

    override suspend fun emit(value: UserVIP) {
        // Matching is exact and case-sensitive, so "Register" takes the else branch.
        when (value.type) {
            "register", "verified" -> {
                activity.mBinding.flOriginalInterpretationLike.visibility = View.GONE
                activity.mBinding.flOriginalInterpretationBecomeVip.visibility = View.GONE
            }
            else -> {
                activity.mBinding.flOriginalInterpretationLike.visibility = View.VISIBLE
                activity.mBinding.flOriginalInterpretationBecomeVip.visibility = View.GONE
            }
        }
    }
}
