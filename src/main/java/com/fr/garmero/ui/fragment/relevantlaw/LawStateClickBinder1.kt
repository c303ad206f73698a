/*
 * Makes a tap on state row 1 call the fragment's initListener with the "BeRelated" key, law1, this
 * list, lawAdapter1 and that row's text and arrow views.
 */
package com.fr.garmero.ui.fragment.relevantlaw

import com.fr.garmero.data.bean.detail.lawrelevant.RelevantLawBean

class LawStateClickBinder1(
    private val fragment: RegulationLawFragment,
    private val list: List<RelevantLawBean>
) {
    fun bind() {
        fragment.mBinding.layoutState1.clState.setOnClickListener {
            // law1 and lawAdapter1 are read when the tap happens, not when bind runs.
            fragment
                .initListener(
                    "BeRelated",
                    fragment.law1,
                    list,
                    fragment.lawAdapter1,
                    fragment.mBinding.layoutState1.tvState,
                    fragment.mBinding.layoutState1.ivArrow
                )
        }
    }
}
