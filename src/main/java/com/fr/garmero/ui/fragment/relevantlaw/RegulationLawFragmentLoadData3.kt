package com.fr.garmero.ui.fragment.relevantlaw

import com.fr.garmero.data.bean.detail.lawrelevant.RelevantLawBean

/**
 * Toggles the "Repealed" section when its state header is clicked.
 */
fun RegulationLawFragment.bindLawState3(list: List<RelevantLawBean>) {
	// The lambda keeps this list reference, so later changes to the list show on the next click.
	mBinding.layoutState3.clState.setOnClickListener {
		initListener("Repealed", law3, list, lawAdapter3, mBinding.layoutState3.tvState, mBinding.layoutState3.ivArrow)
	}
}
