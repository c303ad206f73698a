/*
 * Binds layoutState5's clState row so that each tap passes the Related group's data and views to
 * initListener.
 */
package com.fr.garmero.ui.fragment.relevantlaw

import com.fr.garmero.data.bean.detail.lawrelevant.RelevantLawBean

internal fun RegulationLawFragment.bindRelatedLawState(type5: List<RelevantLawBean>) {
    // The last two arguments belong to the same row as the clicked clState.
    mBinding.layoutState5.clState.setOnClickListener {
        initListener(
            "Related",
            law5,
            type5,
            lawAdapter5,
            mBinding.layoutState5.tvState,
            mBinding.layoutState5.ivArrow
        )
    }
}
