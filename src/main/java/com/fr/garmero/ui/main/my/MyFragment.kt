/*
 * Drives the "my" screen: each time it resumes it asks MyViewModel and an InfoViewModel to refetch
 * user, membership, version, message and feedback data, and the observers registered in observe()
 * rewrite the header, membership card, update badge and count badges as that LiveData arrives.
 * setListener wires each menu entry to start an activity, show a dialog, open a web page or post a
 * HomeEvent on EventBus. CommonUtil.isGoOnline picks between an online and an offline branch in
 * several places, which changes which views show and what membership type is displayed.
 * updateVipView and judgeOnlyApp are helpers used only by the membership observer.
 */
package com.fr.garmero.ui.main.my

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import cn.jpush.android.api.JPushInterface
import com.bumptech.glide.Glide
import com.fr.garmero.App
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmFragment
import com.fr.garmero.data.bean.UserVIP
import com.fr.garmero.data.http.Api
import com.fr.garmero.databinding.FragmentMyBinding
import com.fr.garmero.event.HomeEvent
import com.fr.garmero.ui.activity.EmailSetActivity
import com.fr.garmero.ui.activity.FeedBackProblemActivity
import com.fr.garmero.ui.main.home.RegulatoryPointActivity
import com.fr.garmero.ui.main.home.SearchConditionDialog
import com.fr.garmero.ui.main.home.SearchSettingDialog
import com.fr.garmero.ui.main.home.statute.StatuteClassificationActivity
import com.fr.garmero.ui.main.home.statute.search.SearchStatuteActivity
import com.fr.garmero.ui.main.my.collect.CollectActivity
import com.fr.garmero.ui.main.my.download.DownloadActivity
import com.fr.garmero.ui.main.my.download.MyDownloadActivity
import com.fr.garmero.ui.main.my.footprint.FootprintActivity
import com.fr.garmero.ui.main.my.helper.HelperActivity
import com.fr.garmero.ui.main.my.info.InfoActivity
import com.fr.garmero.ui.main.my.info.InfoViewModel
import com.fr.garmero.ui.main.my.msg.ui.PushMsgActivity
import com.fr.garmero.ui.main.my.note.MyNotesActivity
import com.fr.garmero.ui.main.my.order.article.ArticleOrderActivity
import com.fr.garmero.ui.main.my.order.course.CourseOrderActivity
import com.fr.garmero.ui.main.my.setting.SettingsActivity
import com.fr.garmero.ui.web.WebActivity
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.DateUtils
import com.fr.garmero.util.compareVersion
import com.fr.garmero.util.setOnclickNoRepeat
import com.yechaoa.yutilskt.ActivityUtil
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil
import com.yechaoa.yutilskt.YUtils
import org.greenrobot.eventbus.EventBus
import java.net.URLEncoder

/**
 * Through getViewBinding and viewModelClass, BaseVmFragment gets the binding and the view model
 * type behind mBinding and mViewModel, which every method below uses.
 */
class MyFragment : BaseVmFragment<FragmentMyBinding, MyViewModel>() {

    /**
     * Set to true only by the tvUpdate click. It is cleared only when the versionBean observer
     * receives null.
     */
    private var isUpdateClick = false

    /**
     * Lazy, so the provider is not queried until onResume or observe first touches it. Because it
     * is scoped to this fragment, every access returns the same InfoViewModel instance.
     */
    private val userInfoViewModel: InfoViewModel by lazy {
        ViewModelProvider(this)[InfoViewModel::class.java]
    }

    override fun getViewBinding() = FragmentMyBinding.inflate(layoutInflater)

    override fun viewModelClass() = MyViewModel::class.java

    override fun initView() {

        setMenuItem()
    }

    /**
     * Runs once from initView. The online branch removes the download entry (GONE) and the offline
     * branch shows it, so the entry reflects the mode at view creation only.
     */
    private fun setMenuItem() {
        SpUtil.getBoolean("isShow2", false)
        CommonUtil.isGoOnline(online = {
            mBinding.tvDownload.visibility = View.GONE
        }, offline = {
            mBinding.tvDownload.visibility = View.VISIBLE
        })
    }

