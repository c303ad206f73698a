/*
 * Drives a statute search screen: a filter bar, level-1 classification tags, level-2 report tabs,
 * free-text and date conditions, and issuing-unit selection all feed one shared params map that
 * doSearch sends to the view model. Control flows from getDefaultCatalogue through the
 * domainClassifications observer into setLevel2Tag, whose selected tab sets reportId and calls
 * loadData. Results return through statuteBean (rows and totals) or statuteCode (error codes) and
 * fill mStatuteAdapter. Paging is driven by the NestedScrollView reaching its bottom, using
 * pageIndex, currentSize and isLoadingNextPage as shared state. Issuing units are picked through
 * unitSearchViewModel, whose addUnit list is joined into unitName for the request.
 */
package com.fr.garmero.ui.main.home.statute

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.get
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmFragment
import com.fr.garmero.data.bean.ConfigCatalogueSortContentReqBean
import com.fr.garmero.data.bean.ConfigCatalogueSortReqBean
import com.fr.garmero.data.bean.CurCatalogueReqBean
import com.fr.garmero.data.bean.DomainClassificationBean
import com.fr.garmero.data.bean.FilterData
import com.fr.garmero.data.bean.Organization
import com.fr.garmero.databinding.FragmentStatuteClassificationBinding
import com.fr.garmero.ui.dialog.ContactServiceDialog
import com.fr.garmero.ui.dialog.IssuingUnitDialog
import com.fr.garmero.ui.main.adapter.CommonUnitAdapter
import com.fr.garmero.ui.main.adapter.HomeUnitAdapter
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.ui.main.home.statute.adapter.StatuteClassificationLevel1TagAdapter
import com.fr.garmero.ui.main.home.statute.adapter.StatuteSortAdapter
import com.fr.garmero.ui.main.home.statute.search.StatuteAdapter
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.NetworkUtil
import com.fr.garmero.util.StatuteClassificationDataUtil
import com.fr.garmero.util.alphaAnimation
import com.fr.garmero.util.setOnclickNoRepeat
import com.fr.garmero.util.spanText
import com.fr.garmero.util.topAnimation
import com.fr.garmero.viewmodel.UnitSearchViewModel
import com.fr.garmero.widget.FilterItemView
import com.fr.garmero.widget.ProvincesAndCity
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.yechaoa.yutilskt.DisplayUtil
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.ToastUtil
import com.yechaoa.yutilskt.YUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import per.goweii.layer.core.Layer
import per.goweii.layer.core.anim.DelayedZoomAnimatorCreator
import per.goweii.layer.design.material.MaterialPopupLayer
import per.goweii.layer.dialog.ktx.contentAnimator
import per.goweii.layer.dialog.ktx.contentView
import per.goweii.layer.dialog.ktx.gravity
import per.goweii.layer.popup.PopupLayer

/**
 * Extends the Hilt-generated base, which in turn extends BaseVmFragment as the annotation names,
 * so the binding and view-model type arguments reach BaseVmFragment through it.
 */
