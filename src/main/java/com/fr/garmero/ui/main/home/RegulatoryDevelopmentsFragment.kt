/*
 * Shows a searchable, paged list of regulatory items and keeps its search form in step with the
 * parent HomeFragment. Input from the form fields, the organization chips, the category and region
 * drop-downs and the config-driven tabs is stored in fragment fields. clickSearch and loadData
 * pass that state to doSearch, which fills the shared params map and calls the view model's
 * searchNew. The searchNewsBean observer then fills or appends to the StatuteAdapter and shows the
 * error or empty layout. initView must build the adapters and header before initData calls
 * setAdapter and loadData. The category drop-down views exist only after the first onClick, which
 * sets isInitDynamic.
 */
package com.fr.garmero.ui.main.home

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.view.get
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvishew.xlog.XLog
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmFragment
import com.fr.garmero.data.bean.DynamicClassConfigBean
import com.fr.garmero.data.bean.DynamicFilterData
import com.fr.garmero.data.bean.DynamicTwoFilterData
import com.fr.garmero.data.bean.FilterData
import com.fr.garmero.data.bean.Organization
import com.fr.garmero.data.bean.StatuteBean
import com.fr.garmero.databinding.FragmentRegulatoryDevelopmentsBinding
import com.fr.garmero.ui.activity.screen.ExposedDropdownMenuBoxRoot
import com.fr.garmero.ui.main.adapter.CommonUnitAdapter
import com.fr.garmero.ui.main.adapter.DynamicFilterAdapter
import com.fr.garmero.ui.main.adapter.HomeUnitAdapter
import com.fr.garmero.ui.main.adapter.NewDynamicFilterAdapter
import com.fr.garmero.ui.main.adapter.NewDynamicTwoFilterAdapter
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.ui.main.home.statute.search.StatuteAdapter
import com.fr.garmero.ui.main.home.statute.search.StatuteViewModel
import com.fr.garmero.util.collectWithLifecycle
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.NetworkUtil
import com.fr.garmero.util.SpanUtils
import com.fr.garmero.util.alphaAnimation
import com.fr.garmero.util.setOnclickNoRepeat
import com.fr.garmero.util.topAnimation
import com.fr.garmero.widget.ProvincesAndCity
import com.google.gson.Gson
import com.yechaoa.yutilskt.DisplayUtil
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.ToastUtil
import com.yechaoa.yutilskt.YUtils
import kotlinx.coroutines.launch
import per.goweii.layer.design.material.MaterialPopupLayer
import java.util.Calendar

/**
 * Every cast of parentFragment to HomeFragment assumes this fragment is hosted by a HomeFragment,
 * and the cast throws otherwise. The selected organizations live in that parent's
 * unitSearchViewModel, not in this fragment.
 */
