/*
 * Makes a tap on state row 11 call the fragment's initListener with the "Revised" key, law11, this
 * list, lawAdapter11 and that row's text and arrow views.
 */
package com.fr.garmero.ui.fragment.relevantlaw

import com.fr.garmero.data.bean.detail.lawrelevant.RelevantLawBean

class LawStateClickBinder11(
    private val fragment: RegulationLawFragment,
    private val list: List<RelevantLawBean>
) {
    /**
     * Needs the fragment's mBinding to be ready, since it is read right away.
     */
    fun bind() {
        fragment.mBinding.layoutState11.clState.setOnClickListener {
            fragment
                .initListener(
                    "Revised",
                    fragment.law11,
                    list,
                    fragment.lawAdapter11,
                    fragment.mBinding.layoutState11.tvState,
                    fragment.mBinding.layoutState11.ivArrow
                )
        }
    }
}
