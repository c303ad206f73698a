package com.fr.garmero.ui.main.home.detail

import android.Manifest
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.fr.garmero.databinding.ActivityDetailNewBinding
import com.fr.garmero.ui.main.home.cases.ArticleCommentListDialogAdapter
import com.fr.garmero.ui.main.home.cases.RecommendDialogAdapter
import com.fr.garmero.ui.main.my.msg.vm.PushMsgViewModel
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.NetworkUtil
import com.fr.garmero.util.ScreenshotDetector
import com.fr.garmero.viewmodel.detail.DetailAboutLawViewModel
import com.fr.garmero.viewmodel.detail.DetailInfoViewModel
import com.fr.garmero.viewmodel.detail.DetailSettingViewModel
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class NewDetailActivity :
    BaseActivity<ActivityDetailNewBinding, DetailViewModel>() {


    /**
     * Created on first access and scoped to this activity.
     */
    val detailViewModel by lazy { ViewModelProvider(this)[DetailInfoViewModel::class.java] }
    private val detailSettingViewModel by lazy { ViewModelProvider(this)[DetailSettingViewModel::class.java] }
    val aboutLawViewModel by lazy { ViewModelProvider(this)[DetailAboutLawViewModel::class.java] }
    private val mPushMsgViewModel by lazy { ViewModelProvider(this)[PushMsgViewModel::class.java] }
    lateinit var mId: String
    lateinit var mTitle: String
    var mType = 0
    private var mContent = ""
    private var mParagraphId = 0
    private var mFromType = 0
    private var mFromPage = 0
    private var mLinkType = 0
    var mIsStatuteRelation= false
    private var mHasStatuteRelation= false
    /**
     * 来源类型，-1为默认值，有值时不改变
     */
    var mSourceType = -1


    private var textSize: Int = 16
    var pure = false

    var webColor = ""
    var question = true
    var note = true


    private lateinit var screenshotDetector: ScreenshotDetector

    val recommendDialogAdapter by lazy { RecommendDialogAdapter() }
    val mArticleCommentListDialogAdapter by lazy { ArticleCommentListDialogAdapter() }


    override fun getViewBinding() = ActivityDetailNewBinding.inflate(layoutInflater)

    override fun viewModelClass() = DetailViewModel::class.java

    override fun initView() {
        // loadData runs on both branches, so the screen loads whether or not the permission
        // request path is taken.
        CommonUtil.isGoOnline({
            loadData()
        }, {
            CommonUtil.initPermission(
                this,
                if (Build.VERSION.SDK_INT >= 33) listOf(
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO
                )
                else listOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                "您需要去设置当中同意权限，未开启的话，将导致下载等功能无法使用，下次需要开启时，请手动在设置开启，此处将不再提醒。",
                "您需要去设置当中同意权限，未开启的话，将导致下载等功能无法使用，下次需要开启时，请手动在设置开启，此处将不再提醒。",
                { SpUtil.setBoolean("IS_PERMISSION_APPLY_USE", true) }
            ) {
                // The toast appears only while the flag is still unset. Setting it afterwards
                // means later denials stay silent.
                if (!SpUtil.getBoolean("IS_PERMISSION_APPLY_USE", false)) {
                    ToastUtil.show("拒绝会导致某些功能无法使用")
                }
                SpUtil.setBoolean("IS_PERMISSION_APPLY_USE", true)
            }
            loadData()
        })

    }

    private fun loadData() {
        intent.let {
            mTitle = it.getStringExtra("title") ?: ""
            // Throws if the intent has no "id" extra. Every other extra has a default.
            mId = it.getStringExtra("id")!!
            mParagraphId = it.getIntExtra("paragraphId", 0)
            mLinkType = it.getIntExtra("link_type", 0)
            mType = it.getIntExtra("type", 0)
            mContent = it.getStringExtra("content") ?: ""
            mHasStatuteRelation= it.getBooleanExtra("hasStatuteRelation",false)
            mSourceType = it.getIntExtra("source_type", -1)
            mFromType = it.getIntExtra("from_type", 0)
            mFromPage = it.getIntExtra("from_page", 0)
            mIsStatuteRelation=it.getBooleanExtra("isStatuteRelation", false)
            screenshotDetector = ScreenshotDetector(applicationContext)
        }
        // Must run after the extras are read, because it depends on mSourceType, mType and
        // mFromType from the intent.
        margeSourceType()
        setRead()
        initSPCommonData()

        // Offline, the web content and bottom menus are hidden and the config is not queried. The
        // views below are still initialised either way.
        if (NetworkUtil.isConnected().not()) {
            ToastUtil.show("没有连接网络")
            mBinding.flNetworkError.visibility = View.VISIBLE
            mBinding.webContent.visibility = View.GONE
            mBinding.bottomDetailLine.visibility = View.GONE
            mBinding.clBottomMenu.visibility = View.GONE

        } else {
            mBinding.flNetworkError.visibility = View.GONE
            mBinding.webContent.visibility = View.VISIBLE
            mBinding.bottomDetailLine.visibility = View.VISIBLE
            mBinding.clBottomMenu.visibility = View.VISIBLE
            mViewModel.queryConfig()
        }

        initBaseView()
        bottomListener()
        initAgentWeb()
        observeDetailInfo()
        bottomMenuAnimation()
        initBrightness()
    }


    private fun setRead() {
        // Only intents with from_page 11 trigger the batch query, using the id and the link type
        // as a string.
        if (mFromPage == 11) {
            mPushMsgViewModel.queryBeforeBatchId(mId, mLinkType.toString())
        }
    }


    /**
     * Derives the source type only when the intent did not supply "source_type". A matching
     * from_type overrides the type mapping, so type 2 with from_type 3 gives 9, not 5. If neither
     * matches, the value stays -1.
     */
    private fun margeSourceType() {
        if (mSourceType == -1) {
            when (mType) {
                1 -> mSourceType = 0
                2 -> mSourceType = 5
                3 -> mSourceType = 3
                4 -> mSourceType = 4
                8 -> mSourceType = 6
            }

            when (mFromType) {
                1 -> mSourceType = 7
                2 -> mSourceType = 8
                3 -> mSourceType = 9
                4 -> mSourceType = 10
            }
        }
    }


    private fun initSPCommonData() {
        // Falls back to 16 when no size has been saved.
        textSize = SpUtil.getInt("detailTextSize", 16)
        val background = SpUtil.getInt("detailBackground")
        // Background 0, or any value outside 1–5, keeps the layout's own background and leaves
        // webColor empty.
        when (background) {
            0 -> {}
            1 -> setBackgroundColor("#ffffff")
            2 -> setBackgroundColor("#F8F4EE")
            3 -> setBackgroundColor("#F7EDF5")
            4 -> setBackgroundColor("#F4FCEC")
            5 -> setBackgroundColor("#DFECF9")
        }
        pure = SpUtil.getInt("detailModel") == 1
        question = SpUtil.getBoolean("isShowQuestion")
        note = SpUtil.getBoolean("isShowNote")
    }


    // Falls back to the requested colour if applying it on the main thread fails
    private fun setBackgroundColor(color: String) {
        lifecycleScope.launch {
            // webColor ends up equal to color whether or not parseColor succeeds.
            webColor = try {
                withContext(Dispatchers.Main) {
                    webColor = color
                    mBinding.root.setBackgroundColor(Color.parseColor(color))
                    color
                }
            } catch (e: Throwable) {
                color
            }
        }
    }

    fun setBottomInfo() {
        lifecycleScope.launch {
            aboutLawViewModel.getTitleList(mId)
            detailViewModel.getRegulationMenuList(mId)
        }
    }


    fun setClBottomMenuShow() {
        // The law menu and the case menu are never shown together. The law menu appears only if at
        // least one of its three sections is visible.
        mBinding.clLawCaseMenu.visibility = View.GONE
        if (mBinding.clLawDirectory.visibility == View.VISIBLE || mBinding.clLawAbout.visibility == View.VISIBLE || mBinding.clLawAssociated.visibility == View.VISIBLE) {
            mBinding.clLawMenu.visibility = View.VISIBLE
        } else {
            mBinding.clLawMenu.visibility = View.GONE
        }
    }

    fun setClCaseBottomMenuShow() {
        // Mirrors setClBottomMenuShow. The case menu appears only if at least one of its four
        // sections is visible.
        mBinding.clLawMenu.visibility = View.GONE
        if (mBinding.clLawCaseClass.visibility == View.VISIBLE || mBinding.clLawCaseReview.visibility == View.VISIBLE || mBinding.clLawBasis.visibility == View.VISIBLE || mBinding.clLawRelatedCases.visibility == View.VISIBLE) {
            mBinding.clLawCaseMenu.visibility = View.VISIBLE
        } else {
            mBinding.clLawCaseMenu.visibility = View.GONE
        }
    }

}
