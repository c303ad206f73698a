/*
 * Fetches the user's VIP info straight from myRepository.
 */
package com.fr.garmero.ui.main.regulatory

import com.fr.garmero.data.bean.UserVIP

internal suspend fun RegulatoryPointViewModel.loadUserVip(): UserVIP = myRepository.getUserVIP()
