/*
 * Shows a detail page for one legal item whose body lives in a web fragment, with a bottom bar and
 * popup layers for case categories, case reviews and related laws or cases. mViewModelObserve
 * collects ViewModel flows into the adapters that the popups later display, and commentListener
 * ties top-bar clicks and web scrolling to the bottom bar's show states. bottomListener routes
 * adapter item clicks and screenshot events, and arrowRightAction picks a destination from the
 * last finish-case button bean. isBottomRvListAboutShowType and casePreviewContent are shared
 * state that must be set before the matching show method builds its layer, because each show
 * method dismisses any earlier layer and then builds a new one.
 */
package com.fr.garmero.ui.main.home.detail

import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fr.garmero.R
import com.fr.garmero.data.bean.CaseClassBean
import com.fr.garmero.databinding.ActivityNewDetailContentBinding
import com.fr.garmero.event.HomeEvent
import com.fr.garmero.ui.activity.FeedBackProblemActivity
import com.fr.garmero.ui.main.home.detail.dialog.CaseBottomRvListAboutLayer
import com.fr.garmero.ui.main.home.detail.dialog.CaseClassLayerDialog
import com.fr.garmero.ui.main.home.detail.dialog.CaseReviewLayerDialog
import com.fr.garmero.util.HtmlLinefeedUtils
import com.fr.garmero.util.ScreenshotDetector
import com.fr.garmero.util.setOnclickNoRepeat
import com.google.gson.Gson
import com.yechaoa.yutilskt.ActivityUtil
import com.yechaoa.yutilskt.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import per.goweii.layer.design.material.MaterialPopupLayer

/**
 * Uses a Hilt-generated base that supplies mBinding and mViewModel.
 */
@AndroidEntryPoint
class NewContentActivity : Hilt_NewContentActivity<ActivityNewDetailContentBinding, DetailViewModel>() {

    companion object

    /**
     * Each layer field keeps the shown popup so that the next call to its show method can dismiss
     * it first.
     */
    private var caseClassLayer: MaterialPopupLayer? = null
    private var caseReviewLayer: MaterialPopupLayer? = null
    private var caseBottomRvListAboutLayer: MaterialPopupLayer? = null
    /**
     * Must be assigned before the download, review or subject-list paths run, because they all
     * read it.
     */
    lateinit var mId: String
    /**
     * When mSourceType is -1, a value of 2 switches the scroll handler to the
     * original-interpretation bottom state.
     */
    var mType = 0
    /**
     * The scroll handler checks for -1 and 5; the value is also stored as a Long in the subject
     * bean built by arrowRightAction.
     */
    var mSourceType = -1
    private lateinit var mTitle: String

    /**
     * Read only when showCaseReviewLayerDialog builds its layer, so it must hold the review text
     * before that call.
     */
    var casePreviewContent: String = ""

    //标识当前 bottomListAboutView 展示的是相关法律。 -1默认 0：法律依据 1.相关类案
    var isBottomRvListAboutShowType = -1
    /**
     * While true, web scrolling leaves the bottom bar as it is.
     */
    private var isDetailMenuOpen: Boolean = false

    private var screenshotDetector: ScreenshotDetector? = null
    /**
     * Passed to the feedback screen when the user chooses to report a problem from the screenshot
     * prompt.
     */
    private var screenshotImgPath: String = ""

