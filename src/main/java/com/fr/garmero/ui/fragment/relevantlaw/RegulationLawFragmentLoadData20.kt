package com.fr.garmero.ui.fragment.relevantlaw

import com.fr.garmero.data.bean.detail.lawrelevant.RelevantLawBean

/**
 * Toggles the "Amend" section when its state header is clicked.
 */
fun RegulationLawFragment.bindLawState20(list: List<RelevantLawBean>) {
	// Binding again replaces this listener, so a new list takes effect right away.
	mBinding.layoutState20.clState.setOnClickListener {
		initListener("Amend", law20, list, lawAdapter20, mBinding.layoutState20.tvState, mBinding.layoutState20.ivArrow)
	}
}
