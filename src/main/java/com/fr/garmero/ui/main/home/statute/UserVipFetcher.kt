/*
 * Fetches the user's VIP record from the view model's myRepository and returns it unchanged.
 */
package com.fr.garmero.ui.main.home.statute

import com.fr.garmero.data.bean.UserVIP

/**
 * 获取用户Vip状态
 */
class UserVipFetcher(private val viewModel: StatuteClassificationViewModel) {
    suspend fun run(): UserVIP {
        return viewModel.myRepository.getUserVIP()
    }
}