    /**
     * Refetching here, not in initView, means data changed in any activity opened from this screen
     * shows up on return. Each call only starts a request; the results reach the views through the
     * observers set up in observe(). getVersion uses the same argument 2 as the update button.
     */
    override fun onResume() {
        super.onResume()
        userInfoViewModel.getAuditStatus()
        mViewModel.run {
            getUser()
            getUserVIP()
            getUserVIPInfo()
            getVersion(2)
            getNoticeQueryLastBatch()
            getFeedBackNum()
        }
        // Shows the push registration ID and the stored "token" preference as plain text on every
        // resume.
        val registrationID = JPushInterface.getRegistrationID(App.instance)
        mBinding.tvRegistrationID.text = "registrationID:$registrationID"
        mBinding.tvToken.text = "token:---  \n${SpUtil.getString("token")}"
    }

    override fun setListener() {
        super.setListener()
        mBinding.apply {
            ivSettings.setOnClickListener {
                ActivityUtil.start(SettingsActivity::class.java)
            }

            // The avatar, name and member-state views all open InfoActivity; only the avatar uses
            // setOnclickNoRepeat rather than a plain listener.
            ivHeadImg.setOnclickNoRepeat {
                ActivityUtil.start(InfoActivity::class.java)
            }
            tvName.setOnClickListener {
                ActivityUtil.start(InfoActivity::class.java)
            }
            tvMemberDesc.setOnClickListener {

            }
            tvMemberState.setOnClickListener {
                ActivityUtil.start(InfoActivity::class.java)
            }

            //菜单列表
            tvMyTabOrder.setOnClickListener {
                ActivityUtil.start(ArticleOrderActivity::class.java)
            }
            tvMyCollect.setOnClickListener {
                ActivityUtil.start(CollectActivity::class.java)
            }
            tvMySearch.setOnClickListener {
                // The dialog is given this fragment's MyViewModel, and that view model's
                // searchCondition LiveData is observed below to start SearchStatuteActivity.
                SearchConditionDialog(mViewModel).show(childFragmentManager, "searchCondition")
            }
            tvMyDownload.setOnClickListener {
                ActivityUtil.start(MyDownloadActivity::class.java)
            }
            tvMyFootprint.setOnClickListener {
                ActivityUtil.start(FootprintActivity::class.java)
            }

            // These entries start nothing here. They post a HomeEvent on the default EventBus, and
            // the subscriber acts on the homeIndex/index pair: (0,3) here, (0,4) and (1,1) below.
            tvRegulatoryDynamic.setOnClickListener {
                //监管动态
                EventBus.getDefault().post(HomeEvent(homeIndex = 0, index = 3))
            }
            tvFulLaw.setOnClickListener {
                EventBus.getDefault().post(HomeEvent(homeIndex = 0, index = 4))
            }
            tvLawClassification.setOnClickListener {
                startActivity(Intent(context, StatuteClassificationActivity::class.java))
            }
            tvRegulatoryPoints.setOnClickListener {
                startActivity(Intent(context, RegulatoryPointActivity::class.java))
            }

            tvPenaltyAnalysis.setOnClickListener {
                EventBus.getDefault().post(HomeEvent(homeIndex = 1, index = 1))
            }

            // isInvisible keeps the card's layout space when hidden in online mode, unlike GONE,
            // so the views around it do not shift.
            CommonUtil.isGoOnline(online = {
                llMemberDesc.isInvisible = true
            }, offline = {
                llMemberDesc.isVisible = true
            })

            // The URL uses Api.hostSetting and falls back to the fixed host when it is null, then
            // appends the stored token unencoded. tvJoinVip builds the same URL, so a change to
            // one should be copied to the other.
            llMemberDesc.setOnClickListener {
                WebActivity.launch(
                    requireContext(),
                    "${Api.hostSetting ?: "https://www.vendor.example/"}app/vip/detail?token=" + SpUtil.getString("token"),
                    "",
                    1002
                )
            }

            tvJoinVip.setOnClickListener {
                val memberUrl = "${Api.hostSetting ?: "https://www.vendor.example/"}app/vip/detail?token=" + SpUtil.getString("token")
                WebActivity.launch(requireContext(), memberUrl, "", 1002)
            }

            tvMyOrder.setOnClickListener {
                ActivityUtil.start(CourseOrderActivity::class.java)
            }
            tvArticleOrder.setOnClickListener {
                ToastUtil.show(tvArticleOrder.text.toString())
            }
            tvCourseOrder.setOnClickListener {
                ToastUtil.show(tvCourseOrder.text.toString())
            }


            tvMineNotes.setOnClickListener {
                ActivityUtil.start(MyNotesActivity::class.java)
            }
            tvMineMsg.setOnclickNoRepeat {
                startActivity(Intent(context, PushMsgActivity::class.java))
            }
            rlEmailSet.setOnclickNoRepeat {
                ActivityUtil.start(EmailSetActivity::class.java)
            }
            tvFeedBack.setOnclickNoRepeat {
                ActivityUtil.start(FeedBackProblemActivity::class.java)
            }

            tvArticleOrder1.setOnClickListener {
                ActivityUtil.start(ArticleOrderActivity::class.java)
            }
            tvSearch.setOnClickListener {
                SearchSettingDialog().show(childFragmentManager, "searchSetting")
            }




            tvHelper.setOnClickListener {
                ActivityUtil.start(HelperActivity::class.java)
            }
            tvMember.setOnClickListener {
                // The avatar and nick preferences are URL-encoded as UTF-8 so characters such as
                // spaces, & or # in a nickname cannot break the query string.
                WebActivity.launch(
                    requireContext(),
                    "static/vipinfo/1?avatar=${URLEncoder.encode(SpUtil.getString("avatar"), "UTF-8")}&nick=${URLEncoder.encode(SpUtil.getString("nick"), "UTF-8")}",
                    "法询会员"
                )
            }
            // Requests the version again. The versionBean observer then decides whether to show
            // the badge and the update dialog.
            tvUpdate.setOnClickListener {
                isUpdateClick = true
                mViewModel.getVersion(2)
            }
            tvDownload.setOnClickListener {
                ActivityUtil.start(DownloadActivity::class.java)
            }
            tvService.setOnClickListener {
                WebActivity.launch(requireContext(), "static/service", "服务协议")
            }
            tvAgreement.setOnClickListener {
                WebActivity.launch(requireContext(), "static/private", "隐私政策")
            }
        }

    }

