/*
 * Decides whether the AI question-answer setup should open for the current user and publishes the
 * outcome through LiveData. queryConfig simply loads a config list into configList.
 * isInitToAISearch first reads VIP info on the IO dispatcher and sets hasPermissionLiveData. Only
 * then does it request user config "7". It caches the resulting AI question-answer config through
 * UserManager and sets isInitToAISearchLiveData.
 */
package com.fr.garmero.ui.main.my.helper

import androidx.lifecycle.MutableLiveData

import com.fr.garmero.base.BaseHiltViewModel
import com.fr.garmero.data.bean.AIQuestionAnswerConfigDataBean
import com.fr.garmero.data.bean.ConfigBean
import com.fr.garmero.data.bean.UserCustomConfigRootRespBean
import com.fr.garmero.data.local.UserManager
import com.fr.garmero.repository.UserHiltRepositoryImpl
import com.fr.garmero.ui.main.my.MyRepository
import com.fr.garmero.util.Resource
import com.google.gson.Gson
import com.yechaoa.yutilskt.ToastUtil
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltViewModel
class HelperViewModel @Inject constructor(private val mUserRepository: UserHiltRepositoryImpl) : BaseHiltViewModel() {

    /**
     * Both repositories are created lazily here rather than injected, unlike mUserRepository.
     */
    private val caseRepository by lazy { HelperRepository() }
    private val repository by lazy { MyRepository() }
    val configList = MutableLiveData<List<ConfigBean>>()
    var hasPermissionLiveData = MutableLiveData<Boolean?>()
    var isInitToAISearchLiveData = MutableLiveData<Boolean?>()

    fun queryConfig() {
        launch({
            configList.value = caseRepository.queryConfig()
        })
    }

    /**
     * [isInitToAISearch] 是否初始化跳转到用户配置ai问答
     */
    fun isInitToAISearch() {
        launch({
            val userInfo = withContext(Dispatchers.IO) {
                repository.getUserVIP()
            }
            // 适用模块中包含 "17"
            val isHighestMember = userInfo.applicableModules.split(",").contains("17")
            // Any one condition is enough; for example, type "senior" grants access even when
            // modules lack "17".
            val hasPermission =
                isHighestMember || userInfo.type == "general" || userInfo.type == "senior" || userInfo.type == "employees" || userInfo.isBaseVip
            hasPermissionLiveData.value = hasPermission
            if (!hasPermission) {
                isInitToAISearchLiveData.value = false
                // Without permission, the config request is skipped and the init flag stays false.
                return@launch
            }
            val userConfig = mUserRepository.getUserConfig("7")
            when (userConfig) {
                is Resource.Success -> {
                    // Only code 0 counts as success; any other code falls to the failure toast.
                    if (userConfig.data.code() == 0) {
                        // 数据为空 -> 初始化
                        val data = userConfig.data.data() as UserCustomConfigRootRespBean?
                        if (data == null) {
                            isInitToAISearchLiveData.value = true
                            // Caches a fresh bean holding the user id and false, so a local record
                            // exists even when the server has none.
                            UserManager.saveAIQuestionAnswerConfigInfo(AIQuestionAnswerConfigDataBean(userInfo.userId.toString(), false))
                        } else {

                            val content = data.content
                            if (content.isNullOrEmpty()) {
                                isInitToAISearchLiveData.value = true
                                UserManager.saveAIQuestionAnswerConfigInfo(AIQuestionAnswerConfigDataBean(userInfo.userId.toString(), false))
                            } else {
                                // The stored content is JSON text that is parsed back into the
                                // same bean type that gets cached.
                                val aiQuestionAnswerConfigDataBean = Gson().fromJson(content, AIQuestionAnswerConfigDataBean::class.java)
                                // Inverted, so a user already reminded is not sent to the setup
                                // again.
                                isInitToAISearchLiveData.value = !aiQuestionAnswerConfigDataBean.isReminded
                                UserManager.saveAIQuestionAnswerConfigInfo(aiQuestionAnswerConfigDataBean)
                            }

                        }
                    } else {
                        isInitToAISearchLiveData.value = false
                        ToastUtil.show("用户配置信息获取失败")
                    }
                }

                is Resource.Failure -> {
                    isInitToAISearchLiveData.value = false
                    ToastUtil.show("用户配置信息获取失败")
                }
            }
        }, error = {
            isInitToAISearchLiveData.value = false
            ToastUtil.show("用户配置信息获取失败")
        })
    }
}