@AndroidEntryPoint(BaseVmFragment::class)
class StatuteClassificationFragment : Hilt_StatuteClassificationFragment<FragmentStatuteClassificationBinding,
        StatuteClassificationViewModel>() {

    /**
     * Shows the level-1 classifications delivered by domainClassifications; its selected flags
     * decide which reports setLevel2Tag turns into tabs.
     */
    private val level1TagAdapter: StatuteClassificationLevel1TagAdapter by lazy { StatuteClassificationLevel1TagAdapter() }


    /**
     * Cache of the common organizations from commonOrgList, reloaded into mCommonUnitAdapter each
     * time the common-unit popup binds its view.
     */
    private val mCommonUnitList = ArrayList<Organization>()
    /**
     * Assigned in initRv; the common-unit popup, the unit chip click handler and clickResetSearch
     * all read or update its selection flags.
     */
    internal lateinit var mCommonUnitAdapter: CommonUnitAdapter
    /**
     * Non-null while the drag-to-reorder popup exists; it is cleared when the popup is replaced or
     * when the saved order comes back.
     */
    private var mClassificationMoreLayer: MaterialPopupLayer? = null

    /**
     * Default labels for filter-bar slots 0, 1 and 2, the same order onClick uses to pick ranges,
     * levels and sorts.
     */
    private val defaultItems = listOf("效力范围", "法规层级", "时间降序")

    /**
     * Id of the current level-2 tab, sent as reportId; reportDetailId comes from the catalogueName
     * observer.
     */
    private var reportId: String = ""
    private var reportDetailId: String = ""

    /**
     * Hierarchy options; the chosen entry's value is sent as hierarchyAliasId, so the first entry
     * sends 0.
     */
    private val levels = mutableListOf(
        FilterData(name = "全部", value = 0, isCheck = true, isShowImg = true),
        FilterData(name = "规章制度", value = 2),
        FilterData(name = "法律法规", value = 1),
        FilterData(name = "行业规范", value = 3),
        FilterData(name = "重要动态", value = 4),
    )

    /**
     * currSelIndex stays -1 until a filter-bar slot is first opened, and then holds the index of
     * the last slot opened.
     */
    private var level = levels[0]
    private var currSelIndex = -1


    /**
     * Effect-range options; doSearch maps them by name to applicableArea and does not read these
     * values.
     */
    private val ranges = mutableListOf(
        FilterData(name = "全部", value = null, isCheck = true, isShowImg = true),
        FilterData(name = "全国性", value = 0),
        FilterData(name = "地方性", value = 1),
    )

    private var range = ranges[0]
    /**
     * Choosing the entry with value 1 sets sortSelected, which adds sortDirection=1 to the
     * request.
     */
    private val sorts = mutableListOf(
        FilterData(name = "时间降序", value = 0, isCheck = true, isShowImg = true),
        FilterData(name = "时间升序", value = 1)
    )
    private var sort = ranges[0]


    /*发文单位*/
    private var unitName: String = ""
    /**
     * Holds the selected units shown as removable chips in rvUnit; its data is snapshotted into
     * searchUnitList before the unit dialog opens.
     */
    internal lateinit var unitAdapter: HomeUnitAdapter
    /**
     * Snapshot of unitAdapter.data handed to IssuingUnitDialog, refilled just before each open.
     */
    internal val searchUnitList = arrayListOf<Organization>()
    private val provincesAndCity by lazy { ProvincesAndCity(context) }
    /**
     * Created once and re-added to rlPullDownContainer every time a filter slot opens, so onClick
     * only swaps its list.
     */
    private val filterItemLayout by lazy { FilterItemView(requireContext()) }
    /**
     * True only while the ascending entry is chosen; doSearch adds or removes sortDirection from
     * it.
     */
    private var sortSelected = false
    /**
     * While false, totals of 1000 or more are shown as "1000+" instead of the exact count.
     */
    private var userType = false


    /**
     * Drag-sortable list inside the reorder popup; it holds the same classifications as
     * mDomainClassificationList.
     */
    private val mSortAdapter: StatuteSortAdapter by lazy { StatuteSortAdapter() }
    /**
     * Working copy of the classification order, refreshed on each domainClassifications emission
     * and after each drag, and serialized when the reorder popup is finished.
     */
    private val mDomainClassificationList: ArrayList<DomainClassificationBean> = arrayListOf()

    /**
     * Scoped to this fragment; IssuingUnitDialog gets the same instance, so selections made there
     * come back through addUnit.
     */
    internal val unitSearchViewModel: UnitSearchViewModel by viewModels()


    override fun viewModelClass() = StatuteClassificationViewModel::class.java
    override fun getViewBinding() = FragmentStatuteClassificationBinding.inflate(layoutInflater)

    override fun initView() {
        // The filter bar reports the tapped slot index, which onClick maps to ranges, levels or
        // sorts.
        mBinding.filterView.addItems(defaultItems, { onClick(it) })
        observeUnit()
        initRv()

        initUnitRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Re-fetched on every resume so the permission state and common organizations stay current
        // after returning from other screens.
        mViewModel.getUserVIP()
        unitSearchViewModel.getCommonOrganization()
    }

    override fun observe() {
        super.observe()
        // Clearing the flag lets the scroll listener request the next page again after a failure.
        mViewModel.errorLiveData.observe(this) {
            isLoadingNextPage = false
            Logger.e("StatuteClassificationFragment:errorLiveData->$it")
        }
        mViewModel.hasPermissionLiveData.observe(this) {
            // Permission switches between the content root and the no-permission panel, one always
            // hidden when the other shows.
            mBinding.coordinatorRootView.visibility = if (it) View.VISIBLE else View.GONE
            mBinding.flNoPermissionYet.visibility = if (it) View.GONE else View.VISIBLE
        }
        mViewModel.isCompleteReferenceNo.observe(this) {
            // Read by the statuteBean observer to decide between an empty view and a hidden list.
            isCompleteReferenceNo = it
        }
        /*一级标签*/
        mViewModel.domainClassifications.observe(this) { data ->
            level1TagAdapter.setList(data)
            // Tabs are rebuilt before the working list is replaced; setLevel2Tag may start a
            // first-page load for the selected report.
            setLevel2Tag(data)
            mDomainClassificationList.clear()
            mDomainClassificationList.addAll(data)
            mSortAdapter.setList(data)
        }

        mViewModel.catalogueName.observe(this) {
            mBinding.tvCatalogueName.text = it.name
            // The catalogue id is kept in the view tag so llCatalogue can hand it to the list
            // dialog, and the new detail id triggers a first-page reload.
            mBinding.tvCatalogueName.tag = it.id
            reportDetailId = it.id
            loadData()
        }

        mViewModel.itemDomainSearchSelectedId.observe(this) {

        }
        mViewModel.setUserConfigCatalogueSortFinished.observe(this) {
            // After the new order is saved the popup is dropped and the default catalogue is
            // fetched again, which re-emits domainClassifications in the saved order.
            mClassificationMoreLayer?.dismiss()
            mClassificationMoreLayer = null
            mViewModel.getDefaultCatalogue()
        }
        mViewModel.reportDetails.observe(this) {
            mBinding.tvCompleteTitle.text = it.title
        }

        mViewModel.setExpandedAppBar.observe(this) {
            // App-bar expansion is routed through the view model so dialogs sharing mViewModel can
            // also expand or collapse it.
            mBinding.appBar.setExpanded(it)
        }

        mViewModel.statuteBean.observe(this) { it ->
            isLoadingNextPage = false
            mBinding.flLoading.visibility = View.GONE
            mBinding.frProgressBar.progressBar.visibility = View.GONE
            mBinding.rvSearchResult.visibility = View.VISIBLE
            mBinding.tvEmpty.visibility = View.GONE


            if (it == null) {
                // A null response shows the empty layout unless the query uses only an incomplete
                // reference number, in which case the list is hidden with no empty view.
                if (isCompleteReferenceNo || !isConditionOnlyReferenceNo()) {

                    mBinding.frProgressBar.progressBar.visibility = View.GONE
                    mBinding.rvSearchResult.visibility = View.VISIBLE
                    mStatuteAdapter.setList(null)
                    mStatuteAdapter.setEmptyView(R.layout.layout_empty_view)
                } else {
                    mBinding.frProgressBar.progressBar.visibility = View.GONE
                    mBinding.rvSearchResult.visibility = View.GONE
                }

            } else {
                // For example a total of 2345 with userType false becomes "1000+", while a total
                // of 57 stays "57".
                val totalStr: String = if (userType) {
                    it.total.toString()
                } else {

                    if (it.total >= 1000) "1000+" else it.total.toString()
                }
                mBinding.tvSearchResultNumber.spanText(totalStr, "共${totalStr}个结果", R.color.color_FC9400)


                // The scroll listener compares this with pageSize: 7 rows against a pageSize of 10
                // means no further page is requested.
                currentSize = it.rows.size
                LogUtil.e("新增数据=$currentSize")

                // Same rule as the null case: an empty answer to an incomplete
                // reference-number-only query hides the list instead of showing the empty layout.
                if (it.rows.isEmpty() && !isCompleteReferenceNo && isConditionOnlyReferenceNo()) {

                    mBinding.frProgressBar.progressBar.visibility = View.GONE
                    mBinding.rvSearchResult.visibility = View.GONE
                } else {

                    // Page 0 replaces the list; any later page appends to it.
                    if (pageIndex == 0) {
                        if (it.rows.isEmpty()) {
                            mStatuteAdapter.setList(null)
                            mStatuteAdapter.setEmptyView(R.layout.layout_empty_view)
                        } else {
                            mStatuteAdapter.setList(it.rows)
                        }
                        // A short first page marks the end: with pageSize 10, 6 rows end loading,
                        // while 10 rows leave more possible.
                        if (it.rows.size < it.pageSize) {
                            mStatuteAdapter.loadMoreModule.loadMoreEnd()
                        } else {
                            mStatuteAdapter.loadMoreModule.loadMoreComplete()
                        }
                    } else {
                        // Appended pages are always marked complete; end detection for later pages
                        // happens in the scroll listener through currentSize.
                        mStatuteAdapter.addData(it.rows)
                        mStatuteAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }
            // Forces the list visible again even if a branch above hid it, as long as
            // isClickSearch is set.
            if (isClickSearch) {
                mBinding.rvSearchResult.visibility = View.VISIBLE
            }

        }

        mViewModel.statuteCode.observe(this) { it->
            isLoadingNextPage = false
            if (mStatuteAdapter.loadMoreModule.isLoading) {
                mStatuteAdapter.loadMoreModule.loadMoreEnd()
            }
            mBinding.flLoading.visibility = View.GONE
            mBinding.frProgressBar.progressBar.visibility = View.GONE

            mBinding.rvSearchResult.visibility = View.GONE
            mBinding.tvEmpty.visibility = View.VISIBLE


            // Code 5063 gets its own message; any other code, or null, leaves tvEmpty blank.
            if (it != null && it == 5063) {

                mBinding.tvEmpty.text = "您今日请求数已超过限制！"


            } else {
                mBinding.tvEmpty.text = ""
            }
        }

    }

    override fun setListener() {
        super.setListener()
        // Clearing the text also fires the watcher below, which hides the clear icon again.
        mBinding.ivLawTitleClear.setOnclickNoRepeat {
            mBinding.etLawTitle.setText("")
        }
        mBinding.etLawTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // INVISIBLE rather than GONE keeps the clear icon's space, so the field does not
                // shift while typing.
                mBinding.ivLawTitleClear.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else {
                        View.VISIBLE
                    }

            }

            override fun afterTextChanged(s: Editable?) {



                // Runs after every edit, so each keystroke on non-blank text sends a trajectory
                // record with code 17.
                if (s!=null&&s.isNotBlank()){

                    mViewModel.saveTrajectory(17, detail = s.toString())
                }
            }
        })
        mBinding.ivContentClear.setOnclickNoRepeat {
            mBinding.etContent.setText("")
        }
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Same show-or-hide rule for the content field's clear icon.
                mBinding.ivContentClear.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else {
                    View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {



                // Content edits are recorded under the same code 17 as title edits.
                if (s!=null&&s.isNotBlank()){

                    mViewModel.saveTrajectory(17, detail = s.toString())
                }
            }
        })
        mBinding.ivPunishNumberClear.setOnclickNoRepeat {
            mBinding.etPunishNumber.setText("")
        }
        mBinding.etPunishNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Same show-or-hide rule for the reference-number field's clear icon.
                mBinding.ivPunishNumberClear.visibility =
                    if (s.isNullOrEmpty()) View.INVISIBLE else {
                        View.VISIBLE
                    }
            }

            override fun afterTextChanged(s: Editable?) {
                // Reference-number edits are also recorded under code 17.
                if (s!=null&&s.isNotBlank()){

                    mViewModel.saveTrajectory(17, detail = s.toString())
                }
            }
        })

        mBinding.ivStartDataClear.setOnclickNoRepeat {
            mBinding.tvStartDate.text = ""
        }
        mBinding.ivEndDataClear.setOnclickNoRepeat {
            mBinding.tvEndDate.text = ""
        }
        mBinding.ivContactAssistant.setOnclickNoRepeat {
            // Only shown while attached to an activity; a detached fragment skips the dialog.
            activity?.let {
                ContactServiceDialog().show(
                    it.supportFragmentManager, "ContactServiceDialog"
                )
            }
        }
        // A tapped level-1 item without reports is ignored, since reports[0] needs at least one
        // entry.
        level1TagAdapter.setOnItemClickListener { _, _, position ->
            isClickSearch = false
            val level1Item = level1TagAdapter.getItem(position)
            if (level1Item.reports.isEmpty()) return@setOnItemClickListener
            // The first callback receives a classification whose row is refreshed if it is still
            // in the adapter; the second refreshes the tapped row, rebuilds the level-2 tabs from
            // the updated data and resets the catalogue.
            StatuteClassificationDataUtil.setSelectedLevel1Tag(level1TagAdapter.data,
                level1Item.name, level1Item.reports[0].id, {
                    val itemPosition = level1TagAdapter.getItemPosition(it)
                    if (itemPosition != -1) {
                        level1TagAdapter.notifyItemChanged(itemPosition)
                    }

                }, {
                    level1TagAdapter.notifyItemChanged(position)
                    setLevel2Tag(level1TagAdapter.data)
                    isChangeClick = false
                    mViewModel.setDefaultCatalogue()
                })
        }
        // Selected and reselected share one body so that tapping the current tab reloads too.
        mBinding.tabLevel2Tag.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The catalogue reset runs before the throttle check, so even throttled taps reset
                // it.
                mViewModel.setDefaultCatalogue()
                // 当前时间
                val curTimeMillis = System.currentTimeMillis()
                // Taps within 200 ms are dropped: a previous tap at 1000 ms and a new one at 1150
                // ms returns early; the first tap always passes because the stored time starts at
                // 0.
                if (lastTabLevel2ClickTime != 0L && curTimeMillis - lastTabLevel2ClickTime < 200) {
                    return
                }
                lastTabLevel2ClickTime = curTimeMillis
                // setLevel2Tag stores each report id in the tab tag, which becomes the reportId of
                // the first-page search.
                reportId = tab?.tag.toString()
                mViewModel.getCurCatalogue(
                    CurCatalogueReqBean(reportId = reportId)
                )
                Log.e("tabLevel2Tag", "onTabSelected$isClickSearch")
                loadData()

                // Expanding the app bar brings the tags and conditions back into view after a tab
                // switch.
                mViewModel.setExpandedAppBar(true)

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                mViewModel.setDefaultCatalogue()
                // 当前时间
                val curTimeMillis = System.currentTimeMillis()
                if (lastTabLevel2ClickTime != 0L && curTimeMillis - lastTabLevel2ClickTime < 200) {
                    return
                }
                lastTabLevel2ClickTime = curTimeMillis
                reportId = tab?.tag.toString()
                mViewModel.getCurCatalogue(
                    CurCatalogueReqBean(reportId = reportId)
                )
                // Same flow as onTabSelected for a tap on the current tab.
                Log.e("tabLevel2Tag", "onTabReselected$isClickSearch")
                loadData()

                mViewModel.setExpandedAppBar(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })
        mBinding.llCatalogue.setOnclickNoRepeat {
            // Falls back to an empty id when no catalogue has been loaded yet, since the tag is
            // only set by the catalogueName observer.
            val id = when (mBinding.tvCatalogueName.tag) {
                is String -> mBinding.tvCatalogueName.tag as String
                else -> ""
            }
            StatuteClassificationListDialog(mViewModel, id).show(
                childFragmentManager, "StatuteClassificationListDialog"
            )
        }
        mBinding.layoutMore.setOnclickNoRepeat {
            // Reveals every condition row hidden by clickSearch and hides the button that revealed
            // them.
            mBinding.llTime.visibility = View.VISIBLE
            mBinding.llLawOfTitle.visibility = View.VISIBLE
            mBinding.llPunishNumber.visibility = View.VISIBLE
            mBinding.llContent.visibility = View.VISIBLE
            mBinding.llLawOfUnit.visibility = View.VISIBLE
            mBinding.layoutMore.visibility = View.GONE
        }

        mBinding.ivOpenUnit.setOnclickNoRepeat {
            val list = arrayListOf<Organization>()

            list.addAll(unitSearchViewModel.addUnit.value?.toMutableList() ?: arrayListOf())

            // Rebuilds the snapshot from the chips so the dialog starts from the current
            // selection.
            searchUnitList.clear()
            for (item in unitAdapter.data) {
                searchUnitList.add(item)
            }

            val hrpunitDialog = IssuingUnitDialog.newInstance(unitSearchViewModel, searchUnitList)
            hrpunitDialog.show(childFragmentManager, "IssuingUnitDialog")
        }
        mBinding.tvLawUnit.setOnClickListener {
            // Shows all condition rows before opening the common-unit popup over them.
            resetSearchView()
            showCommonUnitDialog()
        }

        mBinding.tvLawUnit.setOnEditorActionListener { p0, actionId, p2 ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {

                    // On the keyboard search action an empty query reloads the common list,
                    // delivered through commonOrgList; any other text collects the search flow
                    // straight into the popup adapter. Returning true consumes the action.
                    val etLawUnit = mBinding.tvLawUnit.text.toString().trim()
                    LogUtil.e("it:$etLawUnit")
                    lifecycleScope.launch {
                        if (etLawUnit.isEmpty()) {
                            unitSearchViewModel.getCommonOrganization()
                        } else {
                            unitSearchViewModel.getSearchOrganization(etLawUnit).collect {
                                mCommonUnitAdapter.setList(it.toMutableList())
                            }
                        }
                    }
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }
        mBinding.tvLawUnit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showCommonUnitDialog()
            }
        }

        mBinding.rlUnit.setOnClickListener {

            // With chips present the full unit dialog opens with the current count and query text;
            // with none the common-unit popup opens instead.
            if (unitAdapter.data.size > 0) {
                searchUnitList.clear()
                for (item in unitAdapter.data) {
                    searchUnitList.add(item)
                }

                unitSearchViewModel.selectCount.value = searchUnitList.size

                IssuingUnitDialog.newInstance(
                    unitSearchViewModel, this@StatuteClassificationFragment.searchUnitList,
                    mBinding.tvLawUnit.text.toString().trim()
                ).show(childFragmentManager, "IssuingUnitDialog")
            } else {
                showCommonUnitDialog()
            }
        }

        mBinding.tvStartDate.setOnClickListener {
            // The picker opens on today's date; picked values become zero-padded year-month-day
            // text, so a month index of 2 and day 5 give 03 and 05.
            YUtils.closeSoftKeyboard()

            val c = Calendar.getInstance()
            val year: Int = c[Calendar.YEAR]
            DatePickerDialog(requireContext(),
                { _, y, m, dayOfMonth ->
                    var month = "${m + 1}"
                    // DatePickerDialog months are zero-based, hence the + 1.
                    if (m + 1 < 10) month = "0${m + 1}"
                    var day = "$dayOfMonth"
                    if (dayOfMonth < 10) day = "0$dayOfMonth"

                    mBinding.tvStartDate.text = "$y-$month-$day"
                    mBinding.ivStartDataClear.visibility = View.VISIBLE
                    // A date-range record with code 21 is saved only once both ends are filled.
                    if (mBinding.tvEndDate.text.toString().isNotEmpty()) {
                        mViewModel.saveTrajectory(
                            21,
                            detail = "$y-$month-$day~" + mBinding.tvEndDate.text
                        )
                    }

                }, c[Calendar.YEAR],
                c[Calendar.MONTH],
                c[Calendar.DAY_OF_MONTH]).show()

            // Runs right after the picker is shown, without waiting for a date to be picked.
            resetSearchView()
        }
        mBinding.tvEndDate.setOnClickListener {
            YUtils.closeSoftKeyboard()

            val c = Calendar.getInstance()
            val year: Int = c[Calendar.YEAR]
            DatePickerDialog(requireContext(),
                { _, y, m, dayOfMonth ->

                    var month = "${m + 1}"
                    // Same zero-padding as the start date.
                    if (m + 1 < 10) month = "0${m + 1}"
                    var day = "$dayOfMonth"
                    if (dayOfMonth < 10) day = "0$dayOfMonth"

                    mBinding.tvEndDate.text = "$y-$month-$day"
                    mBinding.ivEndDataClear.visibility = View.VISIBLE
                    // The end-date side also records the range only when a start date exists.
                    if (mBinding.tvStartDate.text.toString().isNotEmpty()) {
                        mViewModel.saveTrajectory(
                            21,
                            detail = mBinding.tvStartDate.text.toString() + "~$y-$month-$day"
                        )
                    }

                }, c[Calendar.YEAR],
                c[Calendar.MONTH],
                c[Calendar.DAY_OF_MONTH]).show()
            resetSearchView()

        }
        mBinding.ivStartDataClear.setOnClickListener {
            // Hides the icon and clears the date; the next search then sends null for this bound.
            mBinding.ivStartDataClear.visibility = View.INVISIBLE
            mBinding.tvStartDate.text = ""
        }
        mBinding.ivEndDataClear.setOnClickListener {
            mBinding.ivEndDataClear.visibility = View.INVISIBLE
            mBinding.tvEndDate.text = ""
        }

        mBinding.flSearch.setOnclickNoRepeat {
            // Opens a search over the same view model, which can report selections back through
            // its LiveData.
            StatuteDomainSearchDialog(mViewModel)
                .show(childFragmentManager, "StatuteDomainSearchDialog")
        }
        mBinding.flClassificationMore.setOnclickNoRepeat {
            // A popup that is already showing is dismissed first, so at most one reorder popup
            // exists at a time.
            if (mClassificationMoreLayer?.isShown == true) {
                mClassificationMoreLayer?.dismiss()
                mClassificationMoreLayer = null
            }

            mClassificationMoreLayer = CommonUtil.createMaterialPopupLayer(
                mBinding.rlTitle,
                Gravity.BOTTOM,
                R.layout.dialog_statute_sort,
                { layer ->
                    val rvSort: RecyclerView? = layer.findViewById(R.id.rvSort)
                    val rlTop: RelativeLayout? = layer.findViewById(R.id.rlTop)
                    val tvFinish: TextView? = layer.findViewById(R.id.tvFinish)
                    // The popup reuses the fragment's mSortAdapter, so drag results land in the
                    // same adapter each time.
                    rvSort?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    rvSort?.adapter = mSortAdapter
                    // An empty click listener makes the header clickable, so taps on it are
                    // consumed.
                    rlTop?.setOnclickNoRepeat { }
                    tvFinish?.setOnclickNoRepeat {
                        // Serializes id, name and reports of each classification in their dragged
                        // order and sends them; with an empty list nothing is sent and the popup
                        // stays open.
                        if (mDomainClassificationList.isNotEmpty()) {
                            val json = Gson().toJson(mDomainClassificationList.map {
                                ConfigCatalogueSortContentReqBean(
                                    it.id, it.name, it.reports
                                )
                            }.toList())
                            mViewModel.setUserConfigCatalogueSort(
                                ConfigCatalogueSortReqBean(
                                    content = json
                                )
                            )
                            mViewModel.setExpandedAppBar(true)
                            layer.dismiss()
                        }
                    }

                },
                {
                    // flSearch is hidden while the popup is shown and made visible again by this
                    // callback.
                    mBinding.flSearch.visibility = View.VISIBLE
                }

            )
            mClassificationMoreLayer?.show()
            mBinding.flSearch.visibility = View.GONE

        }
        // Enables long-press dragging of the rows in the reorder popup.
        mSortAdapter.draggableModule.isDragEnabled = true
        mSortAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                // After each drag the working list is copied from the adapter, so a later finish
                // saves the new order.
                val data = mSortAdapter.data
                mDomainClassificationList.clear()
                mDomainClassificationList.addAll(data)
                Log.e("DomainClassificationBean", "onItemDragEnd:$data")
            }
        })
        // Inner drags reorder reports within one classification; singleOrNull finds nothing when
        // zero or several classifications share the name, and then no change is made.
        mSortAdapter.setOnItemChildDragClickListener { name, drag ->
            val data = mSortAdapter.data
            Logger.e("mSortAdapter", data.toString())
            Log.e("mSortAdapter", data.toString())
            val items = drag.dragItemManager.items
            val bean = mDomainClassificationList.singleOrNull { it.name == name }
            bean?.reports = items
            Log.e("DomainClassificationBean", mDomainClassificationList.toString())
        }
        mBinding.btnReset.setOnClickListener {
            LogUtil.e("btnReset")
            // Resets every condition and filter slot and reloads from page 0.
            clickResetSearch()
        }
        mBinding.btnSearch.setOnclickNoRepeat {
            LogUtil.e("btnSearch")
            // Fields lose focus before searching so the soft keyboard and cursors leave the
            // results.
            clearFocus()
            clickSearch()
        }
        mBinding.viewPullDownBg.setOnclickNoRepeat {

            // Tapping the dimmed background closes an open filter dropdown.
            hideTypeView()
        }
    }

    override fun initData() {
        super.initData()
        // Starts the chain: the default catalogue fills domainClassifications, whose selected
        // report builds the tabs and runs the first search.
        mViewModel.getDefaultCatalogue()
    }

    /**
     * Time of the last accepted level-2 tap in milliseconds, used by the 200 ms throttle.
     */
    var lastTabLevel2ClickTime = 0L

    private lateinit var mStatuteAdapter: StatuteAdapter

    private fun initRv() {
        // Level-1 tags scroll horizontally above the tabs.
        mBinding.rvLevel1Tag.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding.rvLevel1Tag.adapter = level1TagAdapter
        // The label lets the Intent.apply block below reach the adapter's data instead of the
        // Intent.
        this.mStatuteAdapter = StatuteAdapter().apply statuteAdapter@{
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
            setOnItemClickListener { _, _, position ->
                mViewModel.saveTrajectory(code = 9,
                    detail = this.data[position].statuteId, extendedDetail = Gson().toJson(this.data[position]))
                  val activityIntent = Intent(this.context, NewContentActivity::class.java).apply {
                    putExtra("title", this@statuteAdapter.data[position].title)
                    putExtra("id", this@statuteAdapter.data[position].statuteId)
                    // A statuteType of 4 is sent as type 8 with source 1; every other type is sent
                    // as type 1 with source 0.
                    when (this@statuteAdapter.data[position].statuteType) {
                        1 -> {
                            putExtra("type", 1)
                            putExtra("source_type", 0)
                        }
                        4 -> {
                            putExtra("type", 8)
                            putExtra("source_type", 1)
                        }
                        else -> {
                            putExtra("type", 1)
                            putExtra("source_type", 0)
                        }
                    }
                    putExtra("title", "法规分类")
                    // The trimmed content query is passed along with the statute.
                    putExtra("content", mBinding.etContent.text.toString().trim())

                    putExtra("hasStatuteRelation", this@statuteAdapter.data[position].hasStatuteRelation)
                }

                startActivity(activityIntent)


            }
            // Paging also runs through the NestedScrollView listener below.
            loadMoreModule.isAutoLoadMore = true
        }
        mBinding.rvSearchResult.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.nestScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView, _, i1: Int, _: Int, _: Int -> // 判断滚动的距离和最后一个item的距离

                if (v.getChildAt(0).measuredHeight - v.measuredHeight == i1) {
                    // A last response shorter than pageSize ends paging; otherwise exactly one
                    // next page is requested until the response clears isLoadingNextPage.
                    if (currentSize < pageSize) {
                        mStatuteAdapter.loadMoreModule.loadMoreEnd(true)
                    } else if (!isLoadingNextPage) {
                        isLoadingNextPage = true
                        pageIndex++
                        doSearch(true)
                    }
                }

            })

        mBinding.rvSearchResult.adapter = mStatuteAdapter
        val commonUnitAdapter = CommonUnitAdapter().apply {
            setOnItemClickListener { _, _, position ->
                lifecycleScope.launch {
                    // Tapping a common unit writes its name into the field, toggles its selected
                    // flag and switches the unit area out of the default view.
                    mBinding.tvLawUnit.setText(getItem(position).name)
                    unitSearchViewModel.setDefault(false)
                    data[position].isSelected = !data[position].isSelected
                    notifyItemChanged(position)
                }
            }
        }
        // Stored so the popup, the chip handler and the reset can all update the same selection
        // flags.
        mCommonUnitAdapter = commonUnitAdapter

    }

    private fun showCommonUnitDialog() {
        // The popup is built lazily and kept in commonUnitLayer until it is dismissed, so repeated
        // calls reuse one instance.
        if (commonUnitLayer == null) {
            // Anchored to rlUnit and opening below it, aligned to its left edge over a dimmed
            // background.
            commonUnitLayer = MaterialPopupLayer(mBinding.rlUnit as View).apply {
                gravity(Gravity.BOTTOM)
                contentView(R.layout.dialog_common_unit)
                contentAnimator(DelayedZoomAnimatorCreator().setCenterPercentX(0.5f))
                setDirection(PopupLayer.Align.Direction.VERTICAL)
                setHorizontal(PopupLayer.Align.Horizontal.ALIGN_LEFT)
                setBackgroundDimAmount(0.5f)
                setCancelableOnTouchOutside(true)
                setOutsideInterceptTouchEvent(true)
                addOnDismissListener(object : Layer.OnDismissListener {
                    override fun onPreDismiss(layer: Layer) {
                        // After 100 ms the pull-down container is hidden, the reference is dropped
                        // so the next call builds a new popup, and the catalogue is reset.
                        lifecycleScope.launch {
                            delay(100)
                            mBinding.rlPullDownContainer.visibility = View.GONE
                            commonUnitLayer?.dismiss()
                            commonUnitLayer = null
                            mViewModel.setDefaultCatalogue()
                        }
                    }

                    override fun onPostDismiss(layer: Layer) {

                    }
                })
                setOnOutsideTouchListener {

                    // The default text field returns only when no unit has been added; otherwise
                    // the chip view stays.
                    if ((unitSearchViewModel.addUnit.value ?: arrayListOf()).size > 0) {
                        unitSearchViewModel.setDefault(false)
                    } else {
                        unitSearchViewModel.setDefault(true)
                    }
                    this@apply.dismiss()
                    commonUnitLayer = null

                }
                addOnBindDataListener {

                    // The popup's list is wired to the shared adapter on each bind and refilled
                    // from the cached common list.
                    val rvCommonUnit: RecyclerView? =
                        this@apply.findViewById(R.id.rvCommonUnit)
                    rvCommonUnit?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

                    rvCommonUnit?.adapter = mCommonUnitAdapter
                    mCommonUnitAdapter.setList(mCommonUnitList)
                }
            }
        }
        // Showing is skipped when the popup is already visible, so focus and click can both call
        // this.
        if (commonUnitLayer?.isShown == false) {
            commonUnitLayer?.show()
        }


        lifecycleScope.launch {

            // Waits 100 ms for the popup to lay out before measuring where llPunishNumber sits on
            // screen.
            delay(100)
            val location = IntArray(2)

            // 获取组件在屏幕中的位置
            mBinding.llPunishNumber.getLocationOnScreen(location)

            // 获取组件在屏幕中的xy坐标
            val x = location[0]
            // 100 dp is subtracted from the screen y: at a density of 3, a y of 500 px becomes
            // 200, which passes the 60 px check and scrolls by 120 dp.
            val y = location[1] - DisplayUtil.dp2px(100.00f)
            LogUtil.e("x:$x")
            LogUtil.e("y:$y")
            // The app bar collapses first, and the extra 50 ms lets that finish before scrolling.
            mViewModel.setExpandedAppBar(false)
            delay(50)


            if (y > 60) {
                mBinding.nestScroll.smoothScrollTo(0, DisplayUtil.dp2px(120.00f)); // 设置滚动位置
            }


            // The unit field is focused with its cursor at the end, and the soft keyboard is
            // forced open for typing the query.
            if (!mBinding.tvLawUnit.hasFocus()) {
                mBinding.tvLawUnit.findFocus()
                mBinding.tvLawUnit.requestFocus()
                mBinding.tvLawUnit.isCursorVisible = true
            }
            mBinding.tvLawUnit.setSelection(mBinding.tvLawUnit.text.length)
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                mBinding.tvLawUnit, InputMethodManager.SHOW_FORCED
            )
        }

    }


    /*搜索*/

    val params: HashMap<String, Any?> = hashMapOf()

    /**
     * Rows per request; also the threshold for detecting the last page.
     */
    var pageSize = 10
    /**
     * Zero-based page number; loadData resets it and the scroll listener increments it.
     */
    var pageIndex = 0
    /**
     * Mirrored from isCompleteReferenceNo in the view model and used when deciding between an
     * empty view and a hidden list.
     */
    private var isCompleteReferenceNo = false
    /**
     * Row count of the latest response, compared with pageSize by the scroll listener.
     */
    private var currentSize = 0
    /**
     * Set when a next page is requested and cleared by any response, error or offline result, so
     * only one page request is in flight at a time.
     */
    private var isLoadingNextPage = false

    fun loadData() {
        // Hides the list behind the spinner until the statuteBean or statuteCode observer restores
        // it.
        mBinding.frProgressBar.progressBar.visibility = View.VISIBLE
        mBinding.rvSearchResult.visibility = View.GONE
        pageIndex = 0
        doSearch(false)
    }

    private fun doSearch(isOnlyLoadNextPage: Boolean) {
        mBinding.flLoading.visibility = View.VISIBLE
        mBinding.frProgressBar.progressBar.visibility = View.VISIBLE
        YUtils.closeSoftKeyboard()

        // Next-page calls change only pageIndex; the constant keys and securityLevel below are
        // still reapplied.
        if (isOnlyLoadNextPage) {
            params["pageIndex"] = pageIndex
        } else {
            // Every condition is read fresh from the views and unit selection for a first-page
            // request.
            params["exactMatch"] = true
            params["reportId"] = reportId
            params["reportDetailId"] = reportDetailId
            params["title"] = mBinding.etLawTitle.text.toString().trim()
            params["content"] = mBinding.etContent.text.toString().trim()
            params["referenceNo"] = mBinding.etPunishNumber.text.toString().trim()

            params["organizationName"] = unitName.trim()

            // An empty date sends null, leaving that bound of the publish range open.
            params["beginPublishDate"] =
                mBinding.tvStartDate.text.toString().isEmpty().let {
                    if (it) null else {
                        mBinding.tvStartDate.text.toString()
                    }
                }
            params["endPublishDate"] =

                mBinding.tvEndDate.text.toString().isEmpty().let {
                    if (it) null else {
                        mBinding.tvEndDate.text.toString()
                    }
                }
            // showContentHit is true only when content text is entered; otherwise null is sent.
            params["showContentHit"] = if (mBinding.etContent.text.toString().length > 0) true else null

            params["pageIndex"] = pageIndex
            params["pageSize"] = pageSize
            // sortDirection is removed rather than left in place, because the shared map would
            // otherwise keep an earlier ascending choice.
            if (sortSelected) {
                params["sortDirection"] = 1
            } else {
                params.remove("sortDirection")
            }
            params["sort"] = 1
            params["reportVersionType"] = 2
            params["statusChangeContainDoubleDate"] = 0
            params["hierarchyAliasId"] = level.value
            // Maps the effect-range label to applicableArea: 全国性 sends "0", 地方性 sends "1", and 全部
            // sends "".
            when (range.name) {
                "地方性" -> params["applicableArea"] = "1"
                "全国性" -> params["applicableArea"] = "0"
                else -> params["applicableArea"] = ""
            }
            params["fragmentSize"] = 20

        }
        // securityLevel is set from whichever of CommonUtil.isGoOnline's two callbacks it runs.
        CommonUtil.isGoOnline({
            params["securityLevel"] = "General"
        }, {
            params["securityLevel"] = ""

        })
        params["SEARCH"] = "SEARCH"
        params["code"] = 2
        params["needImportantNews"] = true
        // Offline requests show a toast and clear the paging flag so a later scroll can retry.
        if (!NetworkUtil.isConnected()) {
            ToastUtil.show("没有连接网络")
            isLoadingNextPage = false
        } else {
            // The view model also receives whether the reference number is the only condition,
            // along with its text.
            mViewModel.search(
                params, isConditionOnlyReferenceNo(), params.getValue("referenceNo").toString()
            )
        }
    }

    /**
     * True only when the reference number is filled and title, content, both dates and unitName
     * are empty; a title plus a reference number gives false.
     */
    private fun isConditionOnlyReferenceNo(): Boolean {
        var isOnlyRefereneNo = false
        if (mBinding.etLawTitle.text.toString().trim().isEmpty() && mBinding.etContent.text.toString()
                .trim().isEmpty() && mBinding.etPunishNumber.text.toString().trim()
                .isNotEmpty() && mBinding.tvStartDate.text.toString().trim()
                .isEmpty() && mBinding.tvEndDate.text.toString().trim().isEmpty() && unitName.trim()
                .isEmpty()
        ) {
            isOnlyRefereneNo = true
        }
        return isOnlyRefereneNo

    }

    /*发文单位*/

    private fun initUnitRecyclerView() {
        unitAdapter = HomeUnitAdapter().apply {
            // Tapping a chip removes that unit, republishes the remaining list and count, and
            // switches back to the text field when none remain.
            setOnItemClickListener { _, _, position ->
                val unit = this.getItem(position)
                //点击删除指定的unit 数据
                this.remove(unit)
                //删除 数据后再去计算 需要传递的名字
                unitSearchViewModel.addUnit.value = this.data
                unitSearchViewModel.selectCount.value = this.data.size
                if (this.data.size > 0) {
                    unitSearchViewModel.setDefault(false)
                } else {
                    unitSearchViewModel.setDefault(true)
                }

                //计算 unit的下标 然后去更新选中标识 一般为 布尔值
                val index = mCommonUnitAdapter.data.indexOfFirst {
                    it.organizationId == unit.organizationId
                }

                if (index != -1) {

                    mCommonUnitAdapter.getItem(index).isSelected = false

                }
                mCommonUnitAdapter.notifyItemChanged(index)
            }
        }
        mBinding.rvUnit.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        mBinding.rvUnit.adapter = unitAdapter
    }

    private fun observeUnit() {
        // The cached list is replaced rather than appended, so repeated refreshes from onResume do
        // not duplicate entries.
        unitSearchViewModel.commonOrgList.observe(this) {
            mCommonUnitList.clear()
            mCommonUnitList.addAll(it)
            mCommonUnitAdapter.setList(mCommonUnitList)
        }
        unitSearchViewModel.addUnit.observe(this) {
            // Names are joined with a trailing "/" that is then cut: units A and B give "A/B"; an
            // empty list gives "".
            if (it.isNotEmpty()) {
                val name = StringBuilder()
                it.forEach {
                    name.append(it.name).append("/")
                }
                unitName = name.substring(0, name.length - 1)
            } else {
                unitName = ""
            }
            // The chips always mirror addUnit, including after the unit dialog changes it.
            unitAdapter.setList(it)

        }

        // Toggles between the free-text unit field and the chip list with its open button.
        unitSearchViewModel.isDefaultUnitView.observe(this) {
            if (it) {
                mBinding.tvLawUnit.visibility = View.VISIBLE
                mBinding.rvUnit.visibility = View.GONE
                mBinding.ivOpenUnit.visibility = View.GONE
            } else {
                mBinding.tvLawUnit.visibility = View.GONE
                mBinding.rvUnit.visibility = View.VISIBLE
                mBinding.ivOpenUnit.visibility = View.VISIBLE
            }
        }
    }

    private fun setLevel2Tag(data: List<DomainClassificationBean>) {
        // singleOrNull requires exactly one selected level-1 classification; with none, several,
        // or no reports the existing tabs stay.
        val level1Item = data.singleOrNull { it.selected }
        if (level1Item != null && level1Item.reports.isNotEmpty()) {
            val list = level1Item.reports
            mBinding.tabLevel2Tag.removeAllTabs()
            for ((index, item) in list.withIndex()) {
                val tab = mBinding.tabLevel2Tag.newTab()
                // A non-empty abbreviation is used as the tab text; a null or empty one falls back
                // to the full title.
                tab.text = item.abbreviationTitle?.let { it.ifEmpty { item.title } } ?: item.title
                tab.tag = item.id
                // Adding a tab as selected also selects it through TabLayout, which notifies the
                // listener set up in setListener.
                mBinding.tabLevel2Tag.addTab(tab, item.selected)
                if (item.selected) {
                    mBinding.tvCompleteTitle.text = item.title
                    // The selected report's id and title are taken over before the first-page
                    // load.
                    reportId = item.id
                    loadData()
                }
            }
        }
    }

    var isChangeClick = true

    private var isClickSearch = false
    fun onClick(index: Int) {
        // Tapping the slot that is already open closes its dropdown instead of reopening it.
        if (currSelIndex == index && mBinding.rlPullDownContainer.visibility == View.VISIBLE) {
            hideTypeView()
            return
        }
        // The previous slot's arrow and label color go back to normal before the tapped slot is
        // highlighted.
        mBinding.filterView.setImageRotate(currSelIndex, 0f)
        mBinding.filterView.setTitleTagTextDefaultColor(currSelIndex)
        mBinding.filterView.setImageRotate(index, -180f)
        mBinding.filterView.setTitleTagTextColor(index)

        currSelIndex = index
        // Slot 0 lists ranges, slot 1 lists levels and any other index lists sorts.
        val list = when (index) {
            0 -> ranges
            1 -> levels
            else -> sorts
        }
        list.forEach { it.isShowLine = false }
        val layoutParams = mBinding.rlPullDownContainer.layoutParams
        // The levels list has five entries and gets 80 dp; the shorter lists get 40 dp.
        layoutParams.height = if (index == 1) {
            DisplayUtil.dp2px(80.00f)
        } else {
            DisplayUtil.dp2px(40.00f)
        }
        mBinding.rlPullDownContainer.layoutParams = layoutParams
        mBinding.rlPullDownContainer.removeAllViews()
        mBinding.rlPullDownContainer.addView(filterItemLayout)
        // Each selection updates the matching field, marks only the chosen entry, relabels the
        // slot, reloads from page 0 and collapses the app bar.
        filterItemLayout.setList(list) { position ->
            when (index) {
                0 -> {
                    range = ranges[position]
                }
                1 -> {
                    level = levels[position]
                }
                2 -> {
                    sort = sorts[position]
                    // Only the entry with value 1 sets sortSelected; picking the first entry
                    // clears it.
                    sortSelected = sort.value == 1
                }
            }
            list.forEach {
                it.isCheck = false
                it.isShowImg = false
            }
            // All entries were just cleared, so toggling sets the chosen one to checked.
            list[position].isShowImg = !list[position].isShowImg
            list[position].isCheck = !list[position].isCheck
            filterItemLayout.changeList(list)
            hideTypeView()
            // Position 0 restores the slot's default label; any other position shows the chosen
            // option's name.
            val tagText = if (position == 0) {
                when (index) {
                    0 -> "效力范围"
                    1 -> "法规层级"
                    else -> "时间降序"
                }
            } else {
                list[position].name
            }
            mBinding.filterView.setTagText(index, tagText)
            val isDefault = position == 0
            LogUtil.e("点击的position=$position")
            LogUtil.e("isDefault=$isDefault")
            // The default choice gets the default color, any other choice the highlight color.
            mBinding.filterView.setTagTextColor(index, isDefault, true)
            loadData()
            mViewModel.setExpandedAppBar(false)
        }

        // view 显示动画
        mBinding.rlPullDownContainer.topAnimation(true)
        mBinding.viewPullDownBg.alphaAnimation(true)
    }

    private fun clearFocus() {
        mBinding.etLawTitle.clearFocus()
        mBinding.etPunishNumber.clearFocus()
        mBinding.etContent.clearFocus()
    }


    /**
     * Restores every condition row, clears text, dates and unit selection, then returns each
     * filter slot to its first option.
     */
    private fun clickResetSearch(isDoSearchNow: Boolean = true) {

        mBinding.llTime.visibility = View.VISIBLE
        mBinding.llLawOfTitle.visibility = View.VISIBLE
        mBinding.llPunishNumber.visibility = View.VISIBLE
        mBinding.llContent.visibility = View.VISIBLE
        mBinding.llLawOfUnit.visibility = View.VISIBLE
        mBinding.ivStartDataClear.visibility = View.INVISIBLE
        mBinding.ivEndDataClear.visibility = View.INVISIBLE


        mBinding.rvUnit.visibility = View.GONE
        mBinding.tvLawUnit.visibility = View.VISIBLE
        mBinding.ivOpenUnit.visibility = View.GONE
        // The chip data is cleared in place and republished, so addUnit observers see an empty
        // list and unitName becomes "".
        unitAdapter.data.clear()
        unitSearchViewModel.addUnit.value = unitAdapter.data
        unitSearchViewModel.selectCount.value = unitAdapter.data.size


        mBinding.tvStartDate.text = ""
        mBinding.tvEndDate.text = ""


        mBinding.etLawTitle.setText("")
        mBinding.etPunishNumber.setText("")
        mBinding.etContent.setText("")

        // Common-unit checkmarks are cleared so the next popup opens unselected.
        mCommonUnitAdapter.data.forEach {
            it.isSelected = false
        }
        mCommonUnitAdapter.notifyDataSetChanged()

        mBinding.tvLawUnit.setText("")

        unitName = ""

        mBinding.layoutMore.visibility = View.GONE

        // 因为默认选中了 里面会自动 调用注册的事件
        mBinding.filterView[0].callOnClick()
        (((mBinding.rlPullDownContainer[0] as ViewGroup))).findViewById<LinearLayout>(R.id.filter_list_item)
            .callOnClick()

        // Same simulated taps for the level slot.
        mBinding.filterView[1].callOnClick()
        (((mBinding.rlPullDownContainer[0] as ViewGroup))).findViewById<LinearLayout>(R.id.filter_list_item)
            .callOnClick()

        // 若其选择过 再次初始化为默认值
        if (sortSelected) {
            sortSelected = false
            mBinding.filterView[2].callOnClick()
            (((mBinding.rlPullDownContainer[0] as ViewGroup))).findViewById<LinearLayout>(R.id.filter_list_item)
                .callOnClick()
        }
        // With the default argument a final first-page load follows the loads started by the
        // simulated taps.
        if (isDoSearchNow) {
            loadData()
        }
    }

    private fun clickSearch() {
        // When any condition is filled only the filled rows and their clear icons stay visible;
        // otherwise every row is shown.
        if (mBinding.etLawTitle.text.toString().isNotEmpty() || mBinding.etPunishNumber.text.toString()
                .isNotEmpty() || mBinding.etContent.text.toString()
                .isNotEmpty() || unitName.isNotEmpty() || mBinding.tvStartDate.text.toString()
                .isNotEmpty() || mBinding.tvEndDate.text.toString().isNotEmpty()
        ) {
            mBinding.llLawOfTitle.visibility =
                if (mBinding.etLawTitle.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
            mBinding.llPunishNumber.visibility =
                if (mBinding.etPunishNumber.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
            mBinding.llContent.visibility =
                if (mBinding.etContent.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
            mBinding.llTime.visibility =
                if (mBinding.tvStartDate.text.toString().isNotEmpty() || mBinding.tvEndDate.text.toString().isNotEmpty()) View.VISIBLE
                else View.GONE
            mBinding.llLawOfUnit.visibility = if (unitName.isNotEmpty()) View.VISIBLE else View.GONE

            mBinding.ivLawTitleClear.visibility = if (mBinding.etLawTitle.text.isNotEmpty()) View.VISIBLE else View.GONE
            mBinding.ivPunishNumberClear.visibility =
                if (mBinding.etPunishNumber.text.isNotEmpty()) View.VISIBLE else View.GONE
            mBinding.ivContentClear.visibility = if (mBinding.etContent.text.isNotEmpty()) View.VISIBLE else View.GONE
            mBinding.ivOpenUnit.visibility = if (unitName.isNotEmpty()) View.VISIBLE else View.GONE
            if (mBinding.tvStartDate.text.toString().isNotEmpty()) {
                mBinding.ivStartDataClear.visibility = View.VISIBLE
            } else {
                mBinding.ivStartDataClear.visibility = View.INVISIBLE
            }
            if (mBinding.tvEndDate.text.toString().isNotEmpty()) {
                mBinding.ivEndDataClear.visibility = View.VISIBLE
            } else {
                mBinding.ivEndDataClear.visibility = View.INVISIBLE
            }

            // layoutMore appears when at least one condition row was hidden, so the user can bring
            // them all back.
            mBinding.layoutMore.visibility = if (mBinding.llTime.visibility != View.GONE && mBinding.llLawOfTitle.visibility != View.GONE && mBinding.llPunishNumber.visibility != View.GONE && mBinding.llContent.visibility != View.GONE && mBinding.llLawOfUnit.visibility != View.GONE) View.GONE else View.VISIBLE
            // Both branches reload from page 0 and collapse the app bar.
            loadData()
            mViewModel.setExpandedAppBar(false)
        } else {

            // With no conditions all rows stay visible and the more button stays hidden.
            mBinding.llLawOfTitle.visibility = View.VISIBLE
            mBinding.llPunishNumber.visibility = View.VISIBLE
            mBinding.llContent.visibility = View.VISIBLE
            mBinding.llTime.visibility = View.VISIBLE
            mBinding.llLawOfUnit.visibility = View.VISIBLE
            mBinding.layoutMore.visibility = View.GONE


            if (mBinding.tvStartDate.text.toString().isNotEmpty()) {
                mBinding.ivStartDataClear.visibility = View.VISIBLE
            } else {
                mBinding.ivStartDataClear.visibility = View.INVISIBLE
            }
            if (mBinding.tvEndDate.text.toString().isNotEmpty()) {
                mBinding.ivEndDataClear.visibility = View.VISIBLE
            } else {
                mBinding.ivEndDataClear.visibility = View.INVISIBLE
            }
            loadData()
            mViewModel.setExpandedAppBar(false)
        }
    }

    /**
     * The current common-unit popup, or null when none exists; showCommonUnitDialog builds a new
     * one when this is null.
     */
    internal var commonUnitLayer: MaterialPopupLayer? = null
    private fun resetSearchView() {
        // Brings back all condition rows for editing; blank dates get their clear icons fully
        // removed.
        mBinding.llTime.visibility = View.VISIBLE
        mBinding.llLawOfTitle.visibility = View.VISIBLE
        mBinding.llPunishNumber.visibility = View.VISIBLE
        mBinding.llContent.visibility = View.VISIBLE
        mBinding.llLawOfUnit.visibility = View.VISIBLE
        mBinding.ivStartDataClear.visibility = if (mBinding.tvStartDate.text.toString().isBlank()) View.GONE else View.VISIBLE
        mBinding.ivEndDataClear.visibility = if (mBinding.tvEndDate.text.toString().isBlank()) View.GONE else View.VISIBLE



        // Units that are already chosen keep the chip view; with none the text field shows and
        // unitName is cleared.
        if (unitAdapter.data.size > 0) {
            mBinding.tvLawUnit.visibility = View.GONE
            mBinding.rvUnit.visibility = View.VISIBLE
            mBinding.ivOpenUnit.visibility = View.VISIBLE
        } else {
            mBinding.tvLawUnit.visibility = View.VISIBLE
            mBinding.rvUnit.visibility = View.GONE
            mBinding.ivOpenUnit.visibility = View.GONE
            unitName = ""
        }
        mBinding.layoutMore.visibility = View.GONE

    }

    private fun hideTypeView() {
        // Skipped when the dropdown is already hidden, so repeated calls do not replay the closing
        // animation.
        if (mBinding.rlPullDownContainer.visibility != View.GONE) {
            mBinding.viewPullDownBg.alphaAnimation(false)
            mBinding.rlPullDownContainer.topAnimation(false)
            // Returns the open slot's arrow and label color to normal.
            mBinding.filterView.setImageRotate(currSelIndex, 0f)
            mBinding.filterView.setTitleTagTextDefaultColor(currSelIndex)
            // When the level slot is open and the province picker reports a local selection, that
            // slot's label is set to 地方性 with the highlight color.
            if (currSelIndex == 1 && provincesAndCity.isCheckLocality) {
                mBinding.filterView.setTagText(currSelIndex, "地方性")
                mBinding.filterView.setTagTextColor(currSelIndex, false, true)
            }
        }
    }
}