    override fun observe() {
        super.observe()

        // A null user is ignored. Only the offline branch fills the avatar, using ic_logo while
        // loading, and the nickname; in online mode the header keeps its layout defaults.
        mViewModel.user.observe(this) {
            if (it != null) {
                CommonUtil.isGoOnline(online = {
                }, offline = {
                    Glide.with(this).load(it.avatar)
                        .placeholder(R.mipmap.ic_logo)
                        .into(mBinding.ivHeadImg)
                    mBinding.tvName.text = it.nick
                })
            }
        }
        // The audit status string from InfoViewModel is shown as the member-state text as it
        // arrives.
        userInfoViewModel.getAuditStatus.observe(this) {
            mBinding.tvMemberState.text = it
        }
        // Dispatch order matters. In online mode uv.type is overwritten with "senior" before the
        // checks. isBaseVip wins over any type. Otherwise the type picks the text, icon and card,
        // and an unlisted type changes nothing. A later isArticleMember check replaces the text
        // and icon again but keeps the background and expiry views set by the type branch.
        // Example: type "general" with vipJustAppUse true gives "普通会员(APP专属)", and then, if
        // isArticleMember, "文章会员(APP专属)".
        mViewModel.userVIP.observe(this) { uv ->
            if (uv != null) {
                CommonUtil.isGoOnline(online = {
                    uv.type = "senior"
                }, offline = {
                    uv
                })

                if (uv.isBaseVip) {
                    mBinding.run {
                        tvMemberDesc.text = "基础会员"
                        tvMemberDesc.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                requireContext(), R.mipmap.ic_member_general
                            ),
                            null, null, null
                        )
                        // Only the base, general and senior paths call updateVipView. The employee
                        // and unverified paths set tvRights, the background and tvResidueDays
                        // themselves.
                        updateVipView(uv)
                        tvJoinVip.text = "立即续费"
                    }
                } else {
                    when (uv.type) {
                        "general" -> {
                            mBinding.run {
                                tvMemberDesc.text =
                                    "普通会员" + judgeOnlyApp(uv.vipJustAppUse)

                                tvMemberDesc.setCompoundDrawablesWithIntrinsicBounds(
                                    ContextCompat.getDrawable(
                                        requireContext(), R.mipmap.ic_member_general
                                    ),
                                    null, null, null
                                )
                                updateVipView(uv)
                                tvJoinVip.text = "立即续费"
                            }
                        }
                        "senior" -> {
                            mBinding.run {
                                tvMemberDesc.text =
                                    "高级会员" + judgeOnlyApp(uv.vipJustAppUse)

                                tvMemberDesc.setCompoundDrawablesWithIntrinsicBounds(
                                    ContextCompat.getDrawable(
                                        requireContext(), R.mipmap.ic_member_senior
                                    ),
                                    null, null, null
                                )
                                updateVipView(uv)
                                tvJoinVip.text = "立即续费"
                            }
                        }
                        "employees" -> {
                            mBinding.run {
                                tvMemberDesc.text =
                                    "内部员工" + judgeOnlyApp(uv.vipJustAppUse)

                                tvRights.text = "内部员工"
                                llMemberDesc.setBackgroundResource(R.mipmap.ic_member_bg)
                                tvJoinVip.text = "查看详情"
                                tvResidueDays.isGone = true
                            }
                        }
                        "verified", "register" -> {
                            mBinding.run {
                                tvMemberDesc.text =
                                    "普通用户" + judgeOnlyApp(uv.vipJustAppUse)
                                tvRights.text = "加入会员，享更多权益"

                                tvJoinVip.text =
                                    "加入会员"
                                llMemberDesc.setBackgroundResource(R.mipmap.ic_member_bg)
                                tvResidueDays.isGone = true
                            }
                        }
                    }

                    if (uv.isArticleMember) {
                        mBinding.run {
                            tvMemberDesc.text =
                                "文章会员" + judgeOnlyApp(uv.vipJustAppUse)

                            tvMemberDesc.setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.mipmap.ic_member_article
                                ),
                                null, null, null
                            )
                        }
                    }

                }
            }
        }

        // A null result only clears isUpdateClick. Otherwise the badge depends solely on whether
        // compareVersion of the server version against the installed one is positive. Status 2
        // then always shows the dialog. Status 3 shows it only if minVersion also compares
        // positive against the installed version. Any other status shows just the badge. Example:
        // status 3 where version compares positive but minVersion does not gives the badge without
        // a dialog. Each qualifying emission creates a new UpdateDialog.
        mViewModel.versionBean.observe(this) {
            if (it != null) {
                // Versions are compared part by part as integers. A part with any non-digit
                // character makes toInt throw.
                val myVersion = YUtils.getVersionName()
                // getVersionName is required to be non-null; if it is null, checkNotNull throws
                // IllegalStateException and the comparison never runs.
                checkNotNull(myVersion)
                if (compareVersion(it.version, myVersion) > 0) {
                    mBinding.tvSetBadge.isVisible = true
                    when (it.status) {
                        2 -> {
                            UpdateDialog.getInstance(it)
                                .show(childFragmentManager, "UpdateDialog")
                        }
                        3 -> {
                            if (compareVersion(it.minVersion, myVersion) > 0) {
                                UpdateDialog.getInstance(it)
                                    .show(childFragmentManager, "UpdateDialog")
                            }
                        }
                    }
                } else {
                    mBinding.tvSetBadge.isGone = true
                }
            } else {
                if (isUpdateClick) {
                    isUpdateClick = false
                }
            }
        }

        // A non-null condition is passed whole under the "extra" key to SearchStatuteActivity. A
        // null value is skipped, so clearing the LiveData does not reopen the screen.
        mViewModel.searchCondition.observe(this) {
            if (it != null) {
                Intent(context, SearchStatuteActivity::class.java).putExtra("extra", it).run {
                    startActivity(this)
                }
            }
        }

        mViewModel.queryLastBatchRespLiveData.observe(this) {
            // The context check skips badge updates that arrive while the fragment is detached. A
            // count of 0 or less hides the badge frame, 1..99 shows the number (42 gives "42"),
            // and anything above 99 is capped at "99+" (150 gives "99+").
            if (context != null && it != null) {
                if (it > 0) {
                    mBinding.flMsgBadge.visibility = View.VISIBLE
                    if (it > 99) {
                        mBinding.tvMineMsgBadge.text = "99+"
                    } else {
                        mBinding.tvMineMsgBadge.text = it.toString()
                    }
                } else {
                    mBinding.flMsgBadge.visibility = View.GONE
                }
            }
        }
        // Same rules as the message badge: 0 or less hides the frame, 1..99 shows the number, and
        // above 99 shows "99+".
        mViewModel.queryFeedBackNumRespLiveData.observe(this) {
            if (context != null && it != null) {
                if (it > 0) {
                    mBinding.flFeedBackBadge.visibility = View.VISIBLE
                    if (it > 99) {
                        mBinding.tvFeedBackBadge.text = "99+"
                    } else {
                        mBinding.tvFeedBackBadge.text = it.toString()
                    }
                } else {
                    mBinding.flFeedBackBadge.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Does nothing when expireTime is null, so the card keeps its earlier state. The integer from
     * calculateTimeDifferenceInt is used as a day count, since it fills the remaining-days label.
     * It picks one of three styles: expired, ending within a week, or later.
     */
    private fun updateVipView(uv: UserVIP) {
        uv.expireTime?.let { et ->
            val calculateTimeDifferenceInt =
                DateUtils.calculateTimeDifferenceInt(et)
            when {
                // Zero or negative means the membership has ended: the expired icon, the expired
                // label in the dark colour, no day count, and the expired background.
                calculateTimeDifferenceInt <= 0 -> {
                    //0或负数

                    mBinding.run {

                        // Glide.with on the fragment ties the image load to this fragment's
                        // lifecycle, so the request stops when the fragment is destroyed.
                        Glide.with(this@MyFragment)
                            .load(R.mipmap.ic_my_vip_expire).into(ivXufei)

                        tvRights.text = "会员已过期"
                        tvRights.setTextColor(Color.parseColor("#FF374450"))
                        tvResidueDays.isGone = true
                        llMemberDesc.setBackgroundResource(R.mipmap.ic_member_expire_bg)
                    }
                }

                // For 1..7 days left, the expiry date and the remaining-days label are shown; for
                // example, 3 gives "剩余3天".
                calculateTimeDifferenceInt in 1..7 -> {
                    //[1,7]
                    mBinding.run {
                        Glide.with(this@MyFragment)
                            .load(R.mipmap.ic_my_vip).into(ivXufei)

                        // expireTime must match "yyyy-MM-dd HH:mm:ss" to be reformatted to a
                        // date-only string, for example 2030-01-05 08:00:00 becomes 2030-01-05.
                        val vd =
                            DateUtils.changeDateTypeFormStr(
                                et,
                                "yyyy-MM-dd HH:mm:ss",
                                "yyyy-MM-dd"
                            )

                        tvRights.text = "有效期：$vd"
                        tvRights.setTextColor(Color.parseColor("#FFECC78A"))
                        tvResidueDays.isVisible = true
                        tvResidueDays.text = "剩余${calculateTimeDifferenceInt}天"
                        llMemberDesc.setBackgroundResource(R.mipmap.ic_member_bg)
                    }
                }

                else -> {
                    //其他
                    mBinding.run {
                        Glide.with(this@MyFragment)
                            .load(R.mipmap.ic_my_vip).into(ivXufei)

                        // More than 7 days left: same date formatting as the one-week case, but
                        // the remaining-days label is hidden. For example, 30 shows only the
                        // expiry date.
                        val vd =
                            DateUtils.changeDateTypeFormStr(
                                et,
                                "yyyy-MM-dd HH:mm:ss",
                                "yyyy-MM-dd"
                            )

                        tvRights.text = "有效期：$vd"
                        tvRights.setTextColor(Color.parseColor("#FFECC78A"))
                        tvResidueDays.isGone = true
                        llMemberDesc.setBackgroundResource(R.mipmap.ic_member_bg)
                    }
                }
            }
        }
    }

    /**
     * 是否app专属会员
     */
    private fun judgeOnlyApp(
        isOnlyApp: Boolean = false
    ) = if (isOnlyApp) {
        "(APP专属)"
    } else ""

}
