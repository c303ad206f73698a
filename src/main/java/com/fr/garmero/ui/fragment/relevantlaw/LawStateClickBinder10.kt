/*
 * Makes a tap on state row 10 call the fragment's initListener with the "LowerLevelLaw" key,
 * law10, this list, lawAdapter10 and that row's text and arrow views.
 */
package com.fr.garmero.ui.fragment.relevantlaw

import com.fr.garmero.data.bean.detail.lawrelevant.RelevantLawBean

class LawStateClickBinder10(
    private val fragment: RegulationLawFragment,
    private val list: List<RelevantLawBean>
) {
    fun bind() {
        // Calling bind again replaces any listener already set on this row's clState.
        fragment.mBinding.layoutState10.clState.setOnClickListener {
            fragment
                .initListener(
                    "LowerLevelLaw",
                    fragment.law10,
                    list,
                    fragment.lawAdapter10,
                    fragment.mBinding.layoutState10.tvState,
                    fragment.mBinding.layoutState10.ivArrow
                )
        }
    }
}
