/*
 * Loads the current user's information through the injected use case inside the base class's
 * launch helper. It then branches on the returned Resource: a Success carries a UserBean in data,
 * and a Failure carries an error.
 */
package com.fr.garmero.ui.main

import android.util.Log
import com.fr.garmero.base.BaseHiltViewModel
import com.fr.garmero.data.bean.UserBean
import com.fr.garmero.repository.UserHiltRepositoryImpl
import com.fr.garmero.usecase.GetUserInfoUseCase
import com.fr.garmero.util.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UserViewModel @Inject constructor(
    private val repository: UserHiltRepositoryImpl,
    private val getUserInfoCase: GetUserInfoUseCase
) : BaseHiltViewModel() {

    // 获取个人信息
    fun getUserInfo() {
        // Two lambdas are passed here. The block lambda checks the Resource returned by the use
        // case, and the error lambda only logs a fixed message under the UserViewModel tag.
        launch(
            block = {
                val userVoResult = getUserInfoCase()
                if (userVoResult is Resource.Success<UserBean>) {
                    val userVoData = userVoResult.data

                }
                if (userVoResult is Resource.Failure) {
                    userVoResult.error
                    val TAG: String = ""
                    Log.e(TAG, "")
                }

            },
            error = {
                Log.e("UserViewModel", "getUserInfo failed")
            }
        )

    }

    // 个人注销账号
    fun deregisterAccount() {

    }

}
