/*
 * Makes a tap on state row 14 call the fragment's initListener with the "Abolish" key, law14, this
 * list, lawAdapter14 and that row's text and arrow views.
 */
package com.fr.garmero.ui.fragment.relevantlaw

import com.fr.garmero.data.bean.detail.lawrelevant.RelevantLawBean

class LawStateClickBinder14(
    private val fragment: RegulationLawFragment,
    private val list: List<RelevantLawBean>
) {
    fun bind() {
        fragment.mBinding.layoutState14.clState.setOnClickListener {
            // law14 and lawAdapter14 are read when the tap happens, not when bind runs.
            fragment
                .initListener(
                    "Abolish",
                    fragment.law14,
                    list,
                    fragment.lawAdapter14,
                    fragment.mBinding.layoutState14.tvState,
                    fragment.mBinding.layoutState14.ivArrow
                )
        }
    }
}
