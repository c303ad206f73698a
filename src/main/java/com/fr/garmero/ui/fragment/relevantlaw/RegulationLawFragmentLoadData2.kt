package com.fr.garmero.ui.fragment.relevantlaw

import com.fr.garmero.data.bean.detail.lawrelevant.RelevantLawBean

/**
 * Toggles the "Basis" section when its state header is clicked.
 */
fun RegulationLawFragment.bindLawState2(list: List<RelevantLawBean>) {
	// Setting a listener again replaces the old one, so only the latest list is used.
	mBinding.layoutState2.clState.setOnClickListener {
		initListener("Basis", law2, list, lawAdapter2, mBinding.layoutState2.tvState, mBinding.layoutState2.ivArrow)
	}
}