class RegulatoryDevelopmentsFragment :
    BaseVmFragment<FragmentRegulatoryDevelopmentsBinding, StatuteViewModel>() {

    /**
     * Set by the isCompleteReferenceNo observer. While it is false and the reference number is the
     * only filled field, an empty or null result shows llErrorSearch instead of the plain empty
     * view.
     */
    private var isCompleteReferenceNo: Boolean = false

    /**
     * Created once, on first use, and reused as the content of the region drop-down (filter index
     * 1) and by hideTypeView. Its first use needs the fragment to be attached so that context is
     * not null.
     */
    private val provincesAndCity by lazy {
        ProvincesAndCity(context)
    }

    override fun getViewBinding() = FragmentRegulatoryDevelopmentsBinding.inflate(layoutInflater)

    override fun viewModelClass(): Class<StatuteViewModel> {
        return StatuteViewModel::class.java
    }

    /**
     * Tracks whether the scroll listener last asked the parent to show its sticky tab.
     * getShowSrollingTab reads it.
     */
    private var isShowSrollingTab: Boolean = false

    /**
     * The order matters: unitAdapter, mStatuteAdapter, mCommonUnitAdapter, headerView and
     * tvResultCount are lateinit. Every listener and observer that touches them needs these init
     * calls to have run first.
     */
    override fun initView() {
        initUnitRecyclerView()
        // Builds the two-entry filter bar from defaultItems. A tap passes the entry's index to
        // onClick, which opens that entry's drop-down.
        mBinding.filterView.addItems(
            defaultItems,
            {
                category ->
                onClick(category)
            }
        )

        // Tapping the dimmed area under an open drop-down closes it.
        mBinding . viewPullDownBg . setOnClickListener { this.hideTypeView() }
        // The sticky tab turns on once scrollY reaches the llSearch height minus 100 px. For
        // example, with a height of 600, scrollY 300 keeps the white filter bar and hides the tab
        // line, while scrollY 520 shows the parent's tab and the tinted bar.
        mBinding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            var height = mBinding.llSearch.height
            LogUtil.e("scrollY=$scrollY")
            LogUtil.e("height=$height")
            // At the top, or on a negative overscroll, the sticky tab is always hidden.
            if (scrollY <= 0) {
                (parentFragment as HomeFragment).showSrollingTab(false)
                isShowSrollingTab = false
                mBinding.tabLine.visibility = View.GONE
            } else {
                // The threshold sits 100 px before the full height of the search area, so the
                // switch happens before that area has scrolled completely out of view.
                height = height - 100
                if (scrollY < height) {
                    (parentFragment as HomeFragment).showSrollingTab(false)
                    isShowSrollingTab = false
                    mBinding.tabLine.visibility = View.GONE
                    mBinding.filterView.setBackgroundColor(resources.getColor(R.color.white))
                } else {
                    // Focus is taken off the three text fields while they are scrolled under the
                    // sticky tab.
                    clearFocus()
                    (parentFragment as HomeFragment).showSrollingTab(true)
                    isShowSrollingTab = true
                    mBinding.tabLine.visibility = View.VISIBLE
                    mBinding.filterView.setBackgroundColor(resources.getColor(R.color.color_ECF0F8))
                }
            }
        }

        // Reset uses the default isSingle = true, so the parent's form is reset too, and the first
        // page is then reloaded.
        mBinding.btnReset.setOnClickListener {
            LogUtil.e("btnReset")
            clickResetSearch()
        }
        // Focus is cleared before clickSearch, which reads the field texts and pushes them to the
        // parent.
        mBinding.btnSearch.setOnclickNoRepeat {
            LogUtil.e("btnSearch")
            clearFocus()
            clickSearch()
        }
        // Expands all five filter rows and hides the "more" row. This undoes the collapsing done
        // by clickSearch.
        mBinding.layoutMore.setOnClickListener {
            mBinding.layoutData.visibility = View.VISIBLE
            mBinding.layoutTitle.visibility = View.VISIBLE
            mBinding.layoutNumber.visibility = View.VISIBLE
            mBinding.layoutContent.visibility = View.VISIBLE
            mBinding.layoutCompany.visibility = View.VISIBLE
            mBinding.layoutMore.visibility = View.GONE
        }
        initRecyclerView()
        initHeaderView()
        observeUnit()
        // Hosts the Compose organization selector inside the view-based layout.
        mBinding.composeUnit.setContent {
            UnitComposeView()
        }
        initLLErrorText()
    }

    /**
     * Bridges the parent's unitSearchViewModel LiveData and this fragment's
     * organizationStrStateFlow. Typed organization text goes into the view model, and observe
     * copies it into unitInputStr. doSearch falls back to unitInputStr when no organization chips
     * are selected.
     */
    @Composable
    private fun UnitComposeView() {
        val searchContentTemp =
            mViewModel.organizationStrStateFlow.collectAsState()

        val organization = (parentFragment as HomeFragment).unitSearchViewModel.unitText.observeAsState()
        val organizationList = (parentFragment as HomeFragment).unitSearchViewModel.orgList.observeAsState()
        val organizationListTemp = rememberSaveable { organizationList }
        val addUnit = (parentFragment as HomeFragment).unitSearchViewModel.addUnit.observeAsState()
        // Seeded only once, from the entries of addUnit marked isSelected. With no remember key,
        // later changes to addUnit do not reseed it here.
        val unitList = remember {
            mutableStateListOf<Organization>().apply {
                addAll(addUnit.value?.filter {
                    it.isSelected
                } ?: mutableListOf())
            }
        }
        // Runs during composition. The inequality check stops the text from being set again on
        // every recomposition. For example, typed "abc" with an empty flow sends "abc" once, and
        // the next pass sees both as "abc" and skips the call.
        if (organization.value != searchContentTemp.value) {
            mViewModel.setOrganizationStr(organization.value ?: "")
        }
        ExposedDropdownMenuBoxRoot(
            unitText = organization,
            unitList = organizationListTemp,
            index = 1,
            mViewModel = mViewModel,
            unitSearchViewModel = (parentFragment as HomeFragment).unitSearchViewModel,
            selectUnitCallback = { name, value ->

            },
            tagList = unitList,
            searchClickCallback = {
                clearFocus()
                clickSearch()
            },
            onFocusChangedCallback = {
                val locations = IntArray(2)
                mBinding.layoutCompany.getLocationOnScreen(locations)
                val x = locations[0]
                val y = locations[1] - DisplayUtil.dp2px(100f)
                LogUtil.e("x:${x}")
                LogUtil.e("y:${y}")
                if (y > 0) {
                    // Scrolls the company row up to 100 dp below the top of the screen. For
                    // example, with the row at 900 px and 100 dp equal to 300 px, the view scrolls
                    // by 600. Nothing scrolls when the row is already at or above that line.
                    mBinding.scrollView.smoothScrollBy(0, y)
                }
            }
        )
    }

    /**
     * Builds the "wrong search" tip with two clickable spans. Each span moves the reference-number
     * text into the title or content field and then triggers one search with that keyword.
     */
    private fun initLLErrorText() {
        SpanUtils.with(mBinding.tvErrorTipContent)
            .append("请确认搜索是否正确？推荐")
            .append("查询标题").setForegroundColor(Color.parseColor("#FF1F66FF")).setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The keyword must be read before the reset, because clickResetSearch clears
                    // etDocument.
                    val keyword = mBinding.etDocument.text.toString().trim()
                    // isDoSearchNow = false skips the reset's own loadData, so the search runs
                    // only once, after the keyword is in place.
                    clickResetSearch(isDoSearchNow = false)
                    mBinding.etTitle.setText(keyword)
                    mBinding.etDocument.setText("")
                    (parentFragment as HomeFragment).resetSearch(1)
                    // callOnClick runs the search button's listener, which clears focus and calls
                    // clickSearch.
                    mBinding.btnSearch.callOnClick()
                }
            })
            .append("或").append("查询正文")
            .setForegroundColor(Color.parseColor("#FF1F66FF")).setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val keyword = mBinding.etDocument.text.toString().trim()
                    clickResetSearch(isDoSearchNow = false)
                    mBinding.etContent.setText(keyword)
                    mBinding.etDocument.setText("")
                    (parentFragment as HomeFragment).resetSearch(1)
                    mBinding.btnSearch.callOnClick()
                }
            }).create()
    }

    private fun clearFocus() {
        mBinding.etTitle.clearFocus()
        mBinding.etDocument.clearFocus()
        mBinding.etContent.clearFocus()
    }

    /**
     * Lets callers read the current sticky-tab state without touching the field.
     */
    fun getShowSrollingTab(): Boolean {
        return isShowSrollingTab
    }

    /**
     * 初始化tabLayout
     */
    private fun initTabLayout(dynamicClassConfigBean: DynamicClassConfigBean) {
        // Each tab's text is its config name, which the listener matches to find the tab's types.
        for ((i, item) in dynamicClassConfigBean.withIndex()) {
            // getTabAt(i) finds the tab just added only while the layout had no tabs before the
            // loop.
            mBinding.testTabLayout.addTab(mBinding.testTabLayout.newTab())
            mBinding.testTabLayout.getTabAt(i)?.text = item.name
        }

        // The selected tab's types become the "type" request parameter.
        mBinding.testTabLayout.addOnTabSelectedListener(RegulatoryDevelopmentsTabSelectedListener(dynamicClassConfigBean, this))
    }

    /**
     * 重置搜索
     */
    private fun clickResetSearch(isSingle: Boolean = true, isDoSearchNow: Boolean = true) {
        // With isSingle set, a local reset also resets the parent's form, using index 1.
        // resetSearch passes false so it does not call back into the parent.
        if (isSingle) (parentFragment as HomeFragment).resetSearch(1)
        mBinding.layoutData.visibility = View.VISIBLE
        mBinding.layoutTitle.visibility = View.VISIBLE
        mBinding.layoutNumber.visibility = View.VISIBLE
        mBinding.layoutContent.visibility = View.VISIBLE
        mBinding.layoutCompany.visibility = View.VISIBLE
        mBinding.ivStartDataClear.visibility = View.INVISIBLE
        mBinding.ivEndDataClear.visibility = View.INVISIBLE
        mBinding.clUnit.visibility = View.VISIBLE

        // The organization filter is cleared in three places: the local fields, this view model
        // and the parent's unitSearchViewModel.
        unitName = ""
        unitInputStr = ""
        mViewModel.setOrgUnitReset(true)
        mViewModel.setUnit("")
        mViewModel.setOrganizationStr("")
        // Posting the emptied list to addUnit triggers observeUnit. That sets unitName back to ""
        // and empties the chip list.
        unitAdapter.data.clear()
        (parentFragment as HomeFragment).unitSearchViewModel.addUnit.value = unitAdapter.data
        (parentFragment as HomeFragment).unitSearchViewModel.selectCount.value = unitAdapter.data.size
        (parentFragment as HomeFragment).unitSearchViewModel.setUnit("")
        (parentFragment as HomeFragment).unitSearchViewModel.searchOrganization("")

        mBinding.tvStartDate.text = ""
        mBinding.tvEndDate.text = ""
        mBinding.etTitle.setText("")
        mBinding.etDocument.setText("")
        mBinding.etContent.setText("")
        // Unchecks every common organization, so none shows as selected after the reset.
        for (item in mCommonUnitAdapter.data) {
            item.isSelected = false
        }
        mCommonUnitAdapter.notifyDataSetChanged()
        unitName = ""
        mBinding.layoutMore.visibility = View.GONE
        // Resets the category drop-down to its first entry. This does nothing until onClick has
        // built the drop-down, and when it does act it already calls loadData.
        setDynamicDefault()
        mBinding.testTabLayout.getTabAt(0)?.select()
        // Clicks child 1 of the filter bar. The next line needs this click to leave the region
        // picker as child 0 of rlPullDownContainer, because it looks up layout1 inside that child.
        mBinding.filterView[1].callOnClick()

        (mBinding.rlPullDownContainer[0] as ViewGroup).findViewById<LinearLayout>(R.id.layout1).callOnClick()
        // Reattaches the result adapter. setAdapter adds the header only if it is missing.
        setAdapter()
        // Callers that fill fields after the reset pass false and start the search themselves.
        if (isDoSearchNow) {
            loadData()
        }
    }

    /**
     * Used for resets that come from outside this fragment. isSingle = false keeps it from calling
     * the parent's resetSearch.
     */
    fun resetSearch() {
        clickResetSearch(isSingle = false)
    }

    /**
     * Fills every field from the parent and searches with isSingle = false, so the values are not
     * pushed back to the parent. The unit argument only affects the row visibility and the
     * reference-only check in clickSearch. doSearch then recomputes unitName from addUnit or
     * unitInputStr.
     */
    fun allSearch(
        title: String = "",
        no: String = "",
        content: String = "",
        startTime: String = "",
        endTime: String = "",
        unit: String = "",
    ) {
        mBinding.etTitle.setText(title)
        mBinding.etDocument.setText(no)
        mBinding.etContent.setText(content)
        mBinding.tvStartDate.setText(startTime)
        mBinding.tvEndDate.setText(endTime)
        unitName = unit
        clickSearch(isSingle = false)
    }

    /**
     * Does nothing while the drop-down is already gone. Otherwise it animates the drop-down out
     * and turns the current tab's arrow back.
     */
    internal fun hideTypeView() {
        if (mBinding.rlPullDownContainer.visibility != View.GONE) {
            mBinding.viewPullDownBg.alphaAnimation(false)
            mBinding.rlPullDownContainer.topAnimation(false)

            mBinding.filterView.setImageRotate(currSelIndex, 0f)
            // For the region tab, if the picker reports the locality option as checked, the label
            // is set to "地方性" and highlighted.
            if (currSelIndex == 1 && provincesAndCity.isCheckLocality()) {
                mBinding.filterView.setTagText(currSelIndex, "地方性")
                mBinding.filterView.setTagTextColor(currSelIndex, false, true)
            }
        }
    }

    /**
     * The guard is needed because newFilterAdapter and newTWoFilterAdapter are lateinit and are
     * created only by onClick. Touching them earlier throws UninitializedPropertyAccessException.
     */
    internal fun setDynamicDefault() {
        if (isInitDynamic) {
            categoryType = null
            // Selects the first category entry and clears categoryType, so doSearch removes the
            // "category" parameter.
            newFilterAdapter.selectDefault(0)
            dynamicTwoData.clear()
            newTWoFilterAdapter.setList(null)
            mBinding.filterView.setTagText(0, "动态类别")
            mBinding.filterView.setTagTextColor(0, true, true)
            loadData()
        }
    }


    /**
     * The header check stops headerView from being added twice when this runs again from a reset
     * or from initData.
     */
    private fun setAdapter() {
        mBinding.recyclerView.adapter = mStatuteAdapter
        if (!mStatuteAdapter.hasHeaderLayout())
            mStatuteAdapter.addHeaderView(headerView)
    }

    private fun initRecyclerView() {
        // A row tap records a trajectory with code 7019 and the serialized row, then opens
        // NewContentActivity. The "content" extra carries the current content search text.
        mStatuteAdapter = StatuteAdapter().apply {
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
            this.setOnItemClickListener { _, _, position ->
                mViewModel.saveTrajectory(
                    code = 7019,
                    detail = mStatuteAdapter.data[position].statuteId,
                    extendedDetail = Gson().toJson(mStatuteAdapter.data[position])
                )
                val intent =
                    Intent(context, NewContentActivity::class.java)
                intent.putExtra("title", mStatuteAdapter.data[position].title)
                intent.putExtra("id", mStatuteAdapter.data[position].statuteId)
                intent.putExtra("type", 8)
                intent.putExtra("content", mBinding.etContent.text.toString().trim())
                intent.putExtra("source_type", 1)
                startActivity(intent)
            }

            // Paging is gated by the size of the last response. For example, with pageSize 10, a
            // 10-row page raises pageIndex from 0 to 1 and requests the next page. After a 4-row
            // page, the next trigger ends loading.
            loadMoreModule.setOnLoadMoreListener {
                LogUtil.e("loadMoreModule.setOnLoadMoreListener")
                //不足一页数据时结束加载更多
                if (currentSize < pageSize) {
                    loadMoreModule.loadMoreEnd()
                    return@setOnLoadMoreListener
                }
                // Only pageIndex changes. doSearch with isOnlyLoadNextPage reuses every other
                // filter already in params.
                pageIndex++
                doSearch(isOnlyLoadNextPage = true)
            }
        }
        // Tapping a common organization toggles its checked state. When it becomes checked, it
        // replaces the whole chip list. When it becomes unchecked, the chip list is emptied.
        mCommonUnitAdapter = CommonUnitAdapter()
        mCommonUnitAdapter.setOnItemClickListener { _, _, i ->
            lifecycleScope.launch {
                val entity = mCommonUnitAdapter.getItem(i)
                entity.isSelected = !entity.isSelected
                mCommonUnitAdapter.notifyItemChanged(i)
                // The list is cleared first, so a deselect leaves no chips and a select leaves
                // exactly one.
                unitAdapter.setList(listOf())

                if (entity.isSelected) {
                    unitAdapter.setList(listOf(entity))
                }
                (parentFragment as HomeFragment).unitSearchViewModel.addUnit.value =
                    unitAdapter.data
                (parentFragment as HomeFragment).unitSearchViewModel.selectCount.value = unitAdapter.data.size
                // setDefault is called with true only when no chip is left.
                if (unitAdapter.data.size > 0) {
                    (parentFragment as HomeFragment).unitSearchViewModel.setDefault(false)
                } else {
                    (parentFragment as HomeFragment).unitSearchViewModel.setDefault(true)
                }
            }
        }
    }

    /**
     * Toggled by the check and sort rows in the header, which initHeaderView hides.
     */
    var sortSelected = false
    var checkSelected = false

    /**
     * Loads the user level, the tab config and the category tags, and loads the first page.
     * setAdapter needs initView's adapters and header to exist already.
     */
    override fun initData() {
        super.initData()
        mViewModel.getUserVIP()
        mViewModel.queryConfig()
        setAdapter()
        loadData()
        mViewModel.dynamicClassifyTag()
    }

    /**
     * isSingle mirrors the form into the parent's allSearch using index 1. When every field is
     * empty, all filter rows stay expanded. Otherwise only the filled rows stay visible.
     */
    private fun clickSearch(isSingle: Boolean = true) {
        if (isSingle) {
            (parentFragment as HomeFragment).allSearch(
                mBinding.etTitle.text.toString(),
                mBinding.etDocument.text.toString(),
                mBinding.etContent.text.toString(),
                mBinding.tvStartDate.text.toString(),
                mBinding.tvEndDate.text.toString(),
                unitName,
                1
            )
        }
        if (mBinding.etTitle.text.toString().isNullOrEmpty() && mBinding.etDocument.text.toString()
                .isNullOrEmpty() && mBinding.etContent.text.toString()
                .isNullOrEmpty() && unitName.isNullOrEmpty() && mBinding.tvStartDate.text.isNullOrEmpty() && mBinding.tvEndDate.text.isNullOrEmpty()
        ) {
            mBinding.layoutTitle.visibility = View.VISIBLE
            mBinding.layoutNumber.visibility = View.VISIBLE
            mBinding.layoutContent.visibility = View.VISIBLE
            mBinding.layoutData.visibility = View.VISIBLE
            mBinding.layoutCompany.visibility = View.VISIBLE
            mBinding.layoutMore.visibility = View.GONE
            if (mBinding.tvStartDate.text.isNullOrEmpty()) {
                mBinding.ivStartDataClear.visibility = View.INVISIBLE
            } else {
                mBinding.ivStartDataClear.visibility = View.VISIBLE
            }
            if (mBinding.tvEndDate.text.isNullOrEmpty()) {
                mBinding.ivEndDataClear.visibility = View.INVISIBLE
            } else {
                mBinding.ivEndDataClear.visibility = View.VISIBLE
            }
            loadData()
        } else {
            // Collapses the form to the filled rows. For example, with only a title, the title row
            // is the only one shown and "more" appears.
            mBinding.layoutTitle.visibility =
                if (mBinding.etTitle.text.toString().length > 0) View.VISIBLE else View.GONE
            mBinding.layoutNumber.visibility =
                if (mBinding.etDocument.text.toString().length > 0) View.VISIBLE else View.GONE
            mBinding.layoutContent.visibility =
                if (mBinding.etContent.text.toString().length > 0) View.VISIBLE else View.GONE
            mBinding.layoutData.visibility =
                if (mBinding.tvStartDate.text.isNullOrEmpty() && mBinding.tvEndDate.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            mBinding.layoutCompany.visibility =
                if (unitName.length > 0) View.VISIBLE else View.GONE
            mBinding.ivTitleClear.visibility =
                if (mBinding.etTitle.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            mBinding.ivDocumentClear.visibility =
                if (mBinding.etDocument.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            mBinding.ivContentClear.visibility =
                if (mBinding.etContent.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (mBinding.tvStartDate.text.isNullOrEmpty()) {
                mBinding.ivStartDataClear.visibility = View.INVISIBLE
            } else {
                mBinding.ivStartDataClear.visibility = View.VISIBLE
            }
            if (mBinding.tvEndDate.text.isNullOrEmpty()) {
                mBinding.ivEndDataClear.visibility = View.INVISIBLE
            } else {
                mBinding.ivEndDataClear.visibility = View.VISIBLE
            }
            // "More" is shown when at least one of the five rows was hidden, so the user can
            // expand them again.
            mBinding.layoutMore.visibility =
                if (mBinding.layoutData.visibility != View.GONE &&
                    mBinding.layoutTitle.visibility != View.GONE &&
                    mBinding.layoutNumber.visibility != View.GONE &&
                    mBinding.layoutContent.visibility != View.GONE &&
                    mBinding.layoutCompany.visibility != View.GONE
                ) View.GONE else View.VISIBLE
            loadData()
        }

    }


    //成员变量

    var allData: StatuteBean? = null

    /**
     * The number of rows in the last response. The load-more listener compares it to pageSize.
     */
    private var currentSize = 0

    /**
     * Zero-based. loadData resets it to 0, and the observer replaces the list on 0 and appends on
     * any later page.
     */
    var pageIndex = 0

    /**
     * Sent as "pageSize". It is also the full-page threshold for load more.
     */
    var pageSize = 10

    /**
     * When null or blank, doSearch sends "1,3,4,5,6,7" as the "type" parameter.
     */
    var type: String? = null


    //下拉选择相关变量
    private var currSelIndex = -1

    /**
     * Index 0 is the category drop-down and index 1 is the region drop-down. This matches the when
     * branches in onClick.
     */
    private val defaultItems = listOf(
        "动态类别",
        "效力范围"
    )

    /**
     * The selected category value. Null means all, and doSearch then removes "category".
     */
    private var categoryType: String? = null
    /**
     * True only when the user level's type is "employees". The result count is then shown exactly
     * instead of being capped at "1000+".
     */
    private var userType: Boolean = false


    private val ranges = mutableListOf(
        FilterData("全部", null, false, true, true),
        FilterData("全国性", 0),
        FilterData("地方性", 1)
    )
    private var range = ranges[0]
    /**
     * Set by the region picker. doSearch maps four names to area parameters and sends none for any
     * other name, including "全部".
     */
    private var categoryName = "全部"

    var mTitleType = arrayOf(null, "6", "1", "3", "7", "4")
    private var mTitles: List<String>? = null

    /**
     * Organization names joined with "/". observeUnit and doSearch overwrite it.
     */
    private var unitName: String = ""
    /**
     * The free-typed organization text, copied from organizationStrStateFlow. doSearch uses it
     * when no chips are selected.
     */
    internal var unitInputStr: String = ""

    private val searchUnitList = ArrayList<Organization>()
    private lateinit var mStatuteAdapter: StatuteAdapter
    private lateinit var headerView: View
    private lateinit var unitAdapter: HomeUnitAdapter

    /**
     * The result-count label from headerView. initHeaderView must run before the first search
     * result arrives.
     */
    private lateinit var tvResultCount: TextView

    /**
     * Becomes true when onClick first builds the category drop-down views. It guards
     * setDynamicDefault.
     */
    internal var isInitDynamic: Boolean = false
    /**
     * The index in dynamicFilterTypeList of the last first-level category tapped.
     */
    private var currentDynamicPos = -1

    private lateinit var newFilterAdapter: NewDynamicFilterAdapter
    private lateinit var newTWoFilterAdapter: NewDynamicTwoFilterAdapter
    private lateinit var vFilterItem: View
    private lateinit var rvFilter: RecyclerView
    private lateinit var rvFilterTwo: RecyclerView
    private lateinit var vFilterLine: View
    private lateinit var llFilterMenu: LinearLayout
    private lateinit var tvFilterReset: TextView
    private lateinit var tvFilterConfirm: TextView
    /**
     * The tab config parsed from the config entry of type "11".
     */
    private var dynamicClassConfigBean: DynamicClassConfigBean? = null
    private var filterAdapter: DynamicFilterAdapter? = null
    private var commonUnitLayer: MaterialPopupLayer? = null

    /**
     * Tapping a chip removes it and posts the remaining list to the parent. It also unchecks the
     * common organization with the same organizationId, if there is one.
     */
    private fun initUnitRecyclerView() {
        unitAdapter = HomeUnitAdapter()
        unitAdapter.setOnItemClickListener { adapter, view, i ->
            val entity = unitAdapter.getItem(i)
            unitAdapter.remove(entity)
            (parentFragment as HomeFragment).unitSearchViewModel.addUnit.value = unitAdapter.data
            (parentFragment as HomeFragment).unitSearchViewModel.selectCount.value = unitAdapter.data.size
            if (unitAdapter.data.size > 0) {
                (parentFragment as HomeFragment).unitSearchViewModel.setDefault(false)
            } else {
                (parentFragment as HomeFragment).unitSearchViewModel.setDefault(true)
            }
            // Stays -1 when the removed chip is not in the common list.
            var index = -1
            for ((i, organization) in mCommonUnitAdapter.data.withIndex()) {
                if (organization.organizationId == entity.organizationId) {
                    index = i
                    break
                }
            }
            if (index != -1) {
                mCommonUnitAdapter.getItem(index).isSelected = false
            }
            mCommonUnitAdapter.notifyItemChanged(index)
        }
    }

    /**
     * Turns the parent's selected organizations into unitName and the chip list. Any posted list,
     * including an empty one, replaces both.
     */
    private fun observeUnit() {
        (parentFragment as HomeFragment).unitSearchViewModel.addUnit.observe(
            this
        ) { orgList ->
            if (orgList.size > 0) {
                val stringBuffer = StringBuilder()
                for (organization in orgList) {
                    // Each pass appends the name and a slash, then drops the trailing slash. For
                    // example, with A and B, the first pass gives "A" and the second gives "A/B".
                    unitName = stringBuffer.append(organization.name)
                        .append("/").substring(0, stringBuffer.length - 1)
                }
            } else {
                unitName = ""
            }
            unitAdapter.setList(orgList)
        }
    }

    /**
     * Each text watcher shows that field's clear icon while the text is non-empty. After every
     * change that leaves non-blank text, it records a trajectory (codes 17, 18 and 19 for title,
     * content and reference number). Focusing any field expands all filter rows.
     */
    override fun setListener() {
        super.setListener()
        mBinding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivTitleClear.visibility =
                    if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrBlank()) mViewModel.saveTrajectory(
                    code = 17,
                    detail = s.toString()
                )
            }
        })
        mBinding.etTitle.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                resetSearchView()
            }
        }
        mBinding.etDocument.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                resetSearchView()
            }
        }
        mBinding.etContent.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                resetSearchView()
            }
        }
        mBinding.ivTitleClear.setOnClickListener {
            mBinding.etTitle.setText("")
        }

        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivContentClear.visibility =
                    if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

            }

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrBlank()) mViewModel.saveTrajectory(
                    code = 18,
                    detail = s.toString()
                )
            }
        })
        mBinding.ivContentClear.setOnClickListener {
            mBinding.etContent.setText("")
        }
        mBinding.etDocument.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivDocumentClear.visibility =
                    if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrBlank()) mViewModel.saveTrajectory(
                    code = 19,
                    detail = s.toString()
                )
            }
        })
        mBinding.ivDocumentClear.setOnClickListener {
            mBinding.etDocument.setText("")
        }
        // Both pickers open at the current day and write zero-padded year-month-day text.
        // DatePicker months are 0-based, so 1 is added: month index 2 with day 5 becomes "-03-05".
        // A code 21 range entry is recorded only once the other date is also filled.
        mBinding.tvStartDate.setOnClickListener {
            YUtils.closeSoftKeyboard()
            val calendar = Calendar.getInstance()
            calendar.get(Calendar.YEAR)
            val datePickerDialog = DatePickerDialog(
                requireContext(),
                { _, year, month, dayOfMonth ->
                    var monthToStr = (month + 1).toString()
                    if (month + 1 < 10) {
                        monthToStr = "0${month + 1}"
                    }
                    var dayOfMonthToStr = dayOfMonth.toString()
                    if (dayOfMonth < 10) {
                        dayOfMonthToStr = "0$dayOfMonth"
                    }
                    mBinding.tvStartDate.text = "$year-$monthToStr-$dayOfMonthToStr"
                    mBinding.ivStartDataClear.visibility = View.VISIBLE
                    if (mBinding.tvEndDate.text.toString().isNotEmpty()) mViewModel.saveTrajectory(
                        code = 21,
                        detail = "${mBinding.tvStartDate.text}~${mBinding.tvEndDate.text}"
                    )
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            datePickerDialog.show()
            // Runs just after show(), before any date is picked, so the rows expand while the
            // dialog is open.
            resetSearchView()
        }
        mBinding.tvEndDate.setOnClickListener {
            YUtils.closeSoftKeyboard()
            val calendar = Calendar.getInstance()
            calendar.get(Calendar.YEAR)
            val datePickerDialog = DatePickerDialog(
                requireContext(),
                { _, year, month, dayOfMonth ->
                    var monthToStr = (month + 1).toString()
                    if (month + 1 < 10) {
                        monthToStr = "0${month + 1}"
                    }
                    var dayOfMonthToStr = dayOfMonth.toString()
                    if (dayOfMonth < 10) {
                        dayOfMonthToStr = "0$dayOfMonth"
                    }
                    mBinding.tvEndDate.text = "$year-$monthToStr-$dayOfMonthToStr"
                    mBinding.ivEndDataClear.visibility = View.VISIBLE
                    if (mBinding.tvStartDate.text.toString()
                            .isNotEmpty()
                    ) mViewModel.saveTrajectory(
                        code = 21,
                        detail = "${mBinding.tvStartDate.text}~${mBinding.tvEndDate.text}"
                    )
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            datePickerDialog.show()
            resetSearchView()
        }
        // Clearing a date also hides its clear icon. The empty text then makes doSearch send that
        // date as null.
        mBinding.ivStartDataClear.setOnClickListener {
            mBinding.ivStartDataClear.visibility = View.INVISIBLE
            mBinding.tvStartDate.text = ""
        }
        mBinding.ivEndDataClear.setOnClickListener {
            mBinding.ivEndDataClear.visibility = View.INVISIBLE
            mBinding.tvEndDate.text = ""
        }
        // Reruns the first-page search after a network error.
        mBinding.btnRefresh.setOnClickListener {
            loadData()
        }
    }

    /**
     * Expands all filter rows and sets each date clear icon from whether its date text is empty.
     */
    private fun resetSearchView() {
        mBinding.layoutData.visibility = View.VISIBLE
        mBinding.layoutTitle.visibility = View.VISIBLE
        mBinding.layoutNumber.visibility = View.VISIBLE
        mBinding.layoutContent.visibility = View.VISIBLE
        mBinding.layoutCompany.visibility = View.VISIBLE
        mBinding.ivStartDataClear.visibility =
            if (mBinding.tvStartDate.text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        mBinding.ivEndDataClear.visibility =
            if (mBinding.tvEndDate.text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        mBinding.clUnit.visibility = View.VISIBLE
        mBinding.layoutMore.visibility = View.GONE
    }

    //滚动到顶部
    fun scrollToTop() {
        // Scrolls both the list and the outer scroll view to the top.
        mBinding.recyclerView.scrollToPosition(0)
        mBinding.scrollView.smoothScrollTo(0, 0)
        // Runs the "more" listener, which expands all filter rows.
        mBinding.layoutMore.callOnClick()
    }

    /**
     * 点击顶部筛选后展示的dialog
     */
    fun onClick(index: Int) {
        // Tapping the tab that is already open closes its drop-down instead of rebuilding it.
        if (currSelIndex == index
            && mBinding.rlPullDownContainer.visibility == View.VISIBLE
        ) {
            hideTypeView()
            return
        }
        mBinding.filterView.setImageRotate(currSelIndex, 0f)
        mBinding.filterView.setImageRotate(index, -180f)
        currSelIndex = index
        var currContentView: View? = null
        // The category views and adapters are built only on the first open. The reset/confirm menu
        // and its divider stay hidden.
        if (!this::newFilterAdapter.isInitialized) {
            vFilterItem = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_filter_list, null)
            rvFilter = vFilterItem.findViewById(R.id.rv_filter)
            rvFilterTwo = vFilterItem.findViewById(R.id.rv_filter_two)
            newFilterAdapter = NewDynamicFilterAdapter()
            newTWoFilterAdapter = NewDynamicTwoFilterAdapter()
            rvFilter.adapter = newFilterAdapter
            rvFilterTwo.adapter = newTWoFilterAdapter
            rvFilter.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            rvFilterTwo.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            isInitDynamic = true

            vFilterLine = vFilterItem.findViewById(R.id.v_filter_line)
            llFilterMenu = vFilterItem.findViewById(R.id.ll_filter_menu)
            tvFilterReset = vFilterItem.findViewById(R.id.tv_filter_reset)
            tvFilterConfirm = vFilterItem.findViewById(R.id.tv_filter_confirm)

            vFilterLine.visibility = View.GONE
            llFilterMenu.visibility = View.GONE
        }

        // Refreshes the first-level list only after a first search result has set allData.
        if (allData != null) {
            newFilterAdapter.setList(dynamicFilterTypeList)
        }

        // These listeners are set again on every open, and each replaces the previous one. A
        // first-level tap on "全部" (index 0) closes the drop-down and clears the category. Any
        // other tap keeps the drop-down open for the second level.
        newFilterAdapter.setOnItemClickListener { adapter, view, i ->
            val dynamicFilterData = dynamicFilterTypeList[i]
            setDynamicOneSelected(dynamicFilterData)
            dynamicTwoData.clear()
            newTWoFilterAdapter.setList(null)

            //注意列表下标，0为全部，二级默认是全部，需要自己添加
            if (i != 0) {
                // The second-level "all" entry carries the parent value followed by every child
                // value, separated by commas. For example, parent "a" with children "b" and "c"
                // gives "a,b,c".
                var childValue: Any? = dynamicFilterData.value
                dynamicFilterData.childDate?.children?.forEach {
                    childValue = "$childValue,${it.value}"
                }
                dynamicTwoData.add(
                    0,
                    DynamicTwoFilterData(
                        "全部${dynamicFilterData.name}",
                        childValue,
                        isCheck = false
                    )
                )
                dynamicFilterData.childDate?.children?.forEach {
                    dynamicTwoData.add(
                        DynamicTwoFilterData(
                            it.title,
                            it.value,
                            isCheck = false
                        )
                    )
                }
                newTWoFilterAdapter.setList(dynamicTwoData)
            } else {
                hideTypeView()
            }
            currentDynamicPos = i

            // After a first-level tap, only the parent's own value is searched. A second-level tap
            // can then narrow or widen it.
            categoryType = dynamicFilterTypeList[currentDynamicPos].value as String?
            LogUtil.i("RegulatoryDevelopmentsFragment", dynamicFilterTypeList.toString())
            LogUtil.i("RegulatoryDevelopmentsFragment", categoryType.toString())
            if (categoryType == null) {
                mBinding.filterView.setTagText(0, "动态类别")
            } else {
                mBinding.filterView.setTagText(0, dynamicFilterTypeList[currentDynamicPos].name)
            }
            mBinding.filterView.setTagTextColor(index, categoryType == null, true)
            loadData()
        }
        // A second-level tap closes the drop-down and searches with that entry's value. For the
        // leading "all" entry, that is the comma-joined value.
        newTWoFilterAdapter.setOnItemClickListener { adapter, view, i ->
            hideTypeView()

            val dynamicFilterData = dynamicTwoData[i]
            setDynamicTwoSelected(dynamicFilterData)

            categoryType = dynamicFilterData.value as String?
            loadData()
        }
        // Only the open tab's content is kept in the container.
        mBinding.rlPullDownContainer.removeAllViews()

        when (index) {
            0 -> {
                currContentView = vFilterItem
                mBinding.rlPullDownContainer.addView(currContentView)

            }
            1 -> {
                //地区筛选
                mBinding.rlPullDownContainer.addView(provincesAndCity)
                // Position 0 resets both the region name and the label to their defaults. Any
                // other position uses the picked name for both. doSearch then turns that name into
                // area parameters.
                provincesAndCity.setMCallBack(object : ProvincesAndCity.MCallBack {
                    override fun click(position: Int, name: String, isDefalt: Boolean) {
                        hideTypeView()
                        categoryName = if (position == 0) {
                            "全部"
                        } else {
                            name
                        }
                        mBinding.filterView.setTagText(
                            index,
                            if (position == 0) {
                                "效力范围"
                            } else {
                                name
                            }
                        )
                        mBinding.filterView.setTagTextColor(index, isDefalt, true)
                        loadData()
                    }
                })
            }
        }

        mBinding.rlPullDownContainer.topAnimation(true)
        mBinding.viewPullDownBg.alphaAnimation(true)
        val layoutParams = mBinding.viewPullDownBg.layoutParams
        // The dim layer stretches from the top of the drop-down to the bottom of the screen.
        layoutParams.height = DisplayUtil.getScreenHeight() - mBinding.rlPullDownContainer.top
        mBinding.viewPullDownBg.layoutParams = layoutParams
    }

    /**
     * Checks each entry whose name matches, and unchecks every other entry.
     */
    private fun setDynamicTwoSelected(dynamicTwoFilterData: DynamicTwoFilterData) {
        for (data in newTWoFilterAdapter.data) {
            data.isCheck = data.name == dynamicTwoFilterData.name
        }
        newTWoFilterAdapter.notifyDataSetChanged()
    }

    /**
     * Marks the matching name as checked. The adapter data is then copied back into
     * dynamicFilterTypeList, so the check survives when onClick lists it again.
     */
    private fun setDynamicOneSelected(dynamicFilterData: DynamicFilterData) {
        for (data in newFilterAdapter.data) {
            data.isCheck = data.name == dynamicFilterData.name
        }
        dynamicFilterTypeList.clear()
        dynamicFilterTypeList.addAll(newFilterAdapter.data)
        newFilterAdapter.notifyDataSetChanged()
    }

    override fun observe() {
        super.observe()
        // If CommonUtil.isGoOnline runs its first callback, it sets the type to "senior". userType
        // is true only when the type is still "employees".
        mViewModel.userVIP.observe(
            this, Observer {
                if (it != null) {
                    CommonUtil.isGoOnline(
                        {
                            it.type = "senior"
                        },
                        {
                        }
                    )

                    userType = it.type == "employees"
                }
            }
        )
        // A null result means no data. It shows the wrong-search tip only when the reference
        // number alone was searched and the view model has not reported it as complete. Otherwise
        // it shows the empty view.
        mViewModel.searchNewsBean.observe(
            this, Observer {
                if (it == null) {
                    if (!isCompleteReferenceNo && isConditionOnlyReferenceNo()) {
                        mBinding.progressBar.visibility = View.GONE
                        // 显示错误搜索布局
                        mBinding.recyclerView.visibility = View.GONE
                        mBinding.llErrorSearch.visibility = View.VISIBLE
                    } else {
                        mBinding.progressBar.visibility = View.GONE
                        mBinding.llErrorSearch.visibility = View.GONE
                        mBinding.recyclerView.visibility = View.VISIBLE
                        mStatuteAdapter.setList(null)
                        mStatuteAdapter.setEmptyView(R.layout.layout_empty_view)
                    }


                    return@Observer
                }
                allData = it
                hashMap.clear()
                tvResultCount.text =
                    if (userType) {
                        it.total.toString()
                    } else {
                        // For other users, 1000 or more results show as "1000+". For example, a
                        // total of 2500 shows "1000+" and 999 shows "999".
                        if (it.total >= 1000) "1000+" else it.total.toString()
                    }
                (parentFragment as HomeFragment).setNum2(it.total)
                currentSize = it.rows.size
                LogUtil.e("新增数据=$currentSize")
                // An empty page under the reference-only condition gets the same tip as a null
                // result.
                if (it.rows.isEmpty() && !isCompleteReferenceNo && isConditionOnlyReferenceNo()) {
                    mBinding.progressBar.visibility = View.GONE
                    // 显示错误搜索布局
                    mBinding.recyclerView.visibility = View.GONE
                    mBinding.llErrorSearch.visibility = View.VISIBLE
                    return@Observer
                }
                // 处理正常数据
                if (pageIndex == 0) {
                    if (it.rows.isEmpty()) {
                        mStatuteAdapter.setList(null)
                        mStatuteAdapter.setEmptyView(R.layout.layout_empty_view)
                    } else {

                        mStatuteAdapter.setList(it.rows)
                    }
                    // The response's own pageSize decides the end. For example, 7 rows against a
                    // pageSize of 10 end paging at once.
                    if (it.rows.size < it.pageSize) {
                        mStatuteAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        mStatuteAdapter.loadMoreModule.loadMoreComplete()
                    }
                } else {
                    mStatuteAdapter.addData(it.rows)
                    mStatuteAdapter.loadMoreModule.loadMoreComplete()
                }
                // loadData sets this flag before every full search, so the list is shown again
                // once results arrive.
                if (isClickSearch) {
                    mBinding.progressBar.visibility = View.GONE
                    mBinding.recyclerView.visibility = View.VISIBLE
                    mBinding.llErrorSearch.visibility = View.GONE
                }
                isLoading = false
                XLog.tag("isLoading").e("监管动态 isLoading:$isLoading")

            }
        )
        // Code 5063 ends any load more that is still running. Every code hides the progress bar
        // and clears isLoading.
        mViewModel.statuteCode.observe(
            this, Observer {
                if (it != null && 5063 == it) {
                    if (mStatuteAdapter.loadMoreModule.isLoading) {
                        mStatuteAdapter.loadMoreModule.loadMoreEnd()
                    }
                }
                mBinding.progressBar.visibility = View.GONE
                isLoading = false
                XLog.tag("isLoading").e("监管动态 isLoading:$isLoading")
            }
        )
        mViewModel.configList.observe(
            this, Observer {
                // singleOrNull yields null when no entry, or more than one entry, has type "11".
                // In that case no tabs are built.
                it.singleOrNull { it.type == "11" }?.let { configBean ->
                    configBean.value?.let { str ->
                        val bean =
                            Gson().fromJson(str, DynamicClassConfigBean::class.java)
                        dynamicClassConfigBean = bean
                        initTabLayout(bean)
                    }
                }
            }
        )
        // Rebuilds the first-level list with a checked "全部" entry (value null) at index 0. Each
        // tag is kept as childDate so its children can fill the second level.
        mViewModel.dynamicClassifyTagList.observe(
            this, Observer {
                dynamicFilterTypeList.clear()

                dynamicFilterTypeList
                    .add(0, DynamicFilterData("全部", null, isCheck = true))
                it.forEach {
                    val dynamicFilterData = DynamicFilterData(
                        it.title,
                        it.value,
                        isCheck = false,
                        childDate = it
                    )
                    dynamicFilterTypeList.add(dynamicFilterData)
                }
            }
        )
        mViewModel.isCompleteReferenceNo.observe(
            this, Observer {
                isCompleteReferenceNo = it
            }
        )
        (parentFragment as HomeFragment).unitSearchViewModel.commonOrgList.observe(
            this
        ) { list ->
            mCommonUnitList.clear()
            // The common organization list is rebuilt from the parent's list on every change.
            mCommonUnitList.addAll(list)
            mCommonUnitAdapter.setList(mCommonUnitList)
        }

        lifecycleScope.launch {
            // Collected with the fragment lifecycle. A null value becomes "", so doSearch never
            // reads null.
            mViewModel.organizationStrStateFlow.collectWithLifecycle(lifecycle) {
                unitInputStr = it ?: ""
            }
        }
    }

    /**
     * True only when the reference number is the sole non-blank filter. For example, with a
     * reference number and a start date filled, it is false because reg4 fails.
     */
    private fun isConditionOnlyReferenceNo(): Boolean {
        val reg1 = mBinding.etTitle.text.toString().trim().isEmpty()
        val reg2 = mBinding.etContent.text.toString().trim().isEmpty()
        val reg3 = mBinding.etDocument.text.toString().trim().isNotEmpty()
        val reg4 = mBinding.tvStartDate.text.toString().trim().isEmpty()
        val reg5 = mBinding.tvEndDate.text.toString().trim().isEmpty()
        val reg6 = unitName.trim().isEmpty()
        return reg1 && reg2 && reg3 && reg4 && reg5 && reg6
    }

    /**
     * The check and sort rows are hidden. The check row switches the region picker between layout2
     * and layout1 through filter child 1. The sort row flips its label and reloads.
     */
    private fun initHeaderView() {
        headerView =
            layoutInflater.inflate(R.layout.financial_header, mBinding.recyclerView, false)
        val layoutCheck = headerView.findViewById<LinearLayout>(R.id.layout_check)
        val viewCheck = headerView.findViewById<View>(R.id.view_check)
        val layoutPaixu = headerView.findViewById<LinearLayout>(R.id.layout_paixu)
        val viewPaixu = headerView.findViewById<View>(R.id.view_paixu)
        val paixuTxt = headerView.findViewById<TextView>(R.id.paixu_txt)
        layoutCheck.visibility = View.GONE
        layoutPaixu.visibility = View.GONE
        tvResultCount = headerView.findViewById(R.id.tv_result_count)

        layoutCheck.setOnClickListener {
            checkSelected = !checkSelected
            viewCheck.isSelected = checkSelected
            if (checkSelected) {
                mBinding.filterView[1].callOnClick()
                (mBinding.rlPullDownContainer[0] as ViewGroup).findViewById<LinearLayout>(R.id.layout2)
                    .callOnClick()

            } else {
                mBinding.filterView[1].callOnClick()
                (mBinding.rlPullDownContainer[0] as ViewGroup).findViewById<LinearLayout>(R.id.layout1)
                    .callOnClick()
            }

        }
        layoutPaixu.setOnClickListener {
            sortSelected = !sortSelected
            viewPaixu.isSelected = sortSelected
            if (sortSelected) {
                paixuTxt.text = "时间升序"
            } else {
                paixuTxt.text = "时间降序"
            }
            loadData()
        }
    }

    /**
     * 加载数据
     */
    var isLoading: Boolean = false
    /**
     * Always starts from page 0 and hides the list behind the progress bar. The searchNewsBean,
     * statuteCode and offline paths each set isLoading back to false.
     */
    fun loadData() {
        isLoading = true
        XLog.tag("isLoading").e("监管动态 isLoading:$isLoading")
        isClickSearch = true
        mBinding.progressBar.visibility = View.VISIBLE
        mBinding.recyclerView.visibility = View.GONE
        mBinding.llErrorSearch.visibility = View.GONE
        pageIndex = 0
        doSearch()
    }

    /**
     * Kept between calls, so a next-page request reuses the last full set of filters. getParams
     * returns this same map, not a copy.
     */
    private val params = HashMap<String, Any?>()
    fun getParams() = params

    private var isClickSearch: Boolean = false
    /**
     * Next-page calls only change pageIndex. A full search rebuilds every filter from the current
     * views.
     */
    private fun doSearch(isOnlyLoadNextPage: Boolean = false) {
        YUtils.closeSoftKeyboard()
        if (isOnlyLoadNextPage) {
            params["pageIndex"] = pageIndex
        } else {
            params["exactMatch"] = true
            params["title"] = mBinding.etTitle.text.trim().toString()
            params["content"] = mBinding.etContent.text.trim().toString()
            params["referenceNo"] = mBinding.etDocument.text.trim().toString()
            // Selected chips win over typed text. For example, chips A and B give "A/B", and with
            // no chips the typed text is used.
            unitName =
                if (!(parentFragment as HomeFragment).unitSearchViewModel.addUnit.value.isNullOrEmpty()) {
                    (parentFragment as HomeFragment).unitSearchViewModel.addUnit.value?.map {
                        it.name
                    }?.joinToString(
                        "/"
                    ) ?: unitInputStr
                } else unitInputStr
            params["organizationName"] = unitName.trim()
            val beginPublishDate = mBinding.tvStartDate.text.toString()
            params["beginPublishDate"] =
                if (beginPublishDate.isNullOrEmpty()) null else beginPublishDate
            val endPublishDate = mBinding.tvEndDate.text.toString()
            params["endPublishDate"] = if (endPublishDate.isNullOrEmpty()) null else endPublishDate
            params["showContentHit"] = if (mBinding.etContent.text.toString().isNotEmpty()) true else null
            params["pageIndex"] = pageIndex
            params["pageSize"] = pageSize
            params["sort"] = 1
            // Both area keys are cleared first, so a region chosen earlier is not sent after
            // switching to one without area parameters.
            params.remove("applicableArea")
            params.remove("applicableAreaType")
            when (categoryName) {
                "全国性" -> {
                    params["applicableArea"] = "0"
                }

                "县处级" -> {
                    params["applicableAreaType"] = "2"
                }

                "地方性" -> {
                    params["applicableArea"] = "1"
                }

                "省市级" -> {
                    params["applicableAreaType"] = "1"
                }

                else -> {
                }
            }
            params["fragmentSize"] = 20
            params["statuteType"] = 4
            // A blank type falls back to the full list of types.
            if (type.isNullOrBlank()) {
                params["type"] = "1,3,4,5,6,7"
            } else {
                params["type"] = type!!
            }
            // A null category removes the key, because the map keeps it between searches.
            if (categoryType != null) {
                params["category"] = categoryType
            } else {
                params.remove("category")
            }
        }
        //密级
        CommonUtil.isGoOnline(
            {
                // Runs on every call, page loads included, so the security level always follows
                // the current isGoOnline branch.
                params["securityLevel"] = "General"
            },
            {
                params["securityLevel"] = ""
            }
        )

        // When offline, the network error layout is shown and no request is made.
        if (!NetworkUtil.isConnected()) {
            ToastUtil.show("没有连接网络")
            mBinding.llErrorNetwork.visibility = View.VISIBLE
            mBinding.llErrorSearch.visibility = View.GONE
            mBinding.recyclerView.visibility = View.GONE
            mBinding.rlPullDown.visibility = View.GONE
            mBinding.progressBar.visibility = View.GONE
            isLoading = false
            XLog.tag("isLoading").e("监管动态 isLoading:$isLoading")
        } else {
            mBinding.llErrorNetwork.visibility = View.GONE
            mBinding.llErrorSearch.visibility = View.GONE
            mBinding.recyclerView.visibility = View.VISIBLE
            mBinding.rlPullDown.visibility = View.VISIBLE
            // getValue needs "referenceNo" in the map. Every full search puts it there.
            mViewModel.searchNew(params, isConditionOnlyReferenceNo(), params.getValue("referenceNo").toString())
        }
    }

    var hashMap = hashMapOf<Int, StatuteBean>()
    /**
     * Index 0 is always the "全部" entry. onClick and the first-level listener read it by position.
     */
    var dynamicFilterTypeList: MutableList<DynamicFilterData> = ArrayList()
    val dynamicTwoData: MutableList<DynamicTwoFilterData> = ArrayList()


    /**
     * Created in initRecyclerView. clickResetSearch, initUnitRecyclerView's listener and the
     * commonOrgList observer need it to exist before they run.
     */
    internal lateinit var mCommonUnitAdapter: CommonUnitAdapter
    private val mCommonUnitList = ArrayList<Organization>()

}
