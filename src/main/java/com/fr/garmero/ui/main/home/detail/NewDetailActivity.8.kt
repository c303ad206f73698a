package com.fr.garmero.ui.main.home.detail

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.fr.garmero.R
import com.fr.garmero.data.bean.detail.RegulationMenuBean
import com.fr.garmero.databinding.ActivityDetailNewBinding
import com.fr.garmero.ui.activity.FeedBackProblemActivity
import com.fr.garmero.ui.dialog.BottomShareDialog
import com.fr.garmero.ui.dialog.ContactServiceDialog
import com.fr.garmero.ui.dialog.DetailSettingDialog
import com.sxu.shadowdrawable.ShadowDrawable
import com.yechaoa.yutilskt.DisplayUtil
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import kotlin.math.abs
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewDetailActivity : Hilt_NewDetailActivity<ActivityDetailNewBinding, DetailViewModel>() {

    private var curBatchId = 0L
    private var isDetailMenuOpen = false
    internal var mIsStatuteRelation = false
    private var mLinkType = 0
    internal var mType = 0//1文章  2解读文章  3法律 4案例
    private var popupMenu: PopupWindow? = null
    internal var webView: WebView? = null
    internal var mSourceType = -1
    private var menuList: List<RegulationMenuBean> = ArrayList()

    //法律-左侧    三个按钮
    private fun setSelectedState(viewId: ConstraintLayout) {
        // Every button is cleared first, so at most one stays selected. A view that matches none
        // leaves all of them unselected.
        mBinding.ivLawDirectory.isSelected = false
        mBinding.tvLawDirectory.isSelected = false
        mBinding.ivLawAbout.isSelected = false
        mBinding.tvLawAbout.isSelected = false
        mBinding.ivLawAssociated.isSelected = false
        mBinding.tvLawAssociated.isSelected = false

        if (viewId == mBinding.clLawDirectory) {
            mBinding.ivLawDirectory.isSelected = true
            mBinding.tvLawDirectory.isSelected = true
        } else if (viewId == mBinding.clLawAbout) {
            mBinding.ivLawAbout.isSelected = true
            mBinding.tvLawAbout.isSelected = true
        } else if (viewId == mBinding.clLawAssociated) {
            mBinding.ivLawAssociated.isSelected = true
            mBinding.tvLawAssociated.isSelected = true
        }

    }

    //案例-右侧    四个按钮
    private fun setCaseSelectedState(viewId: ConstraintLayout) {
        // Every button is cleared first, so at most one case button stays selected. A view that
        // matches none leaves all of them unselected.
        mBinding.ivLawCaseClass.isSelected = false
        mBinding.tvLawCaseClass.isSelected = false
        mBinding.ivLawCaseReview.isSelected = false
        mBinding.tvLawCaseReview.isSelected = false
        mBinding.ivLawBasis.isSelected = false
        mBinding.tvLawBasis.isSelected = false
        mBinding.ivLawRelatedCases.isSelected = false
        mBinding.tvLawRelatedCases.isSelected = false

        if (viewId == mBinding.clLawCaseClass) {
            mBinding.ivLawCaseClass.isSelected = true
            mBinding.tvLawCaseClass.isSelected = true
        } else if (viewId == mBinding.clLawCaseReview) {
            mBinding.ivLawCaseReview.isSelected = true
            mBinding.tvLawCaseReview.isSelected = true
        } else if (viewId == mBinding.clLawBasis) {
            mBinding.ivLawBasis.isSelected = true
            mBinding.tvLawBasis.isSelected = true
        } else if (viewId == mBinding.clLawRelatedCases) {
            mBinding.ivLawRelatedCases.isSelected = true
            mBinding.tvLawRelatedCases.isSelected = true
        }

    }

    private fun openMenuPop() {
        val menuView = LayoutInflater.from(this).inflate(R.layout.law_menu, null)
        val tvShare = menuView.findViewById<AppCompatTextView>(R.id.tv_share)
        val tvMode = menuView.findViewById<AppCompatTextView>(R.id.tv_mode)
        val divideView = menuView.findViewById<View>(R.id.divide_line_2)
        val tvService = menuView.findViewById<AppCompatTextView>(R.id.tv_service)
        val tvFeedBackProblem = menuView.findViewById<AppCompatTextView>(R.id.tv_feedback)

        //正文中法律就不显示模式设置了
        if (mIsStatuteRelation) {
            tvMode.visibility = View.GONE
            divideView.visibility = View.GONE
        } else {
            tvMode.visibility = View.VISIBLE
            divideView.visibility = View.VISIBLE
        }

        //mSourceType = -1 时，法律和案例要隐藏模式设置
        if (!mIsStatuteRelation && mSourceType == -1) {
            if (mType == 3 || mType == 4) {
                tvMode.visibility = View.GONE
                divideView.visibility = View.GONE
            } else {
                tvMode.visibility = View.VISIBLE
                divideView.visibility = View.VISIBLE
            }
        }

        // Measuring with 0 (UNSPECIFIED) gives the content's natural size, which becomes the popup
        // size. This runs after the visibility changes, so hidden rows are not counted.
        menuView.measure(0, 0)
        ShadowDrawable.setShadowDrawable(
            menuView,
            Color.parseColor("#3D5AFE"),
            DisplayUtil.dp2px(8F),
            Color.parseColor("#66000000"),
            DisplayUtil.dp2px(10F),
            0,
            0
        )
        popupMenu =
            PopupWindow(
                menuView,
                menuView.measuredWidth,
                menuView.measuredHeight
            )
        //分享
        tvShare.setOnClickListener {
            val shareDialog = BottomShareDialog()
            shareDialog.setShareListener { shareFlag: String ->
                regToWx()//注册到微信
                if (shareFlag == "circle") {
                    shareToWx(1)//1:分享到朋友圈
                } else if (shareFlag == "friends") {
                    shareToWx(0)//0:分享到好友
                }
            }
            shareDialog.show(supportFragmentManager, "BottomShareDialog")
            popupMenu?.dismiss()
        }

        //暗黑模式设置
        tvMode.setOnClickListener {
            DetailSettingDialog().show(supportFragmentManager, "DetailSettingDialog")
            popupMenu?.dismiss()
        }

        //联系客服
        tvService.setOnClickListener {
            ContactServiceDialog().show(supportFragmentManager, "ContactServiceDialog")
            popupMenu?.dismiss()
        }

        //问题反馈
        tvFeedBackProblem.setOnClickListener {
            // The popup is dismissed before the new activity starts, so it is not left over the
            // page when the user returns.
            popupMenu?.dismiss()
            val intent = Intent(this, FeedBackProblemActivity::class.java)
            startActivity(intent)
        }

        // Outside touches and focus are set before showing, so a tap outside or the back key
        // dismisses the popup.
        popupMenu?.isOutsideTouchable = true
        popupMenu?.isFocusable = true
        popupMenu?.showAsDropDown(mBinding.ivMenu, 0, 0, Gravity.END)
    }

    //监听滑动实现底部菜单的显示隐藏
    private fun bottomMenuAnimation() {
        // Scroll events are ignored while the detail directory is open, so the bottom menus keep
        // their state behind it.
        webView?.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (!isDetailMenuOpen) {//详情目录未打开才处理

                val isWebViewToBottom = webView?.let {
                    // contentHeight is in CSS pixels, so it is multiplied by scale to compare with
                    // view pixels. For example, contentHeight 1000 at scale 2.0 gives 2000; with
                    // height 800 and scrollY 1197 the gap is 3, which counts as the bottom.
                    abs(it.contentHeight * it.scale - (it.height + it.scrollY))
                }

                // A gap under 5 px means the page is at the bottom. Near the bottom, the bottom
                // menus keep their current visibility, so bounce scrolls do not make them flicker.
                if (isWebViewToBottom != null && isWebViewToBottom < 5) {
                    //已经到底部，底部导航条不能再去弹起
                } else {
                    if (mSourceType == -1) {//-1 从首页进来
                        when (mType) {
                            2 -> {//解读
                                mBinding.clBottomMenuOriginalInterpretation.visibility =
                                    if (oldScrollY < scrollY) View.GONE else View.VISIBLE
                                mBinding.clBottomMenu.visibility = View.GONE
                            }

                            else -> {//其它
                                mBinding.clBottomMenu.visibility =
                                    if (oldScrollY < scrollY) View.GONE else View.VISIBLE
                                mBinding.clBottomMenuOriginalInterpretation.visibility = View.GONE
                            }
                        }

                    } else {
                        mBinding.clBottomMenu.visibility =
                            if (oldScrollY < scrollY) View.GONE else View.VISIBLE
                        mBinding.clBottomMenuOriginalInterpretation.visibility = View.GONE
                    }
                }
            }
        }

    }


    // 监听传回来的数据
    private fun observeDetailInfo() {
        // This collect never returns, so it runs in its own coroutine and does not block the
        // observers registered below.
        lifecycleScope.launch {
            detailViewModel.basicInfoList.collect {
                initBasicInfo(it)
            }
        }

        lifecycleScope.launch {
            // Each observer gets its own child coroutine because each collect suspends until the
            // scope is cancelled. Called in sequence, only the first would ever run.
            launch {
                observeDetailInfoPart1()
            }
            launch {
                observeDetailInfoPart2()
            }
            launch {
                observeDetailInfoPart3()
            }
            // mSourceType is read only once, when this coroutine starts. Parts 4–7 are observed
            // only for source types 3 and 4, and changing mSourceType later does not start them.
            if (mSourceType == 3 || mSourceType == 4) {
                launch {
                    observeDetailInfoPart4()
                }
                launch {
                    observeDetailInfoPart5()
                }
                launch {
                    observeDetailInfoPart6()
                }
                launch {
                    observeDetailInfoPart7()
                }
            }
            launch {
                observeDetailInfoPart8()
            }
            launch {
                observeDetailInfoPart9()
            }
            launch {
                observeDetailInfoPart10()
            }
            launch {
                observeDetailInfoPart11()
            }
            launch {
                observeDetailInfoPart12()
            }
            launch {
                observeDetailInfoPart13()
            }
            launch {
                observeDetailInfoPart14()
            }
        }

        //LiveData结果回调
        detailViewModel.responseId.observe(this) {
            //结果回调，收藏Id不为-1则表示收藏成功
            if (it != -1) {
                ToastUtil.showCenter("收藏成功,可在“我的收藏”中查看")
            }
        }

        //LiveData结果回调
        detailViewModel.deleteFavorites.observe(this) {
            // Only a result of 0 counts as a successful removal. Null or any other value shows
            // nothing.
            if (it != null && it == 0) {
                ToastUtil.showCenter("已取消收藏")
            }
        }

        mViewModel.articleDetail.observe(this) { article ->
            LogUtil.i(article.toString())
            mBinding.tvOriginalInterpretationLike.text = "${article.likeCount}"
        }

        detailViewModel.regulations.observe(this) {
            // menuList is replaced before setClBottomMenuShow runs, so that call sees the new
            // directory.
            menuList = it
            //目录为空时隐藏目录菜单项
            mBinding.clLawDirectory.visibility =
                if (menuList.isEmpty()) View.GONE else View.VISIBLE

            setClBottomMenuShow()//底部菜单显示逻辑
        }

        //标记为已读
        mPushMsgViewModel.beforeBatchIdRespLiveData.observe(this) {
            it?.let {
                // The batch marked as read is the one before beforeBatchId. For example,
                // beforeBatchId 10 marks batch 9.
                curBatchId = it.beforeBatchId - 1

                mPushMsgViewModel.postNoticeUpdateToRead(curBatchId, mLinkType)
            }
        }

    }

}
