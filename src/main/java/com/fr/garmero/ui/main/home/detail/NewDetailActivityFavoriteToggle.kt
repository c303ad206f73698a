/*
 * Toggles the detail favorite: when not collected it launches refreshDetailFavorites, otherwise it
 * deletes by favoriteId; each branch then sets the matching icon.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.lifecycleScope
import com.fr.garmero.R
import kotlinx.coroutines.launch

internal suspend fun NewDetailActivity.toggleFavorite() {
    // Does nothing while the favorite state is still null.
    val collected = detailViewModel.checkDetailFavorites.value ?: return
    if (!collected) {
        try {
            // Launched and not awaited, so the icon and flag update without waiting for it.
            lifecycleScope.launch { refreshDetailFavorites() }
            mBinding.ivOriginalInterpretationCollect.setImageResource(R.mipmap.ic_collection_checked)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    } else {
        detailViewModel.favoriteId.value?.let { detailViewModel.deleteDetailFavorites(it) }
        mBinding.ivOriginalInterpretationCollect.setImageResource(R.mipmap.ic_collection_normal)
    }
    // Flips the stored state so the next call takes the other branch.
    detailViewModel.checkDetailFavorites.value = collected.not()
}
