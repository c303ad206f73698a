/*
 * Runs a paged, filterable list of penalty cases. The agency tabs, sub-category tabs,
 * classification tag chips and popups, punishment-method popup, company-type dialog, two pull-down
 * filters and a panel of text fields each write into fields of this fragment or into form widgets,
 * and most of them then call doSearch. doSearch reads that shared state into one parameter map and
 * passes it to CaseViewModel.searchCase, and the caseBean and caseCode observers set up in
 * observe() fill CaseNewAdapter page by page. The agency list from the view model creates the tabs
 * and picks the default category, and the unit, punishment-method and company-type queries start
 * from that or from a tab change. Listeners must set tagList, punishMethods, pageIndex,
 * selectedCategory and the dataType pair before they call doSearch, because doSearch reads them
 * only at that moment.
 */
package com.fr.garmero.ui.main.home.cases

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.get
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmFragment
import com.fr.garmero.data.bean.CaseBean
import com.fr.garmero.data.bean.CaseClassBean
import com.fr.garmero.data.bean.CaseExhibitionGroupChildTag
import com.fr.garmero.data.bean.CaseExhibitionGroupTagBean
import com.fr.garmero.data.bean.CaseExhibitionGroupTagDetail
import com.fr.garmero.data.bean.CasePunishmentAgencyBean
import com.fr.garmero.data.bean.Child
import com.fr.garmero.data.bean.ExhibitionGroupsRequestBean
import com.fr.garmero.data.bean.FilterData
import com.fr.garmero.data.bean.PunishCompanyTypeBean
import com.fr.garmero.data.bean.RelevantTypeBean
import com.fr.garmero.data.remote.ApiResultHandler
import com.fr.garmero.databinding.FragmentCaseNewBinding
import com.fr.garmero.ui.dialog.ContactServiceDialog
import com.fr.garmero.ui.main.home.cases.listener.AppBarStateChangeListener
import com.fr.garmero.ui.main.home.cases.search.CaseNewAdapter
import com.fr.garmero.ui.main.home.cases.search.CaseNewUIViewModel
import com.fr.garmero.ui.main.home.cases.search.CaseViewModel
import com.fr.garmero.ui.main.home.cases.search.PunishCompanySubTypeAdapter
import com.fr.garmero.ui.main.home.cases.search.PunishCompanyTypeAdapter
import com.fr.garmero.ui.main.home.cases.search.SearchCaseActivity
import com.fr.garmero.ui.main.home.cases.search.SearchCaseBasisActivity
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.NetConnectManager
import com.fr.garmero.util.alphaAnimation
import com.fr.garmero.util.collectWithLifecycle
import com.fr.garmero.util.money2numAndStr
import com.fr.garmero.util.setOnclickNoRepeat
import com.fr.garmero.util.topAnimation
import com.fr.garmero.widget.FilterItemView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.yechaoa.yutilskt.DisplayUtil
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil
import com.yechaoa.yutilskt.YUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.Calendar
import kotlinx.coroutines.launch
import org.json.JSONObject
import per.goweii.layer.core.anim.AnimStyle
import per.goweii.layer.core.anim.DelayedZoomAnimatorCreator
import per.goweii.layer.core.ktx.onBindData
import per.goweii.layer.core.ktx.onPostDismiss
import per.goweii.layer.core.ktx.onPostShow
import per.goweii.layer.design.material.MaterialPopupLayer
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.animStyle
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.contentAnimator
import per.goweii.layer.dialog.ktx.contentView
import per.goweii.layer.dialog.ktx.gravity
import per.goweii.layer.dialog.ktx.swipeDismiss
import per.goweii.layer.popup.PopupLayer

/**
 * @desc : 处罚案例列表
 */
@AndroidEntryPoint(BaseVmFragment::class)
class CaseNewFragment : Hilt_CaseNewFragment<FragmentCaseNewBinding, CaseViewModel>() {

    /**
     * Category of the selected agency tab. doSearch sends it as "category", the search button
     * passes it to SearchCaseBasisActivity, and the unit, basis and organization dialogs and
     * queries receive it. The agency observer sets it from the default agency, and the tab
     * listener sets it from the tapped tab.
     */
    var selectedCategory: String? = null
    /**
     * Data type of the selected agency. A sub-category tab's childDataType takes precedence over
     * it. When both are null, doSearch and the result click use 1.
     */
    var dataType: Int? = null
    /**
     * Data type of the selected sub-category tab. The agency tab listener resets it to null so
     * that a previous agency's sub-category cannot affect the next search.
     */
    var childDataType: Int? = null
    /**
     * Zero-based page sent with each request. With 0, doSearch hides the list and the caseBean
     * observer replaces the rows. Any other value appends rows. Filter changes reset it to 0, and
     * only the nested scroll listener increments it.
     */
    var pageIndex: Int = 0 //当前页数
    var doublePenalty: Boolean = false // 双罚
    var punishType: String? = null //处罚类型
    /**
     * Sent as "sortDirection". The second pull-down sets it together with sort: the descending
     * entries give 0 and the ascending entries give 1.
     */
    var sortDirection: Int = 0 // 排序方式
    /**
     * Request key and value from the selected sub-category. doSearch adds the pair to the map only
     * when the value is non-empty, and the agency tab listener clears both.
     */
    var selectedSubCategoryParamName: String? = null
    var selectedSubCategoryParamValue: String? = null
    /**
     * Number of rows in the last response. The nested scroll listener treats a page shorter than
     * pageSize as the last one. For example, 13 rows against a pageSize of 20 end load-more
     * instead of requesting another page.
     */
    private var currentSize: Int = 0
    /**
     * Set by the userVIP observer, true only for the senior or employees types. While it is false,
     * the caseShowCategory observer keeps the classification row hidden whatever value it
     * receives.
     */
    private var isContainCaseClassPermission: Boolean = false
    /**
     * Raised by setTabSelect. The next tag result (group-level or link-level) that finds a chip
     * named selectedClassGroupTag builds tagList from that chip, searches and clears the flag, so
     * the preselection applies once.
     */
    private var isFromEvent: Boolean = false
    /**
     * True while the unit tip popup is on screen: its onPostShow sets it and its onPostDismiss
     * clears it.
     */
    internal var isUnitTipLayerLoadFinish: Boolean = false
    /**
     * Last vertical offset reported by the app bar. The offset listener compares each new offset
     * against it to decide whether the movement is large enough to hide the keyboard.
     */
    private var lastAppBarLayoutOffset: Int = 0
    /**
     * Assigned in initRecyclerView, which initView runs before setAdapter. setAdapter, the scroll
     * listener, the caseBean and caseCode observers and the result click all read it.
     */
    private lateinit var mAdapter: CaseNewAdapter
    /**
     * 处罚手段弹出层
     */
    private var mPunishmentPopupLayer: DialogLayer? = null
    /**
     * Case classification popup built by showCaseClassGroup. The three classification adapters'
     * click listeners look up its columns and divider lines through it, so their visibility
     * changes only take effect while it exists.
     */
    private var materialPopupLayer: DialogLayer? = null
    /**
     * Punished-object popup. showPunishedObjectPopupLayer dismisses it and builds a new one on
     * every open.
     */
    private var punishedObjectPopupLayer: DialogLayer? = null
    /**
     * Company-type dialog. The type and sub-type click listeners find rvInstitutionSubName and
     * vLine through it to show or hide the sub-type column.
     */
    private var relevantTypeLayer: DialogLayer? = null
    /**
     * Unit suggestion popup. showUnitTipLayer builds it once, and hideUnitTipLayer dismisses and
     * drops it. While it is shown, every edit of tvUnit requests a new unit list.
     */
    private var unitTipLayer: DialogLayer? = null
    private var punishment: FilterData? = null
    val markIds = mutableListOf<String>()
    val punishList = mutableListOf<String>()
    /**
     * Punishment method codes sent as "punishMethods". A leaf pick leaves one code. The
     * second-level 全部 leaves every sibling code except 全部. The first-level 全部, clearPunishMethod
     * and a reset empty it.
     */
    val punishMethods = mutableListOf<String>()
    /**
     * Name of the first-level method tapped last. When the second-level 全部 entry is chosen, the
     * tag shows this name instead of 全部.
     */
    var selectedPunishMethod: String = ""
    /**
     * Copied from caseGroupState. With "1", the group-level result drives the chip row, and
     * requests carry the selected group's id and name. With "2", the link-level result drives the
     * chips, and requests carry a null id and name.
     */
    var groupShowType: String = ""
    /**
     * Classification filter sent as "exhibitionGroups". Every place that adds to it clears it
     * first, so it holds at most one ExhibitionGroupsRequestBean, and an empty list means no
     * classification filter.
     */
    val tagList = mutableListOf<ExhibitionGroupsRequestBean>()
    /**
     * Group checked last in the popup's first column, with -1 and "" meaning none. In
     * groupShowType "1", second- and third-level picks attach this id and name to the request.
     */
    var selectedTagRootId: Int = -1
    var selectedTagRootName: String = ""
    /**
     * Show type of the selected agency. showPunishmentAuthorityDialog passes it to
     * setCaseTopSearchViewType when no sub-category is marked default.
     */
    var showType: Int = 1 // 一级列表展示的视图形式
    var childShowType: Int = 1 // 二级列表展示的视图形式
    /**
     * Name of the chip to highlight. The tag observers check the single chip whose name equals it
     * and fall back to the first chip. Resets set it to 全部, and setTabSelect sets it so that the
     * next tag result highlights the requested chip.
     */
    var selectedClassGroupTag: String = "全部"
    // 是否已经展示全部的搜索条件
    private var isShowAllSearchCondition: Boolean = true //更多展开
    /**
     * Snapshot of the view model's selected company types. Cancel in the company-type dialog
     * restores the chips from it. Only the view model list observer and the dialog's Confirm
     * refresh it.
     */
    val selectedCompanyTypeNameList = mutableListOf<RelevantTypeBean>()
    /**
     * Punished-object choices with their request values. obj is never reassigned in this class, so
     * doSearch always starts from the first entry's null value before applying punishType.
     */
    private val objects: MutableList<SearchCaseActivity.FilterData> =
        mutableListOf(
            SearchCaseActivity.FilterData("全部", null),
            SearchCaseActivity.FilterData("机构", "1"),
            SearchCaseActivity.FilterData("个人", "2")
        )
    private var obj = objects[0] //案发时间
    /**
     * Time-range choices. date is never reassigned in this class, so "punishDateType" is always
     * the first entry's null value.
     */
    private val dates: MutableList<SearchCaseActivity.FilterData> =
        mutableListOf(
            SearchCaseActivity.FilterData("全部", null),
            SearchCaseActivity.FilterData("一年内", "1"),
            SearchCaseActivity.FilterData("一月内", "3"),
            SearchCaseActivity.FilterData("一周内", "2")
        )
    private var date = dates[0] //处罚时间

    /**
     * One view shared by both pull-down filters. onClick empties the container, adds this view
     * back and gives it the list for the filter that was tapped.
     */
    private val filterItemLayout: FilterItemView by lazy { FilterItemView(requireContext()) }
    /**
     * Starting titles of the two filterView items: index 0 is the punished object and index 1 is
     * the sort order. onClickFilterResult writes the same texts back when the first entry of a
     * list is chosen.
     */
    private val defaultItems = listOf("处罚对象", "发布时间降序")
    private val punishments = mutableListOf<FilterData>()
    /**
     * Entries for pull-down 0. The first entry, 全部, is checked at the start and maps to a null
     * punishType. onClickFilterResult maps 机构 to "1" and 个人 to "2".
     */
    private val punishmentObjects: MutableList<FilterData> =
        mutableListOf(
            FilterData("全部", null, false, true, true),
            FilterData("机构", 0),
            FilterData("个人", 1)
        )
    /**
     * Entries for pull-down 1. Each maps by name to a (sortDirection, sort) pair: publish time
     * descending (0, 2), publish time ascending (1, 2), amount descending (0, 4), amount ascending
     * (1, 4). The first entry matches the starting values 0 and 2.
     */
    private val punishmentTimes: MutableList<FilterData> =
        mutableListOf(
            FilterData("发布时间降序", null, false, true, true),
            FilterData("发布时间升序", 0),
            FilterData("罚没金额降序", 1),
            FilterData("罚没金额升序", 2)
        )
    /**
     * Index of the open pull-down, -1 before any is opened. onClick uses it to close the same
     * filter on a second tap and to reset the previous filter's arrow and color.
     */
    private var currSelIndex = -1
    /**
     * Listener that showPunishmentAuthorityDialog attached to dialogTabLayout last. It is kept so
     * that the next call can detach it before attaching a listener bound to the new sub-category
     * list.
     */
    private var subCategoryTabListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Listener instance registered with NetConnectManager in observe(). onDestroyView removes
     * exactly this instance.
     */
    private var netStatusListener: ((Boolean) -> Unit)? = null
    private var caseExhibitionGroupTagData: List<CaseExhibitionGroupTagBean> = ArrayList()
    /**
     * Current entries of the two pull-downs. Only onClickFilterResult reassigns them, and
     * punishType, sortDirection and sort are derived from their names.
     */
    private var punishmentObject = punishmentObjects[0]
    private var punishmentTime = punishmentTimes[0]

    /**
     * Header view inflated once and added to mAdapter. The caseBean observer writes the total
     * count and the formatted amount into it.
     */
    private val headCase: View by lazy {
        layoutInflater.inflate(
            R.layout.financial_header_case_new, null, false
        )
    }

    /**
     * Horizontal chips for the selected company types. A tap removes that type through the view
     * model, whose list observer then resets this adapter.
     */
    private val mRelevantTypeAdapter =
        object : BaseQuickAdapter<RelevantTypeBean, BaseViewHolder>(R.layout.item_relevant_type) {
            override fun convert(holder: BaseViewHolder, item: RelevantTypeBean) {
                holder.setText(R.id.tvName, item.name)
            }
        }

    private val punishCompanyTypeAdapter by lazy { PunishCompanyTypeAdapter() }
    private val mPunishCompanySubTypeAdapter by lazy { PunishCompanySubTypeAdapter() }
    /**
     * Unit suggestions in the unit tip popup. The queryUnitList observer fills it only with
     * replies that match the current text.
     */
    private val mUnitTipAdapter by lazy { CaseOrganizationTipAdapter() }
    /**
     * Columns of the classification popup. showCaseClassGroup decides which column shows which
     * adapter according to caseGroupState.
     */
    private val mCaseClassGroupAdapter by lazy { CaseClassGroupAdapter() }
    private val mCaseClassGroupOneLevelAdapter by lazy { CaseClassGroupOneLevelAdapter() }
    private val mCaseClassGroupTwoLevelAdapter by lazy { CaseClassGroupTwoLevelAdapter() }
    /**
     * Chip rows for rvSubtag: the first serves groupShowType "1" (groups), the second serves "2"
     * (links).
     */
    private val mCaseGroupLargeTag1Adapter by lazy { CaseGroupLargeTag1Adapter() }
    private val mCaseGroupLargeTag2Adapter by lazy { CaseGroupLargeTag2Adapter() }

    /**
     * Rows per request. It also serves as the threshold for detecting the last page in the nested
     * scroll listener.
     */
    var pageSize: Int = 20
    private var maxPage: Int = 9
    /**
     * Sort field sent as "sort". The second pull-down sets it to 2 for the publish-time entries
     * and to 4 for the amount entries.
     */
    var sort: Int = 2

