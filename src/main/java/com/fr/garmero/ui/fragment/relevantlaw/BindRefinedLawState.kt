/*
 * Binds layoutState8's clState row so that each tap hands the Refined label, law8, the given list
 * and lawAdapter8 to initListener.
 */
package com.fr.garmero.ui.fragment.relevantlaw

import com.fr.garmero.data.bean.detail.lawrelevant.RelevantLawBean

internal fun RegulationLawFragment.bindRefinedLawState(type8: List<RelevantLawBean>) {
    mBinding.layoutState8.clState.setOnClickListener {
        // tvState and ivArrow come from the same row as the tapped clState.
        initListener(
            "Refined",
            law8,
            type8,
            lawAdapter8,
            mBinding.layoutState8.tvState,
            mBinding.layoutState8.ivArrow
        )
    }
}
