/*
 * Implements a statute-browsing screen in which the user picks a level-1 category from a
 * horizontal tag list and a level-2 report from tabs, narrows results with three dropdown filters
 * and optional title, content, reference-number, date and unit conditions, and pages through the
 * matching statutes. Every search goes through loadData, which resets paging and calls doSearch;
 * doSearch fills the shared params map and hands it to mViewModel.search. The statuteBean and
 * statuteCode observers then fill or clear mStatuteAdapter. Unit selection is kept in
 * unitSearchViewModel and mirrored into unitName, which the search and the condition-row logic
 * both read. initRv and initUnitRecyclerView must assign the lateinit adapters before any observer
 * or listener uses them.
 */
package com.fr.garmero.ui.main.home.statute

import android.app.DatePickerDialog
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.toMutableStateList
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.elvishew.xlog.XLog
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmActivity
import com.fr.garmero.data.bean.ConfigCatalogueSortContentReqBean
import com.fr.garmero.data.bean.ConfigCatalogueSortReqBean
import com.fr.garmero.data.bean.CurCatalogueReqBean
import com.fr.garmero.data.bean.DomainClassificationBean
import com.fr.garmero.data.bean.FilterData
import com.fr.garmero.data.bean.Organization
import com.fr.garmero.databinding.ActivityStatuteClassificationBinding
import com.fr.garmero.ui.activity.screen.ExposedDropdownMenuBoxRoot
import com.fr.garmero.ui.dialog.ContactServiceDialog
import com.fr.garmero.ui.main.adapter.CommonUnitAdapter
import com.fr.garmero.ui.main.adapter.HomeUnitAdapter
import com.fr.garmero.ui.main.home.RegulatoryPointActivity
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.ui.main.home.statute.adapter.StatuteClassificationLevel1TagAdapter
import com.fr.garmero.ui.main.home.statute.adapter.StatuteSortAdapter
import com.fr.garmero.ui.main.home.statute.search.StatuteAdapter
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.NetworkUtil
import com.fr.garmero.util.StatuteClassificationDataUtil
import com.fr.garmero.util.alphaAnimation
import com.fr.garmero.util.collectWithLifecycle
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
import kotlinx.coroutines.launch
import per.goweii.layer.design.material.MaterialPopupLayer
import java.util.Calendar

/**
 * Hilt supplies Hilt_StatuteClassificationActivity, which extends BaseVmActivity, so the view
 * binding and view model type come from the two overrides below.
 */
