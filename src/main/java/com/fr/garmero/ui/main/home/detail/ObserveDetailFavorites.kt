/*
 * Observes the favorites check result, with the activity as lifecycle owner, and switches the
 * collect icon between the checked and normal images.
 */
package com.fr.garmero.ui.main.home.detail

import android.view.View
import com.fr.garmero.R

/**
 * Shows the collected state on whichever bottom menu is visible.
 */
fun NewDetailActivity.observeDetailFavorites() {
    detailViewModel.checkDetailFavorites.observe(this) {
        // A null value goes to the else branch, so it shows the normal icon.
        if (it == true) {
            // Each menu is checked on its own: if both are visible, both icons update, and a
            // hidden menu keeps its old icon.
            if (mBinding.clBottomMenu.visibility == View.VISIBLE) {
                mBinding.ivLawCollect.setImageResource(R.mipmap.ic_collection_checked)
            }
            if (mBinding.clBottomMenuOriginalInterpretation.visibility == View.VISIBLE) {
                mBinding.ivOriginalInterpretationCollect.setImageResource(R.mipmap.ic_collection_checked)
            }
        } else {
            if (mBinding.clBottomMenu.visibility == View.VISIBLE) {
                mBinding.ivLawCollect.setImageResource(R.mipmap.ic_collection_normal)
            }
            if (mBinding.clBottomMenuOriginalInterpretation.visibility == View.VISIBLE) {
                mBinding.ivOriginalInterpretationCollect.setImageResource(R.mipmap.ic_collection_normal)
            }
        }
    }
}
