/*
 * Makes a tap on state row 15 call the fragment's initListener with the "Same" key, law15, this
 * list, lawAdapter15 and that row's text and arrow views.
 */
package com.fr.garmero.ui.fragment.relevantlaw

import com.fr.garmero.data.bean.detail.lawrelevant.RelevantLawBean

class LawStateClickBinder15(
    private val fragment: RegulationLawFragment,
    private val list: List<RelevantLawBean>
) {
    fun bind() {
        // Calling bind again replaces any listener already set on this row's clState.
        fragment.mBinding.layoutState15.clState.setOnClickListener {
            fragment
                .initListener(
                    "Same",
                    fragment.law15,
                    list,
                    fragment.lawAdapter15,
                    fragment.mBinding.layoutState15.tvState,
                    fragment.mBinding.layoutState15.ivArrow
                )
        }
    }
}