    private fun mViewModelObserve() {
        // Each collector runs in its own child coroutine because collect suspends, and one
        // collector would otherwise block all those after it.
        lifecycleScope.launch {
            launch {
                //新增收藏
                mViewModel.addCollect.collect { }
            }

            launch {
                //取消收藏
                mViewModel.cancelCollect.collect { }
            }

            launch {
                //相关法律
                mViewModel.mCaseRLLAW.collect {
                    // Clearing first makes each emission replace the list rather than append to
                    // it.
                    caseRelatedAdapterBeanList.clear()
                    // Laws, standards and frontier entries are added in that order, and each is
                    // tagged type "0" so that a click routes to startLegalBasisPage.
                    if (it.cst_law_art.isNotEmpty()) {
                        it.cst_law_art.forEach { reList ->
                            reList.type = "0"
                            reList.artOrLaw = "法律"
                        }
                        caseRelatedAdapterBeanList.addAll(it.cst_law_art)
                    }

                    if (it.cst_law_clerk.isNotEmpty()) {
                        it.cst_law_clerk.forEach { reList ->
                            reList.type = "0"
                            reList.artOrLaw = "准则"
                        }
                        caseRelatedAdapterBeanList.addAll(it.cst_law_clerk)
                    }

                    if (it.cst_law_former.isNotEmpty()) {
                        it.cst_law_former.forEach { reList ->
                            reList.type = "0"
                            reList.artOrLaw = "前沿"
                        }
                        caseRelatedAdapterBeanList.addAll(it.cst_law_former)
                    }
                }
            }
            launch {
                mViewModel.mCaseLLCOS.collect { result ->
                    // 相关案例接口
                    val temp = mutableListOf<CaseClassBean>()
                    val mRelatedCaseList = mutableListOf<RelatedCaseList>()
                    // Flattens every group's list into one list, stamping each entry with its
                    // group's type and groupType "0".
                    result.cst_cas_r.forEach { item ->
                        item.list.isNotEmpty().let {
                            item.list.forEach { list ->
                                list.caseType = item.type
                                list.groupType = "0"

                                // With both markers,
                                // "aFRDATA_HIGHTLIGHT_STARTbFRDATA_HIGHTLIGHT_END" becomes "a<font
                                // color='#105a95'>b</font>". Without the end marker, any "__" is
                                // wrapped in black font tags instead.
                                if (list.content.contains("FRDATA_HIGHTLIGHT_START")) {
                                    list.content = if (list.content.contains("FRDATA_HIGHTLIGHT_END")) {
                                        list.content.replace("FRDATA_HIGHTLIGHT_START", "<font color='#105a95'>")
                                            .replace("FRDATA_HIGHTLIGHT_END", "</font>")
                                    } else {
                                        list.content.replace("FRDATA_HIGHTLIGHT_START", "<font color='#105a95'>")
                                            .replace("__", "<font color='#000000'>__</font>")
                                    }
                                }

                            }
                            mRelatedCaseList.addAll(item.list)
                        }

                    }
                    if (result.cst_gs.isNotEmpty()) {
                        // Only the first category is renamed, for example "合同:默认" becomes "合同".
                        result.cst_gs[0].category_name = result.cst_gs[0].category_name.replace(":默认", "")
                        temp.addAll(result.cst_gs)
                    }
                    // This extra entry is always appended and carries all flattened related cases,
                    // so the list has at least one row even when cst_gs is empty.
                    temp.add(CaseClassBean(category_name = "快速浏览其他类型", type = "快速浏览其他类型", data = mRelatedCaseList))
                    getCaseClassDialogAdapter().submitList(temp)
                }
            }

            launch {
                mViewModel.articleTrajectory.collect { isRedirectCollection ->
                    if (isFromJPush == "3" && isRedirectCollection) {
                        val intent1 = Intent(this@NewContentActivity, MainActivity::class.java)
                        intent1.putExtra("JPush", "3")
                        startActivity(intent1)
                        finish()
                    }
                }
            }

        }
        mViewModel.articleDetail.observe(this) { }
    }


