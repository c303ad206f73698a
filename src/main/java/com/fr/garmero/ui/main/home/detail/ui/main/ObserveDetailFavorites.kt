/*
 * Mirrors the checkDetailFavorites flag onto the collect icons of whichever bottom menu is
 * visible, using the checked image for true and the normal image otherwise.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import androidx.core.view.isVisible
import com.fr.garmero.R

internal fun NewDetailBottomViewFragment.observeDetailFavorites() {
    detailInfoViewModel.checkDetailFavorites.observe(this, {
        // A null value counts as not collected, so it shows the normal icon.
        if (it == true) {
            // Only a visible menu's icon changes; a hidden menu keeps its old image until a later
            // emission.
            if (mBinding.clBottomMenu.isVisible) {
                mBinding.ivLawCollect
                    .setImageResource(R.mipmap.ic_collection_checked)
            }
            if (mBinding.clBottomMenuOriginalInterpretation.isVisible) {
                mBinding.ivOriginalInterpretationCollect
                    .setImageResource(R.mipmap.ic_collection_checked)
            }
        } else {
            if (mBinding.clBottomMenu.isVisible) {
                mBinding.ivLawCollect
                    .setImageResource(R.mipmap.ic_collection_normal)
            }
            if (mBinding.clBottomMenuOriginalInterpretation.isVisible) {
                mBinding.ivOriginalInterpretationCollect
                    .setImageResource(R.mipmap.ic_collection_normal)
            }
        }
    })
}
