/*
 * Binds layoutState9's clState row so that each tap forwards the Supplement group's data and views
 * to initListener.
 */
package com.fr.garmero.ui.fragment.relevantlaw

import com.fr.garmero.data.bean.detail.lawrelevant.RelevantLawBean

internal fun RegulationLawFragment.bindSupplementLawState(type9: List<RelevantLawBean>) {
    // Rebinding replaces this listener, so only the most recently passed type9 is forwarded.
    mBinding.layoutState9.clState.setOnClickListener {
        initListener(
            "Supplement",
            law9,
            type9,
            lawAdapter9,
            mBinding.layoutState9.tvState,
            mBinding.layoutState9.ivArrow
        )
    }
}