    /**
     * ViewBinding 事件监听
     */
    private fun commentListener() {
        // Back and title both try web-history navigation first, and they close the page only when
        // the web view cannot go back.
        mBinding.flBack.setOnClickListener {
            if (!getWebFragment().mAgentWeb.back()) {
                finish()
            }
        }
        mBinding.tvTitle.setOnClickListener {
            if (!getWebFragment().mAgentWeb.back()) {
                finish()
            }
        }
        /*反馈问题 图片裁切恢复*/
        mBinding.ivFeedbackClose.setOnclickNoRepeat {
            mBinding.flFeedback.visibility = View.GONE
        }
        mBinding.clGoFeedBack.setOnclickNoRepeat {
            mBinding.flFeedback.visibility = View.GONE
            // The overlay is hidden before the feedback screen opens, so it is not showing on
            // return.
            FeedBackProblemActivity.newInstance(this, screenshotImgPath)
        }
        //基本信息
        mBinding.ivBasicInfo.setOnClickListener {
            showBasicInfoDialog()
        }
        mBinding.ivDownLoad.setOnClickListener {
            getDetailDownloadViewModel().downloadArticleFiles(mId, "pdf", mTitle, "7")
        }
        mBinding.ivMenu.setOnClickListener {
            openMenuPop()
        }
        /*法律目录/法律检索 shadowView*/
        mBinding.shadowView.setOnClickListener {
            closeDetailMenuWindow()
            endExitAboutLaw()
            getMDetailBottomViewModel().setLawAboutSelectedState(false)
            getMDetailBottomViewModel().setLawDirectoryShowState(false)
        }

        /*关闭下载弹窗*/
        mBinding.btnClose.setOnClickListener {
            mBinding.clDownloadSuccessTip.isVisible = false
        }
        /*点击下载内容弹窗向右箭头*/
        mBinding.btnArrowRight.setOnClickListener {
            // arrowRightAction is a suspend function, so it is launched in the lifecycle scope.
            lifecycleScope.launch {
                arrowRightAction()
            }
        }
        /*监听网页滚动，上滑显示底部栏，滚到底部时不处理*/
        getWebFragment().setOnWebScrollChangedListener { view, scrollY, oldScrollY ->
            if (isDetailMenuOpen) return@setOnWebScrollChangedListener
            // contentHeight times scale gives the content height in pixels. With contentHeight
            // 1000, scale 2, height 800 and scrollY 1197, the gap is 3, which is under 5, so the
            // bar state is not changed at the bottom.
            if (view != null && abs(view.contentHeight * view.scale - (view.height + view.scrollY)) < 5f) {
                return@setOnWebScrollChangedListener
            }
            // The bar shows when scrollY is unchanged or smaller than before (scrolling up), and
            // hides when scrolling down.
            mBinding.bottomContainer.isVisible = oldScrollY >= scrollY
            // In each branch one bottom state follows the scroll direction and the other is forced
            // false, so the two bar variants are never requested together.
            when (mSourceType) {
                -1,
                -> {
                    if (mType == 2) {
                        getMDetailBottomViewModel().setOriginalInterpretationShowState(oldScrollY >= scrollY)
                        getMDetailBottomViewModel().setDefaultShowState(false)
                    } else {
                        getMDetailBottomViewModel().setDefaultShowState(oldScrollY >= scrollY)
                        getMDetailBottomViewModel().setOriginalInterpretationShowState(false)
                    }
                }

                5,
                -> {
                    getMDetailBottomViewModel().setOriginalInterpretationShowState(oldScrollY >= scrollY)
                    getMDetailBottomViewModel().setDefaultShowState(false)
                }

                else -> {
                    getMDetailBottomViewModel().setDefaultShowState(oldScrollY >= scrollY)
                    getMDetailBottomViewModel().setOriginalInterpretationShowState(false)
                }
            }
        }
    }

