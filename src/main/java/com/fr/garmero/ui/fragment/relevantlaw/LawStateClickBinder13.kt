/*
 * Makes a tap on state row 13 call the fragment's initListener with the "ReplaceAmend" key, law13,
 * this list, lawAdapter13 and that row's text and arrow views.
 */
package com.fr.garmero.ui.fragment.relevantlaw

import com.fr.garmero.data.bean.detail.lawrelevant.RelevantLawBean

class LawStateClickBinder13(
    private val fragment: RegulationLawFragment,
    private val list: List<RelevantLawBean>
) {
    fun bind() {
        // Only clState gets the listener, so taps on other parts of the row do nothing here.
        fragment.mBinding.layoutState13.clState.setOnClickListener {
            fragment
                .initListener(
                    "ReplaceAmend",
                    fragment.law13,
                    list,
                    fragment.lawAdapter13,
                    fragment.mBinding.layoutState13.tvState,
                    fragment.mBinding.layoutState13.ivArrow
                )
        }
    }
}
