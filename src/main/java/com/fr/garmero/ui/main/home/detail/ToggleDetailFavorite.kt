/*
 * Toggles whether the current detail item is collected, using the checkDetailFavorites flag on
 * detailViewModel to pick a branch; while the flag is null nothing happens. When the item is
 * collected, the stored favoriteId is removed through the delete call that matches mSourceType,
 * the icon is reset and the flag is flipped to false. When it is not collected, the save runs in a
 * new coroutine on lifecycleScope and the function returns at once. So on that path the flag flip
 * at the end is skipped unless the launch itself throws.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.lifecycleScope
import com.fr.garmero.R
import kotlinx.coroutines.launch

suspend fun NewDetailActivity.toggleDetailFavorite() {
        var flag = detailViewModel.checkDetailFavorites.value
        flag?.let {
            if (it) {
                // If favoriteId is null, or mSourceType is outside 0 to 5, nothing is deleted, but
                // the icon and the flag still change below.
                detailViewModel.favoriteId.value?.let { favoriteId ->
                    when (mSourceType) {
                        0 -> {
                            detailViewModel.deleteDetailFavorites(favoriteId)
                        }
                        1 -> {
                            detailViewModel.deleteDetailFavorites(favoriteId)
                        }
                        2 -> {
                            detailViewModel.fullDeleteDetailFavorites(favoriteId)
                        }
                        3 -> {
                            detailViewModel.deleteDetailFavorites(favoriteId)
                        }
                        4 -> {
                            detailViewModel.fullDeleteDetailFavorites(favoriteId)
                        }
                        5 -> {
                            detailViewModel.deleteDetailFavorites(favoriteId)
                        }
                    }
                }
                mBinding.ivLawCollect.setImageResource(R.mipmap.ic_collection_normal)
            } else {
                try {
                    lifecycleScope.launch {
                        // Each source type maps to a type code; for example, mSourceType 1 saves
                        // with 8 and mSourceType 5 saves with 2, while types 2 and 4 use the full
                        // save.
                        when (mSourceType) {
                            0 -> {
                                detailViewModel.detailFavorites(1, mId)
                            }
                            1 -> {
                                detailViewModel.detailFavorites(8, mId)
                            }
                            2 -> {
                                detailViewModel.fullDetailFavorites(1, mId)
                            }
                            3 -> {
                                detailViewModel.detailFavorites(3, mId)
                            }
                            4 -> {
                                detailViewModel.fullDetailFavorites(4, mId)
                            }
                            5 -> {
                                detailViewModel.detailFavorites(2, mId)
                            }
                        }
                    }
                    // The view model sets the collected state once the save succeeds.
                    return
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            detailViewModel.checkDetailFavorites.value = !it

        }
    }
