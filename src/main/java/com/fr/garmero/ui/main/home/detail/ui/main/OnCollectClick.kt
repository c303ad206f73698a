/*
 * Toggles the favorite state of the current detail, saving through the view model when unset and
 * deleting by favoriteId when set.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import androidx.lifecycle.lifecycleScope
import com.fr.garmero.R
import kotlinx.coroutines.launch

internal suspend fun NewDetailBottomViewFragment.onCollectClick() {
    // A null flag means the state is unknown, so the click does nothing.
    val isChecked = detailInfoViewModel.checkDetailFavorites.value ?: return


    if (!isChecked) {
        try {
            // The save runs in a new coroutine that this method does not wait for.
            lifecycleScope.launch {
                detailInfoViewModel.detailFavorites(
                    mType,
                    mId
                )
            }
            // The view model sets the collected state once the save succeeds.
            return
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    } else {
        detailInfoViewModel.favoriteId.value?.let {
            detailInfoViewModel.deleteDetailFavorites(it)
        }
        mBinding.ivOriginalInterpretationCollect.setImageResource(
            R.mipmap.ic_collection_normal
        )
    }

    // Reached after a delete or a failed launch, so observers refresh the icons.
    detailInfoViewModel.checkDetailFavorites.value = !isChecked
}
