/*
 * Copies each selectedTagGroupIdTagStateFlow value onto the activity's selectedTagGroupIdTag
 * field.
 */
package com.fr.garmero.ui.activity

import kotlinx.coroutines.flow.collectLatest

//标签
internal suspend fun PunishmentPointActivity.observeSelectedTagGroupIdTag() {
    mViewModel.selectedTagGroupIdTagStateFlow.collectLatest {
        selectedTagGroupIdTag = it
    }
}
