/*
 * Binds layoutState4's clState row so that each tap forwards the Repeal label, law4, the list and
 * lawAdapter4 to initListener.
 */
package com.fr.garmero.ui.fragment.relevantlaw

import com.fr.garmero.data.bean.detail.lawrelevant.RelevantLawBean

internal fun RegulationLawFragment.bindRepealLawState(type4: List<RelevantLawBean>) {
    // law4 and lawAdapter4 are read at tap time, so any later reassignment is seen.
    mBinding.layoutState4.clState.setOnClickListener {
        initListener(
            "Repeal",
            law4,
            type4,
            lawAdapter4,
            mBinding.layoutState4.tvState,
            mBinding.layoutState4.ivArrow
        )
    }
}
