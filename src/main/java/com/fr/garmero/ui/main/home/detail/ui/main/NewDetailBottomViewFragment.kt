/*
 * Drives the bottom toolbar of a content detail screen. It switches between a default menu, an
 * original-interpretation bar, a law menu and a case menu, and keeps each button's selected
 * highlight in step with the panels and layers the host activity opens. onCreate fetches five view
 * models scoped to the host activity, so their state is shared with NewContentActivity and with
 * anything else using the same activity. observe() then starts coroutine collectors and LiveData
 * observers that copy emitted values into views and into plain fields. The click handlers wired in
 * setListener() read those fields, call into the activity to open or dismiss layers, and push new
 * show or selected states back into DetailBottomViewModel, whose flows redraw the bar. Download
 * clicks wrap a storage or media permission request around a source-type mapping and a
 * DownloadDialog.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import com.fr.garmero.base.BaseVmFragment
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.fr.garmero.R
import com.fr.garmero.data.bean.ArticleCommentListRespBean
import com.fr.garmero.data.bean.detail.AssociationsData
import com.fr.garmero.data.remote.ApiResultHandler
import com.fr.garmero.databinding.FragmentNewDetailBottomViewBinding
import com.fr.garmero.ui.dialog.DownloadDialog
import com.fr.garmero.ui.main.home.detail.DetailBottomViewModel
import com.fr.garmero.ui.main.home.detail.DetailViewModel
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.ConstantUtil
import com.fr.garmero.util.setOnclickNoRepeat
import com.fr.garmero.viewmodel.detail.DetailAboutLawViewModel
import com.fr.garmero.viewmodel.detail.DetailInfoHiltViewModel
import com.fr.garmero.viewmodel.detail.DetailInfoViewModel
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(BaseVmFragment::class)
class NewDetailBottomViewFragment :
    Hilt_NewDetailBottomViewFragment<
            FragmentNewDetailBottomViewBinding,
            NewDetailBottomViewViewModel
            >() {

    // These three and the two other lateinit view models below are assigned only in onCreate, from
    // the activity's ViewModelProvider. Any read before onCreate has run throws
    // UninitializedPropertyAccessException.
    internal lateinit var detailViewModel: DetailViewModel
    internal lateinit var aboutLawViewModel: DetailAboutLawViewModel
    internal lateinit var detailInfoViewModel: DetailInfoViewModel

    //标识 detailmenu是否存在并且展开
    var isDetailMenuOpen: Boolean = false

    // The comment button reads only the total of this value: above zero opens the comment list,
    // while null or zero opens the comment input instead.
    var mArticleCommentListRespBean: ArticleCommentListRespBean? = null

    // Activity-scoped, so a state set here by a click handler comes back through the same
    // instance's flows collected in mDetailBottomViewModelObserve.
    lateinit var mDetailBottomViewModel: DetailBottomViewModel
    // Consulted only by the download mapping, and only when mSourceType matches none of the listed
    // source types.
    var mType: Int = 0

    // Last value seen from detailInfoViewModel.paragraphId. Tapping the directory button writes it
    // back into selectParagraph.
    private var menuParagraphId: Int = 0

    // These defaults hold until the view models emit. The click handlers read these fields, not
    // the flows.
    var mId = ""
    // Chooses the type string handed to DownloadDialog; see the mapping in the download click
    // handler.
    var mSourceType = -1
    // Checked inside the permission callback, so a false value still triggers the permission
    // request before the toast is shown.
    var mIsAllowDownload = true
    // Passed unchanged as the title argument of DownloadDialog.newInstance.
    var mTitle = ""
    // The basis button pairs with 0 and the related-cases button with 1. Tapping either one closes
    // the shared caseBottomRvListAboutLayer only when this field holds its own number.
    var isBottomRvListAboutShowType = -1

    companion object {
        /**
         * Takes no arguments, because the fragment reads all of its data from the activity-scoped
         * view models rather than from fragment arguments.
         */
        fun newInstance(): NewDetailBottomViewFragment {
            return NewDetailBottomViewFragment()
        }
    }

    lateinit var mDetailInfoHiltViewModel: DetailInfoHiltViewModel

    override fun viewModelClass(): Class<NewDetailBottomViewViewModel> {
        return NewDetailBottomViewViewModel::class.java
    }

    override fun getViewBinding(): FragmentNewDetailBottomViewBinding {
        return FragmentNewDetailBottomViewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If activity is null here, none of the five view models is assigned, and every later
        // observer or click that touches them throws.
        activity?.let {
            detailViewModel = ViewModelProvider(it).get(DetailViewModel::class.java)
            aboutLawViewModel = ViewModelProvider(it).get(DetailAboutLawViewModel::class.java)
            detailInfoViewModel = ViewModelProvider(it).get(DetailInfoViewModel::class.java)
            mDetailBottomViewModel = ViewModelProvider(it).get(DetailBottomViewModel::class.java)
            mDetailInfoHiltViewModel =
                ViewModelProvider(it).get(DetailInfoHiltViewModel::class.java)
        }

    }

    override fun initView() {
        // The first callback hides the comment button and the second shows it. Which of them runs
        // is decided inside CommonUtil.isGoOnline.
        CommonUtil.isGoOnline(
            {
                mBinding.flOriginalInterpretationComment.visibility = View.GONE
            },
            {
                mBinding.flOriginalInterpretationComment.visibility = View.VISIBLE
            }
        )

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the email is requested again each time the user returns to this
        // screen.
        mViewModel.getUserEmail()
    }

    // Each helper registers its own collectors and observers independently, so this order decides
    // only the order in which they are registered.
    override fun observe() {
        super.observe()
        localViewModelObserve()
        aboutLawViewModelObserve()
        detailViewModelObserve()
        detailInfoViewModelObserve()
        mViewModelCaseObserve()
        mDetailBottomViewModelObserve()

    }

    override fun setListener() {
        super.setListener()
        articleListener()
        caseListener()
        lawListener()
    }

    // Each flow is collected in its own child coroutine because collect suspends for as long as
    // the flow stays active; two collect calls in one coroutine would leave the second waiting
    // forever. lifecycleScope keeps these collectors running until the fragment is destroyed.
    private fun mDetailBottomViewModelObserve() {
        lifecycleScope.launch {
            launch {
                mDetailBottomViewModel.originalInterpretationShowStateFlow.collect {
                    // Showing the interpretation bar hides the default menu and both the law and
                    // case menus. A user state other than USER_STATE_LOGIN then shows the
                    // become-VIP button and hides the like button.
                    if (it) {
                        setDefaultView(false)
                        setOriginalInterpretationView(true)
                        mBinding.clLawCaseMenu.visibility = View.GONE
                        mBinding.clLawMenu.visibility = View.GONE

                        //判断用户是否登录
                        if (CommonUtil.getUserState() != ConstantUtil.USER_STATE_LOGIN) {
                            setOriginalInterpretationLikeView(false)
                            setOriginalInterpretationBecomeVipView(true)
                        } else {
                            if (CommonUtil.getUserState() == ConstantUtil.USER_STATE_VIP) {
                                setOriginalInterpretationLikeView(true)
                                setOriginalInterpretationBecomeVipView(false)
                            } else {
                                setOriginalInterpretationLikeView(false)
                                setOriginalInterpretationBecomeVipView(false)
                            }
                        }
                    } else {
                        // Returning to the default bar goes through setClCaseBottomMenuShow. That
                        // call hides the law menu and shows the case menu only when at least one
                        // case button is visible.
                        setDefaultView(true)
                        setOriginalInterpretationView(false)
                        setClCaseBottomMenuShow()
                    }
                }
            }
            launch {
                mDetailBottomViewModel.lawDirectoryShowStateFlow.collect {
                    setLawDirectoryView(it)
                }
            }
            launch {
                mDetailBottomViewModel.lawMenuShowStateFlow.collect {
                    setLawMenuView(it)
                }
            }
            launch {
                // These two flows can override the like and VIP visibility set by the
                // interpretation branch above; whichever emits last decides what is shown.
                mDetailBottomViewModel.originalInterpretationLikeStateFlow.collect {
                    setOriginalInterpretationLikeView(it)
                }
            }
            launch {
                mDetailBottomViewModel.originalInterpretationVipStateFlow.collect {
                    setOriginalInterpretationBecomeVipView(it)
                }
            }
            launch {
                mDetailBottomViewModel.lawAssociatedShowStateFlow.collect {
                    setLawAssociatedView(it)
                }
            }
            launch {
                mDetailBottomViewModel.lawCaseMenuShowStateFlow.collect {
                    // Showing the case menu also hides the default bar and the interpretation bar.
                    // Hiding it touches only the case menu and leaves the other bars as they were.
                    if (it) {
                        setLawCaseMenuView(true)
                        setDefaultView(false)
                        setOriginalInterpretationView(false)
                    } else {
                        setLawCaseMenuView(false)
                    }
                }
            }
            launch {
                mDetailBottomViewModel.lawAboutSelectedStateFlow.collect {
                    setLawAboutView(it)
                }
            }
            // These collectors run in separate child coroutines for the same reason as the flows
            // above.
            launch { observeDefaultShowState() }
            launch { observeType() }
            launch { observeTitle() }
            launch { observeDetailMenuOpen() }
        }

        // clLawAssociated is hidden while loading and on failure, and on success it is visible
        // only for a non-empty list. For example, an empty list hides it, while a list of two
        // items shows it. lawAssociatedShowStateFlow writes the same view, so the later of the two
        // writes wins.
        mDetailInfoHiltViewModel.mAssociationsDatas.observe(this) {
            context?.let { it1 ->
                ApiResultHandler<List<AssociationsData>>(it1,
                    onLoading = {
                        mBinding.clLawAssociated.visibility = View.GONE
                    },
                    onSuccess = {
                        mBinding.clLawAssociated.visibility =
                            if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
                    },
                    onFailure = {
                        mBinding.clLawAssociated.visibility = View.GONE
                    }
                ).handleApiResult(it)
            }
        }
    }

    // Each of these setters switches to Dispatchers.Main because views must be touched on the main
    // thread. They can therefore be called from any coroutine context, but only from a coroutine.
    internal suspend fun setLawDirectoryView(isVisible: Boolean) {
        withContext(Dispatchers.Main) {
            // isSelected feeds the state_selected state of the views' drawables and text colors,
            // which is how the highlight is drawn.
            mBinding.ivLawDirectory.isSelected = isVisible
            mBinding.tvLawDirectory.isSelected = isVisible
        }
    }

    internal suspend fun setLawMenuView(isVisible: Boolean) {
        withContext(Dispatchers.Main) {
            mBinding.clLawMenu.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    internal suspend fun setOriginalInterpretationLikeView(isVisible: Boolean) {
        withContext(Dispatchers.Main) {
            mBinding.flOriginalInterpretationLike.visibility =
                if (isVisible) View.VISIBLE else View.GONE
        }
    }

    internal suspend fun setOriginalInterpretationBecomeVipView(isVisible: Boolean) {
        withContext(Dispatchers.Main) {
            mBinding.flOriginalInterpretationBecomeVip.visibility =
                if (isVisible) View.VISIBLE else View.GONE
        }
    }

    internal suspend fun setLawAssociatedView(isVisible: Boolean) {
        withContext(Dispatchers.Main) {
            mBinding.clLawAssociated.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    internal suspend fun setLawCaseMenuView(isVisible: Boolean) {
        withContext(Dispatchers.Main) {
            mBinding.clLawCaseMenu.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    internal suspend fun setDefaultView(isVisible: Boolean) {
        withContext(Dispatchers.Main) {
            mBinding.clBottomMenu.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    internal suspend fun setOriginalInterpretationView(isVisible: Boolean) {
        withContext(Dispatchers.Main) {
            mBinding.clBottomMenuOriginalInterpretation.visibility =
                if (isVisible) View.VISIBLE else View.GONE
        }
    }

    // Same highlight mechanism as the directory setter, applied to the related-introduction icon
    // and text.
    internal suspend fun setLawAboutView(isSelected: Boolean) {
        withContext(Dispatchers.Main) {
            mBinding.ivLawAbout.isSelected = isSelected
            mBinding.tvLawAbout.isSelected = isSelected
        }
    }

    // Four collectors mirror the case view model's booleans onto the icon and text pair of each
    // case button. Each runs in its own child coroutine so that all four stay active.
    private fun mViewModelCaseObserve() {
        lifecycleScope.launch {
            launch {
                mViewModel.isCaseClassSelectedState.collect {
                    if (it) {
                        mBinding.ivLawCaseClass.isSelected = true
                        mBinding.tvLawCaseClass.isSelected = true
                    } else {
                        mBinding.ivLawCaseClass.isSelected = false
                        mBinding.tvLawCaseClass.isSelected = false
                    }
                }
            }
            launch {
                mViewModel.isCaseReviewSelectedState.collect {
                    if (it) {
                        mBinding.ivLawCaseReview.isSelected = true
                        mBinding.tvLawCaseReview.isSelected = true
                    } else {
                        mBinding.ivLawCaseReview.isSelected = false
                        mBinding.tvLawCaseReview.isSelected = false
                    }
                }
            }
            launch {
                mViewModel.isCaseBasisSelectedState.collect {
                    if (it) {
                        mBinding.ivLawBasis.isSelected = true
                        mBinding.tvLawBasis.isSelected = true
                    } else {
                        mBinding.ivLawBasis.isSelected = false
                        mBinding.tvLawBasis.isSelected = false
                    }
                }
            }
            launch {
                mViewModel.isCaseRelatedCasesSelectedState.collect {
                    if (it) {
                        mBinding.ivLawRelatedCases.isSelected = true
                        mBinding.tvLawRelatedCases.isSelected = true
                    } else {
                        mBinding.ivLawRelatedCases.isSelected = false
                        mBinding.tvLawRelatedCases.isSelected = false
                    }
                }
            }

        }
    }

    private fun detailViewModelObserve() {
        lifecycleScope.launch {
            launch { observeSourceType() }
            launch { observeId() }
            launch { commentTextCollector() }
            launch { caseRelationCollector() }
        }
        detailInfoAllowDownloadObserver()
        // Besides logging the whole object, only likeCount is used, and it is shown as the
        // interpretation bar's like text.
        detailViewModel.articleDetail.observe(this) {
            LogUtil.i(it.toString())
            mBinding.tvOriginalInterpretationLike.text = it.likeCount.toString()
        }
    }

    private fun aboutLawViewModelObserve() {
        lifecycleScope.launch {
            launch { observeAboutLaw() }
        }
    }

    private fun detailInfoViewModelObserve() {
        lifecycleScope.launch {
            launch { observeCaseClass() }
            launch { observeCasePreview() }
            launch { observeCaseBasis() }
            launch { observeCaseRelatedCases() }
            launch { observeDetailInfo() }
        }
        observeDetailFavorites()
        // The directory button is shown only for a non-empty regulations list. setClBottomMenuShow
        // runs after that, so it sees the new visibility when it decides whether the law menu
        // appears.
        detailInfoViewModel.regulations.observe(this) { regulations ->
            mBinding.clLawDirectory.visibility =
                if (regulations.isNotEmpty()) View.VISIBLE else View.GONE
            setClBottomMenuShow()
        }
        detailInfoViewModel.paragraphId.observe(this) {
            // Cached here so that the directory click can pass it on without observing the
            // LiveData again.
            menuParagraphId = it
        }

    }

    /**
     * 点击事件
     */
    private fun articleListener() {
        //原解收藏
        mBinding.flOriginalInterpretationCollect.setOnClickListener {
            // Launched in lifecycleScope, so the collection work is cancelled if the fragment is
            // destroyed first.
            lifecycleScope.launch {
                onCollectClick()
            }
        }
        //原解评论
        mBinding.flOriginalInterpretationComment.setOnclickNoRepeat {

            // Example: a total of 3 opens the comment list dialog, while a null value or a total
            // of 0 opens the comment input dialog. Nothing happens if the activity is not a
            // NewContentActivity.
            if (mArticleCommentListRespBean != null && mArticleCommentListRespBean!!.total > 0) {
                (activity as? NewContentActivity)?.showCommentContentDialog()
            } else {
                (activity as? NewContentActivity)?.showCommentInputDialog()
            }
        }
        //相关法规
        mBinding.flAboutLaw.setOnclickNoRepeat {
            // mId must hold a decimal integer by the time this button is tapped, because toInt()
            // throws otherwise. The same holds for the recommended-interpretation button below.
            detailViewModel.getArticleAboutStatutes(mId.toInt())
        }
        //推荐解读
        mBinding.flRecommendedInterpretation.setOnclickNoRepeat {
            detailViewModel.getArticleRecommends(mId.toInt())
        }
    }

    // Each case button works as a toggle. If its layer exists and is showing, the layer is
    // dismissed and the button's highlight is cleared. Otherwise the layer is opened and
    // setCaseSelectedState makes this button the only highlighted one.
    private fun caseListener() {
        mBinding.clLawCaseClass.setOnClickListener {
            // If the activity is not a NewContentActivity, the condition is false and the else
            // branch only changes the highlight, because the safe call skips
            // showCaseClassLayerDialog.
            if ((activity as? NewContentActivity)?.caseClassLayer != null && (activity as? NewContentActivity)?.caseClassLayer!!.isShown) {
                (activity as? NewContentActivity)?.caseClassLayer!!.dismiss()
                mBinding.ivLawCaseClass.isSelected = false
                mBinding.tvLawCaseClass.isSelected = false
            } else {
                (activity as? NewContentActivity)?.showCaseClassLayerDialog()
                setCaseSelectedState(mBinding.clLawCaseClass)
            }
        }
        mBinding.clLawCaseReview.setOnClickListener {
            if ((activity as? NewContentActivity)?.caseReviewLayer != null && (activity as? NewContentActivity)?.caseReviewLayer!!.isShown) {
                (activity as? NewContentActivity)?.caseReviewLayer!!.dismiss()
                mBinding.ivLawCaseReview.isSelected = false
                mBinding.tvLawCaseReview.isSelected = false
            } else {
                (activity as? NewContentActivity)?.showCaseReviewLayerDialog()
                setCaseSelectedState(mBinding.clLawCaseReview)
            }
        }
        mBinding.clLawBasis.setOnClickListener {
            // Basis and related cases share caseBottomRvListAboutLayer. For example, if the layer
            // is showing with isBottomRvListAboutShowType set to 1, tapping basis does not close
            // it; it requests data with "0" and moves the highlight to basis.
            if (isBottomRvListAboutShowType == 0 && (activity as? NewContentActivity)?.caseBottomRvListAboutLayer != null && (activity as? NewContentActivity)?.caseBottomRvListAboutLayer!!.isShown) {
                (activity as? NewContentActivity)?.caseBottomRvListAboutLayer!!.dismiss()
                mBinding.ivLawBasis.isSelected = false
                mBinding.tvLawBasis.isSelected = false
            } else {
                detailViewModel.getCaseRelatedAdapterData("0")
                setCaseSelectedState(mBinding.clLawBasis)
            }
        }
        mBinding.clLawRelatedCases.setOnClickListener {
            if (isBottomRvListAboutShowType == 1 && (activity as? NewContentActivity)?.caseBottomRvListAboutLayer != null && (activity as? NewContentActivity)?.caseBottomRvListAboutLayer!!.isShown) {
                (activity as? NewContentActivity)?.caseBottomRvListAboutLayer!!.dismiss()
                mBinding.ivLawRelatedCases.isSelected = false
                mBinding.tvLawRelatedCases.isSelected = false
            } else {
                detailViewModel.getCaseRelatedAdapterData("1")
                setCaseSelectedState(mBinding.clLawRelatedCases)
            }
        }
    }


    private fun lawListener() {
        //法规目录
        mBinding.clLawDirectory.setOnClickListener {
            // The paragraph id is written before the menu is toggled, whether the menu is about to
            // open or close.
            detailInfoViewModel.selectParagraph.value = menuParagraphId
            (activity as? NewContentActivity)?.run {

                // Inside run this reads the activity's isDetailMenuOpen, not the fragment's
                // isDetailMenuOpen field that the other click handlers read.
                if (isDetailMenuOpen) {
                    //弹窗存在并且已展开
                    closeDetailMenuWindow()
                    // The directory state flag follows the menu: false when the menu is closed and
                    // true when it is opened, and it is echoed back through
                    // lawDirectoryShowStateFlow.
                    mDetailBottomViewModel.setLawDirectoryShowState(false)
                } else {
                    showDetailPopWindow()
                    setSelectedState(this@NewDetailBottomViewFragment.mBinding.clLawDirectory)
                    mDetailBottomViewModel.setLawDirectoryShowState(true)
                }
                // An open related-introduction panel is closed whenever the directory button is
                // tapped, shadow_view is made visible, and the related-introduction highlight is
                // cleared.
                if (isAboutLawOpen) {
                    endExitAboutLaw()
                    findViewById<View>(R.id.shadow_view)?.visibility = View.VISIBLE
                    mDetailBottomViewModel.setLawAboutSelectedState(false)
                }
            }
        }
        mBinding.clLawAbout.setOnClickListener {
            // This check reads the fragment's own isDetailMenuOpen field, not the activity's flag.
            if (isDetailMenuOpen) {
                (activity as? NewContentActivity)?.closeDetailMenuWindow()
                mDetailBottomViewModel.setLawAboutSelectedState(false)
            }
            //相关介绍
            (activity as? NewContentActivity)?.findViewById<ConstraintLayout>(R.id.cl_about_law_info)
                ?.let {
                    // The panel toggles on the visibility of the activity's cl_about_law_info. If
                    // the activity has no such view, nothing happens beyond closing the menu
                    // above.
                    if (it.visibility == View.VISIBLE) {
                        (activity as? NewContentActivity)?.endExitAboutLaw()
                        mDetailBottomViewModel.setLawAboutSelectedState(false)
                        mBinding.ivLawAbout.isSelected = false
                        mBinding.tvLawAbout.isSelected = false
                    } else {
                        (activity as? NewContentActivity)?.startEnterLaw()
                        setSelectedState(mBinding.clLawAbout)
                        mDetailBottomViewModel.setLawAboutSelectedState(true)
                    }
                }


        }
        mBinding.clLawAssociated.setOnClickListener {
            if (isDetailMenuOpen) {
                (activity as? NewContentActivity)?.closeDetailMenuWindow()
            }
            (activity as? NewContentActivity)?.let {
                // Before the activity's current load URL goes to setWebUrl, the
                // related-introduction panel is closed and mIsStatuteRelation is set. Afterwards
                // both the related-introduction and directory states are cleared and the bottom
                // view is hidden.
                if (it.isAboutLawOpen) {
                    it.endExitAboutLaw()
                }
                it.mIsStatuteRelation = true
                detailViewModel.setWebUrl(it.getLoadUrl())
            }
            mDetailBottomViewModel.run {
                setLawAboutSelectedState(false)
                setLawDirectoryShowState(false)
            }
            (activity as? NewContentActivity)?.hideBottomView()
        }
        //法规下载
        mBinding.clLawDownload.setOnClickListener {

            // Everything below runs only inside the callback passed to requestPermission, so
            // downloads wait for that callback.
            requestPermission {
                if (!mIsAllowDownload) {
                    ToastUtil.show("您没有下载权限！")
                    return@requestPermission
                }

                //判断对应的type
                val type: String = when (mSourceType) {
                    // Worked examples: mSourceType 6 gives "2", and 10 gives "4". An unlisted
                    // value such as -1 falls to mType, where 3 gives "4", 4 gives "5" and any
                    // other value gives "0".
                    0, 5, 7, 8, 9, 11, 12, 13 -> {
                        "1"
                    }

                    1, 6 -> {
                        "2"
                    }

                    2 -> {
                        "3"
                    }

                    3, 10 -> {
                        "4"
                    }

                    4 -> {
                        "5"
                    }

                    else -> {
                        when (mType) {
                            3 -> {
                                "4"
                            }

                            4 -> {
                                "5"
                            }

                            else -> {
                                "0"
                            }
                        }
                    }
                }

                // The dialog is shown with the activity's supportFragmentManager under the tag
                // "DownloadDialog". If the fragment is detached, nothing is shown.
                activity?.let {
                    val downloadDialog = DownloadDialog.newInstance(
                        mId,
                        mTitle,
                        type
                    )
                    downloadDialog.show(it.supportFragmentManager, "DownloadDialog")
                }
            }

        }

        // Same pattern as the interpretation collect button: the toggle runs in lifecycleScope and
        // is cancelled with the fragment.
        mBinding.clLawCollect.setOnClickListener {
            lifecycleScope.launch {
                toggleLawCollection()
            }
        }
    }

    //关联法规
    fun setClBottomMenuShow() {
        // The law menu and the case menu are made exclusive here. The case menu is always hidden,
        // and the law menu is shown if any of directory, related introduction or associated laws
        // is visible; with only associated laws visible, for example, the law menu shows.
        mBinding.clLawCaseMenu.visibility = View.GONE
        if (mBinding.clLawDirectory.visibility == View.VISIBLE ||
            mBinding.clLawAbout.visibility == View.VISIBLE ||
            mBinding.clLawAssociated.visibility == View.VISIBLE
        ) {
            mBinding.clLawMenu.visibility = View.VISIBLE
        } else {
            mBinding.clLawMenu.visibility = View.GONE
        }
    }

    //关联案例
    fun setClCaseBottomMenuShow() {
        // This mirrors setClBottomMenuShow. The law menu is always hidden, and the case menu is
        // shown if any of the four case buttons is visible.
        mBinding.clLawMenu.visibility = View.GONE
        if (mBinding.clLawCaseClass.visibility == View.VISIBLE
            || mBinding.clLawCaseReview.visibility == View.VISIBLE
            || mBinding.clLawBasis.visibility == View.VISIBLE
            || mBinding.clLawRelatedCases.visibility == View.VISIBLE
        ) {
            mBinding.clLawCaseMenu.visibility = View.VISIBLE
        } else {
            mBinding.clLawCaseMenu.visibility = View.GONE
        }
    }

    //设置关联法规按钮背景
    private fun setSelectedState(viewId: ConstraintLayout) {
        //先置为false
        mBinding.ivLawDirectory.isSelected = false
        // All three icon and text pairs are cleared before the passed layout's pair is set, so at
        // most one law button stays highlighted. A layout that is none of the three leaves all of
        // them cleared.
        mBinding.tvLawDirectory.isSelected = false
        mBinding.ivLawAbout.isSelected = false
        mBinding.tvLawAbout.isSelected = false
        mBinding.ivLawAssociated.isSelected = false
        mBinding.tvLawAssociated.isSelected = false
        //再判断点击的view是选中态还是非选中态
        if (viewId == mBinding.clLawDirectory) {
            //点击的是法规目录
            mBinding.ivLawDirectory.isSelected = true
            mBinding.tvLawDirectory.isSelected = true
        } else if (viewId == mBinding.clLawAbout) {
            //点击的是相关介绍
            mBinding.ivLawAbout.isSelected = true
            mBinding.tvLawAbout.isSelected = true
        } else if (viewId == mBinding.clLawAssociated) {
            //点击的是关联法规
            mBinding.ivLawAssociated.isSelected = true
            mBinding.tvLawAssociated.isSelected = true
        }
    }

    //案例
    private fun setCaseSelectedState(viewId: ConstraintLayout) {
        //先置为false
        mBinding.ivLawCaseClass.isSelected = false
        // Same exclusive-highlight rule for the four case buttons: clear every pair, then set only
        // the pair that matches the passed layout.
        mBinding.tvLawCaseClass.isSelected = false
        mBinding.ivLawCaseReview.isSelected = false
        mBinding.tvLawCaseReview.isSelected = false
        mBinding.ivLawBasis.isSelected = false
        mBinding.tvLawBasis.isSelected = false
        mBinding.ivLawRelatedCases.isSelected = false
        mBinding.tvLawRelatedCases.isSelected = false
        //再判断点击的view是选中态还是非选中态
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

    //申请存储权限，同意后执行回调
    private fun requestPermission(back: () -> Unit) {
        // With no activity, no request is made and back() never runs. API level 33 and above
        // requests the media permissions; lower levels request the legacy external-storage
        // permissions.
        activity?.let {
            CommonUtil.initPermission(
                it,
                if (Build.VERSION.SDK_INT >= 33) listOf(
                    "android.permission.READ_MEDIA_AUDIO",
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_AUDIO"
                ) else listOf(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ),
                "您需要去设置当中同意权限，未开启的话，将导致下载等功能无法使用，下次需要开启时，请手动在设置开启，此处将不再提醒。",
                "您需要去设置当中同意权限，未开启的话，将导致下载等功能无法使用，下次需要开启时，请手动在设置开启，此处将不再提醒。",
                {
                    // back() runs before the preference flag is written, so a failure inside
                    // back() leaves the flag unchanged.
                    back()
                    SpUtil.setBoolean("IS_PERMISSION_APPLY_USE", true)
                },
                {
                    // The toast appears only while IS_PERMISSION_APPLY_USE is still false. Once
                    // either callback has set the flag, later denials stay silent.
                    if (!SpUtil.getBoolean("IS_PERMISSION_APPLY_USE", false)) {
                        ToastUtil.show("拒绝会导致某些功能无法使用")
                    }
                    SpUtil.setBoolean("IS_PERMISSION_APPLY_USE", true)
                }
            )
        }
    }

    private fun localViewModelObserve() {
    }
}
