package com.fr.garmero.ui.fragment.relevantlaw

import com.fr.garmero.data.bean.detail.lawrelevant.RelevantLawBean

/**
 * Toggles the "RepealedAndAbolished" section when its state header is clicked.
 */
fun RegulationLawFragment.bindLawState18(list: List<RelevantLawBean>) {
	// Everything after the key belongs to section 18; keep the adapter and views matched when
	// editing.
	mBinding.layoutState18.clState.setOnClickListener {
		initListener("RepealedAndAbolished", law18, list, lawAdapter18, mBinding.layoutState18.tvState, mBinding.layoutState18.ivArrow)
	}
}
