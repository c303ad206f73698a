/*
 * Exposes the repository's user lookup as a suspending StatuteViewModel extension.
 */
package com.fr.garmero.ui.main.home.statute.search

import com.fr.garmero.data.bean.UserBean

/**
 * 获取用户的信息.
 * @return UserBean
 */
suspend fun StatuteViewModel.getUserData(): UserBean {
    return repository.getUser()
}