    /**
     * First and second columns of the punishment-method popup. Both are shared across the popups
     * that showPunishmentPopLayer recreates, so their checks persist between openings.
     */
    private val mPunishmentAdapter by lazy { CasePunishmentAdapter() }
    private val mPunishmentOneLevelAdapter by lazy { CasePunishmentOneLevelAdapter() }
    /**
     * View model scoped to this fragment, separate from CaseViewModel. It holds the
     * selected-subtag state that switches the tag row between the chip list and a single subtag
     * button.
     */
    private val caseNewUIViewModel: CaseNewUIViewModel by lazy {
        ViewModelProvider(this)[CaseNewUIViewModel::class.java]
    }

    override fun viewModelClass(): Class<CaseViewModel> = CaseViewModel::class.java

    override fun getViewBinding(): FragmentCaseNewBinding =
        FragmentCaseNewBinding.inflate(layoutInflater)

    /**
     * Adds the two default filter titles, then builds the result adapter and attaches the
     * adapters. initRecyclerView must come first, because setAdapter reads the lateinit mAdapter.
     */
    override fun initView() {
        //设置沉浸式状态栏
        mBinding.rlRootLayout.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        )
        mBinding.filterView.addItems(defaultItems, CaseNewFragmentInitView1(this))

        initRecyclerView()
        setAdapter()

    }

    /**
     * Wires every widget, adapter and popup listener. Most handlers update tagList, punishMethods,
     * pageIndex or the form and then call doSearch. Some only change state or widgets that a later
     * doSearch reads.
     */
    override fun setListener() {
        super.setListener()
        // A click listener makes the loading overlay consume taps, so the controls underneath
        // cannot be used while a request is running. The handler itself only logs.
        mBinding.flLoading.setOnClickListener {
            LogUtil.e("加载中。。。")
        }
        mBinding.ivContactAssistant.setOnclickNoRepeat {
            activity?.let { ContactServiceDialog().show(it.supportFragmentManager, "ContactServiceDialog") }
        }
        // Shows the clear icon only while a start date is set. The clear button empties the text,
        // which runs this watcher again and hides the icon.
        mBinding.tvStartDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    mBinding.ivStartDataClear.visibility = View.GONE
                } else {
                    mBinding.ivStartDataClear.visibility = View.VISIBLE
                }
            }
        })
        mBinding.tvEndDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    mBinding.ivEndDataClear.visibility = View.GONE
                } else {
                    mBinding.ivEndDataClear.visibility = View.VISIBLE
                }
            }
        })
        mBinding.ivStartDataClear.setOnClickListener { mBinding.tvStartDate.text = "" }
        mBinding.ivEndDataClear.setOnClickListener { mBinding.tvEndDate.text = "" }

        // Hides the keyboard when the bar moves more than 10 pixels between two reports. For
        // example, -40 to -55 is 15 and hides it, while -40 to -45 does not. The offset is stored
        // after every report.
        mBinding.topAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val vb = Math.abs(lastAppBarLayoutOffset - verticalOffset)
            if (vb > 10) {
                hideKeyBoard()
            }
            lastAppBarLayoutOffset = verticalOffset
        })
        // Any scroll of the header area or the result list also hides the keyboard.
        mBinding.headScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { view, i, i1, i2, i3 ->
            hideKeyBoard()
        })
        mBinding.recyclerView.setOnScrollChangeListener(View.OnScrollChangeListener { view, i, i1, i2, i3 ->
            hideKeyBoard()
        })

        // AppBarStateChangeListener reports a state for the bar. Collapsed gives the four pinned
        // rows the ECF0F8 color, and any other state gives them white.
        mBinding.topAppBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                when (state) {
                    State.COLLAPSED -> {
                        //折叠状态
                        mBinding.rlCaseClassificationRootView.setBackgroundResource(R.color.color_ECF0F8)
                        mBinding.rlRootFilterView.setBackgroundResource(R.color.color_ECF0F8)
                        mBinding.filterView.setBackgroundResource(R.color.color_ECF0F8)
                        mBinding.rvSubtag.setBackgroundResource(R.color.color_ECF0F8)
                    }
                    else -> {
                        //展开或中间状态
                        mBinding.rlCaseClassificationRootView.setBackgroundResource(R.color.white)
                        mBinding.rlRootFilterView.setBackgroundResource(R.color.white)
                        mBinding.filterView.setBackgroundResource(R.color.white)
                        mBinding.rvSubtag.setBackgroundResource(R.color.white)
                    }
                }
            }
        })

        // Toggles the classification popup: a tap while it is shown only dismisses it, otherwise
        // showCaseClassGroup builds and shows a new one.
        mBinding.flMore.setOnClickListener {
            if (materialPopupLayer != null) {
                if (materialPopupLayer!!.isShown) {
                    materialPopupLayer?.dismiss()
                    return@setOnClickListener
                }
            }
            showCaseClassGroup()
        }

        // Closes any open pull-down first, then toggles the punishment popup in the same way as
        // the classification popup.
        mBinding.llRootView.setOnClickListener {
            hideTypeView()
            if (mPunishmentPopupLayer != null) {
                if (mPunishmentPopupLayer!!.isShown) {
                    mPunishmentPopupLayer!!.dismiss()
                    return@setOnClickListener
                }
            }
            showPunishmentPopLayer()
        }
        // Selecting an agency tab clears everything tied to the previous agency (method, tags,
        // unit, company types, basis, title and number) before it switches category, so no
        // condition from one agency carries into the next search.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                try {
                    // The agency observer tags each tab with its category. One category value gets
                    // a different label for the number field.
                    if (tab?.tag.toString() == "3") {
                        mBinding.tvPunishNumber.text = ("处罚文号　　")
                    } else {
                        mBinding.tvPunishNumber.text = ("行政处罚号　")
                    }
                    // Matches the tab back to its agency by display name. singleOrNull gives null
                    // when no agency or more than one agency has that name, which leads to the
                    // toast below.
                    val punishmentAgency = mViewModel.casePunishmentAgencyList.value
                    val item = punishmentAgency?.filter { it.name == tab?.text.toString() }?.singleOrNull()

                    // Sub-category list for this agency, used both to build the second tab row and
                    // to decide who performs the search.
                    val titles = mViewModel.getPunishmentSubCategory(tab?.text.toString())
                    item?.let { punishmentAgencyBean ->

                        clearPunishMethod()
                        selectedTagRootName = ""
                        selectedClassGroupTag = "全部"
                        tagList.clear()
                        caseNewUIViewModel.cancelSelectedSubtag()
                        resetAdapter()
                        mBinding.etCaseTitle.setText("")
                        mBinding.tvUnit.setText("")
                        mViewModel.clearCompanyTypeName()
                        mBinding.etPunishNumber.setText("")
                        // callOnClick runs the clear buttons' own listeners, so the basis text
                        // held in the view model is cleared too, not only the two fields.
                        mBinding.ivBasisClearSub.callOnClick()
                        mBinding.ivBasisClear.callOnClick()

                        selectedCategory = punishmentAgencyBean.category

                        // With sub-categories, the second tab row is shown and
                        // showPunishmentAuthorityDialog performs the search. Without them, the
                        // rows are hidden and the search runs at the end of this block.
                        if (titles.isNotEmpty()) {
                            mBinding.dialogTabLayout.visibility = View.VISIBLE
                            mBinding.dialogTabLayout1.visibility = View.VISIBLE
                            showPunishmentAuthorityDialog(titles)
                        } else {
                            mBinding.dialogTabLayout.removeAllTabs()
                            mBinding.dialogTabLayout.visibility = View.GONE
                            mBinding.dialogTabLayout1.visibility = View.GONE
                        }

                        dataType = mViewModel.getPunishmentSubCategoryDataType(tab?.text.toString())

                        // Requests lists scoped to the new category. Their results come back
                        // through the unit, punishMethods, caseShowCategory, condition-row and
                        // punishCompanyTypes observers.
                        mViewModel.queryUnitList(category = selectedCategory)
                        mViewModel.getPunishMethods(selectedCategory)
                        mViewModel.isShowCategory(selectedCategory)
                        mViewModel.isNeedHideConditionView(selectedCategory)

                        mViewModel.clearCompanyTypeName()

                        // A non-null category is parsed with toInt, and a non-numeric value
                        // throws. The catch below then shows the "agency does not exist" toast.
                        if (punishmentAgencyBean.category != null) {
                            mViewModel.punishCompanyTypes(punishmentAgencyBean.category.toInt())
                        } else {
                            mViewModel.queryPunishAllCompany()
                        }


                        // Drops sub-category parameters left from the previous agency.
                        // showPunishmentAuthorityDialog sets them again when a default
                        // sub-category exists.
                        childDataType = null
                        selectedSubCategoryParamName = null
                        selectedSubCategoryParamValue = null
                        // Only the branch without sub-categories applies the layout type and
                        // searches here, from page 0 with no tag filter.
                        if (titles.isNotEmpty()) {
                            showType = punishmentAgencyBean.showType
                        } else {
                            showType = punishmentAgencyBean.showType
                            mViewModel.setCaseTopSearchViewType(punishmentAgencyBean.showType)
                            pageIndex = 0
                            tagList.clear()
                            doSearch()
                        }
                    } ?: run {
                        ToastUtil.show("当前选中的处罚机关不存在")
                    }
                } catch (e: Exception) {
                    ToastUtil.show("当前选中的处罚机关不存在")
                }
            }

            // Unselecting a tab only logs. All state changes happen when the new tab is selected
            // or reselected.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                LogUtil.e("")
            }

            // Runs the same steps as onTabSelected, so tapping the current agency tab again clears
            // its filters and searches again.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                try {
                    if (tab?.tag.toString() == "3") {
                        mBinding.tvPunishNumber.text = ("处罚文号　　")
                    } else {
                        mBinding.tvPunishNumber.text = ("行政处罚号　")
                    }
                    val punishmentAgency = mViewModel.casePunishmentAgencyList.value
                    val item = punishmentAgency?.filter { it.name == tab?.text.toString() }?.singleOrNull()

                    val titles = mViewModel.getPunishmentSubCategory(tab?.text.toString())
                    item?.let { punishmentAgencyBean ->

                        clearPunishMethod()
                        selectedTagRootName = ""
                        selectedClassGroupTag = "全部"
                        tagList.clear()
                        caseNewUIViewModel.cancelSelectedSubtag()
                        resetAdapter()
                        mBinding.etCaseTitle.setText("")
                        mBinding.tvUnit.setText("")
                        mViewModel.clearCompanyTypeName()
                        mBinding.etPunishNumber.setText("")
                        mBinding.ivBasisClearSub.callOnClick()
                        mBinding.ivBasisClear.callOnClick()


                        selectedCategory = punishmentAgencyBean.category
                        if (titles.isNotEmpty()) {
                            mBinding.dialogTabLayout.visibility = View.VISIBLE
                            mBinding.dialogTabLayout1.visibility = View.VISIBLE

                            showPunishmentAuthorityDialog(titles)
                        } else {
                            mBinding.dialogTabLayout.removeAllTabs()
                            mBinding.dialogTabLayout.visibility = View.GONE
                            mBinding.dialogTabLayout1.visibility = View.GONE

                        }


                        dataType = mViewModel.getPunishmentSubCategoryDataType(tab?.text.toString())
                        mViewModel.queryUnitList(category = selectedCategory)
                        mViewModel.getPunishMethods(selectedCategory)
                        mViewModel.isShowCategory(selectedCategory)

                        mViewModel.isNeedHideConditionView(selectedCategory)
                        mViewModel.clearCompanyTypeName()
                        if (punishmentAgencyBean.category != null) {
                            mViewModel.punishCompanyTypes(punishmentAgencyBean.category.toInt())
                        } else {
                            mViewModel.queryPunishAllCompany()
                        }


                        childDataType = null
                        selectedSubCategoryParamName = null
                        selectedSubCategoryParamValue = null
                        if (titles.isNotEmpty()) {
                            showType = punishmentAgencyBean.showType
                        } else {
                            showType = punishmentAgencyBean.showType
                            mViewModel.setCaseTopSearchViewType(punishmentAgencyBean.showType)
                            pageIndex = 0
                            tagList.clear()
                            doSearch()
                        }
                    } ?: run {
                        ToastUtil.show("当前选中的处罚机关不存在")
                    }


                } catch (e: Exception) {
                    ToastUtil.show("当前选中的处罚机关不存在")
                }
            }

        })

        // Chip tap in the group row. The tapped chip becomes the only checked one and tagList is
        // rebuilt from it. Id -1 clears the filter. A group without details is sent with an empty
        // detail list plus its id and name. Otherwise, each detail without tags adds its link, and
        // each detail with tags adds each tag with type 2, skipping any id -1. For example, link 5
        // without tags and a link with tags 7 and -1 give details [5, 7].
        mCaseGroupLargeTag1Adapter.setOnItemClickListener { adapter, view, position ->

            tagList.clear()
            val details = mutableListOf<ExhibitionGroupsRequestBean.Detail>()
            val item = adapter.getItem(position) as CaseExhibitionGroupTagBean
            mCaseGroupLargeTag1Adapter.data.forEach { it.isChecked = false }
            item.isChecked = true
            this@CaseNewFragment.selectedClassGroupTag = item.exhibitionGroupName
            mCaseGroupLargeTag1Adapter.notifyDataSetChanged()
            if (item.exhibitionGroupId == -1) {
                tagList.clear()
                selectedTagRootName = ""
                selectedTagRootId = -1
            } else {
                if (item.details.isNullOrEmpty()) {
                    val exhibitionGroupDetail = mutableListOf<ExhibitionGroupsRequestBean.Detail>()
                    tagList.add(ExhibitionGroupsRequestBean(exhibitionGroupDetail, item.exhibitionGroupId, item.exhibitionGroupName))
                } else {
                    item.details?.forEach {
                        if (it.tags.isNullOrEmpty()) {
                            //二级标签数据
                            if (it.linkId != -1) {
                                details.add(ExhibitionGroupsRequestBean.Detail(it.linkId, it.linkType, it.linkName))
                            }
                        } else {
                            //三级标签数据
                            it.tags?.forEach { casesTagDataBeanTag ->
                                if (casesTagDataBeanTag.tagId != -1) {
                                    details.add(ExhibitionGroupsRequestBean.Detail(casesTagDataBeanTag.tagId, 2, casesTagDataBeanTag.tagName))
                                }
                            }
                        }
                    }
                    tagList.add(ExhibitionGroupsRequestBean(details, item.exhibitionGroupId, item.exhibitionGroupName))
                }
            }
            doSearch()
        }
        // Chip tap in the link row. Link id -1 clears the filter and searches. Otherwise, the
        // link's tags are sent with type 2 and a null group id and name. A link without tags only
        // shows a toast: tagList is already empty and no search runs.
        mCaseGroupLargeTag2Adapter.setOnItemClickListener { adapter, view, position ->
            tagList.clear()
            val details = mutableListOf<ExhibitionGroupsRequestBean.Detail>()
            val item = adapter.getItem(position) as CaseExhibitionGroupTagDetail
            mCaseGroupLargeTag2Adapter.data.forEach { it.isChecked = false }
            item.isChecked = true
            this@CaseNewFragment.selectedClassGroupTag = item.linkName
            mCaseGroupLargeTag2Adapter.notifyDataSetChanged()
            val tags = item.tags
            if (item.linkId == -1) {
                tagList.clear()
                doSearch()
            } else {
                if (tags.isNullOrEmpty()) {
                    ToastUtil.show("案例分类数据异常，不存在大标签时必须存在小标签，请联系管理员设置小标签")
                } else {
                    //三级标签数据
                    tags.forEach {
                        if (it.tagId != -1) {
                            details.add(ExhibitionGroupsRequestBean.Detail(it.tagId, 2, it.tagName))
                        }
                    }
                    tagList.add(ExhibitionGroupsRequestBean(details, null, null))
                    doSearch()
                }
            }

            mCaseGroupLargeTag2Adapter.notifyItemChanged(position)
        }
        // Opens the picker on today's date and writes the result zero-padded. For example, month
        // index 2 (months are counted from 0) and day 5 become "03" and "05".
        mBinding.tvStartDate.setOnClickListener {
            YUtils.closeSoftKeyboard()
            val c = Calendar.getInstance()
            val year = c[Calendar.YEAR]
            DatePickerDialog(requireContext(), { _, year, month, day ->
                val mon = if (month + 1 < 10) StringBuilder("0").append(month + 1).toString() else (month + 1).toString()
                val dat = if (day < 10) StringBuilder("0").append(day).toString() else day.toString()
                mBinding.tvStartDate.text = "$year-$mon-$dat"

                // A trajectory record with code 1019 is saved only when both ends are set, with
                // the range written as start~end.
                if (mBinding.tvEndDate.text.toString().length > 0) {
                    mViewModel.saveTrajectory(1019, detail = "$year-$mon-$dat" + "~" + mBinding.tvEndDate.text)
                }
            }, year, c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH]).show()
        }

        // Same as the start picker. A record is saved only when a start date already exists, with
        // the range again written as start~end.
        mBinding.tvEndDate.setOnClickListener {
            YUtils.closeSoftKeyboard()
            val c = Calendar.getInstance()
            val year = c[Calendar.YEAR]
            DatePickerDialog(requireContext(), { _, year, month, day ->
                val mon = if (month + 1 < 10) StringBuilder("0").append(month + 1).toString() else (month + 1).toString()
                val dat = if (day < 10) StringBuilder("0").append(day).toString() else day.toString()
                mBinding.tvEndDate.text = "$year-$mon-$dat"

                if (mBinding.tvStartDate.text.toString().length > 0) {
                    mViewModel.saveTrajectory(1019, detail = mBinding.tvStartDate.text.toString() + "~" + "$year-$mon-$dat")
                }
            }, year, c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH]).show()
        }
        // Without a basis, the panel is collapsed to the filled rows, the keyboard is hidden and
        // page 0 is searched here. With a basis, the search is handed to SearchCaseBasisActivity,
        // with the conditions passed as extras.
        mBinding.btnSearch.setOnclickNoRepeat {
            if (mBinding.tvBasis.text.toString().trim().isEmpty()) {
                clearFocus()
                clickSearch()
                hideKeyBoard()
                pageIndex = 0
                doSearch()
            } else {
                val intent = Intent(context, SearchCaseBasisActivity::class.java)
                // When statuteId has no value, an empty id is passed.
                intent.putExtra("statuteId", mViewModel.statuteId.value ?: "")
                intent.putExtra("category", selectedCategory)
                intent.putParcelableArrayListExtra("relevant_Type", ArrayList(mViewModel.selectedCompanyTypeNameList.value.orEmpty()))
                intent.putExtra("minTotal", mBinding.etMinMoney.text.toString().trim())
                intent.putExtra("maxTotal", mBinding.etMaxMoney.text.toString().trim())
                // paragraphId and paragraphContent are added only when present. The casts to
                // Serializable, and for the two data types to Serializable?, pick the Serializable
                // putExtra overload.
                if (mViewModel.paragraphId.value != null) {
                    intent.putExtra("paragraphId", mViewModel.paragraphId.value as Serializable)
                }
                intent.putExtra("punishReason", mBinding.etTitle.text.toString().trim())
                intent.putExtra("publishOrganization", mBinding.tvUnit.text.toString().trim())
                intent.putExtra("basis", mBinding.tvBasis.text.toString().trim())
                intent.putExtra("basisSub", mBinding.tvBasisSub.text.toString().trim())
                if (mViewModel.paragraphContent.value != null) {
                    intent.putExtra("paragraphContent", mViewModel.paragraphContent.value)
                }
                intent.putExtra("punishCompany", mBinding.etRelevant.text.toString().trim())
                intent.putExtra("userName", mBinding.etUser.text.toString().trim())
                intent.putExtra("beginPublishDate", mBinding.tvStartDate.text.toString().trim())
                intent.putExtra("endPublishDate", mBinding.tvEndDate.text.toString().trim())
                intent.putExtra("dataType", dataType as Serializable?)
                intent.putExtra("childDataType", childDataType as Serializable?)
                startActivity(intent)
            }
        }
        // resetSearchView restores every field and selection, then a search for page 0 runs on the
        // reset state.
        mBinding.btnReset.setOnclickNoRepeat {
            resetSearchView()
            pageIndex = 0
            doSearch()
        }

        // The organization dialog receives the view model, the category and the current text. Its
        // result comes back through caseOrganizationText, whose observer writes tvUnit.
        mBinding.tvUnit.setOnclickNoRepeat {
            OrganizationDialog(mViewModel, selectedCategory, mBinding.tvUnit.text.toString()).show(
                childFragmentManager, "ClauseDialog"
            )
        }
        // Requests matching units as the text changes, but only while the suggestion popup exists
        // and is shown.
        mBinding.tvUnit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (unitTipLayer != null) {
                    if (unitTipLayer!!.isShown) {
                        mViewModel.queryUnitList(name = s.toString().trim(), category = selectedCategory)
                    }
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivUnitClear.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }
        })
        // Also clears the organization text held in the view model, which is the value the
        // caseOrganizationText observer writes into tvUnit.
        mBinding.ivUnitClear.setOnClickListener { mBinding.tvUnit.setText("");mViewModel.setOrganizationText("") }

        // Shows the clear icon only while the field has text. The same watcher-plus-clear-button
        // pattern follows for the title, city, relevant party, user and number fields.
        mBinding.etCaseTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivCaseTitleClear.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding.ivCaseTitleClear.setOnClickListener { mBinding.etCaseTitle.setText("") }
        mBinding.etCaseTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivCaseTitleClear.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding.ivCaseTitleClear.setOnClickListener { mBinding.etCaseTitle.setText("") }

        mBinding.etCaseTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivCaseTitleClear.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding.ivCaseTitleClear.setOnClickListener { mBinding.etCaseTitle.setText("") }
        mBinding.etCaseTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivCaseTitleClear.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding.ivCaseTitleClear.setOnClickListener { mBinding.etCaseTitle.setText("") }
        mBinding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivTitleClear.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding.ivTitleClear.setOnClickListener { mBinding.etTitle.setText("") }

        mBinding.etCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivCityClear.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding.ivCityClear.setOnClickListener { mBinding.etCity.setText("") }
        mBinding.etRelevant.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivRelevantClear.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding.ivRelevantClear.setOnClickListener { mBinding.etRelevant.setText("") }
        mBinding.etUser.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivUserClear.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding.ivUserClear.setOnClickListener { mBinding.etUser.setText("") }
        mBinding.etPunishNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivPunishNumberClear.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding.ivPunishNumberClear.setOnClickListener { mBinding.etPunishNumber.setText("") }
        // Non-blank basis text is recorded with trajectory code 1017 and the text itself.
        mBinding.tvBasis.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivBasisClear.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrBlank()) {
                    mViewModel.saveTrajectory(1017, detail = s.toString())
                }
            }
        })
        // Clears the view model's basis text too, which is the value the basisText observer writes
        // back into tvBasis.
        mBinding.ivBasisClear.setOnClickListener { mBinding.tvBasis.setText("");mViewModel.setBasisText("") }
        // The clause dialog receives the view model and category, and its choice comes back
        // through basisText.
        mBinding.tvBasis.setOnclickNoRepeat {
            ClauseDialog(mViewModel, selectedCategory).show(childFragmentManager, "ClauseDialog")
        }
        // The sub-basis row is visible only while a basis is set, so clearing the basis hides it.
        mBinding.tvBasis.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    mBinding.rlSub.visibility = View.GONE
                } else {
                    mBinding.rlSub.visibility = View.VISIBLE
                }
            }
        })

        // Non-blank sub-basis text is recorded with trajectory code 1018.
        mBinding.tvBasisSub.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivBasisClearSub.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrBlank()) {
                    mViewModel.saveTrajectory(1018, detail = s.toString())
                }
            }
        })
        mBinding.ivBasisClearSub.setOnClickListener { mBinding.tvBasisSub.setText("") }

        // The sub-clause dialog receives the current sub-basis text, and its choice comes back
        // through basisSubText.
        mBinding.tvBasisSub.setOnClickListener {
            ClauseSubDialog(mViewModel, mBinding.tvBasisSub.text.toString())
                .show(childFragmentManager, "ClauseSubDialog")
        }

        mBinding.tvRelevantType.setOnclickNoRepeat {
            showRelevantTypeDialog()
        }
        // Restyles the toggle, then searches page 0 with the new double-penalty flag.
        // resetSearchView sets it to unchecked, which runs this listener when it was checked.
        mBinding.switchButtonDoublePenalty.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                mBinding.switchButtonDoublePenalty.setTextColor(Color.WHITE)
                mBinding.switchButtonDoublePenalty.setBackColorRes(R.color.color_1F66FF)
            } else {
                mBinding.switchButtonDoublePenalty.setTextColor(Color.parseColor("#292929"))
                mBinding.switchButtonDoublePenalty.setBackColorRes(R.color.color_B4B6BA)
            }
            doublePenalty = isChecked
            pageIndex = 0
            doSearch()
        }
        // Opens every condition row that applies to the current category and hides the "more"
        // button.
        mBinding.layoutMore.setOnClickListener {
            openAllSearchConditionView()
        }
        // Drops the classification filter, searches with the chip state reset to 全部, and cancels
        // the subtag so that the observer brings the chip row back.
        mBinding.btnSelectedSubtag.setOnClickListener {
            tagList.clear()
            selectedTagRootName = ""
            selectedClassGroupTag = "全部"
            doSearch()
            caseNewUIViewModel.cancelSelectedSubtag()
        }
        mBinding.ivOpenUnit.setOnClickListener {
            showRelevantTypeDialog()
        }
        mBinding.viewPullDownBg.setOnClickListener {
            hideTypeView()
        }
        mBinding.tvRelevantObject.setOnClickListener {
            showPunishedObjectPopupLayer()
        }
        // Triggers paging. At the exact bottom (child height minus viewport height equals
        // scrollY), a last page shorter than pageSize ends load-more. Otherwise, if no request
        // shows the overlay, the next page is requested. For example, child 3000, viewport 1200
        // and scrollY 1800 is the bottom, and 20 rows with pageSize 20 then load pageIndex + 1.
        mBinding.nestScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (v.getChildAt(0).measuredHeight - v.measuredHeight == scrollY) {
                if (currentSize < pageSize) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else if (!mBinding.flLoading.isVisible) {
                    pageIndex++
                    doSearch()
                }
            }
        })

        // A tapped suggestion fills tvUnit, closes the popup and drops focus.
        mUnitTipAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mUnitTipAdapter.getItem(position)
            mBinding.tvUnit.setText(item.name)
            hideUnitTipLayer()
            mBinding.tvUnit.clearFocus()
        }
        // First column of the popup. Other groups, with their links and tags, are unchecked and
        // the lower columns are cleared, then the tapped group toggles. The 全部 group (-1) searches
        // without a filter. A group without details applies directly and closes the popup. A group
        // with details opens the second column instead of searching.
        mCaseClassGroupAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as CaseExhibitionGroupTagBean
            setCaseClassGroupDefault(item.exhibitionGroupName)
            setCaseClassGroupOneLevelDefault()
            setCaseClassGroupTwoLevelDefault()
            val rvCaseClassification2: RecyclerView? = materialPopupLayer?.findViewById(R.id.rvCaseClassification2)
            val rvCaseClassification3: RecyclerView? = materialPopupLayer?.findViewById(R.id.rvCaseClassification3)
            val vLine1: View? = materialPopupLayer?.findViewById(R.id.vLine1)
            val vLine2: View? = materialPopupLayer?.findViewById(R.id.vLine2)

            // setCaseClassGroupDefault skipped this group, so a second tap unchecks it. Its id and
            // name are stored only on check, so they keep the group that was checked last.
            item.isChecked = !item.isChecked

            if (item.isChecked) {
                this@CaseNewFragment.selectedTagRootId = item.exhibitionGroupId
                this@CaseNewFragment.selectedTagRootName = item.exhibitionGroupName
            }
            if (item.exhibitionGroupId == -1) {
                if (item.isChecked) {
                    materialPopupLayer?.dismiss()
                    tagList.clear()
                    selectedTagRootName = ""
                    doSearch()
                }
            } else {
                if (item.details.isNullOrEmpty()) {
                    rvCaseClassification2?.visibility = View.GONE
                    vLine1?.visibility = View.GONE
                    rvCaseClassification3?.visibility = View.GONE
                    vLine2?.visibility = View.GONE
                    mCaseClassGroupOneLevelAdapter.setList(null)
                    if (item.isChecked) {
                        this@CaseNewFragment.selectedClassGroupTag = item.exhibitionGroupName
                        tagList.clear()
                        val exhibitionGroupDetail = mutableListOf<ExhibitionGroupsRequestBean.Detail>()
                        tagList.add(ExhibitionGroupsRequestBean(exhibitionGroupDetail, item.exhibitionGroupId, item.exhibitionGroupName))
                        materialPopupLayer?.dismiss()
                        doSearch()
                    }
                } else {
                    rvCaseClassification2?.visibility = View.VISIBLE
                    vLine1?.visibility = View.VISIBLE
                    rvCaseClassification3?.visibility = View.GONE
                    vLine2?.visibility = View.GONE
                    // An unchecked group also loses its links' checks, so the second column shows
                    // none.
                    if (!item.isChecked) {
                        item.details.forEach { it.isChecked = false }
                    }
                    mCaseClassGroupOneLevelAdapter.setList(item.details)
                }
            }
            mCaseClassGroupAdapter.notifyDataSetChanged()
        }


        // Second column. setCaseClassGroupOneLevelDefault skips the tapped link, so the toggle
        // below lets a second tap uncheck it. Link -1 is the column's 全部 entry. Otherwise, a link
        // without tags applies directly in type "1", and a link with tags fills the tag column.
        mCaseClassGroupOneLevelAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as CaseExhibitionGroupTagDetail
            setCaseClassGroupOneLevelDefault(item.linkName)
            val rvCaseClassification2: RecyclerView? = materialPopupLayer?.findViewById(R.id.rvCaseClassification2)
            val rvCaseClassification3: RecyclerView? = materialPopupLayer?.findViewById(R.id.rvCaseClassification3)
            val vLine1: View? = materialPopupLayer?.findViewById(R.id.vLine1)
            val vLine2: View? = materialPopupLayer?.findViewById(R.id.vLine2)
            item.isChecked = !item.isChecked

            // For 全部 in type "1", every real link is sent, or its tags with type 2 when it has
            // tags, with the stored group id and name. In other types, only tags are sent with a
            // null id and name, and each link without tags raises the data toast.
            if (item.linkId == -1) {
                if (item.isChecked) {
                    this@CaseNewFragment.selectedClassGroupTag = this@CaseNewFragment.selectedTagRootName
                    materialPopupLayer?.dismiss()
                    tagList.clear()
                    if (this@CaseNewFragment.groupShowType == "1") {
                        val exhibitionGroupDetail = mutableListOf<ExhibitionGroupsRequestBean.Detail>()
                        this@CaseNewFragment.mCaseClassGroupOneLevelAdapter.data.forEach {
                            if (it.linkId != -1) {
                                if (it.tags.isNullOrEmpty()) {
                                    //二级标签数据
                                    exhibitionGroupDetail.add(ExhibitionGroupsRequestBean.Detail(it.linkId, it.linkType, it.linkName))
                                } else {
                                    //三级标签数据
                                    it.tags?.forEach { tag ->
                                        if (tag.tagId != -1) {
                                            exhibitionGroupDetail.add(ExhibitionGroupsRequestBean.Detail(tag.tagId, 2, tag.tagName))
                                        }
                                    }
                                }
                            }
                        }
                        tagList.add(ExhibitionGroupsRequestBean(exhibitionGroupDetail, selectedTagRootId, selectedTagRootName))
                    } else {
                        val exhibitionGroupDetail = mutableListOf<ExhibitionGroupsRequestBean.Detail>()
                        this@CaseNewFragment.mCaseClassGroupOneLevelAdapter.data.forEach {
                            if (it.linkId != -1) {
                                if (it.tags.isNullOrEmpty()) {
                                    ToastUtil.show("案例分类数据异常，不存在大标签时必须存在小标签，请联系管理员设置小标签")
                                } else {
                                    //三级标签数据
                                    it.tags?.forEach { tag ->
                                        if (tag.tagId != -1) {
                                            exhibitionGroupDetail.add(ExhibitionGroupsRequestBean.Detail(tag.tagId, 2, tag.tagName))
                                        }
                                    }
                                }
                            }
                        }
                        tagList.add(ExhibitionGroupsRequestBean(exhibitionGroupDetail, null, null))
                    }
                    doSearch()
                }
            } else {
                // A link without tags is accepted only in type "1". It is sent alone with the
                // group id and name, and its name becomes the subtag button text.
                if (item.tags.isNullOrEmpty()) {
                    if (this@CaseNewFragment.groupShowType == "1") {
                        if (item.isChecked) {
                            materialPopupLayer?.dismiss()
                            tagList.clear()
                            rvCaseClassification3?.visibility = View.GONE
                            vLine2?.visibility = View.GONE
                            mCaseClassGroupTwoLevelAdapter.setList(null)
                            val exhibitionGroupDetail = mutableListOf<ExhibitionGroupsRequestBean.Detail>()
                            exhibitionGroupDetail.add(ExhibitionGroupsRequestBean.Detail(item.linkId, item.linkType, item.linkName))
                            tagList.add(ExhibitionGroupsRequestBean(exhibitionGroupDetail, selectedTagRootId, selectedTagRootName))
                            doSearch()
                            caseNewUIViewModel.setSelectedSubtag(item.linkName)
                        }
                    } else {
                        ToastUtil.show("案例分类数据异常，不存在大标签时必须存在小标签，请联系管理员设置小标签")
                    }
                } else {
                    // In type "1", tags go to the third column. Otherwise showCaseClassGroup
                    // placed the link adapter in column one and the tag adapter in column two, so
                    // column two is opened instead.
                    if (this@CaseNewFragment.groupShowType == "1") {
                        rvCaseClassification3?.visibility = View.VISIBLE
                        vLine2?.visibility = View.VISIBLE
                    } else {
                        rvCaseClassification2?.visibility = View.VISIBLE
                        vLine1?.visibility = View.VISIBLE
                        rvCaseClassification3?.visibility = View.GONE
                        vLine2?.visibility = View.GONE
                    }
                    if (!item.isChecked) {
                        item.tags?.forEach { it.isChecked = false }
                    }
                    mCaseClassGroupTwoLevelAdapter.setList(item.tags)
                }
            }
            mCaseClassGroupOneLevelAdapter.notifyDataSetChanged()
        }

        // Last column. It always closes the popup and rebuilds tagList. Tag -1 sends every real
        // tag in the column and shows the checked link's name as the subtag. Another tag is sent
        // alone and shows its own name. Only type "1" attaches the group id and name.
        mCaseClassGroupTwoLevelAdapter.setOnItemClickListener { adapter, view, position ->
            this@CaseNewFragment.setCaseClassGroupTwoLevelDefault()
            val caseExhibitionGroupChildTag = adapter.getItem(position) as CaseExhibitionGroupChildTag
            materialPopupLayer?.dismiss()
            caseExhibitionGroupChildTag.isChecked = true
            val exhibitionGroupDetail = mutableListOf<ExhibitionGroupsRequestBean.Detail>()
            tagList.clear()
            if (caseExhibitionGroupChildTag.tagId == -1) {
                this@CaseNewFragment.mCaseClassGroupTwoLevelAdapter.data.forEach { caseExhibitionGroupTag ->
                    caseExhibitionGroupTag.let {
                        if (it.tagId != -1) {
                            exhibitionGroupDetail.add(ExhibitionGroupsRequestBean.Detail(it.tagId, 2, it.tagName))
                        }
                    }
                }
                if (this@CaseNewFragment.groupShowType == "1") {
                    tagList.add(ExhibitionGroupsRequestBean(exhibitionGroupDetail, selectedTagRootId, selectedTagRootName))
                } else {
                    tagList.add(ExhibitionGroupsRequestBean(exhibitionGroupDetail, null, null))
                }
                this@CaseNewFragment.mCaseClassGroupOneLevelAdapter.data.forEach {
                    if (it.linkId != -1) {
                        if (it.isChecked) {
                            caseNewUIViewModel.setSelectedSubtag(it.linkName)
                        }
                    }

                }
            } else {
                exhibitionGroupDetail.add(ExhibitionGroupsRequestBean.Detail(caseExhibitionGroupChildTag.tagId, 2, caseExhibitionGroupChildTag.tagName))
                if (this@CaseNewFragment.groupShowType == "1") {
                    tagList.add(ExhibitionGroupsRequestBean(exhibitionGroupDetail, selectedTagRootId, selectedTagRootName))
                } else {
                    tagList.add(ExhibitionGroupsRequestBean(exhibitionGroupDetail, null, null))
                }
                caseNewUIViewModel.setSelectedSubtag(caseExhibitionGroupChildTag.tagName)
            }

            doSearch()
            mCaseClassGroupTwoLevelAdapter.notifyDataSetChanged()
        }
        // Left column of the company-type dialog. Only the tapped row is marked clicked. A type
        // with children opens their list and syncs the 全部 and parent checks. A type without
        // children toggles its own check and image and hides the sub-type column.
        punishCompanyTypeAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as PunishCompanyTypeBean
            setPunishCompanyTypeDefaultClickState()
            item.isClick = true
            val rvInstitutionName: RecyclerView? = relevantTypeLayer?.findViewById(R.id.rvInstitutionName)
            val rvInstitutionSubName: RecyclerView? = relevantTypeLayer?.findViewById(R.id.rvInstitutionSubName)
            val vLine: View? = relevantTypeLayer?.findViewById(R.id.vLine)
            if (item.isClick) {
                if (item.hasChildren) {
                    rvInstitutionSubName?.isVisible = true
                    vLine?.isVisible = true
                    mPunishCompanySubTypeAdapter.setList(item.children)
                    checkAllSunTypeCheckState()
                } else {
                    item.isChecked = !item.isChecked
                    item.isShowImg = !item.isShowImg
                    rvInstitutionSubName?.isVisible = false
                    vLine?.isVisible = false
                }
            }
            adapter.notifyItemChanged(position)
        }

        // The id -1 row acts as a select-all toggle, and other rows toggle themselves. Afterwards,
        // checkAllSunTypeCheckState recomputes the 全部 row and the parent's check.
        mPunishCompanySubTypeAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as Child
            if (item.id == -1) {
                setAllSubTypeData()
            } else {
                item.isChecked = !item.isChecked
                adapter.notifyItemChanged(position)
            }
            checkAllSunTypeCheckState()
        }

        // Removes the tapped chip's type from the view model. The list observer then refreshes the
        // chips and the snapshot.
        mRelevantTypeAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as RelevantTypeBean
            mViewModel.removeCompanyTypeNameInSearchCondition(item.name, item.type)
        }

        // First column of the punishment popup. A method without sub-methods applies immediately:
        // 全部 empties punishMethods and restores the plain tag style, and any other method replaces
        // the list with its code and highlights the tag. A method with sub-methods only opens the
        // second column.
        mPunishmentAdapter.setOnItemClickListener { adapter, view, position ->
            setPunishmentDefault()
            val rvCasePunishment1: RecyclerView? = mPunishmentPopupLayer?.findViewById(R.id.rvCasePunishment1)
            val rvCasePunishment2: RecyclerView? = mPunishmentPopupLayer?.findViewById(R.id.rvCasePunishment2)
            val vLine1: View? = mPunishmentPopupLayer?.findViewById(R.id.vLine1)
            val item = this.mPunishmentAdapter.getItem(position)
            // setPunishmentDefault has just unchecked every row, so this toggle always ends
            // checked and the branch below always runs.
            item.isChecked = !item.isChecked
            this@CaseNewFragment.selectedPunishMethod = item.punishMethodName
            if (item.subPunishMethods.isNullOrEmpty()) {
                rvCasePunishment2?.visibility = View.GONE
                vLine1?.visibility = View.GONE
                if (item.isChecked) {
                    if (item.punishMethodName == "全部") {
                        mBinding.tvTag.text = ("处罚手段")
                        mBinding.container.background = (null)
                        mBinding.tvTag.setTextColor(resources.getColor(R.color.color_474B4F))
                        mBinding.ivTag.imageTintList = null
                        punishMethods.clear()
                        mPunishmentPopupLayer?.dismiss()
                        doSearch()
                    } else {
                        punishMethods.clear()
                        mBinding.tvTag.text = (item.punishMethodName)
                        mBinding.tvTag.setTextColor(resources.getColor(R.color.white))
                        mBinding.container.background = (resources.getDrawable(R.drawable.shape_bg_home_tag_bg))
                        mBinding.ivTag.imageTintList = context?.getColor(R.color.white)?.let { color ->
                            ColorStateList.valueOf(color)
                        }
                        punishMethods.add(item.punishMethod)
                        mPunishmentPopupLayer?.dismiss()
                        doSearch()
                    }

                }
            } else {
                rvCasePunishment2?.visibility = View.VISIBLE
                vLine1?.visibility = View.VISIBLE
                mPunishmentOneLevelAdapter.setList(item.subPunishMethods)
            }
            mPunishmentAdapter.notifyDataSetChanged()
        }

        // Second column. After setPunishmentOneLevelDefault the toggle always ends checked. 全部
        // sends every sibling code except its own and shows the parent's name. For example, rows
        // 全部, A (a) and B (b) give [a, b]. Any other row sends its own code and shows its name.
        mPunishmentOneLevelAdapter.setOnItemClickListener { adapter, view, position ->
            setPunishmentOneLevelDefault()
            val item = mPunishmentOneLevelAdapter.getItem(position)

            item.isChecked = !item.isChecked
            if (item.isChecked) {
                mBinding.tvTag.setTextColor(resources.getColor(R.color.white))
                mBinding.container.background = resources.getDrawable(R.drawable.shape_bg_home_tag_bg)
                mBinding.ivTag.imageTintList = context?.getColor(R.color.white)?.let { color ->
                    ColorStateList.valueOf(color)
                }
                if (item.punishMethodName == "全部") {
                    mBinding.tvTag.text = (this@CaseNewFragment.selectedPunishMethod)
                    punishMethods.clear()
                    mPunishmentOneLevelAdapter.data.forEach {
                        if (it.punishMethodName != "全部") {
                            punishMethods.add(it.punishMethod)
                        }
                    }
                    mPunishmentPopupLayer?.dismiss()
                    doSearch()
                } else {
                    mBinding.tvTag.text = item.punishMethodName
                    punishMethods.clear()
                    punishMethods.add(item.punishMethod)
                    mPunishmentPopupLayer?.dismiss()
                    doSearch()
                }

            }

            mPunishmentOneLevelAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 收起升起单位提示
     */
    private fun hideUnitTipLayer() {

        // Dismisses and drops the popup only while it is shown. A hidden popup is kept, and
        // showUnitTipLayer reuses it.
        unitTipLayer?.let {
            if (it.isShown) {
                it.dismiss()
                unitTipLayer = null
            }
        }
    }

    /**
     * 同步“全部”项及父类型的选中状态
     */
    private fun checkAllSunTypeCheckState() {
        // Row 0 of the sub-type list is 全部, and the rest are real types. Row 0 is read in both
        // branches, so the list must not be empty. With real rows, 全部 is checked exactly when all
        // of them are, and the parent counts as selected if any row is checked. For example, [全部,
        // A checked, B unchecked] unchecks 全部 and checks the parent. With only 全部, the parent
        // follows it. The parent is located by parentId.
        val mPunishCompanySubTypeData = mPunishCompanySubTypeAdapter.data
        val isCheckAll = mPunishCompanySubTypeData.drop(1)
        var isCheckSubParent = false
        if (isCheckAll.isNotEmpty()) {
            // 第一条 设置全选
            if (isCheckAll.all { d -> d.isChecked }) {
                val mPunishCompanyType = mPunishCompanySubTypeData[0]
                mPunishCompanyType.isChecked = true
                mPunishCompanySubTypeAdapter.notifyDataSetChanged()
            }
            // 去掉"全部"的选中
            if (!isCheckAll.all { d -> d.isChecked }) {
                val mPunishCompanyType = mPunishCompanySubTypeData[0]
                mPunishCompanyType.isChecked = false
                mPunishCompanySubTypeAdapter.notifyDataSetChanged()
            }
            // 只要选中一个，那么对应的相应标签就选中
            isCheckSubParent = mPunishCompanySubTypeData.any { d -> d.isChecked }
        } else {
            mPunishCompanySubTypeAdapter.notifyDataSetChanged()
            mPunishCompanySubTypeAdapter.notifyDataSetChanged()
            isCheckSubParent = mPunishCompanySubTypeData[0].isChecked
        }

        val mPunishCompanyType = punishCompanyTypeAdapter.data.singleOrNull { t -> t.id == mPunishCompanySubTypeData[0].parentId }
        if (mPunishCompanyType != null) {
            if (isCheckSubParent) {
                mPunishCompanyType.isChecked = true
                mPunishCompanyType.isShowImg = true
            } else {
                mPunishCompanyType.isChecked = false
                mPunishCompanyType.isShowImg = false
            }
            punishCompanyTypeAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 全选/取消全选所有数据
     */
    private fun setAllSubTypeData() {
        // Sets every row, 全部 included, to the opposite of 全部's current state: all rows become
        // checked when 全部 was unchecked and all are cleared when it was checked. Row 0 is read, so
        // the list must not be empty.
        val subTypeList = mPunishCompanySubTypeAdapter.data
        val isAll = subTypeList[0].isChecked

        subTypeList.map { data -> data.isChecked = !isAll }
        mPunishCompanySubTypeAdapter.data
        mPunishCompanySubTypeAdapter.notifyDataSetChanged()
    }

    /**
     * 重置"处罚机关类型"左边一级处罚类型点击条状态
     */
    private fun setPunishCompanyTypeDefaultClickState() {
        // Clears isClick on every type so that only the tapped one shows as active. isChecked is
        // left untouched.
        val data = punishCompanyTypeAdapter.data
        if (data.isNotEmpty()) {
            data.map {
                it.isClick = false
            }
        }
        punishCompanyTypeAdapter.notifyDataSetChanged()
    }

    /**
     * Restores the tag's default label, background and tint and empties the codes. The adapters'
     * check flags are left as they are; resetSearchView clears them separately with
     * setPunishmentDefault.
     */
    private fun clearPunishMethod() {
        mBinding.tvTag.setText("处罚手段")
        mBinding.container.background = null
        mBinding.tvTag.setTextColor(resources.getColor(R.color.color_474B4F))
        mBinding.ivTag.imageTintList =null
        punishMethods.clear()
        if (null != mPunishmentPopupLayer) {
            mPunishmentPopupLayer?.dismiss()
        }
    }

    /**
     * 案件单位提示
     */
    private fun showUnitTipLayer() {
        // Built once and reused. While it is shown, the app bar child's scroll flags are set to 0
        // so the bar cannot scroll under the popup, and on dismiss they are set to 10.
        if (null == unitTipLayer) {
            unitTipLayer = MaterialPopupLayer(mBinding.tvUnit).apply {
                gravity(Gravity.BOTTOM)
                contentView(R.layout.dialog_case_unit)
                contentAnimator(DelayedZoomAnimatorCreator().setCenterPercentX(0.5F))
                setDirection(PopupLayer.Align.Direction.VERTICAL)
                setHorizontal(PopupLayer.Align.Horizontal.CENTER_PARENT)
                setBackgroundDimAmount(0.5F)
                setOutsideInterceptTouchEvent(false)
                onPostShow {
                    (mBinding.topAppBarLayout.getChildAt(0).layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
                    lifecycleScope.launch {
                        if (!isUnitTipLayerLoadFinish) {
                            isUnitTipLayerLoadFinish = true
                        }
                    }

                }
                onPostDismiss {
                    (mBinding.topAppBarLayout.getChildAt(0).layoutParams as AppBarLayout.LayoutParams).scrollFlags = 10
                    isUnitTipLayerLoadFinish = false
                }
                // Attaches the shared suggestion adapter whenever the popup binds its content.
                addOnBindDataListener {
                    findViewById<RecyclerView>(R.id.rvUnitTip)?.apply {
                        adapter = mUnitTipAdapter
                    }
                }
            }
        }
        if (!unitTipLayer!!.isShown) {
            unitTipLayer?.show()
        }
    }

    /**
     * 受罚对象选择
     */
    private fun showPunishedObjectPopupLayer() {
        // Rebuilt on every open. A pick copies the row's text into tvRelevantObject, which
        // doSearch reads: 单位 sends etRelevant as "punishCompany", and any other text sends it as
        // "userName". The hint changes to match.
        if (null != punishedObjectPopupLayer) {
            punishedObjectPopupLayer?.dismiss()
            punishedObjectPopupLayer = null
        }

        punishedObjectPopupLayer = MaterialPopupLayer(mBinding.rlRelevantObject).apply {
            gravity(Gravity.BOTTOM)
            contentView(R.layout.dialog_punished_object)
            contentAnimator(DelayedZoomAnimatorCreator().setCenterPercentX(0.5F))
            setDirection(PopupLayer.Align.Direction.VERTICAL)
            setHorizontal(PopupLayer.Align.Horizontal.ALIGN_LEFT)
            setBackgroundDimAmount(0f)
            setOutsideInterceptTouchEvent(false)
            setOnOutsideTouchListener {
                dismiss()
            }
            addOnBindDataListener {

                val tvUnit = findViewById<TextView>(R.id.tvUnit)
                val tvPerson = findViewById<TextView>(R.id.tvPerson)

                tvUnit?.setOnClickListener {
                    mBinding.tvRelevantObject.setText(tvUnit.text.toString())
                    mBinding.etRelevant.hint = "受罚单位/受罚人任职单位"
                    dismiss()
                }
                tvPerson?.setOnClickListener {
                    mBinding.tvRelevantObject.setText(tvPerson.text.toString())
                    mBinding.etRelevant.hint = "“部门职位”或受罚人“姓名”"
                    dismiss()
                }
            }
        }
        punishedObjectPopupLayer!!.show()
    }

    /**
     * 案件分类选择
     */
    private fun showCaseClassGroup() {
        // A new popup is built on each open, and its bind step assigns the shared adapters to the
        // columns. With caseGroupState "1", the columns hold the group, link and tag adapters.
        // Otherwise column one holds the link adapter and columns two and three both hold the tag
        // adapter. Only column one is visible at first, and the item listeners reveal the rest.
        if (null != materialPopupLayer) {
            materialPopupLayer?.dismiss()
            materialPopupLayer = null
        }

        materialPopupLayer = MaterialPopupLayer(mBinding.flMore).apply {
            gravity(Gravity.BOTTOM)
            contentView(R.layout.dialog_case_classification)
            contentAnimator(DelayedZoomAnimatorCreator().setCenterPercentX(0.5F))
            setDirection(PopupLayer.Align.Direction.VERTICAL)
            setHorizontal(PopupLayer.Align.Horizontal.ALIGN_RIGHT)
            setBackgroundDimAmount(0.5F)
            setOutsideInterceptTouchEvent(false)
            setOnOutsideTouchListener {
                dismiss()
            }

            addOnBindDataListener {
                val rvCaseClassification1 = findViewById<RecyclerView>(R.id.rvCaseClassification1)
                val rvCaseClassification2 = findViewById<RecyclerView>(R.id.rvCaseClassification2)
                val rvCaseClassification3 = findViewById<RecyclerView>(R.id.rvCaseClassification3)

                val vLine1 = materialPopupLayer?.findViewById<View>(R.id.vLine1)
                val vLine2 = materialPopupLayer?.findViewById<View>(R.id.vLine2)

                if (mViewModel.caseGroupState.value == "1") {

                    rvCaseClassification1?.apply {
                        adapter = mCaseClassGroupAdapter
                    }

                    rvCaseClassification2?.apply {
                        adapter = mCaseClassGroupOneLevelAdapter
                    }

                    rvCaseClassification3?.apply {
                        adapter = mCaseClassGroupTwoLevelAdapter
                    }

                    rvCaseClassification1?.visibility = View.VISIBLE
                    rvCaseClassification2?.visibility = View.GONE

                    vLine1?.visibility = View.GONE
                    vLine2?.visibility = View.GONE
                    rvCaseClassification3?.visibility = View.GONE

                } else {
                    rvCaseClassification1?.apply {
                        adapter = mCaseClassGroupOneLevelAdapter
                    }

                    rvCaseClassification2?.apply {
                        adapter = mCaseClassGroupTwoLevelAdapter
                    }

                    rvCaseClassification3?.apply {
                        adapter = mCaseClassGroupTwoLevelAdapter
                    }

                    rvCaseClassification1?.visibility = View.VISIBLE
                    rvCaseClassification2?.visibility = View.GONE

                    vLine1?.visibility = View.GONE
                    vLine2?.visibility = View.GONE
                    rvCaseClassification3?.visibility = View.GONE

                }
            }
        }
        materialPopupLayer!!.show()
    }

    /**
     * 重置处罚手段选中状态
     */
    private fun setPunishmentDefault() {
        // Unchecks every first-level method without notifying. The click listener calls
        // notifyDataSetChanged after it toggles the tapped row.
        val mPunishmentAdapter = mPunishmentAdapter
        val mPunishmentAdapterData = mPunishmentAdapter.data
        if (!mPunishmentAdapterData.isNullOrEmpty()) {
            mPunishmentAdapter.data.map {
                it.isChecked = false
            }
        }
    }

    /**
     * Unchecks every second-level method without notifying. The second-level click listener
     * notifies after its toggle.
     */
    private fun setPunishmentOneLevelDefault() {
        val mPunishmentOneLevelAdapter = mPunishmentOneLevelAdapter
        val mPunishmentOneLevelAdapterData = mPunishmentOneLevelAdapter.data
        if (!mPunishmentOneLevelAdapterData.isNullOrEmpty()) {
            mPunishmentOneLevelAdapter.data.map {
                it.isChecked = false
            }
        }
    }

    /**
     * Requests the user's VIP info. The userVIP observer then decides between the list and the
     * no-permission layout and calls queryConfig.
     */
    override fun initData() {
        super.initData()
        mViewModel.getUserVIP_2()
        pageIndex = 0
    }

    /**
     * 设置选中--案由大分类, 使其他案由大分类均不选中
     */
    private fun setCaseClassGroupDefault(exhibitionGroupName: String?) {
        // Unchecks every group whose name differs from the given one, together with its links and
        // tags. The named group is left as it was so that the caller can toggle it. Nothing is
        // notified here.
        mCaseClassGroupAdapter.data?.let { data ->
            if (data.isNotEmpty()) {
                mCaseClassGroupAdapter.data.forEach {
                    if (exhibitionGroupName != it.exhibitionGroupName) {
                        it.isChecked = false
                        it.details?.let { details ->
                            if (details.isNotEmpty()) {
                                it.details?.forEach { detail ->
                                    detail.isChecked = false
                                    detail.tags?.let { tags ->
                                        if (tags.isNotEmpty()) {
                                            detail.tags?.forEach { tag ->
                                                tag.isChecked = false
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置选中--案由兼类名--第一级, 使其他兼类名第一级均不选中
     */
    private fun setCaseClassGroupOneLevelDefault(linkName: String = "") {
        // With a name, unchecks every other link and its tags and leaves the named link as it was.
        // With the default empty name, every link and tag is cleared. Nothing is notified here.
        mCaseClassGroupOneLevelAdapter.data?.let { data ->
            if (data.isNotEmpty()) {
                if (linkName != "") {
                    mCaseClassGroupOneLevelAdapter.data.forEach {
                        if (linkName != it.linkName) {
                            it.isChecked = false
                            it.tags?.let { tags ->
                                if (tags.isNotEmpty()) {
                                    it.tags?.forEach { tag ->
                                        tag.isChecked = false
                                    }
                                }
                            }
                        }
                    }
                } else {
                    mCaseClassGroupOneLevelAdapter.data.forEach {
                        it.isChecked = false
                        it.tags?.let { tags ->
                            if (tags.isNotEmpty()) {
                                it.tags?.forEach { tag ->
                                    tag.isChecked = false
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置选中--案由兼类名--第二级, 使其他兼类名第二级均不选中
     */
    private fun setCaseClassGroupTwoLevelDefault() {
        // Clears every tag check in the last column without notifying. The caller notifies after
        // it marks the tapped tag.
        mCaseClassGroupTwoLevelAdapter.data?.let { data ->
            if (data.isNotEmpty()) {
                mCaseClassGroupTwoLevelAdapter.data.forEach { tag ->
                    tag.isChecked = false
                }
            }
        }
    }

    /**
     * 重置搜索内容
     */
    private fun resetSearchView() {
        // 案件标题
        mBinding.etCaseTitle.setText("")
        // 案由
        mBinding.etTitle.setText("")
        // 单位
        mBinding.tvUnit.setText("")
        // 依据
        mBinding.tvBasis.setText("")
        // Keeps the view model's basis in step with the cleared field, since the basisText
        // observer would otherwise write the old text back.
        mViewModel.setBasisText("")
        // 城市
        mBinding.etCity.setText("")
        // 发布时间
        mBinding.tvStartDate.text = ""
        mBinding.tvEndDate.text = ""
        // 相关主体类型
        mBinding.tvRelevantType.setText("")
        // 相关主体
        mBinding.etRelevant.setText("")
        // 涉及人员
        mBinding.etUser.setText("")
        // 处罚文号
        mBinding.etPunishNumber.setText("")
        // 最小金额
        mBinding.etMinMoney.setText("")
        // 最大金额
        mBinding.etMaxMoney.setText("")
        // 涉案企业类型
        mViewModel.clearCompanyTypeName()
        // 展开条件筛选
        openAllSearchConditionView()
        // Shows the chip row again here directly, and also through cancelSelectedSubtag below, so
        // the row stays visible whatever the subtag state was.
        mBinding.btnSelectedSubtag.visibility = View.GONE
        mBinding.rvSubtag.visibility = View.VISIBLE
        mBinding.flMore.visibility = View.VISIBLE
        isShowAllSearchCondition = true
        // 重置 处罚方式筛选 数据
        clearPunishMethod()
        setPunishmentDefault()
        // 关联主体下拉框默认选中"单位"
        mBinding.tvRelevantObject.setText("单位")
        mBinding.etRelevant.hint = "受罚单位/受罚人任职单位"
        selectedClassGroupTag = "全部"
        caseNewUIViewModel.cancelSelectedSubtag()

        selectedTagRootName = ""
        tagList.clear()
        // 重置适配器数据
        resetAdapter()
        mBinding.filterView[0].callOnClick() //模拟用户点击了筛选器第1项
        (mBinding.rlPullDownContainer[0] as ViewGroup).apply {
            findViewById<LinearLayout>(R.id.filter_list_item)!!.callOnClick()
        }
        mBinding.filterView[1].callOnClick() //模拟用户点击了筛选器第2项
        (mBinding.rlPullDownContainer[0] as ViewGroup).apply {
            findViewById<LinearLayout>(R.id.filter_list_item)!!.callOnClick()
        }
        // Turning the double-penalty switch off runs its listener when it was on, and that
        // listener searches page 0 again.
        mBinding.switchButtonDoublePenalty.isChecked = false

    }

    /**
     * Clears the checks in all five tag adapters and notifies each one. The two chip adapters
     * check their 全部 entry again.
     */
    private fun resetAdapter() {
        resetCaseGroupLargeTag1Adapter()
        resetCaseGroupLargeTag2Adapter()
        resetCaseClassGroupAdapter()
        resetCaseClassGroupOneLevelAdapter()
        resetCaseClassGroupTwoLevelAdapter()
    }

    /**
     * 重置 CaseClassGroupTwoLevelAdapter 中的数据
     */
    private fun resetCaseClassGroupTwoLevelAdapter() {
        // Clears every tag check in the tag adapter and refreshes it.
        mCaseClassGroupTwoLevelAdapter.data?.let { data ->
            if (data.isNotEmpty()) {
                data.forEach { tag ->
                    tag.isChecked = false
                }
            }
        }
        mCaseClassGroupTwoLevelAdapter.notifyDataSetChanged()
    }

    /**
     * 重置 CaseClassGroupOneLevelAdapter 中的数据
     */
    private fun resetCaseClassGroupOneLevelAdapter() {
        // Clears every link and tag check in the link adapter and refreshes it.
        mCaseClassGroupOneLevelAdapter.data?.let { data ->
            if (data.isNotEmpty()) {
                data.forEach { detail ->
                    detail.isChecked = false
                    detail.tags?.let { tags ->
                        if (tags.isNotEmpty()) {
                            tags.forEach { tag ->
                                tag.isChecked = false
                            }
                        }
                    }
                }
            }
        }
        mCaseClassGroupOneLevelAdapter.notifyDataSetChanged()
    }

    /**
     * 重置 CaseClassGroupAdapter 中的数据
     */
    private fun resetCaseClassGroupAdapter() {
        // Clears every group, link and tag check in the group adapter and refreshes it.
        mCaseClassGroupAdapter.data?.let { data ->
            if (data.isNotEmpty()) {
                data.forEach { bean ->
                    bean.isChecked = false
                    bean.details?.let { details ->
                        if (details.isNotEmpty()) {
                            details.forEach { detail ->
                                detail.isChecked = false
                                detail.tags?.let { tags ->
                                    if (tags.isNotEmpty()) {
                                        tags.forEach { tag ->
                                            tag.isChecked = false
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        mCaseClassGroupAdapter.notifyDataSetChanged()
    }

    /**
     * 重置 CaseGroupLargeTag2Adapter 的数据
     */
    private fun resetCaseGroupLargeTag2Adapter() {
        // Only the link named 全部 stays checked, and all tag checks are cleared, so the link chip
        // row shows 全部 as selected.
        mCaseGroupLargeTag2Adapter.data?.let { data ->
            if (data.isNotEmpty()) {
                data.forEach { detail ->
                    detail.isChecked = detail.linkName.equals("全部")
                    detail.tags?.let { tags ->
                        if (tags.isNotEmpty()) {
                            tags.forEach { tag ->
                                tag.isChecked = false
                            }
                        }
                    }
                }
            }
        }
        mCaseGroupLargeTag2Adapter.notifyDataSetChanged()
    }

    /**
     * 重置 CaseGroupLargeTag1Adapter 的数据
     */
    private fun resetCaseGroupLargeTag1Adapter() {
        // The group named 全部 stays checked and every other group is unchecked. In both cases all
        // nested link and tag checks are cleared.
        mCaseGroupLargeTag1Adapter.data?.let { data ->
            if (data.isNotEmpty()) {
                data.forEach { bean ->
                    if (bean.exhibitionGroupName.equals("全部")) {
                        bean.isChecked = true
                        bean.details?.let { details ->
                            if (details.isNotEmpty()) {
                                details.forEach { detail ->
                                    detail.isChecked = false
                                    detail.tags?.let { tags ->
                                        if (tags.isNotEmpty()) {
                                            tags.forEach { tag ->
                                                tag.isChecked = false
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        bean.isChecked = false
                        bean.details?.let { details ->
                            if (details.isNotEmpty()) {
                                details.forEach { detail ->
                                    detail.isChecked = false
                                    detail.tags?.let { tags ->
                                        if (tags.isNotEmpty()) {
                                            tags.forEach { tag ->
                                                tag.isChecked = false
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        mCaseGroupLargeTag1Adapter.notifyDataSetChanged()
    }

    /**
     * 展开所有条件筛选
     */
    private fun openAllSearchConditionView() {
        // The title, unit and money rows follow the view model's flags for the current category.
        // The other rows are always shown, so nothing stays collapsed and the "more" button hides.
        mBinding.llCauseOfTitle.visibility =
            if (mViewModel.isContainTitleConditionView.value == true) View.VISIBLE else View.GONE
        mBinding.llUnit.visibility =
            if (mViewModel.isContainUnit.value == true) View.VISIBLE else View.GONE
        mBinding.llMoney.visibility = if (mViewModel.isContainMoneyConditionView.value == true) View.VISIBLE else View.GONE
        mBinding.llCauseOfAction.visibility = View.VISIBLE
        mBinding.llBasis.visibility = View.VISIBLE
        mBinding.llCity.visibility = View.VISIBLE
        mBinding.llTime.visibility = View.VISIBLE
        mBinding.llRelevantType.visibility = View.VISIBLE
        mBinding.llRelevant.visibility = View.VISIBLE
        mBinding.llUser.visibility = View.VISIBLE
        mBinding.llPunishNumber.visibility = View.VISIBLE
        mBinding.layoutMore.visibility = View.GONE
    }

    /**
     * 触发搜索请求
     */
    fun doSearch() {

        // Shows the overlay and the spinner until a result or an error observer hides them. A
        // first-page search also hides the list, so the old rows are not visible while the new
        // ones load.
        mBinding.flLoading.isVisible = true
        mBinding.frProgressBar.progressBar.isVisible = true
        if (pageIndex == 0) {
            mBinding.recyclerView.visibility = View.GONE
        }
        // Most text fields are sent even when empty, while "title" is added only when it is
        // non-empty and the two dates become null when they are empty.
        val params = HashMap<String, Any?>()
        val title = mBinding.etCaseTitle.text.toString().trim()
        if (title.isNotEmpty()) params["title"] = title
        params["category"] = selectedCategory

        //处罚事由
        params["punishReason"] = mBinding.etTitle.text.toString().trim()
        params["publishOrganization"] = mBinding.tvUnit.text.toString().trim()
        params["punishProvinceOrCity"] = mBinding.etCity.text.toString().trim()

        mBinding.tvStartDate.text.toString().let {
            params["beginPunishDate"] = if (it.isNotEmpty()) it else null
        }

        mBinding.tvEndDate.text.toString().let {
            params["endPunishDate"] = if (it.isNotEmpty()) it else null
        }

        // The punished-object choice decides which key receives the relevant-party text: 单位 sends
        // it as "punishCompany", and any other choice sends it as "userName".
        if (mBinding.tvRelevantObject.text.toString() == "单位") {
            params["punishCompany"] = mBinding.etRelevant.text.toString().trim()
        } else {
            params["userName"] = mBinding.etRelevant.text.toString().trim()
        }

        // Values that are not whole numbers fall back to 0 for the minimum and to null for the
        // maximum. For example, "1.5" or an empty field give 0 and null.
        params["minTotal"] = mBinding.etMinMoney.text.toString().trim().toIntOrNull() ?: 0
        params["maxTotal"] = mBinding.etMaxMoney.text.toString().trim().toIntOrNull()
        //处罚文号
        params["punishNo"] = mBinding.etPunishNumber.text.toString().trim()
        params["pageIndex"] = pageIndex
        params["pageSize"] = pageSize
        params["doublePenalty"] = doublePenalty
        params["exhibitionGroups"] = tagList
        params["punishMethodName"] = punishList //处罚依据
        params["punishMethods"] = punishMethods//处罚种类
        //公司类型数据集合
        val selectedCompanyTypeNameList = mViewModel.selectedCompanyTypeNameList.value
        if (!selectedCompanyTypeNameList.isNullOrEmpty()) {
            val companyTypeNameList =
                selectedCompanyTypeNameList.map { it.name }.takeIf { it.isNotEmpty() }
            if (companyTypeNameList?.isNotEmpty() == true) {
                params["companyTypeNames"] = companyTypeNameList
            }
        }
        //时间选择行为
        params["punishType"] = obj.value
        //时间类型
        params["punishDateType"] = date.value
        //单选参数
        punishType?.let {
            params["punishType"] = it
        }
        params["sortDirection"] = sortDirection
        params["sort"] = sort
        params["fragmentSize"] = 25
        // Adds the selected sub-category's own key and value, when a value exists, in addition to
        // the fixed keys.
        if (!selectedSubCategoryParamValue.isNullOrEmpty()) {
            params[selectedSubCategoryParamName.toString()] = selectedSubCategoryParamValue
        }

        // Effective data type: the sub-category first, then the agency, else 1. For example,
        // dataType 2 with no sub-category gives 2. The same expression is passed to searchCase
        // below.
        val type = childDataType ?: dataType ?: 1

        LogUtil.e("案例参数", "$params \n type:$type")

        mViewModel.searchCase(params, childDataType ?: dataType ?: 1)
    }

    /**
     * 根据已填写的搜索条件显示对应的条件行
     */
    private fun clickSearch() {

        // After a search, only the rows that hold a value stay visible. "More" shows when any of
        // the listed rows is hidden. Setting the flag to false tells the condition observers not
        // to reopen empty rows.
        mBinding.llCauseOfTitle.isVisible = mBinding.etCaseTitle.text.toString().isNotEmpty()
        mBinding.llCauseOfAction.isVisible = mBinding.etTitle.text.toString().isNotEmpty()
        mBinding.llUnit.isVisible = mBinding.tvUnit.text.toString().isNotEmpty()
        mBinding.llBasis.isVisible = mBinding.tvBasis.text.toString().isNotEmpty()
        mBinding.llCity.isVisible = mBinding.etCity.text.toString().isNotEmpty()
        mBinding.llTime.isVisible =
            mBinding.tvStartDate.text.toString().isNotEmpty() ||
                mBinding.tvEndDate.text.toString().isNotEmpty()
        mBinding.llRelevantType.isVisible =
            mRelevantTypeAdapter.data.isNotEmpty()
        mBinding.llRelevant.isVisible = mBinding.etRelevant.text.toString().isNotEmpty()
        mBinding.llUser.isVisible = mBinding.etUser.text.toString().isNotEmpty()
        mBinding.llPunishNumber.isVisible = mBinding.etPunishNumber.text.toString().isNotEmpty()
        mBinding.llMoney.isVisible =
            mBinding.etMinMoney.text.toString().isNotEmpty() ||
                mBinding.etMaxMoney.text.toString().isNotEmpty()
        mBinding.layoutMore.isVisible =
            mBinding.llCauseOfAction.isGone ||
                mBinding.llUnit.isGone ||
                mBinding.llBasis.isGone ||
                mBinding.llCity.isGone ||
                mBinding.llTime.isGone ||
                mBinding.llRelevantType.isGone ||
                mBinding.llRelevant.isGone ||
                mBinding.llUser.isGone ||
                mBinding.llPunishNumber.isGone ||
                mBinding.llMoney.isGone
        isShowAllSearchCondition = false
    }

    /**
     * 清除输入框焦点
     */
    private fun clearFocus() {
        // Drops focus from the input fields before searching, so that no field keeps the keyboard.
        mBinding.etTitle.clearFocus()
        mBinding.tvUnit.clearFocus()
        mBinding.etCity.clearFocus()
        mBinding.etRelevant.clearFocus()
        mBinding.etUser.clearFocus()
        mBinding.etPunishNumber.clearFocus()
        mBinding.etMinMoney.clearFocus()
        mBinding.etMaxMoney.clearFocus()
    }

    /**
     * 展示处罚机关弹窗
     */
    private fun showPunishmentAuthorityDialog(
        subCategoryList: List<CasePunishmentAgencyBean.CasePunishmentAgencyBeanItem.SubCategory>
    ) {

        // Rebuilds the sub-category tab row for the chosen agency and runs the first search for
        // it. Any exception is only logged.
        try {

            // 设置OnTabSelectedListener监听器
            val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
                // The tab position indexes subCategoryList, which holds because the tabs are added
                // in list order. A selection copies that sub-category's parameter, data type and
                // show type, clears the company types and tags, and searches page 0.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val selectedTabPosition = tab.position
                    // 在这里处理选中的Tab，selectedTabPosition是选中的Tab的索引
                    val subCategory = subCategoryList[selectedTabPosition]
                    selectedSubCategoryParamName = subCategory.paramName
                    selectedSubCategoryParamValue = subCategory.paramValue
                    childDataType = subCategory.dataType
                    childShowType = subCategory.showType

                    // 设置页面视图显示
                    mViewModel.setCaseTopSearchViewType(subCategory.showType)
                    mViewModel.isChildNeedHideConditionView(
                        selectedCategory,
                        subCategory.name
                    )
                    mViewModel.clearCompanyTypeName()
                    pageIndex = 0
                    tagList.clear()
                    doSearch()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            }

            // The previous call's listener is dropped first, so only the current list answers tab taps.
            subCategoryTabListener?.let { mBinding.dialogTabLayout.removeOnTabSelectedListener(it) }
            subCategoryTabListener = onTabSelectedListener
            // Tabs are added before the listener is attached, so selecting the default tab during
            // addTab starts no search. The default case is handled explicitly below.
            mBinding.dialogTabLayout.removeAllTabs()
            mBinding.dialogTabLayout1.removeAllTabs()

            subCategoryList.forEach {
                mBinding.dialogTabLayout.addTab(
                    mBinding.dialogTabLayout.newTab()
                        .setText(it.name),
                    it.isDefault
                )
            }
            mBinding.dialogTabLayout.addOnTabSelectedListener(onTabSelectedListener)

            if (subCategoryList.any { it.isDefault }) {
                // singleOrNull gives null when more than one entry is default. The fallbacks then
                // apply: null parameters and data type, show type 1, and an empty name.
                val subCategory = subCategoryList.filter { it.isDefault }.singleOrNull()
                selectedSubCategoryParamName = subCategory?.paramName
                selectedSubCategoryParamValue = subCategory?.paramValue
                childDataType = subCategory?.dataType
                childShowType = subCategory?.showType ?: 1

                // 设置页面视图显示
                mViewModel.setCaseTopSearchViewType(
                    subCategory?.showType ?: 1
                )
                mViewModel.isChildNeedHideConditionView(
                    selectedCategory, subCategory?.name ?: ""
                )
                mViewModel.clearCompanyTypeName()
                pageIndex = 0
                tagList.clear()
                doSearch()
            } else {
                // 设置页面视图显示
                mViewModel.setCaseTopSearchViewType(showType)
                mViewModel.isNeedHideConditionView(selectedCategory)
                doSearch()
            }
        } catch (e: Exception) {
            LogUtil.e("")

        }

    }

    override fun onDestroyView() {
        // The singleton would otherwise keep this listener, and with it this fragment, after the view
        // is gone; observe() adds a new one when the view is created again.
        netStatusListener?.let { NetConnectManager.removeNetStatusChangeListener(it) }
        super.onDestroyView()
    }

    /**
     * Registers all result observers. Most LiveData observers use the fragment as owner, while the
     * organization and basis text observers use viewLifecycleOwner.
     */
    override fun observe() {
        super.observe()
        
        //设置网络变化回调
        val netListener: (Boolean) -> Unit = { isNetConnect: Boolean ->
            if (!isNetConnect) {
                mBinding.flLoading.visibility = View.GONE
            } else {
                // 网络连接，重新发起请求来刷新数据
                doSearch()
            }
        }
        netStatusListener = netListener
        NetConnectManager.addNetStatusChangeListener(netListener)

        // 案例根据属性筛选二级标签(b面标签)
        caseNewUIViewModel.isCaseSelectedSubtagStateFlow.collectWithLifecycle(lifecycle) { isCaseSelectedSubtag ->
            if (isCaseSelectedSubtag){
                showSelectedSubtag()
            }else{
                showLevel1Label()
            }
        }

        // 案例分类选中属性标签(b面标签)
        caseNewUIViewModel.caseSelectedSubtagStateFlow.collectWithLifecycle(lifecycle) { selectedSubtag ->
            if (selectedSubtag.isNotEmpty()){
                mBinding.btnSelectedSubtag.text = selectedSubtag
            }
        }

        //vip信息回调
        mViewModel.userVIP.observe(this, Observer {
            it?.let {
                CommonUtil.isGoOnline({
                    it.type = "senior"
                }, {})

                if (it.type == "senior" || it.type == "employees") {
                    isContainCaseClassPermission = true
                } else {
                    isContainCaseClassPermission = false
                }

                // applicableModules is stored and split on commas. The case list shows only when
                // the list contains "3"; otherwise the no-permission layout shows.
                SpUtil.setString("applicableModules", it.applicableModules)
                val list = it.applicableModules.split(",")
                mBinding.coordinator.visibility = if (list.contains("3")) View.VISIBLE else View.GONE
                mBinding.flNoPermissionYet.visibility =
                    if (list.contains("3")) View.GONE else View.VISIBLE
                mViewModel.queryConfig()
            }
        })

        mViewModel.caseGroupStateFlow.collectWithLifecycle(lifecycle) { }

        // 案例分类一级标签
        mViewModel.caseClassGroupFlow.collectWithLifecycle(lifecycle) { result ->
            if (context == null) return@collectWithLifecycle
            ApiResultHandler<List<CaseExhibitionGroupTagBean>>(
                context = requireContext(),
                onLoading = {
                    // 显示加载中
                    mBinding.rvSubtag.visibility = View.INVISIBLE
                },
                onSuccess = { caseExhibitionGroupTagData ->
                    // 成功处理
                    mBinding.rvSubtag.visibility = View.INVISIBLE
                    caseExhibitionGroupTagData?.let{
                        mBinding.rvSubtag.visibility = View.VISIBLE
                        if (groupShowType == "1") {
                            this.caseExhibitionGroupTagData = it
                            // 处理一级标签数据，只有唯一匹配的标签才算选中
                            val selectedTags = it.singleOrNull { tag -> tag.exhibitionGroupName == selectedClassGroupTag }
                            if (selectedTags == null) {
                                it.firstOrNull()?.isChecked = true
                            } else {
                                for (item in it) {
                                    item.isChecked = false
                                }
                                selectedTags.isChecked = true
                            }

                            mBinding.rvSubtag.adapter = mCaseGroupLargeTag1Adapter
                            mCaseGroupLargeTag1Adapter.setDiffCallback(CaseGroupLargeTag1DiffCallback())
                            // The scroll runs in the diff commit callback, after the new list is
                            // in place, so the position refers to the new data. An offset of 0
                            // aligns the chip to the left edge.
                            mCaseGroupLargeTag1Adapter.setDiffNewData(it.toMutableList()) {
                                var scrollPosition = 0
                                if (selectedTags != null){
                                    scrollPosition = mCaseGroupLargeTag1Adapter.getItemPosition(selectedTags)
                                }
                                mBinding.rvSubtag.scrollToPosition(scrollPosition)
                                val layoutManager = mBinding.rvSubtag.layoutManager as LinearLayoutManager
                                layoutManager.scrollToPositionWithOffset(scrollPosition, 0)
                            }

                            if (it.isNotEmpty()) {
                                mCaseClassGroupAdapter.setList(it)
                            }

                            // Applies a preselection from setTabSelect once. tagList is built from
                            // the matched group in the same way as a chip tap, then a search runs
                            // and the subtag button shows the group name.
                            if (isFromEvent && selectedTags != null) {
                                val details = selectedTags.details
                                val newDetails = arrayListOf<ExhibitionGroupsRequestBean.Detail>()
                                tagList.clear()
                                if (details.isNullOrEmpty()) {
                                    val newDetails = arrayListOf<ExhibitionGroupsRequestBean.Detail>()
                                    tagList.add(
                                        ExhibitionGroupsRequestBean(
                                            details = newDetails,
                                            id = selectedTags.exhibitionGroupId,
                                            name = selectedTags.exhibitionGroupName
                                        )
                                    )
                                } else {
                                    for (detail in details) {
                                        if (detail.tags.isNullOrEmpty()) {
                                            if (detail.linkId != -1) {
                                                newDetails.add(
                                                    ExhibitionGroupsRequestBean.Detail(
                                                        detail.linkId,
                                                        detail.linkType,
                                                        detail.linkName
                                                    )
                                                )
                                            }
                                        } else {
                                            for (tag in detail.tags) {
                                                if (tag.tagId != -1) {
                                                    newDetails.add(
                                                        ExhibitionGroupsRequestBean.Detail(
                                                            tag.tagId,
                                                            2,
                                                            tag.tagName
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }
                                    tagList.add(
                                        ExhibitionGroupsRequestBean(
                                            details = newDetails,
                                            id = selectedTags.exhibitionGroupId,
                                            name = selectedTags.exhibitionGroupName
                                        )
                                    )

                                }
                                doSearch()
                                // 设置选中标签
                                caseNewUIViewModel.setSelectedSubtag(selectedClassGroupTag)
                                isFromEvent = false
                            }
                        }
                    }
                },
                onFailure = { errorTag ->
                    // 显示错误
                    mBinding.rvSubtag.visibility = View.INVISIBLE
                }
            ).handleApiResult(result)
        }

        // The tag result observers and the popup click listeners compare against this copy of the
        // group show type.
        mViewModel.caseGroupState.observe(this) { showType ->
            groupShowType = showType
        }

        // Link-level tags, used only with groupShowType "2". The checking, diffing and scrolling
        // work as in the group-level observer, and the data fills the popup's link column.
        mViewModel.caseTagGroup.observe(this) { result ->
            if (context == null) return@observe
            ApiResultHandler<List<CaseExhibitionGroupTagDetail>>(
                context = requireContext(),
                onLoading = {
                    // 显示加载中
                    mBinding.rvSubtag.visibility = View.INVISIBLE
                },
                onSuccess = { caseTagGroup ->
                    // 成功处理
                    mBinding.rvSubtag.visibility = View.INVISIBLE
                    // 处理最终的标签数据
                    caseTagGroup?.let { tags ->
                        mBinding.rvSubtag.visibility = View.VISIBLE
                        if (groupShowType == "2") {
                            // 只有唯一匹配的标签才算选中
                            var selectedTags = tags.singleOrNull { tag -> tag.linkName == selectedClassGroupTag }
                            if (selectedTags == null) {
                                tags.firstOrNull()?.isChecked = true
                            } else {
                                for (item in tags) {
                                    item.isChecked = false
                                }
                                selectedTags.isChecked = true
                            }

                            mBinding.rvSubtag.adapter = mCaseGroupLargeTag2Adapter
                            mCaseGroupLargeTag2Adapter.setDiffCallback(CaseGroupLargeTag2DiffCallback())
                            mCaseGroupLargeTag2Adapter.setDiffNewData(tags.toMutableList()) {
                                var scrollPosition = 0
                                if (selectedTags != null){
                                    scrollPosition = mCaseGroupLargeTag2Adapter.getItemPosition(selectedTags)
                                }
                                mBinding.rvSubtag.scrollToPosition(scrollPosition)
                                val layoutManager = mBinding.rvSubtag.layoutManager as LinearLayoutManager
                                layoutManager.scrollToPositionWithOffset(scrollPosition, 0)
                            }
                            if (tags.isNotEmpty()) {
                                mCaseClassGroupOneLevelAdapter.setList(tags)
                            }
                            // Applies a preselection once. Link -1 searches without a filter. A
                            // link without tags only shows the data toast. Otherwise its tags are
                            // sent with a null group id and name.
                            if (isFromEvent && selectedTags != null) {
                                val newDetails = arrayListOf<ExhibitionGroupsRequestBean.Detail>()
                                tagList.clear()
                                val currentTagList = selectedTags.tags
                                if (selectedTags.linkId == -1) {
                                    tagList.clear()
                                    doSearch()
                                } else {
                                    if (currentTagList.isNullOrEmpty()) {
                                        ToastUtil.show("案例分类数据异常，不存在大标签时必须存在小标签，请联系管理员设置小标签")
                                    } else {
                                        for (tag in currentTagList) {
                                            if (tag.tagId != -1) {
                                                newDetails.add(
                                                    ExhibitionGroupsRequestBean.Detail(
                                                        tag.tagId,
                                                        2,
                                                        tag.tagName
                                                    )
                                                )
                                            }
                                        }
                                        tagList.add(
                                            ExhibitionGroupsRequestBean(
                                                newDetails, id = null,
                                                name = null,
                                            )
                                        )
                                        doSearch()
                                        // 设置选中标签
                                        caseNewUIViewModel.setSelectedSubtag(selectedClassGroupTag)
                                    }
                                }
                                isFromEvent = false
                            }
                        }
                    }
                },
                onFailure = { errorTag ->
                    // 显示错误
                    mBinding.rvSubtag.visibility = View.INVISIBLE
                }
            ).handleApiResult(result)
        }

        //静态配置数据回调
        mViewModel.configList.observe(this, androidx.lifecycle.Observer {
            for (localStaticRecommendBeanItem in it) {  // 遍历每个 localStaticRecommendBeanItem
                if (localStaticRecommendBeanItem.type == "1") {
                    val jsonObject = JSONObject(localStaticRecommendBeanItem.value)
                    val keys = jsonObject.keys()
                    for (i in keys) {
                        val status = jsonObject.get(i).toString()
                    }
                }
            }

        })

        //案例分类回调
        mViewModel.casePunishmentAgencyList.observe(this, androidx.lifecycle.Observer {
            for (casePunishmentAgencyBeanItem in it) {  //遍历每个 casePunishmentAgencyBeanItem
                if (casePunishmentAgencyBeanItem.isDefault) {
                    selectedCategory = casePunishmentAgencyBeanItem.category
                    dataType = casePunishmentAgencyBeanItem.dataType
                    mViewModel.queryUnitList(category = selectedCategory)
                    mViewModel.getPunishMethods(casePunishmentAgencyBeanItem.category)
                    mViewModel.isShowCategory(selectedCategory)
                    mViewModel.isNeedHideConditionView(selectedCategory)
                    if (casePunishmentAgencyBeanItem.category != null) {
                        mViewModel.punishCompanyTypes(casePunishmentAgencyBeanItem.category.toInt())
                    } else {
                        mViewModel.queryPunishAllCompany()
                    }
                    // When a default sub-category exists, its show type sets the layout. Otherwise
                    // the agency's own show type does.
                    if (!casePunishmentAgencyBeanItem.subCategory.isNullOrEmpty()) {
                        val selectedSub =
                            casePunishmentAgencyBeanItem.subCategory.singleOrNull { it.isDefault }
                        if (selectedSub != null) {
                            childShowType = selectedSub.showType
                            //设置版面
                            mViewModel.setCaseTopSearchViewType(selectedSub.showType)
                        } else {
                            showType = casePunishmentAgencyBeanItem.showType
                            //设置版面
                            mViewModel.setCaseTopSearchViewType(casePunishmentAgencyBeanItem.showType)
                        }
                    } else {
                        showType = casePunishmentAgencyBeanItem.showType
                        //设置版面
                        mViewModel.setCaseTopSearchViewType(casePunishmentAgencyBeanItem.showType)
                    }


                }
                var tabItem = mBinding.tabLayout.newTab()
                tabItem.text = casePunishmentAgencyBeanItem.name
                tabItem.tag = casePunishmentAgencyBeanItem.category
                mBinding.tabLayout.addTab(
                    tabItem,
                    casePunishmentAgencyBeanItem.isDefault
                )
            }
            doSearch()

        })

        //案例显示位置回调
        mViewModel.caseShowCategory.observe(this, androidx.lifecycle.Observer {
            if (isContainCaseClassPermission) {
                mBinding.rlCaseClassificationRootView.visibility =
                    if (it) View.VISIBLE else View.GONE
            } else {
                mBinding.rlCaseClassificationRootView.visibility = View.GONE
            }
        })
        //标题搜索相关布局回调
        mViewModel.isContainTitleConditionView.observe(this, androidx.lifecycle.Observer {
            if (isShowAllSearchCondition) {
                mBinding.llCauseOfTitle.visibility = if (it) View.VISIBLE else View.GONE
            } else {
                if (mBinding.llCauseOfTitle.visibility == View.VISIBLE) {
                    if (it) {
                        return@Observer
                    } else {
                        mBinding.llCauseOfTitle.visibility = if (it) View.VISIBLE else View.GONE
                    }
                } else {
                    if (!it) {
                        return@Observer
                    } else {
                        mBinding.llCauseOfTitle.visibility =
                            if (mBinding.etCaseTitle.text.toString().trim().isNotEmpty()) View.VISIBLE else View.GONE
                    }
                }
            }
        })
        //同主体案件搜索相关布局回调
        mViewModel.isContainUnit.observe(this, androidx.lifecycle.Observer {
            if (isShowAllSearchCondition) {
                mBinding.llUnit.visibility = if (it) View.VISIBLE else View.GONE
            } else {
                if (mBinding.llUnit.visibility == View.VISIBLE) {
                    if (it) {
                        return@Observer
                    } else {
                        mBinding.llUnit.visibility = if (it) View.VISIBLE else View.GONE
                    }
                } else {
                    if (!it) {
                        return@Observer
                    } else {
                        mBinding.llUnit.visibility =
                            if (mBinding.tvUnit.text.toString().trim().isNotEmpty()) View.VISIBLE else View.GONE
                    }
                }
            }
        })
        //金额相关布局回调
        mViewModel.isContainMoneyConditionView.observe(this, androidx.lifecycle.Observer {
            if (isShowAllSearchCondition) {
                mBinding.llMoney.visibility = if (it) View.VISIBLE else View.GONE
            } else {
                if (mBinding.llMoney.visibility == View.VISIBLE) {
                    if (it) {
                        return@Observer
                    } else {
                        mBinding.llMoney.visibility = if (it) View.VISIBLE else View.GONE
                    }
                } else {
                    if (!it) {
                        return@Observer
                    } else {
                        mBinding.llMoney.visibility =
                            if (mBinding.etMinMoney.text.toString().isNotEmpty() || mBinding.etMaxMoney.text.toString().isNotEmpty()
                            ) View.VISIBLE else View.GONE
                    }
                }
            }
        })

        //处罚依据相关布局回调
        mViewModel.punishMethods.observe(this, androidx.lifecycle.Observer {
            mBinding.llRootView.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            mPunishmentAdapter.setList(it)
        })

        mViewModel.caseTopSearchViewType.observe(this, androidx.lifecycle.Observer {
        })

        //回调失败
        mViewModel.casePunishmentAgencyError.observe(this, androidx.lifecycle.Observer {
            if (it) {
                doSearch()
                ToastUtil.show("静态配置或处罚机关数据异常")
            }
        })


        //处罚机关改变
        mViewModel.caseOrganizationText.observe(viewLifecycleOwner, Observer {
            mBinding.tvUnit.text = it
        })

        mViewModel.basisText.observe(viewLifecycleOwner, Observer {
            mBinding.tvBasis.text = it
        })

        mViewModel.basisSubText.observe(viewLifecycleOwner, Observer {
            mBinding.tvBasisSub.text = it
        })
        //数据请求成功
        mViewModel.caseBean.observe(this, androidx.lifecycle.Observer {
            mBinding.recyclerView.visibility = View.VISIBLE
            mBinding.tvEmpty.visibility = View.GONE

            currentSize = it.rows.size

            if (pageIndex == 0) {
                if (it.rows.isNullOrEmpty()) {
                    mAdapter.setList(null)
                    mAdapter.setEmptyView(R.layout.layout_empty_view)
                    mBinding.flLoading.visibility = View.GONE
                    mBinding.frProgressBar.progressBar.visibility = View.GONE
                } else {
                    mAdapter.setDiffNewData(it.rows.toMutableList()) {
                        mBinding.flLoading.visibility = View.GONE
                        mBinding.frProgressBar.progressBar.visibility = View.GONE
                    }
                }


            } else {
                mAdapter.addData(it.rows)
                mAdapter.loadMoreModule.loadMoreComplete()
                mBinding.flLoading.visibility = View.GONE
                mBinding.frProgressBar.progressBar.visibility = View.GONE
            }

            // The header shows the total. The amount line and its value appear only when
            // money2numAndStr returns a non-empty string; otherwise only the plain label remains.
            headCase.findViewById<TextView>(R.id.tv_result_count)!!.text = it.total.toString()
            //更新处罚金额
            val tvStr = headCase.findViewById<TextView>(R.id.tvStr2)!!
            val tvMoney = headCase.findViewById<TextView>(R.id.tv_result_count2)!!
            val num = money2numAndStr(it.aggregations.totalMoneyGroup)
            if (num.isNotEmpty() && num.length > 0) {
                tvStr.text = "处罚案例，总计处罚金额"
                tvMoney.visibility = View.VISIBLE
                tvMoney.text = num
            } else {
                tvStr.text = "处罚案例"
                tvMoney.visibility = View.GONE
            }

        })
        // Error handler: ends any running load-more, hides the overlay and the list, and shows the
        // empty text. Code 5063 gets the limit message, and any other code clears the text.
        mViewModel.caseCode.observe(this, androidx.lifecycle.Observer {
            if (mAdapter.loadMoreModule.isLoading) {
                mAdapter.loadMoreModule.loadMoreEnd(false)
            }
            mBinding.flLoading.visibility = View.GONE
            mBinding.frProgressBar.progressBar.visibility = View.GONE
            mBinding.recyclerView.visibility = View.GONE
            mBinding.tvEmpty.visibility = View.VISIBLE
            when (it) {
                // 当日请求数超限
                5063 -> {
                    mBinding.tvEmpty.text = "您今日请求数已超过限制！"
                }
                else -> {
                    mBinding.tvEmpty.text = ""
                }
            }
        })

        // Fills the left column of the company-type dialog. The dialog shares this adapter, so
        // checks made there persist between openings.
        mViewModel.punishCompanyTypes.observe(this, androidx.lifecycle.Observer {
            //配置数据
            punishCompanyTypeAdapter.setList(it)
        })

        // An empty selection shows the picker row and hides the chips. In both cases the snapshot
        // is refreshed for the dialog's Cancel.
        mViewModel.selectedCompanyTypeNameList.observe(this, androidx.lifecycle.Observer {
            mBinding.rlRelevantType.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
            mBinding.rlRelevantContentType.visibility =
                if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            mRelevantTypeAdapter.setList(it)
            selectedCompanyTypeNameList.clear()
            selectedCompanyTypeNameList.addAll(it)

        })

        // Ignores replies whose searchContent differs from the current trimmed text. For example,
        // a reply for "ab" that arrives after the user typed "abc" is dropped.
        mViewModel.queryUnitList.observe(this, androidx.lifecycle.Observer {
            if (it.searchContent == mBinding.tvUnit.text.toString().trim()) {
                mUnitTipAdapter.setSearchContent(it.searchContent)
                mUnitTipAdapter.setList(it.result)
            }

        })

    }

    /**
     * Scrolls the link chip row to the given link's position, or to 0 for null. An offset of 0
     * aligns the chip to the left edge.
     */
    private fun scrollSubtagToDetail(detail: CaseExhibitionGroupTagDetail?, context: CaseNewFragment) {
        val index = if (detail == null) 0 else {
            context.mCaseGroupLargeTag2Adapter.getItemPosition(detail)
        }
        context.mBinding.rvSubtag.scrollToPosition(index)
        val layoutManager = context.mBinding.rvSubtag.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(index, 0)
    }

    /**
     * 分类选择弹窗
     */
    private fun showRelevantTypeDialog() {
        // A new dialog is built each time, but it uses the shared type adapters, so checks persist
        // between openings. Cancel only restores the chips from the snapshot and leaves the checks
        // in the lists. Confirm syncs the view model from those checks.
        if (relevantTypeLayer != null) {
            relevantTypeLayer?.dismiss()
            relevantTypeLayer = null
        }
        val dialog = DialogLayer()
        dialog.contentView(R.layout.dialog_relevant_type)
        dialog.gravity(Gravity.BOTTOM)
        dialog.swipeDismiss(0)
        dialog.backgroundDimDefault()
        dialog.animStyle(AnimStyle.BOTTOM)
        dialog.onBindData {
            val rvInstitutionName = findViewById<RecyclerView>(R.id.rvInstitutionName)
            val rvInstitutionSubName = findViewById<RecyclerView>(R.id.rvInstitutionSubName)
            val vLine = findViewById<View>(R.id.vLine)
            rvInstitutionName?.adapter = punishCompanyTypeAdapter
            rvInstitutionSubName?.adapter = mPunishCompanySubTypeAdapter
        }
        dialog.addOnClickToDismissListener({ layer, v ->
            when (v.id) {
                R.id.tvRelevantTypeCancel -> {
                    mRelevantTypeAdapter.setList(selectedCompanyTypeNameList)
                }

                // A checked type with more than one child adds or removes each real child as type
                // 2 by its own check. For example, [全部, A checked, B unchecked] adds A and removes
                // B. A checked type with one child or none is added itself as type 1. An unchecked
                // type removes its real children, or itself.
                R.id.tvRelevantTypeConfirm -> {
                    //已经存在的选择
                    val existingItemList: MutableList<PunishCompanyTypeBean> = mutableListOf()
                    existingItemList.clear()
                    existingItemList.addAll(punishCompanyTypeAdapter.data)
                    if (existingItemList.isNotEmpty())
                        for (item in existingItemList) {
                            if (item.isChecked) {
                                if (item.hasChildren) {
                                    val chileItemList: MutableList<Child> = mutableListOf()
                                    chileItemList.clear()
                                    chileItemList.addAll(item.children)
                                    if (chileItemList.isNotEmpty() && chileItemList.size > 1) {
                                        for (childItem in chileItemList) {
                                            if (childItem.id != -1) {
                                                if (childItem.isChecked) {
                                                    mViewModel.addCompanyTypeName(childItem.name, 2)
                                                } else {
                                                    mViewModel.removeCompanyTypeName(childItem.name, 2)
                                                }
                                            }
                                        }
                                    } else {
                                        mViewModel.addCompanyTypeName(item.name, 1)
                                    }
                                } else {
                                    mViewModel.addCompanyTypeName(item.name, 1)
                                }

                            } else {
                                if (item.hasChildren && item.children != null && item.children.isNotEmpty() && item.children.size > 1) {
                                    for (childItem in item.children) {
                                        if (childItem.id != -1) {
                                            mViewModel.removeCompanyTypeName(childItem.name, 2)
                                        }
                                    }
                                } else {
                                    mViewModel.removeCompanyTypeName(item.name, 1)
                                }
                            }
                        }


                    // The visibility, the chips and the snapshot are taken from the view model's
                    // list after all the updates above.
                    val existingList = mViewModel.selectedCompanyTypeNameList.value
                    mBinding.rlRelevantType.visibility = if (existingList != null && existingList.isNotEmpty()) View.GONE else View.VISIBLE
                    mBinding.rlRelevantContentType.visibility = if (existingList != null && existingList.isNotEmpty()) View.VISIBLE else View.GONE
                    mRelevantTypeAdapter.setList(existingList)
                    if (existingList != null) {
                        selectedCompanyTypeNameList.clear()
                        selectedCompanyTypeNameList.addAll(existingList)
                    }
                }
            }
        }, R.id.tvRelevantTypeCancel, R.id.tvRelevantTypeConfirm)
        relevantTypeLayer = dialog

        dialog.show()
    }

    /**
     * Normal tag row: chips and the "more" button are shown and the subtag button is hidden.
     */
    private fun showLevel1Label() {
        mBinding.btnSelectedSubtag.visibility = View.GONE
        mBinding.rvSubtag.visibility = View.VISIBLE
        mBinding.flMore.visibility = View.VISIBLE
    }

    /**
     * Collapsed tag row: only the selected subtag button is shown.
     */
    private fun showSelectedSubtag() {
        mBinding.btnSelectedSubtag.visibility = View.VISIBLE
        mBinding.rvSubtag.visibility = View.GONE
        mBinding.flMore.visibility = View.GONE
    }

    /**
     * Opens pull-down 0 (punished object) or, for any other index, the sort list. Tapping the open
     * one closes it. The previous arrow resets and the new one rotates. The dim background spans
     * from the container's top to the screen bottom; for example, a 2400 px screen and a top of
     * 300 give 2100.
     */
    fun onClick(index: Int) {
        mBinding.rlPullDown.visibility = View.VISIBLE
        if (currSelIndex == index && mBinding.rlPullDownContainer.visibility == View.VISIBLE) {
            hideTypeView()
            return
        }
        mBinding.filterView.setImageRotate(currSelIndex, 0f)
        mBinding.filterView.setTitleTagTextDefaultColor(currSelIndex)
        mBinding.filterView.setImageRotate(index, -180f)
        mBinding.filterView.setTitleTagTextColor(index)
        currSelIndex = index
        val dataList = if (index == 0) punishmentObjects else punishmentTimes

        // Clears the divider flag on every entry before the shared list view draws them.
        for (data in dataList) {
            data.isShowLine = false
        }
        mBinding.rlPullDownContainer.removeAllViews()
        val localScreenshotTypeList = dataList
        mBinding.rlPullDownContainer.addView(filterItemLayout)
        filterItemLayout.setList(localScreenshotTypeList) { indexType: Int ->
            onClickFilterResult(index, this, dataList, indexType)
        }
        mBinding.rlPullDownContainer.topAnimation(true)
        mBinding.viewPullDownBg.alphaAnimation(true)
        val params = mBinding.viewPullDownBg.layoutParams
        params.height = DisplayUtil.getScreenHeight() - mBinding.rlPullDownContainer.top
        mBinding.viewPullDownBg.layoutParams = params
    }

    /**
     * Maps the chosen entry to request state, checks only that entry, closes the pull-down, sets
     * the title and searches page 0. The title shows the entry's name, or the default title for
     * the first entry.
     */
    private fun onClickFilterResult(position: Int, context: CaseNewFragment, dataList: MutableList<FilterData>, indexType: Int) {

        var selectImage = "发布时间降序"
        when (position) {
            0 -> {
                context.punishmentObject = context.punishmentObjects[indexType]
                when (context.punishmentObject?.name) {
                    "全部" -> context.punishType = null
                    "机构" -> context.punishType = "1"
                    "个人" -> context.punishType = "2"
                }
                selectImage = if (indexType == 0) "处罚对象" else punishmentObjects[indexType].name
            }

            1 -> {
                // The first sort entry keeps the default tag text
                if (indexType != 0) {
                    selectImage = punishmentTimes[indexType].name
                }
                context.punishmentTime = context.punishmentTimes[indexType]
                when (context.punishmentTime?.name) {
                    "发布时间升序" -> {
                        context.sortDirection = 1
                        context.sort=2
                    }

                    "发布时间降序" -> {
                        context.sortDirection = 0
                        context.sort=2
                    }

                    "罚没金额升序" -> {
                        context.sortDirection = 1
                        context.sort=4
                    }

                    "罚没金额降序" -> {
                        context.sortDirection = 0
                        context.sort=4
                    }
                }
            }
        }

        // Every entry is cleared before the tapped one is flipped, so exactly one entry ends
        // checked and marked.
        for (data in dataList) {
            data!!.isCheck = false
            data.isShowImg = false
        }
        dataList[indexType]!!.isShowImg = !dataList[indexType]!!.isShowImg
        dataList[indexType]!!.isCheck = !dataList[indexType]!!.isCheck
        filterItemLayout.changeList(dataList)
        hideTypeView()
        mBinding.filterView.setTagText(position, selectImage)
        val isDefault = indexType == 0
        LogUtil.e("点击的position=$indexType")
        LogUtil.e("isDefault=$isDefault")
        mBinding.filterView.setTagTextColor(position, isDefault, true)
        // Reattaches the result and company-type adapters before the new first-page search.
        setAdapter()
        pageIndex = 0
        doSearch()
    }

    /**
     * Rebuilt on every open with the shared method adapters. Outside touches are intercepted and
     * dismiss the popup. The second column's divider starts hidden until a method with sub-methods
     * is tapped.
     */
    private fun showPunishmentPopLayer() {
        if (mPunishmentPopupLayer != null) {
            mPunishmentPopupLayer?.dismiss()
            mPunishmentPopupLayer = null
        }
        val popup = MaterialPopupLayer(mBinding.rlRootFilterView)
        popup.apply {
            gravity(Gravity.BOTTOM)
            contentView(R.layout.dialog_case_punishment)
            contentAnimator(
                DelayedZoomAnimatorCreator()
                    .setCenterPercentX(0.5f)
            )
            setDirection(PopupLayer.Align.Direction.VERTICAL)
            setHorizontal(PopupLayer.Align.Horizontal.ALIGN_RIGHT)
            setBackgroundDimAmount(0.5f)
            setOutsideInterceptTouchEvent(true)
            setOnOutsideTouchListener { popup.dismiss() }
            addOnBindDataListener {
                val rvCasePunishment1 = popup.findViewById<RecyclerView>(R.id.rvCasePunishment1)
                val rvCasePunishment2 = popup.findViewById<RecyclerView>(R.id.rvCasePunishment2)
                val vLine1 = popup.findViewById<View>(R.id.vLine1)
                rvCasePunishment1?.adapter = mPunishmentAdapter
                rvCasePunishment2?.adapter = mPunishmentOneLevelAdapter
                vLine1?.visibility = View.GONE
            }
        }
        mPunishmentPopupLayer = popup
        popup.show()
    }

    /**
     * Builds the result adapter and adds the header. A tap records trajectory code 1010 with the
     * row's id and JSON, then opens NewContentActivity with the title, id and type 3 when the
     * effective data type is 1, or 4 otherwise.
     */
    private fun initRecyclerView() {
        mAdapter = CaseNewAdapter().apply {
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
            // Set once: each setDiffCallback makes a new differ, and overlapping first-page
            // replies (a reset searches several times) would then apply diffs of a stale list.
            setDiffCallback(CaseNewDiffCallback())
            setOnItemClickListener { adapter, view, position ->
                val intent =
                    Intent(context, NewContentActivity::class.java)
                mViewModel.saveTrajectory(
                    1010, null, (data[position] as CaseBean.Row).casusId,
                    null, Gson().toJson(data[position]),
                    false
                )
                intent.putExtra("title", (data[position] as CaseBean.Row).title)
                intent.putExtra("id", (data[position] as CaseBean.Row).casusId)
                intent.putExtra("type", if ((childDataType ?: dataType ?: 1) == 1) 3 else 4)
                startActivity(intent)
            }
            loadMoreModule.isAutoLoadMore = true
        }
        this.mAdapter?.addHeaderView(headCase)
    }

    /**
     * 设置结果列表和相关类型列表的适配器
     */
    private fun setAdapter() {
        // Runs from initView and again after each pull-down choice. The company-type chips scroll
        // horizontally.
        mBinding.recyclerView.adapter = mAdapter
        mBinding.rvRelevantType.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvRelevantType.adapter = mRelevantTypeAdapter
    }

    /**
     * param category 处罚机关
     * param groupTagName 类型
     */
    fun setTabSelect(category:String?,groupTagName:String,groupTagType:Int,data: CaseClassBean.GroupTag?){
        isFromEvent = true
        mBinding.btnReset.callOnClick()

        //查找category对应的处罚机关
        val item = mViewModel.casePunishmentAgencyList.value?.singleOrNull {
            it.category == category
        }
        if(item != null){
            for (i in 0 until mBinding.tabLayout.tabCount){
                val tab = mBinding.tabLayout.getTabAt(i)
                if(tab!= null){
                    if(tab.text.toString() == item.name){
                        tab.select()
                    }
                }else{
                    ToastUtil.show("当前处罚机关不存在")
                    return
                }
            }
        } else{
            ToastUtil.show("当前处罚机关不存在")
            return
        }
        selectedCategory = category
        selectedClassGroupTag = groupTagName
        doSearch()
    }

    /**
     * Returns to the default state and searches page 0.
     */
    fun setTabDefaultSelect(){
        resetSearchView()
        pageIndex = 0
        doSearch()
    }

    /**
     * 隐藏类型筛选
     */
    private fun hideTypeView() {
        // The pull-down wrapper hides immediately. The close animations and the arrow and color
        // reset run only while the container is not already gone.
        mBinding.rlPullDown.visibility = View.GONE
        if (mBinding.rlPullDownContainer.visibility != View.GONE) {
            mBinding.viewPullDownBg.alphaAnimation(false)
            mBinding.rlPullDownContainer.topAnimation(false)
            mBinding.filterView.setImageRotate(currSelIndex, 0f)
            mBinding.filterView.setTitleTagTextDefaultColor(currSelIndex)
        }
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyBoard() {
        // Hides the soft keyboard using this fragment's window token, with the flag value 2 passed
        // as written.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 2)
    }
}
