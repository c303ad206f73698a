/*
 * Runs MainActivity's independent account checks, each in its own launch, and publishes the
 * results through LiveData. getVersion joins the server version with unread counts into
 * showRedBadge. getUserVIPInfo fetches two VIP records at once and decides both tips from times
 * stored with SpUtil. hasAISearchPermission checks module and type. setAISearchConfig writes the
 * AI reminder to the server and then to MMKV. saveRegistrationId forwards the push id.
 */
package com.fr.garmero.ui.main

import androidx.lifecycle.MutableLiveData
import com.fr.garmero.base.BaseHiltViewModel
import com.fr.garmero.common.FrConstants
import com.fr.garmero.data.bean.AIQuestionAnswerConfigDataBean
import com.fr.garmero.data.bean.MainBottomRedConfigBean
import com.fr.garmero.data.bean.MembershipExpireBean
import com.fr.garmero.data.bean.UserConfigReqBean
import com.fr.garmero.data.bean.UserVIP
import com.fr.garmero.data.bean.VersionBean
import com.fr.garmero.data.local.UserManager
import com.fr.garmero.repository.UserHiltRepositoryImpl
import com.fr.garmero.ui.main.my.MyRepository
import com.fr.garmero.ui.main.my.msg.MsgRepository
import com.fr.garmero.util.DateUtils
import com.fr.garmero.util.compareVersion
import com.google.gson.Gson
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.YUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async

/**
 * MainActivity's checks on resume: membership expiry tips, version and red badge on My, AI search
 * permission, push registration id.
 */
@HiltViewModel
class MainViewModel @Inject constructor(private val mUserRepository: UserHiltRepositoryImpl) : BaseHiltViewModel() {
    /**
     * Created on first use and shared by all the checks below.
     */
    private val repository by lazy { MyRepository() }

    var versionBean: MutableLiveData<VersionBean> = MutableLiveData()
    var hasPermissionLiveData = MutableLiveData<Boolean>()
    var showVipExpireTip = MutableLiveData<Pair<Boolean, UserVIP?>>()
    var showRedBadge = MutableLiveData<MainBottomRedConfigBean?>()
    var userVIPExpirationDays = MutableLiveData<MembershipExpireBean?>()

    /**
     * Version, then the unread messages: both make the red badge on My.
     */
    fun getVersion(type: Int) {
        launch({
            val version = repository.getVersion(type)
            versionBean.value = version
            // This runs only after the version call returns, so both results are present when the
            // badge is built.
            val lastBatch = MsgRepository.getNoticeQueryLastBatch()
            // If no version name is available, the installed version compares as "0".
            val appVersion = YUtils.getVersionName() ?: "0"
            // The badge count is feedback unread plus notice unread; for example, 2 and 3 give 5.
            // The update flag is true when compareVersion of the server version against the
            // installed one is positive.
            showRedBadge.value = MainBottomRedConfigBean(
                lastBatch.feedBackUnReadNum + lastBatch.noticeUnReadNum,
                compareVersion(version.version, appVersion) > 0
            )
        })
    }

    /**
     * An expired VIP is told once (VipExpireTipsDialog stores when); a member is reminded of the
     * days left at most every 4 days (MemberExpireTipDialog), as MyViewModel.getUserVIPInfo.
     */
    fun getUserVIPInfo() {
        launch({
            // Both requests start before either is awaited, so they run concurrently within the
            // launched coroutine.
            val userVIPInfoDeferred = async { repository.getUserVIP() }
            val vipInfoDeferred = async { repository.getUserVIPInfo() }
            val userVIPInfo = userVIPInfoDeferred.await()
            val vipInfo = vipInfoDeferred.await()

            val expireTime = userVIPInfo.expireTime
            val lastVipExpireTip = SpUtil.getString(FrConstants.LAST_VIP_EXPIRE_TIP_TIME)
            // expireTime is compared as text against the current time formatted by
            // DateUtils.longToString. The order therefore follows the character order of the two
            // strings.
            val isExpired = !expireTime.isNullOrEmpty() && expireTime < DateUtils.longToString(System.currentTimeMillis())
            // The tip shows when the VIP is expired and either no tip was stored or the stored
            // text sorts before expireTime. The !! is reached only when isExpired holds, which
            // requires a non-empty expireTime.
            showVipExpireTip.value = Pair(isExpired && (lastVipExpireTip.isNullOrEmpty() || lastVipExpireTip < expireTime!!), userVIPInfo)

            // The register, verified and employees types never get the days-left tip, but
            // surplusDay is still published for them.
            if (userVIPInfo.type != "register" && userVIPInfo.type != "verified" && userVIPInfo.type != "employees") {
                val lastMembershipExpireTip = SpUtil.getString(FrConstants.LAST_MEMBERSHIP_EXPIRE_TIP)
                var isShowExpireTip = true
                if (!lastMembershipExpireTip.isNullOrEmpty()) {
                    // The stored value is read as epoch milliseconds. A tip given 3 days ago
                    // suppresses this one; after 4 days it shows again.
                    if (DateUtils.daysBetweenMillis(lastMembershipExpireTip.toLong(), System.currentTimeMillis()) < 4)
                        isShowExpireTip = false
                }
                userVIPExpirationDays.value = MembershipExpireBean(isShowExpireTip, vipInfo.surplusDay)
            } else {
                userVIPExpirationDays.value = MembershipExpireBean(false, vipInfo.surplusDay)
            }
        })
    }

    /**
     * Same rule as HelperViewModel.isInitToAISearch: module "17", type general/senior/employees,
     * or a base VIP.
     */
    fun hasAISearchPermission() {
        launch({
            val userInfo = repository.getUserVIP()
            // Entries are compared whole after splitting on commas. "3,17" grants access; "170"
            // does not.
            hasPermissionLiveData.value = userInfo.applicableModules.split(",").contains("17") ||
                    userInfo.type == "general" || userInfo.type == "senior" || userInfo.type == "employees" || userInfo.isBaseVip
        })
    }

    /**
     * The AI tip was read: user config "7" is stored as reminded.
     */
    fun setAISearchConfig() {
        launch({
            // The user id comes from a fresh getUserVIP call. Config 7 is saved locally only after
            // the server call returns without throwing.
            val config = AIQuestionAnswerConfigDataBean(repository.getUserVIP().userId.toString(), true)
            mUserRepository.setUserConfig(UserConfigReqBean(7, Gson().toJson(config)))
            UserManager.saveAIQuestionAnswerConfigInfo(config)
        })
    }

    fun saveRegistrationId(registrationId: String) {
        launch({
            repository.saveRegistrationId(registrationId)
        })
    }
}
