package com.fr.garmero.ui.main.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.data.bean.ConditionBean
import com.fr.garmero.data.bean.MembershipExpireBean
import com.fr.garmero.data.bean.SearchRecordBean
import com.fr.garmero.data.bean.UserBean
import com.fr.garmero.data.bean.UserVIP
import com.fr.garmero.data.bean.VersionBean
import com.fr.garmero.ui.main.my.msg.MsgRepository
import com.fr.garmero.util.DateUtils
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.SpUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class MyViewModel : BaseViewModel() {
    private val repository by lazy { MyRepository() }

    var user: MutableLiveData<UserBean> = MutableLiveData(null)
    var userVIP: MutableLiveData<UserVIP> = MutableLiveData(null)
    var versionBean: MutableLiveData<VersionBean> = MutableLiveData(null)
    var recordList: MutableLiveData<SearchRecordBean> = MutableLiveData()
    var deleteCode: MutableLiveData<Int> = MutableLiveData(-1)

    var searchCondition: MutableLiveData<ConditionBean> = MutableLiveData()

    fun getUser() {
        launch({
            user.value = repository.getUser()
        })
    }

    fun getUserVIP() {
        launch({
            userVIP.value = repository.getUserVIP()
        })
    }

    fun getVersion(type: Int) {
        launch({
            versionBean.value = repository.getVersion(type)
        })
    }

    fun querySearchRecord(
        pageIndex: Int, pageSize: Int
    ) {
        launch({
            recordList.value = repository.querySearchRecord(pageIndex, pageSize)
        }, {
        })
    }

    fun deleteSearchRecord(id: String) {
        launch({
            deleteCode.value = repository.deleteSearchRecord(id).code()
        }, {
        })
    }

    private val _queryLastBatchRespLiveData: MutableLiveData<Int> = MutableLiveData(null)
    val queryLastBatchRespLiveData: LiveData<Int> = _queryLastBatchRespLiveData

    fun getNoticeQueryLastBatch() {

        launch({
            val noticeQueryLastBatchRespBean = withContext(Dispatchers.IO) {
                MsgRepository.getNoticeQueryLastBatch()
            }
            noticeQueryLastBatchRespBean.apply {
                feedBack?.type = 0
                feedBack?.unReadNum = feedBackUnReadNum
                noticeMsg?.type = 1
                noticeMsg?.unReadNum = noticeUnReadNum
            }



            withContext(Dispatchers.Main) {
                _queryLastBatchRespLiveData.value =
                    noticeQueryLastBatchRespBean.feedBackUnReadNum + noticeQueryLastBatchRespBean.noticeUnReadNum
            }

            LogUtil.e("")

        }, {


        })
    }

    private val _queryFeedBackNumRespLiveData: MutableLiveData<Int> = MutableLiveData(null)
    val queryFeedBackNumRespLiveData: LiveData<Int> = _queryFeedBackNumRespLiveData

    fun getFeedBackNum() {

        launch({

            val mUserVIPBean = withContext(Dispatchers.IO) {
                repository.getUserVIP()
            }
            withContext(Dispatchers.Main) {
                _queryFeedBackNumRespLiveData.value =
                    mUserVIPBean.redPoint.feedbackCount
            }


        }, {


        })
    }

    var userVIPExpirationDays: MutableLiveData<MembershipExpireBean> =
        MutableLiveData(null)


    /**
     * 非注册、认证、员工会员：距上次到期提醒不足4天时不再提示
     */

    fun getUserVIPInfo() {


        launch({
            //1.获取剩余vip天数
            val userVIPInfoDeferred = async { repository.getUserVIP() }

            val userVIPExpirationDaysDeferred = async { repository.getUserVIPInfo() }


            val userVIPInfo = userVIPInfoDeferred.await()

            val userVIPExpirationDays = userVIPExpirationDaysDeferred.await()
            if (userVIPInfo != null && userVIPInfo.type != "register" && userVIPInfo.type != "verified" && userVIPInfo.type != "employees")
            {
                //2.获取上次提醒时间
                val lastMembershipExpireTip =
                    SpUtil.getString("lastMembershipExpireTip")
                var isShowExpireTip = true


                //3.判断开始时间和当前时间差值
                if (!lastMembershipExpireTip.isNullOrEmpty()) {
                    val currentTime = System.currentTimeMillis()
                    val lastExpireTipTime = lastMembershipExpireTip.toLong()
                    //超过三天提示
                    if (DateUtils.daysBetweenMillis(lastExpireTipTime, currentTime) < 4)
                        isShowExpireTip = false

                }

                this@MyViewModel.userVIPExpirationDays.value =
                    MembershipExpireBean(
                        isShowExpireTip, userVIPExpirationDays.surplusDay
                    )

            }
            else {
                this@MyViewModel.userVIPExpirationDays.value =
                    MembershipExpireBean(
                        false,userVIPExpirationDays.surplusDay
                    )
            }

        })

    }

}
