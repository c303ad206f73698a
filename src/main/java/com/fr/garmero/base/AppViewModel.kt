/*
 * Holds the current user as a StateFlow seeded from UserManager.user when created; emitUser pushes
 * any change, null included, to collectors.
 */
package com.fr.garmero.base

import com.fr.garmero.data.bean.UserBean
import com.fr.garmero.data.local.UserManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AppViewModel: BaseViewModel() {

    private val _user = MutableStateFlow(UserManager.user)
    val user: StateFlow<UserBean?> = _user

    fun emitUser (user: UserBean?) {
        _user.value = user
    }
}
