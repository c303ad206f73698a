/*
 * Binds layoutState7's clState row so that each tap forwards the Effective group's label, list,
 * adapter and views to initListener.
 */
package com.fr.garmero.ui.fragment.relevantlaw

import com.fr.garmero.data.bean.detail.lawrelevant.RelevantLawBean

internal fun RegulationLawFragment.bindEffectiveLawState(type7: List<RelevantLawBean>) {
    // Calling this again replaces the earlier listener, so the newest list is used.
    mBinding.layoutState7.clState.setOnClickListener {
        initListener(
            "Effective",
            law7,
            type7,
            lawAdapter7,
            mBinding.layoutState7.tvState,
            mBinding.layoutState7.ivArrow
        )
    }
}
