package com.fr.garmero.ui.fragment.relevantlaw

import com.fr.garmero.data.bean.detail.lawrelevant.RelevantLawBean

/**
 * Toggles the "LegislativeBasis" section when its state header is clicked.
 */
fun RegulationLawFragment.bindLawState16(list: List<RelevantLawBean>) {
	// Calling this again swaps the click listener, and only the newest list reaches initListener.
	mBinding.layoutState16.clState.setOnClickListener {
		initListener("LegislativeBasis", law16, list, lawAdapter16, mBinding.layoutState16.tvState, mBinding.layoutState16.ivArrow)
	}
}
