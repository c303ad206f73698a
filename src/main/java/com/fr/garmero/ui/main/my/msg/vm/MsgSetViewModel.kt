/*
 * Holds three notice switches, for types 1, 2 and 3, each with the server id of its setting.
 * getNoticeConfig reads the list from MsgRepository on the IO dispatcher and sets the values on
 * Main. modifyNoticeConfig sends one change, then reloads all three, whether the change worked or
 * not.
 */
package com.fr.garmero.ui.main.my.msg.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.data.bean.ConfigRespBean
import com.fr.garmero.ui.main.my.msg.MsgRepository
import com.yechaoa.yutilskt.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @desc ：设置
 */
class MsgSetViewModel : BaseViewModel() {

    /**
     * Type 1 switch. The id beside it is read as a plain snapshot, not observed, so it stays null
     * until a load has set it.
     */
    private val _lawConfig = MutableLiveData<Boolean>()
    val lawConfig: LiveData<Boolean> = _lawConfig
    private val _lawConfigId = MutableLiveData<Int>()
    val lawConfigId: Int? get() = _lawConfigId.value

    private val _caseConfig = MutableLiveData<Boolean>()
    val caseConfig: LiveData<Boolean> = _caseConfig
    private val _caseConfigId = MutableLiveData<Int>()
    val caseConfigId: Int? get() = _caseConfigId.value

    private val _dynamicConfig = MutableLiveData<Boolean>()
    val dynamicConfig: LiveData<Boolean> = _dynamicConfig
    private val _dynamicConfigId = MutableLiveData<Int>()
    val dynamicConfigId: Int? get() = _dynamicConfigId.value

    /**
     * Observers see null, meaning not loaded, until the first response. LiveData setValue must run
     * on the main thread, so this ViewModel has to be built there.
     */
    init {
        _lawConfig.value = null
        _lawConfigId.value = null
        _caseConfig.value = null
        _caseConfigId.value = null
        _dynamicConfig.value = null
        _dynamicConfigId.value = null
    }

    /**
     *  获取设置详情
     */
    fun getNoticeConfig() {

        launch({
            val data = withContext(Dispatchers.IO) {
                MsgRepository.getNoticeConfig()
            }
            // A null or empty response leaves every switch and id as it was.
            if (!data.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    data.forEach {
                        val type = it.type
                        // Only status 1 means on. Any other value, such as 0 or 2, turns the
                        // switch off.
                        val status = it.status == 1
                        // If the list has two entries of the same type, the later one overwrites
                        // the earlier.
                        when (type) {
                            1 -> {
                                _lawConfig.value = status
                                _lawConfigId.value = it.id
                            }
                            2 -> {
                                _caseConfig.value = status
                                _caseConfigId.value = it.id
                            }
                            3 -> {
                                _dynamicConfig.value = status
                                _dynamicConfigId.value = it.id
                            }
                            else -> {
                                // Unknown types are only logged and change no state.
                                LogUtil.e("无效的数据类型：data.type:${it.type}")
                            }
                        }
                    }
                }
            }
        }, {

        })
    }

    /**
     * 修改设置
     */
    fun modifyNoticeConfig(configRespBean: ConfigRespBean) {
        launch({
            withContext(Dispatchers.IO) {
                MsgRepository.modifyNoticeConfig(configRespBean)
            }
            // Reloading makes the switches show what the server stored, not what was requested.
            getNoticeConfig()
        }, {
            // The update did not go through: re-send the last loaded values so the switches fall
            // back even when the server can't be reached, then reload the server state.
            _lawConfig.value = _lawConfig.value
            _caseConfig.value = _caseConfig.value
            _dynamicConfig.value = _dynamicConfig.value
            getNoticeConfig()
        })
    }

}
