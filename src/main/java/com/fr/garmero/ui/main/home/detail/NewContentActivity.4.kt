package com.fr.garmero.ui.main.home.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.fr.garmero.R
import com.fr.garmero.databinding.ActivityNewDetailContentBinding
import com.fr.garmero.ui.activity.FeedBackProblemActivity
import com.fr.garmero.ui.dialog.BottomShareDialog
import com.fr.garmero.ui.dialog.ContactServiceDialog
import com.fr.garmero.ui.dialog.DetailSettingDialog
import com.fr.garmero.util.CommonUtil
import com.sxu.shadowdrawable.ShadowDrawable
import com.yechaoa.yutilskt.DisplayUtil
import com.yechaoa.yutilskt.SpUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class NewContentActivity : BaseActivity<ActivityNewDetailContentBinding, DetailViewModel>() {

    private var mIsStatuteRelation = false
    private var mFromType = 0
    private var isAboutLawOpen = false
    private var mFromPage = 0
    private var mLinkType = 0
    lateinit var mId: String
    @JvmField
    var mType: Int = 0
    @JvmField
    var mSourceType = -1
    @JvmField
    var pure = false
    @JvmField
    var webColor = ""
    @JvmField
    var question = true
    @JvmField
    var note = true
    private var textSize = 16

    private var popupMenu: PopupWindow? = null
    private var menuShare: AppCompatTextView? = null
    private var menuFeedBack: AppCompatTextView? = null
    private var menuService: AppCompatTextView? = null
    private var menuMode: AppCompatTextView? = null
    private var menuWindow: View? = null
    private var divideLine2: View? = null

    private fun setRead() {
        if (mFromPage == 11) {
            // Only opens coming from page 11 query the push batch.
            mPushMsgViewModel.queryBeforeBatchId(mId, mLinkType.toString())
        }
    }

    private fun initBrightness() {
        // The count rises on every open. On the first open (0) the current screen brightness is
        // kept; after that the stored "set_brightness" value is applied.
        var num = SpUtil.getInt("is_first_open_detail", 0)
        if (num < 1) {
            //当前亮度
            val currentBrightness = CommonUtil.getScreenBrightness(this)
            CommonUtil.setWindowBrightness(this, currentBrightness)
        } else {
            CommonUtil.setWindowBrightness(this, SpUtil.getInt("set_brightness"))
        }
        SpUtil.setInt("is_first_open_detail", ++num)
    }

    private fun margeSourceType() {
        // The value is derived only while it still holds -1. If neither mType nor mFromType
        // matches, -1 is still sent to the flow.
        if (mSourceType == -1) {
            when (mType) {
                1 -> {
                    mSourceType = 0//法律法规
                }
                2 -> {
                    mSourceType = 5//司法案例
                }
                3 -> {
                    mSourceType = 3//司法解释
                }
                4 -> {
                    mSourceType = 4//规范性文件
                }
                5 -> {
                    mSourceType = 2//宪法
                }
                8 -> {
                    mSourceType = 6 //联合发文
                }
            }
            // This runs after the mType mapping and overwrites it, e.g. mType 1 with mFromType 2
            // gives 8, not 0.
            when (mFromType) {
                1 -> {
                    mSourceType = 7 //时效性
                }
                2 -> {
                    mSourceType = 8 //条结对照
                }
                3 -> {
                    mSourceType = 9 //文号
                }
                4 -> {
                    mSourceType = 10 //文号
                }
                else -> {
                }
            }
            mDetailBottomViewModel.setSourceTypeFlow(mSourceType)
        }
    }

    private fun initSPCommonData() {
        textSize = SpUtil.getInt("detailTextSize", 16)
        // Values outside 1 to 5, including the default, leave webColor unchanged.
        when (SpUtil.getInt("detailBackground")) {
            1 -> setBackgroundColor("#ffffff")
            2 -> setBackgroundColor("#F8F4EE")
            3 -> setBackgroundColor("#F7EDF5")
            4 -> setBackgroundColor("#F4FCEC")
            5 -> setBackgroundColor("#DFECF9")
        }
        // Only a stored 1 turns on pure mode. Anything else, including the default, turns it off.
        pure = SpUtil.getInt("detailModel") == 1
        question = SpUtil.getBoolean("isShowQuestion")
        note = SpUtil.getBoolean("isShowNote")
    }

    private fun setBackgroundColor(color: String) {
        // webColor is assigned only after the IO hop completes, so it can still hold the old value
        // when this function returns.
        lifecycleScope.launch {
            webColor = kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    color
                }
            }.getOrDefault(color)
        }
    }

    /** popMenu*/
    @SuppressLint("InflateParams")
    private fun openMenuPop() {
        // Each open inflates a fresh view and builds a new PopupWindow, replacing the references
        // from earlier opens.
        menuWindow = LayoutInflater.from(this).inflate(R.layout.law_menu, null)
        menuShare = menuWindow?.findViewById(R.id.tv_share)
        menuMode = menuWindow?.findViewById(R.id.tv_mode)
        divideLine2 = menuWindow?.findViewById(R.id.divide_line_2)
        menuService = menuWindow?.findViewById(R.id.tv_service)
        menuFeedBack = menuWindow?.findViewById(R.id.tv_feedback)
        if (mIsStatuteRelation) {
            menuMode?.visibility = View.GONE
            divideLine2?.visibility = View.GONE
        } else {
            menuMode?.visibility = View.VISIBLE
            divideLine2?.visibility = View.VISIBLE
        }
        /** Types 3 and 4 hide the reading mode entry */
        if (!mIsStatuteRelation && mSourceType == -1) {
            if (mType != 3 && mType != 4) {
                menuMode?.visibility = View.VISIBLE
                divideLine2?.visibility = View.VISIBLE
            } else {
                menuMode?.visibility = View.GONE
                divideLine2?.visibility = View.GONE
            }
        }
        menuWindow?.measure(0, 0)
        ShadowDrawable.setShadowDrawable(
            menuWindow,
            Color.parseColor("#3D5AFE"),
            DisplayUtil.dp2px(8f),
            Color.parseColor("#66000000"),
            DisplayUtil.dp2px(10f),
            0,
            0
        )

        menuWindow?.let {
            popupMenu = PopupWindow(it, it.measuredWidth, it.measuredHeight)
        }


        setMenuListener()
        popupMenu?.isOutsideTouchable = true
        // With a focusable popup and outside touches enabled, a tap outside or the back key
        // dismisses the menu.
        popupMenu?.isFocusable = true
        // Gravity.END aligns the popup's end edge with the end edge of ivMenu.
        popupMenu?.showAsDropDown(mBinding.ivMenu, 0, 0, Gravity.END)
    }

    private fun setMenuListener() {
        menuShare?.setOnClickListener {
            val bottomShareDialog = BottomShareDialog()
            bottomShareDialog.setShareListener { str ->
                regToWx()
                when (str) {
                    "circle" -> {
                        shareToWx(1)
                    }
                    "friends" -> {
                        shareToWx(0)
                    }
                }
            }
            bottomShareDialog.show(supportFragmentManager, "BottomShareDialog")
            popupMenu?.dismiss()
        }

        menuMode?.setOnClickListener {
            val detailSettingDialog = DetailSettingDialog()
            detailSettingDialog.show(supportFragmentManager, "DetailSettingDialog")
            popupMenu?.dismiss()
        }
        menuService?.setOnClickListener {
            ContactServiceDialog().show(supportFragmentManager, "ContactServiceDialog")
            popupMenu?.dismiss()
        }

        menuFeedBack?.setOnClickListener {
            popupMenu?.dismiss()
            startActivity(Intent(this, FeedBackProblemActivity::class.java))
        }
    }

    /** about law  start*/
    @SuppressLint("ClickableViewAccessibility")
    private fun initAboutLaw() {
        lifecycleScope.launch {
            aboutLawViewModel.getTitleList(mId)
        }
        var posY = 0f
        var currentPosY = 0f
        mBinding.clTopTouch.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    posY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    currentPosY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    if (currentPosY - posY > 0.0f) {
                        endExitAboutLaw()
                        mDetailBottomViewModel.setLawAboutSelectedState(false)
                    }
                }
            }
            // Returning true consumes ACTION_DOWN, which is what lets this view receive the MOVE
            // and UP events of the same gesture.
            true
        }
    }

    fun endExitAboutLaw() {
        aboutLawShownWindow(false)
        mBinding.clAboutLawInfo.visibility = View.GONE
    }

    private fun aboutLawShownWindow(isShown: Boolean) {
        // While the about-law panel is open, the shadow is shown and the toolbar buttons and
        // container stop taking clicks.
        isAboutLawOpen = isShown
        mBinding.shadowView.visibility = if (isShown) View.VISIBLE else View.GONE
        isPenetrationFocus(!isShown)
    }

    private fun isPenetrationFocus(isClickable: Boolean) {
        mBinding.flBack.isClickable = isClickable
        mBinding.ivBasicInfo.isClickable = isClickable
        mBinding.ivDownLoad.isClickable = isClickable
        mBinding.ivMenu.isClickable = isClickable
        mBinding.container.isClickable = isClickable
        mBinding.flBack.isFocusable = isClickable
        mBinding.ivBasicInfo.isFocusable = isClickable
        mBinding.ivMenu.isFocusable = isClickable
        mBinding.container.isFocusable = isClickable
    }
    /** about law  end*/

    private fun setBottomInfo() {
        // The regulation menu request starts only after getTitleList returns, because both run in
        // one coroutine.
        lifecycleScope.launch {
            aboutLawViewModel.getTitleList(mId)
            detailInfoViewModel.getRegulationMenuList(mId)
        }
    }


}