@AndroidEntryPoint(BaseVmActivity::class)
class StatuteClassificationActivity :
    Hilt_StatuteClassificationActivity<ActivityStatuteClassificationBinding, StatuteClassificationViewModel>() {
    override fun viewModelClass(): Class<StatuteClassificationViewModel> =
        StatuteClassificationViewModel::class.java

    override fun getViewBinding(): ActivityStatuteClassificationBinding =
        ActivityStatuteClassificationBinding.inflate(layoutInflater)
    private var commonUnitLayer: MaterialPopupLayer? = null
    private var isClickSearch: Boolean = false
    /**
     * Mirrors mViewModel.isCompleteReferenceNo; when false and only a reference number is entered,
     * an empty result hides the list instead of showing the empty view.
     */
    private var isCompleteReferenceNo: Boolean = false
    /**
     * When true, the result count is shown exactly; otherwise counts of 1000 or more are shown as
     * "1000+".
     */
    private var userType: Boolean = false
    private var mClassificationMoreLayer: MaterialPopupLayer? = null
    private val level1TagAdapter by lazy { StatuteClassificationLevel1TagAdapter() }
    private val mCommonUnitList = arrayListOf<Organization>()
    /**
     * Titles of the three filter tabs in index order 0, 1, 2; onClick writes these back as the tag
     * text whenever position 0 is picked.
     */
    private val defaultItems = listOf("效力范围", "法规层级", "时间降序")
    private var reportId: String = ""
    private var reportDetailId: String = ""
    private var sortSelected: Boolean = false
    /**
     * Index of the filter tab whose dropdown was opened last; -1 means none has been opened yet.
     */
    private var currSelIndex = -1
    /**
     * Unit text used for organizationName when unitSearchViewModel.addUnit holds no organizations.
     */
    var unitInputStr: String = ""
    /**
     * Slash-joined names of the selected units, kept by the addUnit observer and by doSearch; an
     * empty value counts as "no unit condition" in clickSearch and isConditionOnlyReferenceNo.
     */
    private var unitName = ""


    /**
     * Regulation-level choices for filter tab 1; each value is sent as hierarchyAliasId, so the
     * list order does not follow the values (2 comes before 1).
     */
    private val levels = mutableListOf(
        FilterData("全部", 0, isCheck = true, isShowImg = true),
        FilterData("规章制度", 2),
        FilterData("法律法规", 1),
        FilterData("行业规范", 3),
        FilterData("重要动态", 4)
    )

    private var level = levels[0]


    /**
     * Applicability choices for filter tab 0; doSearch matches on the name, not the value, when it
     * sets applicableArea.
     */
    private val ranges = mutableListOf(
        FilterData("全部", null, isCheck = true, isShowImg = true),
        FilterData("全国性", 0),
        FilterData("地方性", 1)
    )

    private var range = ranges[0]


    /**
     * Sort choices for filter tab 2; picking the entry with value 1 sets sortSelected, which adds
     * sortDirection = 1 to the request.
     */
    private val sorts = mutableListOf(
        FilterData("时间降序", 0, isCheck = true, isShowImg = true),
        FilterData("时间升序", 1)
    )

    private var sort = ranges[0]


    private val searchUnitList = arrayListOf<Organization>()


    private val provincesAndCity by lazy { ProvincesAndCity(this@StatuteClassificationActivity) }

    private val filterItemLayout by lazy { FilterItemView(this) }


    private val mSortAdapter by lazy { StatuteSortAdapter() }

    /**
     * Working copy of the categories that the sort popup edits by dragging; tvFinish serializes
     * this list, not the adapter's data.
     */
    private val mDomainClassificationList = mutableListOf<DomainClassificationBean>()

    /**
     * Activity-scoped view model, separate from mViewModel, holding the unit selection state
     * (addUnit, selectedOrgList, commonOrgList, selectCount).
     */
    internal val unitSearchViewModel: UnitSearchViewModel by viewModels<UnitSearchViewModel>()

    /**
     * Builds the filter bar with onClick as its callback, then registers the unit observers. Their
     * callbacks use mCommonUnitAdapter and unitAdapter, which initRv and initUnitRecyclerView
     * assign just after, so those callbacks must not run before this method returns.
     */
    override fun initView() {
        mBinding.filterView.addItems(defaultItems, ::onClick)


        observeUnit()

        initRv()
        initUnitRecyclerView()

        mBinding.composeUnit.setContent {
            UnitComposeView()
        }

    }

    /**
     * Refreshes the VIP state and the list of common organizations each time the screen comes back
     * to the foreground.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getUserVIP()
        unitSearchViewModel.getCommonOrganization()

    }

    override fun observe() {
        super.observe()


        mViewModel.errorLiveData.observe(this) { error ->
            Logger.e("StatuteClassificationFragment:errorLiveData->${error}")
        }


        // Shows either the whole content area or the no-permission panel, never both.
        mViewModel.hasPermissionLiveData.observe(this) { hasPermission ->

            mBinding.coordinatorRootView.isVisible = hasPermission

            mBinding.flNoPermissionYet.isVisible = !hasPermission
        }



        mViewModel.isCompleteReferenceNo.observe(this) { isCompleteReferenceNo ->
            this.isCompleteReferenceNo = isCompleteReferenceNo
        }


        // One category list feeds three consumers: the level-1 tags, the level-2 tabs via
        // setLevel2Tag, and the sort popup with its editable copy.
        mViewModel.domainClassifications.observe(this) { domainClassifications ->
            level1TagAdapter.setList(domainClassifications)
            setLevel2Tag(domainClassifications)

            mDomainClassificationList.clear()
            mDomainClassificationList.addAll(domainClassifications)

            mSortAdapter.setList(domainClassifications)
        }



        // The tag keeps the catalogue id so the catalogue dialog can preselect it; a new catalogue
        // always triggers a fresh first-page search.
        mViewModel.catalogueName.observe(this) {
            mBinding.tvCatalogueName.text = it.name
            mBinding.tvCatalogueName.tag = it.id
            reportDetailId = it.id
            loadData()
        }


        mViewModel.itemDomainSearchSelectedId.observe(this) {
        }


        // After a sort order is saved, the popup is closed and the default catalogue is fetched
        // again.
        mViewModel.setUserConfigCatalogueSortFinished.observe(this) {
            mClassificationMoreLayer?.dismiss()
            mClassificationMoreLayer = null

            mViewModel.getDefaultCatalogue()
        }


        mViewModel.reportDetails.observe(this) {
            mBinding.tvCompleteTitle.text = it.title
        }


        mViewModel.setExpandedAppBar.observe(this) {
            mBinding.appBar.setExpanded(it)
        }


        // Handles a search response: first clears the loading UI, then decides between empty view,
        // hidden list, replacing the list and appending a page.
        mViewModel.statuteBean.observe(this) { statuteBean ->
            mBinding.flLoading.isVisible = false
            mBinding.frProgressBar.progressBar.isVisible = false
            mBinding.rvSearchResult.isVisible = true
            mBinding.tvEmpty.isVisible = false
            // A null response with only a reference number entered, while the reference check is
            // not complete, hides the list with no empty view; any other null response shows the
            // empty layout.
            if (statuteBean == null) {

                if (isCompleteReferenceNo.not() && isConditionOnlyReferenceNo()) {
                    mBinding.frProgressBar.progressBar.isVisible = false
                    mBinding.rvSearchResult.isVisible = false
                } else {
                    mBinding.frProgressBar.progressBar.isVisible = false
                    mBinding.rvSearchResult.isVisible = true
                    mStatuteAdapter.setList(null)
                    mStatuteAdapter.setEmptyView(R.layout.layout_empty_view)
                }
            } else {
                // Example: total 1234 shows "1000+" for a user with userType false and "1234" when
                // userType is true.
                var results = if (userType) {
                    statuteBean.total.toString()
                } else {
                    if (statuteBean.total >= 1000) "1000+" else statuteBean.total.toString()
                }
                mBinding.tvSearchResultNumber.spanText(
                    results, "共${results}个结果", R.color.color_FC9400
                )


                // Size of the last page received; the scroll listener compares it with pageSize to
                // decide whether another page exists.
                currentSize = statuteBean.rows.size

                LogUtil.e("新增数据=$currentSize")
                if (statuteBean.rows.isEmpty() && isCompleteReferenceNo.not() && isConditionOnlyReferenceNo()
                ) {

                    mBinding.frProgressBar.progressBar.isVisible = false
                    mBinding.rvSearchResult.isVisible = false
                } else {
                    // Page 0 replaces the list; later pages are appended to the current data.
                    if (pageIndex == 0) {
                        if (statuteBean.rows.isEmpty()) {

                            mStatuteAdapter.setList(null)
                            mStatuteAdapter.setEmptyView(R.layout.layout_empty_view)
                        } else {

                            mStatuteAdapter.setList(statuteBean.rows)
                        }
                        // Example: pageSize 10 and 7 rows means the first page is also the last,
                        // so load-more is ended; 10 rows leaves load-more open.
                        if (statuteBean.rows.size < statuteBean.pageSize) {
                            mStatuteAdapter.loadMoreModule.loadMoreEnd()

                        } else {
                            mStatuteAdapter.loadMoreModule.loadMoreComplete()
                        }
                    } else {
                        mStatuteAdapter.addData(statuteBean.rows)
                        mStatuteAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }
            if (isClickSearch) {
                mBinding.rvSearchResult.visibility = View.VISIBLE
            }
            Unit
        }



        // Error path: any non-success code ends a pending load-more, hides the list and shows
        // tvEmpty. Only code 5063 gets a message (daily request limit exceeded); other codes leave
        // the text blank.
        mViewModel.statuteCode.observe(this) { integer ->

            if (mStatuteAdapter.loadMoreModule.isLoading) {
                mStatuteAdapter.loadMoreModule.loadMoreEnd()
            }
            mBinding.flLoading.isVisible = false
            mBinding.frProgressBar.progressBar.isVisible = false
            mBinding.rvSearchResult.isVisible = false
            mBinding.tvEmpty.isVisible = true
            when (integer) {
                5063 -> {
                    mBinding.tvEmpty.text = "您今日请求数已超过限制！"
                }

                else -> {
                    mBinding.tvEmpty.text = ""
                }
            }

            Unit
        }

        lifecycleScope.launch {
            mViewModel.organizationStrStateFlow.collectWithLifecycle(lifecycle) {
            }

        }

    }

    var lastTabLevel2ClickTime: Long = 0
    override fun setListener() {
        super.setListener()
        mBinding.ivLawTitleClear.setOnclickNoRepeat {
            mBinding.etLawTitle.setText("")
        }

        mBinding.flBack.setOnclickNoRepeat {
            finish()
        }

        mBinding.tvRegulatoryPointTitle.setOnclickNoRepeat {
            startActivity(Intent(this, RegulatoryPointActivity::class.java))
        }


        // afterTextChanged records each non-blank edit as trajectory event 17, so every keystroke
        // that leaves text produces a record; onTextChanged shows the clear icon only while the
        // field has text.
        mBinding.etLawTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) return
                mViewModel.saveTrajectory(17, detail = s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivLawTitleClear.visibility =
                    if (s?.isNotEmpty() == true) View.VISIBLE else View.INVISIBLE
            }
        })

        mBinding.ivContentClear.setOnclickNoRepeat {
            mBinding.etContent.setText("")
        }


        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) return
                mViewModel.saveTrajectory(17, detail = s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivContentClear.visibility =
                    if (s?.isNotEmpty() == true) View.VISIBLE else View.INVISIBLE
            }
        })

        mBinding.ivPunishNumberClear.setOnclickNoRepeat {
            mBinding.etPunishNumber.setText("")
        }


        //选择文号
        mBinding.etPunishNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) return
                mViewModel.saveTrajectory(17, detail = s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivPunishNumberClear.visibility =
                    if (s?.isNotEmpty() == true) View.VISIBLE else View.INVISIBLE
            }
        })

        mBinding.ivStartDataClear.setOnclickNoRepeat {
            mBinding.tvStartDate.text = ""
        }

        mBinding.ivEndDataClear.setOnclickNoRepeat {
            mBinding.tvEndDate.text = ""
        }

        mBinding.ivContactAssistant.setOnclickNoRepeat {
            ContactServiceDialog().show(supportFragmentManager, "ContactServiceDialog")
        }




        // Tapping a level-1 tag whose category has no reports does nothing; otherwise the first
        // report's id is passed on to the selection helper.
        level1TagAdapter.setOnItemClickListener { _, _, position ->
            isClickSearch = false
            val domainClassificationBean = level1TagAdapter.getItem(position)
            if (domainClassificationBean.reports.isEmpty()) return@setOnItemClickListener

            StatuteClassificationDataUtil.setSelectedLevel1Tag(level1TagAdapter.data,
                domainClassificationBean.name,
                domainClassificationBean.reports[0].id,
                { bean ->
                    level1TagAdapter.getItemPosition(bean).let {
                        if (it != -1) level1TagAdapter.notifyItemChanged(it)
                    }
                },
                {
                    // Runs after the selection is applied: redraws the tapped tag, rebuilds the
                    // level-2 tabs from the updated data and resets the catalogue.
                    level1TagAdapter.notifyItemChanged(position)
                    setLevel2Tag(level1TagAdapter.data)
                    isChangeClick = false
                    mViewModel.setDefaultCatalogue()
                })
        }


        mBinding.tabLevel2Tag.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // setDefaultCatalogue runs before the 200 ms check, so it also runs for taps that
                // are then ignored.
                mViewModel.setDefaultCatalogue()

                val time = System.currentTimeMillis()
                // Ignore taps that follow the previous one within 200 ms
                if (lastTabLevel2ClickTime != 0L && time - lastTabLevel2ClickTime < 200) {

                    return
                }
                lastTabLevel2ClickTime = time


                // The tab tag holds the report id set in setLevel2Tag; it becomes the reportId of
                // the next search.
                reportId = tab?.tag.toString()
                mViewModel.getCurCatalogue(CurCatalogueReqBean(reportId = reportId))
                Log.e("tabLevel2Tag", "onTabSelected$isClickSearch")
                loadData()
                mViewModel.setExpandedAppBar(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Same steps as onTabSelected, so tapping the current tab also reloads its results.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                mViewModel.setDefaultCatalogue()

                val time = System.currentTimeMillis()
                if (lastTabLevel2ClickTime != 0L && time - lastTabLevel2ClickTime < 200) {

                    return
                }
                lastTabLevel2ClickTime = time


                reportId = tab?.tag.toString()
                mViewModel.getCurCatalogue(CurCatalogueReqBean(reportId = reportId))
                Log.e("tabLevel2Tag", "onTabReselected$isClickSearch")
                loadData()
                mViewModel.setExpandedAppBar(true)
            }

        })


        // The dialog receives the current catalogue id from the tag set by the catalogueName
        // observer, or an empty id if none was set yet.
        mBinding.llCatalogue.setOnclickNoRepeat {
            StatuteClassificationListDialog(
                mViewModel, mBinding.tvCatalogueName.tag as? String ?: ""
            ).show(supportFragmentManager, "StatuteClassificationListDialog")
        }


        // Reveals every condition row that clickSearch may have hidden and then hides the "more"
        // button itself.
        mBinding.layoutMore.setOnclickNoRepeat {
            mBinding.llTime.visibility = View.VISIBLE
            mBinding.llLawOfTitle.visibility = View.VISIBLE
            mBinding.llPunishNumber.visibility = View.VISIBLE
            mBinding.llContent.visibility = View.VISIBLE
            mBinding.llLawOfUnit.visibility = View.VISIBLE
            mBinding.layoutMore.visibility = View.GONE
        }


        // Opens a date picker preset to today. The picked date is written as year-MM-dd;
        // DatePickerDialog months start at 0, so month 0 and day 5 become "-01-05".
        mBinding.tvStartDate.setOnClickListener { view ->
            YUtils.closeSoftKeyboard()
            val c = Calendar.getInstance()
            DatePickerDialog(this@StatuteClassificationActivity,
                { _, nYear, nMonth, nDay ->
                    val start_month =
                        if (nMonth + 1 < 10) "0${(nMonth + 1)}" else (nMonth + 1).toString()
                    val start_day = if (nDay < 10) "0$nDay" else nDay.toString()
                    val startDate = "$nYear-$start_month-$start_day"
                    (view as TextView).text = startDate
                    mBinding.ivStartDataClear.visibility = View.VISIBLE
                    // A date-range trajectory (event 21) is recorded only when the other end of
                    // the range is already filled.
                    if (mBinding.tvEndDate.text.toString().isNotEmpty()) {
                        mViewModel.saveTrajectory(
                            21,
                            detail = "${nYear}-${start_month}-${start_day}~${mBinding.tvEndDate.text}"
                        )
                    }
                },
                c[Calendar.YEAR],
                c[Calendar.MONTH],
                c[Calendar.DAY_OF_MONTH]).show()
            // Called right after the dialog is shown, not after a date is picked, so every
            // condition row is already expanded while the picker is open.
            resetSearchView()
        }

        mBinding.tvEndDate.setOnClickListener { view ->
            YUtils.closeSoftKeyboard()
            val c = Calendar.getInstance()
            DatePickerDialog(this@StatuteClassificationActivity,
                { _, nYear, nMonth, nDay ->
                    val start_month =
                        if (nMonth + 1 < 10) "0${(nMonth + 1)}" else (nMonth + 1).toString()
                    val start_day = if (nDay < 10) "0$nDay" else nDay.toString()
                    val startDate = "$nYear-$start_month-$start_day"
                    (view as TextView).text = startDate
                    mBinding.ivEndDataClear.visibility = View.VISIBLE
                    // Mirror of the start-date case: the range is recorded only when a start date
                    // already exists.
                    if (mBinding.tvStartDate.text.toString().isNotEmpty()) {
                        mViewModel.saveTrajectory(
                            21,
                            detail = "${mBinding.tvStartDate.text.toString()}~${nYear}-${start_month}-${start_day}"
                        )
                    }


                },
                c[Calendar.YEAR],
                c[Calendar.MONTH],
                c[Calendar.DAY_OF_MONTH]).show()
            resetSearchView()
        }

        mBinding.ivStartDataClear.setOnClickListener { view ->
            (view as ImageView).visibility = View.INVISIBLE
            mBinding.tvStartDate.text = ""
        }

        mBinding.ivEndDataClear.setOnClickListener { view ->
            (view as ImageView).visibility = View.INVISIBLE
            mBinding.tvEndDate.text = ""

        }

        // Opens the domain search dialog, which works on the same mViewModel as this screen.
        mBinding.flSearch.setOnclickNoRepeat {
            val domainSearchDialog = StatuteDomainSearchDialog(mViewModel)
            domainSearchDialog.show(supportFragmentManager, "StatuteDomainSearchDialog")
        }

        // Any sort popup still showing is dismissed first, so only one popup layer is kept in
        // mClassificationMoreLayer.
        mBinding.flClassificationMore.setOnclickNoRepeat {
            if (mClassificationMoreLayer?.isShown == true) {
                mClassificationMoreLayer?.dismiss()
                mClassificationMoreLayer = null
            }
            // The popup is anchored below rlTitle and reuses mSortAdapter, so the order the user
            // drags persists in the adapter between openings.
            mClassificationMoreLayer = CommonUtil.createMaterialPopupLayer(
                mBinding.rlTitle,
                Gravity.BOTTOM,
                R.layout.dialog_statute_sort,
                dealWithBeforeShow = { layer ->
                    val rvSort: RecyclerView? = layer.findViewById(R.id.rvSort)
                    val rlTop: RelativeLayout? = layer.findViewById(R.id.rlTop)
                    val tvFinish: TextView? = layer.findViewById(R.id.tvFinish)

                    rvSort?.layoutManager = LinearLayoutManager(
                        this, LinearLayoutManager.VERTICAL, false
                    )
                    rvSort?.adapter = mSortAdapter


                    rlTop?.setOnclickNoRepeat {


                    }


                    tvFinish?.setOnclickNoRepeat {
                        // With no categories loaded, Finish does nothing and the popup stays open.
                        if (mDomainClassificationList.isNotEmpty()) {
                            // Each category is reduced to id, name and reports, and the list is
                            // stored as one JSON string in the request content.
                            val bean = mDomainClassificationList.map {
                                ConfigCatalogueSortContentReqBean(
                                    it.id, it.name, it.reports
                                )
                            }
                            val configContent = Gson().toJson(bean.toList())
                            mViewModel.setUserConfigCatalogueSort(
                                ConfigCatalogueSortReqBean(
                                    content = configContent
                                )
                            )
                            mViewModel.setExpandedAppBar(true)
                            layer.dismiss()
                        }

                    }

                },
                dealWithAfterDismiss = {
                    mBinding.flSearch.isVisible = true
                })
            // The search button is hidden while the popup is open; dealWithAfterDismiss makes it
            // visible again.
            mClassificationMoreLayer?.show()
            mBinding.flSearch.isVisible = false

        }


        mSortAdapter.draggableModule.isDragEnabled = true
        mSortAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {

            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int,
            ) {
            }

            // Once a drag ends, the adapter's reordered list replaces the working copy that Finish
            // will save.
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {

                val domainClassificationBeans = mSortAdapter.data
                mDomainClassificationList.clear()
                mDomainClassificationList.addAll(domainClassificationBeans)
                Log.e("DomainClassificationBean", "onItemDragEnd:${domainClassificationBeans}")

            }

        })
        mSortAdapter.setOnItemChildDragClickListener { name, drag ->
            Logger.e("mSortAdapter", mSortAdapter.data.toString())
            Log.e("mSortAdapter", mSortAdapter.data.toString())
            val items = drag.dragItemManager.items
            // The reordered reports of a category are written back by matching its name; if no
            // category or more than one has that name, nothing changes.
            mDomainClassificationList.singleOrNull { it.name == name }?.reports = items
            Log.e("DomainClassificationBean", "${mDomainClassificationList}")

        }


        mBinding.btnReset.setOnClickListener {
            LogUtil.e("btnReset")
            clickResetSearch()
        }

        mBinding.btnSearch.setOnclickNoRepeat {
            LogUtil.e("btnSearch")
            clearFocus()
            clickSearch()
        }


        // Tapping the dimmed background behind an open dropdown closes it.
        mBinding.viewPullDownBg.setOnclickNoRepeat {
            hideTypeView()
        }
    }

    /**
     * Starts the first load: getDefaultCatalogue leads to the catalogueName observer, which calls
     * loadData.
     */
    override fun initData() {
        super.initData()
        mViewModel.getDefaultCatalogue()
    }

    private fun initRv() {
        mBinding.rvLevel1Tag.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )
        mBinding.rvLevel1Tag.adapter = level1TagAdapter

        mStatuteAdapter = StatuteAdapter()
        mStatuteAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)


        // Opening a result first records trajectory event 9 with the statute id and the full row
        // as JSON.
        mStatuteAdapter.setOnItemClickListener { adapter, view, position ->
            mViewModel.saveTrajectory(
                9,
                detail = mStatuteAdapter.data[position].statuteId,
                extendedDetail = Gson().toJson(mStatuteAdapter.data[position])
            )
            val intent = Intent(mStatuteAdapter.context, NewContentActivity::class.java).apply {
                putExtra("title", mStatuteAdapter.data[position].title)
                putExtra("id", mStatuteAdapter.data[position].statuteId)
                // Type 4 rows open with type 8 and source_type 1; every other type, including 1,
                // opens with type 1 and source_type 0.
                when (mStatuteAdapter.data[position].statuteType) {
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
                // Intent extras keep the last value put under a key, so the detail screen receives
                // this fixed label as "title".
                putExtra("title", "法规分类")
                // The trimmed content query is passed on, so the detail screen gets the same text
                // that was searched.
                putExtra("content", mBinding.etContent.text.toString().trim())
                putExtra("hasStatuteRelation", mStatuteAdapter.data[position].hasStatuteRelation)
            }
            startActivity(intent)
        }


        mStatuteAdapter.loadMoreModule.isAutoLoadMore = true
        mBinding.rvSearchResult.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )
        // Paging is driven by the outer NestedScrollView, not by the RecyclerView: the bottom is
        // reached when scrollY equals the content height minus the view height. Example: content
        // 2000 px, view 800 px, scrollY 1200.
        mBinding.nestScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            // Reached the bottom of the scroll content
            if ((v.getChildAt(0).measuredHeight - v.measuredHeight) == scrollY) {

                // Example: a last page of 7 rows with pageSize 10 means nothing is left, so
                // load-more is ended.
                if (currentSize < pageSize) {
                    mStatuteAdapter.loadMoreModule.loadMoreEnd(true)
                } else if (!mBinding.flLoading.isVisible) {

                    // Only pageIndex changes; the filters from the last full search are reused.
                    pageIndex++
                    doSearch(true)
                }
            }
        })
        mBinding.rvSearchResult.adapter = mStatuteAdapter

        // Tapping a common unit toggles it in or out of unitSearchViewModel's selection and then
        // redraws only that row.
        mCommonUnitAdapter = CommonUnitAdapter().apply {
            setOnItemClickListener { _, view, position ->
                lifecycleScope.launch {
                    mCommonUnitAdapter.data[position].apply {
                        if (isSelected) {
                            isSelected = false
                            unitSearchViewModel.setRemoveSelectOrgList(this)
                        } else {
                            isSelected = true
                            unitSearchViewModel.setAddSelectOrgList(this)


                            // After a unit is added, the default state is cleared when a selection
                            // exists or tvUnit has text; otherwise it is set back to default.
                            if (unitSearchViewModel.selectedOrgList.value.isNullOrEmpty()
                                    .not() || mBinding.tvUnit.text.toString().isBlank()
                                    .not()) {

                                unitSearchViewModel.setDefault(false)
                            } else {

                                unitSearchViewModel.setDefault(true)
                            }
                        }
                        mCommonUnitAdapter.notifyItemChanged(position)
                    }
                }

            }
        }
    }


    lateinit var mCommonUnitAdapter: CommonUnitAdapter


    private lateinit var mStatuteAdapter: StatuteAdapter
    /**
     * pageIndex starts at 0 and is reset to 0 by loadData; only the scroll listener increments it.
     */
    private var pageIndex = 0
    private var pageSize = 10

    private var currentSize = 0

    /**
     * Reused for every request, so keys set once stay set until overwritten or removed; that is
     * why sortDirection is removed explicitly when ascending order is not chosen.
     */
    private val params = HashMap<String, Any?>()

    private var isChangeClick = true

    /**
     * Returns the live map itself, so a caller that changes it also changes the next request.
     */
    fun getSearchParams(): HashMap<String, Any?> {
        return params
    }

    fun getPageIndex(): Int {
        return pageIndex
    }

    fun setPageIndex(pageIndex: Int) {
        this.pageIndex = pageIndex
    }

    fun getPageSize(): Int {
        return pageSize
    }

    fun setPageSize(pageSize: Int) {
        this.pageSize = pageSize
    }

    fun isChangeClick(): Boolean {
        return isChangeClick
    }

    fun setChangeClick(changeClick: Boolean) {
        isChangeClick = changeClick
    }


    /**
     * Entry point for every new search: shows progress, hides the list, goes back to the first
     * page and rebuilds all parameters.
     */
    fun loadData() {

        mBinding.frProgressBar.progressBar.isVisible = true
        mBinding.rvSearchResult.isVisible = false
        pageIndex = 0
        doSearch()
    }

    /**
     * Builds the request in params and sends it. A next-page load only updates pageIndex and
     * reuses every other value from the last full search.
     */
    private fun doSearch(isOnlyLoadNextPage: Boolean = false) {

        mBinding.flLoading.isVisible = true
        mBinding.frProgressBar.progressBar.isVisible = true
        YUtils.closeSoftKeyboard()

        if (isOnlyLoadNextPage) {
            params["pageIndex"] = pageIndex
        } else {
            params["exactMatch"] = true
            params["reportId"] = reportId
            params["reportDetailId"] = reportDetailId
            params["title"] = mBinding.etLawTitle.text.toString().trim()

            params["content"] = mBinding.etContent.text.toString().trim()

            params["referenceNo"] = mBinding.etPunishNumber.text.toString().trim()

            // Selected units take priority over typed text. Example: selected units A and B give
            // "A/B"; with none selected, unitInputStr is used.
            val unit =
                if (unitSearchViewModel.addUnit.value?.isNotEmpty() == true) unitSearchViewModel.addUnit.value!!.map { it.name }
                    .joinToString("/") else unitInputStr

            unitName = unit

            params["organizationName"] = unit.trim()

            // Empty date fields are sent as null rather than as empty strings.
            params["beginPublishDate"] =
                mBinding.tvStartDate.text.toString().let { if (it.isEmpty()) null else it }

            params["endPublishDate"] =
                mBinding.tvEndDate.text.toString().let { if (it.isEmpty()) null else it }
            // showContentHit is true only when a content query exists; otherwise it is null.
            params["showContentHit"] =
                mBinding.etContent.text.toString().length.let { if (it > 0) true else null }

            params["pageIndex"] = pageIndex
            params["pageSize"] = pageSize

            if (sortSelected) {
                params["sortDirection"] = 1
            } else {
                params.remove("sortDirection")
            }
            params["sort"] = 1
            params["reportVersionType"] = 2
            params["statusChangeContainDoubleDate"] = 0
            params["hierarchyAliasId"] = level.value

            // Example: the "地方性" range sends "1", "全国性" sends "0", and the default "全部" sends "".
            when (range.name) {
                "地方性" -> {
                    params["applicableArea"] = "1"
                }

                "全国性" -> {
                    params["applicableArea"] = "0"
                }

                else -> {
                    params["applicableArea"] = ""
                }

            }
            params["fragmentSize"] = 20
        }
        // securityLevel is set on every call, including next-page loads, from
        // CommonUtil.isGoOnline's online or offline branch.
        CommonUtil.isGoOnline(
            online = { params["securityLevel"] = "General" },
            offline = { params["securityLevel"] = "" })

        params["SEARCH"] = "SEARCH"
        params["code"] = 2
        params["needImportantNews"] = true


        // Without a network connection only a toast is shown; the loading indicators that were
        // just turned on are not turned off here.
        if (!NetworkUtil.isConnected()) {
            ToastUtil.show("没有连接网络")
        } else {
            // The view model also receives whether the reference number is the only condition,
            // together with that number.
            mViewModel.search(params, isConditionOnlyReferenceNo(), params.getValue("referenceNo").toString())
        }


    }


    /**
     * True only when the reference number is filled while title, content, both dates and unitName
     * are all blank.
     */
    private fun isConditionOnlyReferenceNo(): Boolean {
        return mBinding.etLawTitle.text.toString().trim().isEmpty() && mBinding.etContent.text.toString()
            .trim().isEmpty() && mBinding.etPunishNumber.text.toString()
            .trim().isNotEmpty() && mBinding.tvStartDate.text.toString()
            .trim().isEmpty() && mBinding.tvEndDate.text.toString().trim().isEmpty() &&
                unitName.trim().isEmpty()
    }


    /**
     * Compose content of the unit picker. It collects the organization string flow and the unit
     * LiveData and forwards them, with both view models, to ExposedDropdownMenuBoxRoot.
     */
    @Composable
    private fun UnitComposeView() {

        val organizationStr = mViewModel.organizationStrStateFlow.collectAsState()

        val unitText = unitSearchViewModel.unitText.observeAsState()
        val orgListState = unitSearchViewModel.orgList.observeAsState()
        XLog.tag("orgListState").e(orgListState.value)
        // rememberSaveable stores the State object from observeAsState, so the dropdown keeps
        // reading the live LiveData value through it.
        val orgList = rememberSaveable { orgListState }

        val addUnit = unitSearchViewModel.addUnit.observeAsState()
        // The tag list is built once, from the units selected when this composition first ran;
        // later addUnit changes do not rebuild it.
        val list = remember { addUnit.value?.filter { it.isSelected }?.toMutableStateList() ?: mutableStateListOf() }

        // Keeps mViewModel's organization string equal to the unit text on every recomposition in
        // which they differ.
        if (unitText.value != organizationStr.value) {
            mViewModel.setOrganizationStr(unitText.value ?: "")
        }

        // The search callback matches btnSearch: focus is cleared first, then clickSearch runs.
        ExposedDropdownMenuBoxRoot(
            unitText = unitText,
            unitList = orgList,
            index = 2,
            mViewModel = mViewModel,
            unitSearchViewModel = unitSearchViewModel,
            selectUnitCallback = { orgList, input -> },
            tagList = list,
            searchClickCallback = {
                clearFocus()
                clickSearch()
            },
            onFocusChangedCallback = {
                lifecycleScope.launch {
                }
            })

    }

    /**
     * Clears focus from the three text fields before a search.
     */
    private fun clearFocus() {

        mBinding.etLawTitle.clearFocus()
        mBinding.etPunishNumber.clearFocus()
        mBinding.etContent.clearFocus()
    }

    /**
     * Clears every condition, the unit selection and the filter choices back to their defaults; by
     * default it then starts a new search.
     */
    private fun clickResetSearch(isDoSearchNow: Boolean = true) {
        mBinding.llTime.visibility = View.VISIBLE
        mBinding.llLawOfTitle.visibility = View.VISIBLE
        mBinding.llPunishNumber.visibility = View.VISIBLE
        mBinding.llContent.visibility = View.VISIBLE
        mBinding.llLawOfUnit.visibility = View.VISIBLE


        mBinding.ivStartDataClear.visibility = View.INVISIBLE
        mBinding.ivEndDataClear.visibility = View.INVISIBLE
        unitName = ""
        unitInputStr = ""

        // Empties unitAdapter's backing list in place, then pushes that list and its size of 0
        // into unitSearchViewModel so the picker and counter agree.
        mViewModel.setOrgUnitReset(true)
        mViewModel.setOrganizationStr("")
        unitAdapter.data.clear()
        unitSearchViewModel.addUnit.value = unitAdapter.data
        unitSearchViewModel.selectCount.value = unitAdapter.data.size
        mBinding.tvStartDate.text = ""
        mBinding.tvEndDate.text = ""
        mBinding.etLawTitle.setText("")
        mBinding.etPunishNumber.setText("")
        mBinding.etContent.setText("")
        // Deselects every common unit so none stays highlighted after the reset.
        for (i in mCommonUnitAdapter.data) {
            i.isSelected = false
        }
        mCommonUnitAdapter.notifyDataSetChanged()
        mViewModel.setOrganizationStr("")
        unitSearchViewModel.setUnit("")
        unitSearchViewModel.searchOrganization("")

        unitName = ""


        mBinding.layoutMore.visibility = View.GONE


        // Open each filter tab and pick its first (default) item
        mBinding.filterView[0].callOnClick()
        (mBinding.rlPullDownContainer[0] as ViewGroup).findViewById<LinearLayout>(R.id.filter_list_item)
            .callOnClick()
        // Same simulated taps for the level filter: open tab 1, then tap the first entry of the
        // list now inside rlPullDownContainer.
        mBinding.filterView[1].callOnClick()
        (mBinding.rlPullDownContainer[0] as ViewGroup).findViewById<LinearLayout>(R.id.filter_list_item)
            .callOnClick()

        // The sort filter is reset only when ascending order was chosen, because descending order
        // is already its default.
        if (sortSelected) {
            sortSelected = false
            mBinding.filterView[2].callOnClick()
            (mBinding.rlPullDownContainer[0] as ViewGroup).findViewById<LinearLayout>(R.id.filter_list_item)
                .callOnClick()
        }

        // When isDoSearchNow is true, loadData starts the search from page 0.
        if (isDoSearchNow) loadData()
    }

    /**
     * With no condition filled, every condition row is shown and a plain search runs. Otherwise
     * only the rows holding values stay visible and "more" appears to reveal the rest. Either way
     * the app bar collapses after the search starts.
     */
    private fun clickSearch() {

        // Checks the raw text without trimming, so a field holding only spaces counts as filled
        // here but as empty in isConditionOnlyReferenceNo.
        if (mBinding.etLawTitle.text.toString().isEmpty() && mBinding.etPunishNumber.text.toString()
                .isEmpty() && mBinding.etContent.text.toString()
                .isEmpty() && unitName.isEmpty() && mBinding.tvStartDate.text.isEmpty() && mBinding.tvEndDate.text
                .isEmpty()
        ) {

            mBinding.llLawOfTitle.visibility = View.VISIBLE
            mBinding.llPunishNumber.visibility = View.VISIBLE
            mBinding.llContent.visibility = View.VISIBLE
            mBinding.llTime.visibility = View.VISIBLE
            mBinding.llLawOfUnit.visibility = View.VISIBLE
            mBinding.layoutMore.visibility = View.GONE
            if (mBinding.tvStartDate.text.isEmpty()) mBinding.ivStartDataClear.visibility =
                View.INVISIBLE else mBinding.ivStartDataClear.visibility = View.VISIBLE
            if (mBinding.tvEndDate.text.isEmpty()) mBinding.ivEndDataClear.visibility =
                View.INVISIBLE else mBinding.ivEndDataClear.visibility = View.VISIBLE
            loadData()
            mViewModel.setExpandedAppBar(false)
            return
        }
        mBinding.llLawOfTitle.visibility =
            if (mBinding.etLawTitle.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
        mBinding.llPunishNumber.visibility =
            if (mBinding.etPunishNumber.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
        mBinding.llContent.visibility =
            if (mBinding.etContent.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
        // The time row stays visible when either the start or the end date is set.
        mBinding.llTime.visibility = if (mBinding.tvStartDate.text.isEmpty() && mBinding.tvEndDate.text.isEmpty()) View.GONE else View.VISIBLE
        mBinding.llLawOfUnit.visibility = if (unitName.isNotEmpty()) View.VISIBLE else View.GONE
        mBinding.ivLawTitleClear.visibility =
            if (mBinding.etLawTitle.text.isNotEmpty()) View.VISIBLE else View.GONE
        mBinding.ivPunishNumberClear.visibility =
            if (mBinding.etPunishNumber.text.isNotEmpty()) View.VISIBLE else View.GONE
        mBinding.ivContentClear.visibility =
            if (mBinding.etContent.text.isNotEmpty()) View.VISIBLE else View.GONE

        if (mBinding.tvStartDate.text.isEmpty()) mBinding.ivStartDataClear.visibility =
            View.INVISIBLE else mBinding.ivStartDataClear.visibility = View.VISIBLE
        if (mBinding.tvEndDate.text.isEmpty()) mBinding.ivEndDataClear.visibility =
            View.INVISIBLE else mBinding.ivEndDataClear.visibility = View.VISIBLE
        // "More" is shown only while some condition row is hidden
        mBinding.layoutMore.visibility =
            if (mBinding.llTime.visibility != View.GONE && mBinding.llLawOfTitle.visibility != View.GONE && mBinding.llPunishNumber.visibility != View.GONE && mBinding.llContent.visibility != View.GONE && mBinding.llLawOfUnit.visibility != View.GONE) View.GONE else View.VISIBLE

        // loadData reads the fields again, so the search uses exactly the conditions whose rows
        // are visible.
        loadData()
        mViewModel.setExpandedAppBar(false)
    }

    /**
     * Expands every condition row and hides "more"; date clear icons are shown only for filled
     * dates.
     */
    private fun resetSearchView() {
        mBinding.llTime.visibility = View.VISIBLE
        mBinding.llLawOfTitle.visibility = View.VISIBLE
        mBinding.llPunishNumber.visibility = View.VISIBLE
        mBinding.llContent.visibility = View.VISIBLE
        mBinding.llLawOfUnit.visibility = View.VISIBLE
        mBinding.ivStartDataClear.visibility = if (mBinding.tvStartDate.text.toString()
                .isNotBlank()
        ) View.VISIBLE else View.GONE
        mBinding.ivEndDataClear.visibility = if (mBinding.tvEndDate.text.toString()
                .isNotBlank()
        ) View.VISIBLE else View.GONE
        mBinding.layoutMore.visibility = View.GONE
    }

    /**
     * Closes the dropdown only when it is open, animating the panel and background out and putting
     * the tab arrow and title color back to normal.
     */
    private fun hideTypeView() {
        if (mBinding.rlPullDownContainer.visibility != View.GONE) {
            mBinding.viewPullDownBg.alphaAnimation(false)
            mBinding.rlPullDownContainer.topAnimation(false)
            mBinding.filterView.setImageRotate(currSelIndex, 0f)
            mBinding.filterView.setTitleTagTextDefaultColor(
                currSelIndex
            )
            // When filter tab 1 was the open one and ProvincesAndCity reports a local choice, the
            // tab label is set to "地方性" and highlighted.
            if (currSelIndex == 1 && provincesAndCity.isCheckLocality) {
                mBinding.filterView.setTagText(
                    currSelIndex, "地方性"
                )
                mBinding.filterView.setTagTextColor(
                    currSelIndex, false, true
                )
            }
        }
    }


    /**
     * Keeps two views in step with unitSearchViewModel: the common-unit list and the selected
     * units, with unitName rebuilt from the selection.
     */
    private fun observeUnit() {

        unitSearchViewModel.commonOrgList.observe(this@StatuteClassificationActivity) { list ->

            mCommonUnitList.clear()
            mCommonUnitList.addAll(list)
            mCommonUnitAdapter.setList(mCommonUnitList)

        }

        unitSearchViewModel.addUnit.observe(this) { list ->
            unitName = if (list.isNotEmpty()) {
                val sb = StringBuilder()
                // The name and "/" are appended and the trailing slash is cut off on each pass.
                // Example: A then B gives "A", then "A/B".
                for (i in list) unitName = sb.append(i.name).append("/")
                    .substring(0, sb.length - 1)
                unitName
            } else {
                ""
            }

            unitAdapter.setList(list)
        }

    }

    private lateinit var unitAdapter: HomeUnitAdapter

    /**
     * Tapping a selected-unit chip removes it and updates addUnit and selectCount, then clears the
     * matching common unit found by organizationId.
     */
    private fun initUnitRecyclerView() {
        unitAdapter = HomeUnitAdapter().apply {
            setOnItemClickListener { _, view, position ->
                val organization = unitAdapter.getItem(position)
                unitAdapter.remove(organization)
                unitSearchViewModel.addUnit.value = unitAdapter.data
                unitSearchViewModel.selectCount.value = unitAdapter.data.size
                // The default flag follows whether any chip remains: false when at least one is
                // left, true when the list is empty.
                if (unitAdapter.data.size > 0) {

                    unitSearchViewModel.setDefault(false)
                } else {

                    unitSearchViewModel.setDefault(true)
                }
                var index = -1
                for ((i, t) in mCommonUnitAdapter.data.withIndex()) {
                    if (t.organizationId == organization.organizationId) {
                        index = i
                        break
                    }
                }
                if (index != -1) mCommonUnitAdapter.getItem(index).isSelected = false
                mCommonUnitAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Rebuilds the level-2 tabs only when exactly one category is marked selected and it has
     * reports; with none or several marked, the current tabs remain.
     */
    private fun setLevel2Tag(domainClassifications: List<DomainClassificationBean>) {
        val bean = domainClassifications.singleOrNull { it.selected }
        if (bean != null && bean.reports.isNotEmpty()) {
            mBinding.tabLevel2Tag.removeAllTabs()
            bean.reports.forEach { report ->
                val tab = mBinding.tabLevel2Tag.newTab()
                // The abbreviation is preferred; a null or empty abbreviation falls back to the
                // full title.
                tab.text = report.abbreviationTitle?.ifEmpty { report.title } ?: report.title
                tab.tag = report.id
                mBinding.tabLevel2Tag.addTab(tab, report.selected)
                // The selected report sets the title and reportId and starts a search, so a list
                // with several reports marked selected searches once per marked report.
                if (report.selected) {
                    mBinding.tvCompleteTitle.text = report.title
                    reportId = report.id
                    loadData()
                }
            }
        }
    }

    /**
     * Opens the dropdown for filter tab index: 0 shows ranges, 1 shows levels, any other index
     * shows sorts. Tapping the open tab again closes it instead.
     */
    fun onClick(index: Int) {
        if (currSelIndex == index && mBinding.rlPullDownContainer.visibility == View.VISIBLE) {
            hideTypeView()
            return
        }
        // Resets the arrow and color of the previously open tab before highlighting the new one.
        mBinding.filterView.setImageRotate(currSelIndex, 0f)
        mBinding.filterView.setTitleTagTextDefaultColor(currSelIndex)
        //设置当前点击的view选中的颜色
        mBinding.filterView.setImageRotate(index, -180f)
        mBinding.filterView.setTitleTagTextColor(index)
        currSelIndex = index
        val arrayItems: MutableList<FilterData> = when (index) {
            0 -> {
                ranges
            }

            1 -> {
                levels
            }

            else -> {
                sorts
            }
        }
        arrayItems.forEach {
            it.isShowLine = false
        }
        // The level list gets an 80 dp panel and the others 40 dp; the layoutParams
        // self-assignment makes the new height take effect.
        val height =
            if (index == 1) DisplayUtil.dp2px(80f) else DisplayUtil.dp2px(40f)
        mBinding.rlPullDownContainer.apply {
            layoutParams.height = height
            layoutParams = layoutParams
            removeAllViews()
            addView(filterItemLayout)
            val defaultPosition = 0
            // Handles a pick: stores the choice, marks only that entry as checked, closes the
            // panel, updates the tab label and searches again.
            filterItemLayout.setList(arrayItems) { position ->
                when (index) {
                    0 -> range = ranges[position]
                    1 -> level = levels[position]
                    2 -> {
                        sort = sorts[position]
                        // sortSelected is true only for the entry with value 1, the ascending
                        // sort.
                        sortSelected = sort.value == 1

                    }
                }
                arrayItems.forEach {
                    it.isCheck = false
                    it.isShowImg = false
                }
                // Every entry was just cleared, so flipping both flags always marks the picked
                // entry as checked and shown.
                arrayItems[position].run {
                    isShowImg = !isShowImg
                    isCheck = !isCheck
                }
                filterItemLayout.changeList(arrayItems)
                hideTypeView()
                // Position 0 is each list's default, so the tab gets back its original title
                // instead of the entry's name.
                val title: String = if (position == 0) {
                    when (index) {
                        0 -> "效力范围"
                        1 -> "法规层级"
                        else -> "时间降序"
                    }
                } else {
                    arrayItems[position].name
                }
                mBinding.filterView.setTagText(index, title)
                val isDefault = position == defaultPosition
                LogUtil.e("点击的position=$position")
                LogUtil.e("isDefault=$isDefault")
                mBinding.filterView.setTagTextColor(
                    index, isDefault, true
                )


                // Every filter change starts a new first-page search and collapses the app bar.
                loadData()
                mViewModel.setExpandedAppBar(false)
            }
        }.topAnimation(true)
        mBinding.viewPullDownBg.alphaAnimation(true)
    }

}
