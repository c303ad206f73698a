package com.fr.garmero.ui.fragment.relevantlaw

import com.fr.garmero.data.bean.detail.lawrelevant.RelevantLawBean

/**
 * Toggles the "LegislativeBasised" section when its state header is clicked.
 */
fun RegulationLawFragment.bindLawState17(list: List<RelevantLawBean>) {
	// The list is read when the header is clicked, not copied when the listener is set.
	mBinding.layoutState17.clState.setOnClickListener {
		initListener("LegislativeBasised", law17, list, lawAdapter17, mBinding.layoutState17.tvState, mBinding.layoutState17.ivArrow)
	}
}
