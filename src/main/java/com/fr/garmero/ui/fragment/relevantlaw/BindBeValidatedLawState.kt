/*
 * Binds layoutState6's clState row so that each tap forwards the BeValidated group's data and
 * views to initListener.
 */
package com.fr.garmero.ui.fragment.relevantlaw

import com.fr.garmero.data.bean.detail.lawrelevant.RelevantLawBean

/**
 * type6 is passed to initListener unchanged on each click.
 */
internal fun RegulationLawFragment.bindBeValidatedLawState(type6: List<RelevantLawBean>) {
    mBinding.layoutState6.clState.setOnClickListener {
        // law6 and lawAdapter6 are read when the tap happens, not when this binding is made.
        initListener(
            "BeValidated",
            law6,
            type6,
            lawAdapter6,
            mBinding.layoutState6.tvState,
            mBinding.layoutState6.ivArrow
        )
    }
}