    /**
     * 滚到底部后 操作
     */
    private suspend fun arrowRightAction() {
        // Only the last bean in the list decides the action.
        if (getFinishCaseButtonBean().isNotEmpty()) {
            val finishCaseButtonBean = getFinishCaseButtonBean()[getFinishCaseButtonBean().lastIndex]
            // An empty jumpArtId and a missing bean both open the examination view with bizId 0;
            // "3" opens the add view with bizId set to mId.
            when (finishCaseButtonBean.jumpArtId) {
                "" -> {
                    //准则 --> LyZcObsActivity
                    val temp = mutableListOf<LawComplianceSubjectBean>()
                    temp.add(
                        LawComplianceSubjectBean(
                            0,
                            mId,
                            "",
                            mSourceType.toLong(),
                            "",
                        )
                    )

                    // The one-element subject list is serialized and cached before the activity is
                    // started.
                    val json = Gson().toJson(temp)
                    BeanCacheDataUtils.setLawComplianceSubjectBeanList(json)

                    val intent = Intent(this@NewContentActivity, LyZcObsActivity::class.java)
                    intent.putExtra("operateType", LzObsActivityBean().OPERATE_TYPE_EXAMINATION)
                    intent.putExtra("bizId", 0)
                    intent.putExtra("bizType", LzObsActivityBean().BIZ_TYPE_LAW)
                    intent.putExtra("title", mTitle)
                    startActivity(intent)
                }

                "2" -> {
                    //2.相关类案 ---->弹出相关类案列表
                    isBottomRvListAboutShowType = 1
                    //显示相关类案列表Dialog
                    showCaseBottomRvListAboutLayerDialog()

                }

                "3" -> {
                    //3.编写回执---->LyZcObsActivity
                    val temp = mutableListOf<LawComplianceSubjectBean>()
                    temp.add(
                        LawComplianceSubjectBean(
                            0,
                            mId,
                            "",
                            mSourceType.toLong(),
                            "",
                        )
                    )
                    val json = Gson().toJson(temp)
                    BeanCacheDataUtils.setLawComplianceSubjectBeanList(json)

                    val intent = Intent(this@NewContentActivity, LyZcObsActivity::class.java)
                    intent.putExtra("operateType", LzObsActivityBean().OPERATE_TYPE_ADD)
                    intent.putExtra("bizId", mId)
                    intent.putExtra("bizType", LzObsActivityBean().BIZ_TYPE_LAW)
                    intent.putExtra("title", mTitle)
                    startActivity(intent)
                }

                "4" -> {
                    //4.其他网页
                    var url = finishCaseButtonBean.jumpAddr
                    if (!url.contains("https://")) {
                        if (url.contains("http://")) {
                            url = url.replace("http://", "https://")
                        }
                    }
                    homeOutReadListPage(url)
                }

                else -> {
                    //相关法律/法律依据---->弹出相关法律列表
                    isBottomRvListAboutShowType = 0
                    //显示相关法律列表Dialog
                    showCaseBottomRvListAboutLayerDialog()
                }
            }
        } else {
            //直接看准则-->LyZcObsActivity
            val temp = mutableListOf<LawComplianceSubjectBean>()
            temp.add(
                LawComplianceSubjectBean(
                    0,
                    mId,
                    "",
                    mSourceType.toLong(),
                    "",
                )
            )
            val json = Gson().toJson(temp)
            BeanCacheDataUtils.setLawComplianceSubjectBeanList(json)

            val intent = Intent(this@NewContentActivity, LyZcObsActivity::class.java)
            intent.putExtra("operateType", LzObsActivityBean().OPERATE_TYPE_EXAMINATION)
            intent.putExtra("bizId", 0)
            intent.putExtra("bizType", LzObsActivityBean().BIZ_TYPE_LAW)
            intent.putExtra("title", mTitle)
            startActivity(intent)
        }
    }

    /**
     * BottomView 事件监听
     */
    private fun bottomListener() {
        mBinding.btnRefresh.setOnClickListener {

        }
        //点击跳转
        getCaseClassDialogAdapter().setOnItemClickListener { _, _, position ->
            val item = getCaseClassDialogAdapter().getItem(position)
            // The chosen category is posted as a HomeEvent, then every NewContentActivity in the
            // stack is closed, this one included.
            EventBus.getDefault().post(
                HomeEvent(
                    1, category = item.category, modelName = item.name, tagData = item.tagData, groupType = item.groupType
                )
            )
            ActivityUtil.closeActivityByName("com.fr.garmero.ui.main.home.detail.NewContentActivity")
            if (!ActivityUtil.activityStack.isEmpty()) {
                for (act in ActivityUtil.activityStack) {
                    if (act.componentName.className == "com.fr.garmero.ui.main.home.detail.NewContentActivity") {
                        ActivityUtil.finish(act)
                    }
                }
            }

        }
        // Type "0" rows come from the related-law flow and type "1" rows open related cases; other
        // types do nothing.
        getCaseRelatedDialogAdapter().setOnItemClickListener { _, _, position ->
            val item = getCaseRelatedDialogAdapter().getItem(position)
            when (item.type) {
                "0" -> {
                    //相关法律
                    startLegalBasisPage(position, item)
                }

                "1" -> {
                    //相关案例
                    startRelatedCasesPage(position, item)
                }
            }
        }
        //截屏
        screenshotDetector?.setOnDataChangeListener {
            screenshotOnDataChange(it)
        }
    }

