/*
 * Makes a tap on state row 12 call the fragment's initListener with the "Abolished" key, law12,
 * this list, lawAdapter12 and that row's text and arrow views.
 */
package com.fr.garmero.ui.fragment.relevantlaw

import com.fr.garmero.data.bean.detail.lawrelevant.RelevantLawBean

class LawStateClickBinder12(
    private val fragment: RegulationLawFragment,
    private val list: List<RelevantLawBean>
) {
    fun bind() {
        fragment.mBinding.layoutState12.clState.setOnClickListener {
            // The list was fixed when the binder was built, while law12 is read per tap.
            fragment
                .initListener(
                    "Abolished",
                    fragment.law12,
                    list,
                    fragment.lawAdapter12,
                    fragment.mBinding.layoutState12.tvState,
                    fragment.mBinding.layoutState12.ivArrow
                )
        }
    }
}
