package com.fr.garmero.ui.fragment.relevantlaw

import com.fr.garmero.data.bean.detail.lawrelevant.RelevantLawBean

/**
 * Toggles the "Association" section when its state header is clicked.
 */
fun RegulationLawFragment.bindLawState19(list: List<RelevantLawBean>) {
	// Changes made to this list after binding are still seen when the header is clicked.
	mBinding.layoutState19.clState.setOnClickListener {
		initListener("Association", law19, list, lawAdapter19, mBinding.layoutState19.tvState, mBinding.layoutState19.ivArrow)
	}
}