    /**
     * 类案角度 弹出窗
     */
    public fun showCaseClassLayerDialog() {
        // The earlier layer is dismissed and cleared before a new one is built, so at most one is
        // held.
        caseClassLayer?.let {
            it.dismiss()
            caseClassLayer = null
        }
        // The local lazy delegate is first read at the assignment below, which is when the dialog
        // is actually constructed.
        val caseClassLayer: CaseClassLayerDialog
            by lazy {
                CaseClassLayerDialog(
                    attachView = mBinding.bottomContainer
                ) { _: CaseClassLayerDialog ->
                    findViewById<RecyclerView>(R.id.rvCaseClass)?.let {
                        // The list is found through the activity and gets this screen's shared
                        // class adapter.
                        it.layoutManager = object : LinearLayoutManager(this@NewContentActivity) {}
                        it.adapter = getCaseClassDialogAdapter()
                    }
                }
            }
        this.caseClassLayer = caseClassLayer
        this.caseClassLayer?.show()
    }

    /**
     * 类案点评展开弹窗
     */
    fun showCaseReviewLayerDialog() {
        caseReviewLayer?.let {
            it.dismiss()
            caseReviewLayer = null
        }
        // The review text is turned into clickable legal links, and each click opens another
        // NewContentActivity with type 1 and source_type 0.
        val layerReview: CaseReviewLayerDialog
            by lazy {
                CaseReviewLayerDialog(
                    mBinding.bottomContainer
                ) { layer: CaseReviewLayerDialog ->
                    layer.findViewById<TextView>(R.id.tvReviewContent).let {
                        //设置相关法规的点击跳转工具类
                        it?.text = HtmlLinefeedUtils.getStringWithClickListener(this@NewContentActivity, casePreviewContent) { id ->
                            // 点击到相关法律，这里的id就是法律的id，跳转到法律详情
                            if (id.isNullOrEmpty()) {
                                // A link with a null or empty id shows a toast and opens nothing.
                                ToastUtil.show("本条点评相关的法规无效，无法打开")
                                return@getStringWithClickListener
                            }
                            // The visit is recorded through the ViewModel before the linked law
                            // page opens.
                            mViewModel.saveTrajectory(9, null, id, null, "", false)
                            val intent = Intent(this, NewContentActivity::class.java)
                            intent.putExtra("id", id)
                            intent.putExtra("type", 1)
                            intent.putExtra("source_type", 0)
                            startActivity(intent)
                        }

                        // LinkMovementMethod is required for the clickable spans to receive taps.
                        it?.movementMethod = LinkMovementMethod.getInstance()
                    }
                }
            }
        this.caseReviewLayer = layerReview
        this.caseReviewLayer?.show()
    }

    /**
     * 相关法律/类案 Dialog
     */
    fun showCaseBottomRvListAboutLayerDialog() {
        // Uses the same dismiss-then-rebuild pattern. The list shares the related adapter filled
        // by the law flow, and its title is "法律依据" only when isBottomRvListAboutShowType is 0.
        caseBottomRvListAboutLayer?.let {
            it.dismiss()
            caseBottomRvListAboutLayer = null
        }
        val layerCaseBottomAbout: CaseBottomRvListAboutLayer
            by lazy {
                CaseBottomRvListAboutLayer(
                    mBinding.bottomContainer
                ) { layer: CaseBottomRvListAboutLayer ->
                    layer.findViewById<RecyclerView>(R.id.rvCaseBottomAbout)?.adapter = getCaseRelatedDialogAdapter()
                    layer.findViewById<TextView>(R.id.tvTitle)?.text = if (isBottomRvListAboutShowType == 0) "法律依据" else "相关类案"
                }

            }
        this.caseBottomRvListAboutLayer = layerCaseBottomAbout
        this.caseBottomRvListAboutLayer?.show()
    }
}
