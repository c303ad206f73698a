/*
 * Runs the regulation search screen that sits inside a HomeFragment: title, reference number,
 * content, date and organization conditions plus four filter tabs feed one search request. Every
 * search path ends in doSearch, which fills the shared params map from the current widgets and
 * calls mViewModel.fullSearch. The fullStatuteBean observer then fills StatuteAdapter page by
 * page, with pageIndex and currentSize controlling load-more. Condition changes are mirrored with
 * the parent through allSearch and resetSearch, and an isSingle flag stops the mirrored call from
 * echoing back. Selected organizations travel through the parent's unitSearchViewModel.addUnit,
 * which observeUnit turns into unitName.
 */
package com.fr.garmero.ui.main.home

import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvishew.xlog.XLog
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmFragment
import com.fr.garmero.data.bean.FilterData
import com.fr.garmero.data.bean.Organization
import com.fr.garmero.databinding.FragmentRegulatoryLibraryBinding
import com.fr.garmero.ui.activity.screen.ExposedDropdownMenuBoxRoot
import com.fr.garmero.ui.main.adapter.CommonUnitAdapter
import com.fr.garmero.ui.main.adapter.HomeUnitAdapter
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.ui.main.home.statute.search.StatuteAdapter
import com.fr.garmero.ui.main.home.statute.search.StatuteViewModel
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.NetworkUtil
import com.fr.garmero.util.SpanUtils
import com.fr.garmero.util.alphaAnimation
import com.fr.garmero.util.collectWithLifecycle
import com.fr.garmero.util.setOnclickNoRepeat
import com.fr.garmero.util.topAnimation
import com.fr.garmero.widget.FilterItemView
import com.fr.garmero.widget.ProvincesAndCity
import com.google.gson.Gson
import com.yechaoa.yutilskt.DisplayUtil
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.ToastUtil
import com.yechaoa.yutilskt.YUtils
import java.util.Calendar
import java.util.HashMap
import kotlinx.coroutines.launch
import per.goweii.layer.design.material.MaterialPopupLayer

/**
 * Many handlers cast parentFragment to HomeFragment, so this fragment only works when hosted by a
 * HomeFragment; any other parent throws ClassCastException on the first such cast.
 */
class RegulatoryLibraryFragment : BaseVmFragment<FragmentRegulatoryLibraryBinding, StatuteViewModel>() {

    /**
     * Built lazily on first use and then reused; the range tab puts this view into the pull-down
     * container each time it opens.
     */
    private val provincesAndCity by lazy { ProvincesAndCity(context) }
    /**
     * Shared by the level, timeliness and sort tabs; onClick swaps in the list of the tab being
     * opened, so it shows only one tab's rows at a time.
     */
    private val filterItemLayout by lazy { FilterItemView(requireContext()) }

    /**
     * Written by the scroll listener and read by the parent through showSrollingTab.
     */
    private var isShowSrollingTab: Boolean = false
    /**
     * Copied from mViewModel.isCompleteReferenceNo; while false and the reference number is the
     * only condition, an empty result shows the error tip instead of the empty list view.
     */
    private var isCompleteReferenceNo: Boolean = false

    private lateinit var mStatuteAdapter: StatuteAdapter
    private lateinit var headerView: View
    private lateinit var tvAssociateAbout: TextView
    private lateinit var tvResultCount: TextView
    private lateinit var unitAdapter: HomeUnitAdapter
    /**
     * Lists the parent's common organizations; the selection state of each item is kept in step
     * with unitAdapter by both click handlers.
     */
    lateinit var mCommonUnitAdapter: CommonUnitAdapter
    /**
     * True only when the VIP type equals "employees"; the result-count header then shows the exact
     * total instead of capping it.
     */
    private var userType = false

    private var commonUnitLayer: MaterialPopupLayer? = null

    /** 拼接的单位名称 */
    private var unitName = ""

    /**
     * Latest organization text from organizationStrStateFlow; doSearch uses it as unitName only
     * when no organization is selected in addUnit.
     */
    var unitInputStr: String = ""

    private val searchUnitList = arrayListOf<Organization>()
    /**
     * Refilled from the parent's commonOrgList each time that list changes, then handed to
     * mCommonUnitAdapter.
     */
    private val mCommonUnitList = arrayListOf<Organization>() // 常用 List

    /**
     * 是否点击了检索
     */
    private var isClickSearch = false

    /**
     * Toggled by the header check row; a change drives the range tab through a simulated click on
     * one of its rows.
     */
    var checkSelected = false // 效力范围
    /**
     * True means ascending order: doSearch then sends sortDirection=1, and otherwise removes that
     * key.
     */
    var sortSelected = false
    /**
     * doSearch sends stopSynonym as the negation of this flag, once the header label exists.
     */
    var containAssociate = true //是否含有联想词

    /**
     * Titles of the four filter tabs in order; each position matches the index that onClick and
     * the reset code use.
     */
    private val defaultItems = listOf("法规层级", "效力范围", "时效性", "时间降序")
    /**
     * Stays -1 until a tab is opened for the first time.
     */
    private var currSelIndex = -1 //当前选中的Tab index
    /**
     * The value of the chosen entry is sent as hierarchyAliasId; the first entry, value 0, starts
     * checked.
     */
    private val levels = mutableListOf(// 法规层级
        FilterData(
            name = "全部",
            value = 0,
            isCheck = true,
            isShowImg = true
        ),
        FilterData(name = "行政规章", value = 2),
        FilterData(name = "司法解释", value = 4),
        FilterData(name = "法律法规", value = 1),
        FilterData(name = "团体行业规范", value = 3),
        FilterData(name = "党内规章", value = 5),

        )
    /**
     * Current level entry, starting at the first one; replaced when a row in the level tab is
     * picked.
     */
    private var level = levels[0]

    /**
     * The range tab shows ProvincesAndCity rather than these rows, and doSearch reads
     * categoryName, not this list.
     */
    private val ranges = mutableListOf(
        FilterData(
            name = "全部",
            value = null,
            isCheck = true,
            isShowImg = true
        ),
        FilterData(name = "全国性", value = 0),
        FilterData(name = "地方性", value = 1)
    )
    private var range = ranges[0]
    /**
     * Set by the ProvincesAndCity callback; doSearch maps it to applicableArea or
     * applicableAreaType, and "全部" or any name not matched there sends neither key.
     */
    private var categoryName: String = "全部"

    /**
     * The chosen value is sent as status; the first entry sends null.
     */
    private val timeLiness = mutableListOf( //时效性
        FilterData(
            name = "全部",
            value = null,
            isCheck = true,
            isShowImg = true
        ),//0
        FilterData(name = "有效", value = "Effective"),//1
        FilterData(name = "失效", value = "Invalid"),//2
        FilterData(name = "已修订", value = "Revised"),//3
        FilterData(name = "未生效", value = "NotEffect")//4
    )
    private var timeliness = timeLiness[0]

    /**
     * Picking the entry whose value is 1 sets sortSelected to true.
     */
    private val sorts = mutableListOf( //排序
        FilterData(
            name = "时间降序",
            value = 0,
            isCheck = true,
            isShowImg = true
        ),//0
        FilterData(name = "时间升序", value = 1),//1
    )
    private var sort = ranges[0]

    /**
     * Zero-based page number: loadData resets it to 0 and the load-more listener increments it
     * before each next-page request.
     */
    var pageIndex = 0

    /**获取当前集合数据量 */
    private var currentSize = 0

    /**
     * Sent as pageSize and compared with currentSize to decide whether another page can exist.
     */
    var pageSize = 8

    /**
     * Weather app is loading or not
     *
     * @property [isLoading] true or false
     */
    var isLoading: Boolean = false

    /**
     * The same map is reused for every request. doSearch overwrites keys on each full build and
     * removes applicableArea, applicableAreaType and sortDirection when they do not apply.
     */
    val params = HashMap<String, Any?>()   //具体参数编写

    /**For the outside use */
    val showSrollingTab: Boolean
        get() {
            return isShowSrollingTab
        }

    override fun viewModelClass(): Class<StatuteViewModel> {
        return StatuteViewModel::class.java
    }

    /**
     * Inflated without a parent; the base class takes the binding from here.
     */
    override fun getViewBinding(): FragmentRegulatoryLibraryBinding {
        return FragmentRegulatoryLibraryBinding.inflate(layoutInflater)
    }

    /**
     * initUnitRv has to run before observeUnit, because the addUnit observer writes into
     * unitAdapter; initRecyclerView also creates the adapters that observe() and the reset code
     * use.
     */
    override fun initView() {
        initRecyclerView()
        initHeaderView()
        initUnitRv()
        observeUnit()

        // Hosts the Compose organization picker inside the view-based layout.
        mBinding.composeUnit.setContent {
            UnitComposeView()
        }


        mViewModel.getVersion(2)
        mViewModel.getUser()

        // Each tab tap calls onClick with that tab's position in defaultItems.
        mBinding.filterView.addItems(defaultItems, ::onClick)
        // Tapping the dimmed area under an open pull-down closes it.
        mBinding.viewPullDownBg.setOnClickListener {
            hideTypeView()
        }
        // Splits the scroll range into three bands based on the search panel height. For example,
        // with llSearch 600 px tall, scrollY 0 hides the sticky tab, 300 keeps it hidden with a
        // white filter bar, and 500 or more shows it with a tinted filter bar.
        mBinding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            var height = mBinding.llSearch.height
            LogUtil.e("scrollY=$scrollY")
            LogUtil.e("height=$height")
            if (scrollY <= 0) {
                (parentFragment as HomeFragment).showSrollingTab(false)
                isShowSrollingTab = false
                mBinding.tabLine.visibility = View.GONE
            } else if (scrollY >= height - 100) {
                // Focus leaves the three text fields before the sticky tab is shown.
                clearFocus()
                (parentFragment as HomeFragment).showSrollingTab(true)
                isShowSrollingTab = true
                mBinding.tabLine.visibility = View.VISIBLE
                mBinding.filterView.setBackgroundColor(resources.getColor(R.color.color_ECF0F8))
            } else {
                (parentFragment as HomeFragment).showSrollingTab(false)
                isShowSrollingTab = false
                mBinding.tabLine.visibility = View.GONE
                mBinding.filterView.setBackgroundColor(resources.getColor(R.color.white))
            }
        }
        mBinding.btnReset.setOnClickListener {
            LogUtil.e("btnReset")
            clickResetSearch()
        }
        // Focus is cleared first, and clickSearch then collapses the condition rows that have no
        // value.
        mBinding.btnSearch.setOnclickNoRepeat {
            LogUtil.e("btnSearch")
            clearFocus()
            clickSearch()
        }

        // Expands every condition row and hides the link itself; clickSearch shows the link again
        // whenever it has collapsed a row.
        mBinding.layoutMore.setOnClickListener {
            mBinding.layoutData.visibility = View.VISIBLE
            mBinding.layoutTitle.visibility = View.VISIBLE
            mBinding.layoutNumber.visibility = View.VISIBLE
            mBinding.layoutContent.visibility = View.VISIBLE
            mBinding.layoutCompany.visibility = View.VISIBLE
            mBinding.layoutMore.visibility = View.GONE
        }

        initLLErrorText()
    }

    //组织机构选择
    @Composable
    private fun UnitComposeView() {
        // Both the view model's organization string and the parent's unit text, list and selection
        // are read as state, so a change to any of them recomposes the picker.
        val organizationStr = mViewModel.organizationStrStateFlow.collectAsState()
        val searchUnitText = (parentFragment as HomeFragment).unitSearchViewModel.unitText.observeAsState()
        val originalUnitList = (parentFragment as HomeFragment).unitSearchViewModel.orgList.observeAsState()
        val unitList = rememberSaveable {
            originalUnitList
        }
        val addUnit by (parentFragment as HomeFragment).unitSearchViewModel.addUnit.observeAsState()
        val selectedUnitList = remember {
            addUnit?.filter { it.isSelected }.orEmpty().toMutableStateList()
        }
        // Copies the parent's unit text into the view model when the two differ, and only then, so
        // an unchanged recomposition writes nothing.
        if (searchUnitText.value != organizationStr.value) {
            mViewModel.setOrganizationStr(searchUnitText.value ?: "")
        }
        // The search callback takes the same path as the search button; the focus callback scrolls
        // so that the organization row sits about 100 dp below the top of the screen.
        ExposedDropdownMenuBoxRoot(
            unitText = searchUnitText,
            unitList = unitList,
            index = 2,
            mViewModel = mViewModel,
            unitSearchViewModel = (parentFragment as HomeFragment).unitSearchViewModel,
            selectUnitCallback = { unitL, str ->
            },
            tagList = selectedUnitList,
            searchClickCallback = {
                clearFocus()
                clickSearch()
            },
            onFocusChangedCallback = {
                val location = IntArray(2)
                mBinding.layoutCompany.getLocationOnScreen(location)
                val x = location[0]
                val y = location[1] - DisplayUtil.dp2px(100f)
                LogUtil.e("x:$x")
                LogUtil.e("y:$y")
                if (y > 0) {
                    // Scrolls only downward: a row already within 100 dp of the top gives y ≤ 0
                    // and no scroll happens.
                    mBinding.scrollView.smoothScrollBy(0, y)
                }
            },
        )
    }

    /**
     * Builds the "no result" tip with two clickable spans. Each span moves the typed reference
     * number into the title field or the content field, clears the other conditions and then
     * searches again.
     */
    private fun initLLErrorText() {
        SpanUtils.with(mBinding.tvErrorTipContent).append("请确认搜索是否正确？推荐").append("查询标题")
            .setForegroundColor(Color.parseColor("#FF1F66FF"))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The reference number is read before clickResetSearch runs, because that
                    // reset empties etDocument.
                    val editTitle: String =
                        mBinding.etDocument.getText().toString().trim().toString()
                    // The search is held back here so that it runs only once, through the button
                    // click below, after the text has been moved.
                    clickResetSearch(isDoSearchNow = false)
                    mBinding.etTitle.setText(editTitle)
                    mBinding.etDocument.setText("")
                    (parentFragment as HomeFragment).resetSearch(2)
                    mBinding.btnSearch.callOnClick()
                }
            }).append("或").append("查询正文").setForegroundColor(Color.parseColor("#FF1F66FF"))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val editTitle: String =
                        mBinding.etDocument.getText().toString().trim().toString()
                    clickResetSearch(isDoSearchNow = false)
                    mBinding.etContent.setText(editTitle)
                    mBinding.etDocument.setText("")
                    (parentFragment as HomeFragment).resetSearch(2)
                    mBinding.btnSearch.callOnClick()
                }
            }).create()
    }

    /**
     * 首页点击搜索时候，自动清除所有条件，只保留传过来的对应值
     *
     * @param [title] 标题
     * @param [no] 文号
     * @param [content] 正文
     * @param [startTime] 开始时间
     * @param [endTime] 结束时间
     * @param [unit] 单位
     */
    fun allSearch(
        title: String = "",
        no: String = "",
        content: String = "",
        startTime: String = "",
        endTime: String = "",
        unit: String = ""
    ) {
        // Called by the parent. clickSearch(false) keeps the call from being forwarded back to the
        // parent again.
        mBinding.etTitle.setText(title)
        mBinding.etDocument.setText(no)
        mBinding.etContent.setText(content)
        mBinding.tvStartDate.text = startTime
        mBinding.tvEndDate.text = endTime
        // This value only steers which rows stay visible in clickSearch; doSearch replaces
        // unitName from addUnit or unitInputStr before the request is built.
        unitName = unit
        clickSearch(false)
    }

    fun resetSearch() {
        // Clears every condition without notifying the parent, and still reloads the first page.
        clickResetSearch(false)
    }

    /**
     * isSingle notifies the parent's tab 2 about the reset; isDoSearchNow decides whether the
     * cleared conditions are searched at once.
     */
    private fun clickResetSearch(isSingle: Boolean = true, isDoSearchNow:Boolean=true) {
        if (isSingle) {//代表单独点击，联动其他页面重置
            (parentFragment as HomeFragment).resetSearch(2)
        }
        //重置常规条件
        mBinding.layoutData.visibility = View.VISIBLE
        mBinding.layoutTitle.visibility = View.VISIBLE
        mBinding.layoutNumber.visibility = View.VISIBLE
        mBinding.layoutContent.visibility = View.VISIBLE
        mBinding.layoutCompany.visibility = View.VISIBLE
        mBinding.ivStartDataClear.visibility = View.INVISIBLE
        mBinding.ivEndDataClear.visibility = View.INVISIBLE
        mBinding.clUnit.visibility = View.VISIBLE
        unitName = ""
        unitInputStr = ""
        //清除组织机构数据
        mViewModel.setOrgUnitReset(true)
        mViewModel.setUnit("")
        mViewModel.setOrganizationStr("")
        unitAdapter.data.clear()
        (parentFragment as HomeFragment).unitSearchViewModel.addUnit.value = unitAdapter.data
        (parentFragment as HomeFragment).unitSearchViewModel.selectCount.value =
            unitAdapter.data.size
        (parentFragment as HomeFragment).unitSearchViewModel.setUnit("")
        (parentFragment as HomeFragment).unitSearchViewModel.searchOrganization("")
        mBinding.tvStartDate.text = ""
        mBinding.tvEndDate.text = ""
        mBinding.etTitle.setText("")
        mBinding.etDocument.setText("")
        mBinding.etContent.setText("")
        //将顶部推荐单位设为未选中
        for (org in mCommonUnitAdapter.data) {
            org.isSelected = false
        }
        mCommonUnitAdapter.notifyDataSetChanged()
        unitName = ""

        // The filter tabs below are reset by opening each tab and clicking its first row (layout1
        // for the range view). Each of those clicks runs the same selection callback a user tap
        // would, and that callback calls setAdapter and loadData.
        mBinding.layoutMore.visibility = View.GONE

        //重置法规层级
        mBinding.filterView[0].callOnClick()
        (mBinding.rlPullDownContainer[0] as ViewGroup).findViewById<LinearLayout>(R.id.filter_list_item)
            .callOnClick()
        //重置效力范围
        mBinding.filterView[1].callOnClick()
        (mBinding.rlPullDownContainer[0] as ViewGroup).findViewById<LinearLayout>(R.id.layout1)
            .callOnClick()
        //重置有效性
        mBinding.filterView[2].callOnClick()
        (mBinding.rlPullDownContainer[0] as ViewGroup).findViewById<LinearLayout>(R.id.filter_list_item)
            .callOnClick()

        // Clears the header check mark that mirrors the range tab.
        if (headerView.findViewById<View>(R.id.view_check).isSelected) {
            headerView.findViewById<View>(R.id.view_check).isSelected = false
        }
        // Runs only when ascending order is active: it restores the descending label and picks the
        // first sort row.
        if (sortSelected) {
            sortSelected = false
            headerView.findViewById<View>(R.id.view_paixu).isSelected = false
            headerView.findViewById<TextView>(R.id.paixu_txt).text = "时间降序"
            //重置排序
            mBinding.filterView[3].callOnClick()
            (mBinding.rlPullDownContainer[0] as ViewGroup)
                .findViewById<LinearLayout>(R.id.filter_list_item).callOnClick()
        }
        // Ensures the adapter and its header are attached before the optional reload.
        setAdapter()
        if (isDoSearchNow) {
            loadData()
        }
    }

    private fun clickSearch(isSingle: Boolean = true) {
        // A direct tap forwards the current conditions to the parent together with tab index 2;
        // calls coming from the parent pass false.
        if (isSingle) {//代表单独点击，联动其他页面搜索
            (parentFragment as HomeFragment).allSearch(
                mBinding.etTitle.text.toString(),
                mBinding.etDocument.text.toString(),
                mBinding.etContent.text.toString(),
                mBinding.tvStartDate.text.toString(),
                mBinding.tvEndDate.text.toString(),
                unitName, 2
            )
        }
        // When all six conditions are empty, every row stays visible and layoutMore is hidden.
        if (mBinding.etTitle.text.toString().length == 0 && mBinding.etDocument.text.toString().length == 0 && mBinding.etContent.text.toString().length == 0 && unitName.length == 0 && mBinding.tvStartDate.text.length == 0 && mBinding.tvEndDate.text.length == 0
        ) {
            mBinding.layoutTitle.visibility = View.VISIBLE
            mBinding.layoutNumber.visibility = View.VISIBLE
            mBinding.layoutContent.visibility = View.VISIBLE
            mBinding.layoutData.visibility = View.VISIBLE
            mBinding.layoutCompany.visibility = View.VISIBLE

            mBinding.layoutMore.visibility = View.GONE
            if (mBinding.tvStartDate.text.length == 0) {
                mBinding.ivStartDataClear.visibility = View.INVISIBLE
            } else {
                mBinding.ivStartDataClear.visibility = View.VISIBLE
            }
            if (mBinding.tvEndDate.text.length == 0) {
                mBinding.ivEndDataClear.visibility = View.INVISIBLE
            } else {
                mBinding.ivEndDataClear.visibility = View.VISIBLE
            }
        } else {
            // Otherwise only the rows holding a value stay visible.
            mBinding.layoutTitle.visibility =
                if (mBinding.etTitle.text.toString().length > 0) View.VISIBLE else View.GONE
            mBinding.layoutNumber.visibility =
                if (mBinding.etDocument.text.toString().length > 0) View.VISIBLE else View.GONE
            mBinding.layoutContent.visibility =
                if (mBinding.etContent.text.toString().length > 0) View.VISIBLE else View.GONE
            mBinding.layoutData.visibility =
                if (mBinding.tvStartDate.text.length > 0 || mBinding.tvEndDate.text.length > 0) View.VISIBLE else View.GONE
            mBinding.layoutCompany.visibility =
                if (unitName.length > 0) View.VISIBLE else View.GONE
            //设置右叉选隐藏
            mBinding.ivTitleClear.visibility =
                if (mBinding.etTitle.text.length > 0) View.VISIBLE else View.GONE
            mBinding.ivDocumentClear.visibility =
                if (mBinding.etDocument.text.length > 0) View.VISIBLE else View.GONE
            mBinding.ivContentClear.visibility =
                if (mBinding.etContent.text.length > 0) View.VISIBLE else View.GONE
            if (mBinding.tvStartDate.text.length == 0) {
                mBinding.ivStartDataClear.visibility = View.INVISIBLE
            } else {
                mBinding.ivStartDataClear.visibility = View.VISIBLE
            }
            if (mBinding.tvEndDate.text.length == 0) {
                mBinding.ivEndDataClear.visibility = View.INVISIBLE
            } else {
                mBinding.ivEndDataClear.visibility = View.VISIBLE
            }
            // layoutMore appears when at least one row is hidden. For example, with only a title
            // entered, the other four rows are GONE, visible is false and the link shows.
            val visible =
                mBinding.layoutData.visibility != View.GONE && mBinding.layoutTitle.visibility != View.GONE && mBinding.layoutNumber.visibility != View.GONE && mBinding.layoutContent.visibility != View.GONE && mBinding.layoutCompany.visibility != View.GONE
            mBinding.layoutMore.visibility = if (visible) View.GONE else View.VISIBLE
        }
        setAdapter()
        loadData()
    }

    /**
     * Asks for VIP info, whose observer sets userType, then loads the first page with whatever
     * conditions are present.
     */
    override fun initData() {
        super.initData()
        mViewModel.getUserVIP()
        setAdapter()
        loadData()
    }

    override fun setListener() {
        super.setListener()
        // The clear icon follows the text while it changes. Every edit that leaves non-blank text
        // is recorded with code 17, so typing produces one record per change.
        mBinding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivTitleClear.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank().not()) {
                    mViewModel.saveTrajectory(
                        code = 17,
                        detail = s.toString()
                    )
                }
            }

        })
        mBinding.ivTitleClear.setOnClickListener {
            mBinding.etTitle.setText("")
        }
        //输入框获取焦点时恢复所有搜索条件的显示
        mBinding.etTitle.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Gaining focus shows all condition rows again, undoing the collapse done by
                // clickSearch.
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
        // Same pattern as the title field, recorded with code 18.
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivContentClear.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank().not()) {
                    mViewModel.saveTrajectory(
                        code = 18,
                        detail = s.toString()
                    )
                }
            }

        })
        mBinding.ivContentClear.setOnClickListener {
            mBinding.etContent.setText("")
        }

        // Same pattern for the reference number, recorded with code 19.
        mBinding.etDocument.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivDocumentClear.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank().not()) {
                    mViewModel.saveTrajectory(
                        code = 19,
                        detail = s.toString()
                    )
                }
            }

        })
        mBinding.ivDocumentClear.setOnClickListener {
            mBinding.etDocument.setText("")
        }
        // The picker opens on today's date and writes the picked date as year-month-day with zero
        // padding.
        mBinding.tvStartDate.setOnClickListener {
            YUtils.closeSoftKeyboard()
            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            // 显示日期选择框
            val d =
                DatePickerDialog(
                    requireContext(),
                    OnDateSetListener { view, year, month, dayOfMonth ->
                        var month = month
                        // DatePicker months are zero-based, so 1 is added before padding. For
                        // example, month 8 and day 5 become "09" and "05".
                        month += 1
                        val monthStr =
                            if (month < 10) "0$month" else month.toString()
                        val day =
                            if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
                        mBinding.tvStartDate.text = "$year-$monthStr-$day"
                        mBinding.ivStartDataClear.visibility = View.VISIBLE
                        // A range is recorded with code 21 only once both ends are set, in the
                        // form "start~end".
                        if (mBinding.tvEndDate.text.toString().length > 0) {
                            mViewModel.saveTrajectory(
                                code = 21,
                                detail = "$year-$monthStr-$day~" + mBinding.tvEndDate.text
                            )
                        }
                    },
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
                )
            d.show()
            // Rows are expanded right away, while the dialog is still open, whether or not a date
            // is then picked.
            resetSearchView()
        }

        // Mirrors the start-date picker; the recorded range puts the existing start first and the
        // picked end last.
        mBinding.tvEndDate.setOnClickListener {
            YUtils.closeSoftKeyboard()
            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            // 显示日期选择框
            val d =
                DatePickerDialog(
                    requireContext(),
                    OnDateSetListener { view, year, month, dayOfMonth ->
                        var month = month
                        month += 1
                        val monthStr =
                            if (month < 10) "0$month" else month.toString()
                        val day =
                            if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
                        mBinding.tvEndDate.text = "$year-$monthStr-$day"
                        mBinding.ivEndDataClear.visibility = View.VISIBLE
                        if (mBinding.tvStartDate.text.toString().length > 0) {
                            mViewModel.saveTrajectory(
                                code = 21,
                                detail = mBinding.tvStartDate.text.toString() + "~" + year + "-" + monthStr + "-" + day
                            )
                        }
                    },
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
                )
            d.show()
            resetSearchView()
        }

        // Clearing a date only empties the label; the next search then sends null for that bound.
        mBinding.ivStartDataClear.setOnClickListener {
            mBinding.ivStartDataClear.visibility = View.INVISIBLE
            mBinding.tvStartDate.text = ""
        }

        mBinding.ivEndDataClear.setOnClickListener {
            mBinding.ivEndDataClear.visibility = View.INVISIBLE
            mBinding.tvEndDate.text = ""
        }
        // Reloads from the first page with the current conditions.
        mBinding.btnRefresh.setOnClickListener {
            loadData()
        }
    }

    /**
     * 数据变化监听
     */
    override fun observe() {
        super.observe()
        // When CommonUtil.isGoOnline runs its first lambda, the type is overwritten with "senior"
        // before the comparison, so userType ends up false.
        mViewModel.userVIP.observe(this) {
            it?.let { userVip ->
                CommonUtil.isGoOnline({
                    userVip.type = "senior"
                }, {
                })
                userType = userVip.type == "employees"
            }
        }
        (parentFragment as HomeFragment).unitSearchViewModel.commonOrgList.observe(this) { orgList ->
            mCommonUnitList.clear()
            // The adapter gets the refreshed common-unit list through setList.
            mCommonUnitList.addAll(orgList)
            mCommonUnitAdapter.setList(mCommonUnitList)
        }
        // Each response either shows the error tip, shows an empty view, replaces the list or
        // appends a page.
        mViewModel.fullStatuteBean.observe(this) {
            if (it == null) {
                // A null result with only a reference number entered, and the view model reporting
                // it incomplete, shows the error tip instead of the list.
                if (!isCompleteReferenceNo && isConditionOnlyReferenceNo()) {
                    mBinding.frProgressBar.progressBar.visibility = View.GONE
                    mBinding.recyclerView.visibility = View.GONE
                    mBinding.llErrorSearch.visibility = View.VISIBLE
                    return@observe
                }
                mBinding.frProgressBar.progressBar.visibility = View.GONE
                mBinding.llErrorSearch.visibility = View.GONE
                mBinding.recyclerView.visibility = View.VISIBLE

                mStatuteAdapter.setList(null)
                mStatuteAdapter.setEmptyView(R.layout.layout_empty_view)
                return@observe
            }
            // Non-employees see the count capped: a total of 1500 shows "1000+" and 999 shows
            // "999"; employees see "1500".
            tvResultCount.text = if (userType) {//职员用户展示精确数字
                it.total.toString()
            } else{
                if (it.total >= 1000) {
                    "1000+"
                } else {
                    it.total.toString()
                }
            }

            // The association toggle label appears only while a title is entered; it names the
            // action the next tap will perform.
            if (mBinding.etTitle.text.toString().trim().toString().isNotEmpty()) {
                if (containAssociate) {
                    tvAssociateAbout.text = "去除联想"
                } else {
                    tvAssociateAbout.text = "恢复联想"
                }
            } else {
                tvAssociateAbout.text = ""
            }
            (parentFragment as HomeFragment).setNum3(it.total)
            // Remembered for the load-more listener, which compares it with pageSize.
            currentSize = it.rows.size
            LogUtil.e("新增数据=$currentSize")
            // Same reference-number-only rule as the null case, applied to an empty row list.
            if (it.rows.isEmpty() && !isCompleteReferenceNo && isConditionOnlyReferenceNo()) {
                mBinding.frProgressBar.progressBar.visibility = View.GONE
                mBinding.recyclerView.visibility = View.GONE
                mBinding.llErrorSearch.visibility = View.VISIBLE
                return@observe
            }
            // The first page replaces the list. A short page ends paging at once: with pageSize 8
            // and 5 rows returned, loadMoreEnd is called.
            if (pageIndex == 0) {
                if (it.rows.isEmpty()) {
                    mStatuteAdapter.setList(null)
                    mStatuteAdapter.setEmptyView(R.layout.layout_empty_view)
                } else {
                    mStatuteAdapter.setList(it.rows)
                }
                if (it.rows.size < it.pageSize) {
                    mStatuteAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mStatuteAdapter.loadMoreModule.loadMoreComplete()
                }
            } else {
                // Later pages are appended; the end of paging is detected on the next load-more
                // request through currentSize.
                mStatuteAdapter.addData(it.rows)
                mStatuteAdapter.loadMoreModule.loadMoreComplete()
            }
            // loadData sets isClickSearch, so every response after the first load hides the
            // spinner and shows the list.
            if (isClickSearch) {
                mBinding.frProgressBar.progressBar.visibility = View.GONE
                mBinding.recyclerView.visibility = View.VISIBLE
            }
            isLoading = false
            XLog.tag("isLoading").e("全法规库 isLoading:${isLoading}")
        }

        mViewModel.statuteCode.observe(this) {
            // Code 5063 ends a load-more that is in progress. Any code hides the spinner and
            // clears isLoading.
            if (it != null && 5063 == it) {
                if (mStatuteAdapter.loadMoreModule.isLoading) {
                    mStatuteAdapter.loadMoreModule.loadMoreEnd()
                }
            }
            mBinding.frProgressBar.progressBar.visibility = View.GONE
            isLoading = false
            XLog.tag("isLoading").e("全法规库 isLoading:${isLoading}")
        }

        mViewModel.isCompleteReferenceNo.observe(this) {
            isCompleteReferenceNo = it
        }

        // Collection follows the lifecycle through collectWithLifecycle and keeps unitInputStr
        // equal to the typed organization text.
        lifecycleScope.launch {
            mViewModel.organizationStrStateFlow.collectWithLifecycle(lifecycle) {
                // 记录手动输入的单位名称
                unitInputStr = it.orEmpty()
            }
        }
    }

    private fun clearFocus() {
        mBinding.etTitle.clearFocus()
        mBinding.etDocument.clearFocus()
        mBinding.etContent.clearFocus()
    }

    /**
     * Shows every condition row but keeps the entered values; the date clear icons follow whether
     * each date is filled.
     */
    private fun resetSearchView() {
        mBinding.layoutData.visibility = View.VISIBLE
        mBinding.layoutTitle.visibility = View.VISIBLE
        mBinding.layoutNumber.visibility = View.VISIBLE
        mBinding.layoutContent.visibility = View.VISIBLE
        mBinding.layoutCompany.visibility = View.VISIBLE

        mBinding.ivStartDataClear.visibility =
            if (mBinding.tvStartDate.text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        mBinding.ivEndDataClear.visibility =
            if (mBinding.tvEndDate.text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        mBinding.clUnit.visibility = View.VISIBLE
        mBinding.layoutMore.visibility = View.GONE
    }

    private fun initRecyclerView() {
        //列表
        mStatuteAdapter = StatuteAdapter().apply {
            // Rows slide in from the bottom as they are bound.
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
            // 添加点击监听器
            setOnItemClickListener { adapter, _, position ->
                mViewModel.saveTrajectory(
                    code = 9,
                    detail = data[position].statuteId,
                    extendedDetail = Gson().toJson(data[position])
                )
                // Before opening the detail screen, the tap is recorded with code 9, the statute
                // id and the row as JSON. The current content query is passed along.
                val intent = Intent(
                    context,
                    NewContentActivity::class.java
                )
                intent.putExtra("title", data[position].title)
                intent.putExtra("id", data[position].statuteId)
                intent.putExtra("type", 1)
                intent.putExtra("content", mBinding.etContent.text.toString().trim().toString())
                // A dataSources value of 1 maps to source_type 0; every other value maps to 2.
                if (data[position].dataSources == 1f) {
                    intent.putExtra("source_type", 0)
                } else {
                    intent.putExtra("source_type", 2)
                }
                startActivity(intent)
            }
            // 设置加载更多监听器
            loadMoreModule.setOnLoadMoreListener {
                LogUtil.e("loadMoreModule.setOnLoadMoreListener")
                // A last page shorter than pageSize ends paging. For example, 5 rows against 8
                // calls loadMoreEnd, while 8 rows moves to the next page.
                if (currentSize < pageSize) {
                    this.loadMoreModule.loadMoreEnd()
                } else {
                    // doSearch runs with its default argument, so all params are rebuilt from the
                    // current widgets, with only pageIndex advanced.
                    pageIndex++
                    doSearch()
                }
            }
        }
        mCommonUnitAdapter = CommonUnitAdapter().apply {
            // 添加点击监听器
            setOnItemClickListener { adapter, _, position ->
                lifecycleScope.launch {
                    // 切换常用单位的选中状态，并同步到已选单位
                    val item = getItem(position)
                    // Toggles the chip, then rebuilds the selection without this organization id
                    // and adds the item back only when it is now selected. Publishing to addUnit
                    // triggers observeUnit, which refreshes unitAdapter and unitName.
                    item.isSelected = !item.isSelected
                    notifyItemChanged(position)
                    val selected = unitAdapter.data
                        .filter { it.organizationId != item.organizationId }
                        .toMutableList()
                    if (item.isSelected) {
                        selected.add(item)
                    }
                    val unitSearchViewModel = (parentFragment as HomeFragment).unitSearchViewModel
                    unitSearchViewModel.addUnit.value = selected
                    unitSearchViewModel.selectCount.value = selected.size
                }
            }
        }
    }

    private fun initHeaderView() {
        // Inflated against the RecyclerView for layout params but not attached; setAdapter adds it
        // as the adapter header.
        headerView = layoutInflater.inflate(
            R.layout.financial_header,
            mBinding.recyclerView as ViewGroup,
            false
        )
        val layoutCheck = headerView.findViewById<LinearLayout>(R.id.layout_check)
        tvAssociateAbout = headerView.findViewById<TextView>(R.id.tvAssociateAbout)
        val checkView = headerView.findViewById<View>(R.id.view_check)
        val layoutPaixu = headerView.findViewById<LinearLayout>(R.id.layout_paixu)
        val paixuView = headerView.findViewById<View>(R.id.view_paixu)
        val paixuTxt = headerView.findViewById<TextView>(R.id.paixu_txt)
        // The header sort control stays hidden; sorting is done through the fourth filter tab.
        layoutPaixu.visibility = View.GONE
        tvResultCount = headerView.findViewById<TextView>(R.id.tv_result_count)
        // The toggle is decided by comparing the label text set by the result observer; a blank
        // label does nothing but still triggers a reload.
        tvAssociateAbout.setOnclickNoRepeat {
            if (tvAssociateAbout.text == "去除联想") {
                containAssociate = false
                tvAssociateAbout.text = "恢复联想"
            } else if (tvAssociateAbout.text == "恢复联想") {
                containAssociate = true
                tvAssociateAbout.text = "去除联想"
            }
            loadData()
        }
        // Toggling the check opens the range tab and clicks layout2 when checked or layout1 when
        // cleared; that row's callback then closes the tab and reloads.
        layoutCheck.setOnClickListener {
            checkSelected = !checkSelected
            checkView.isSelected = checkSelected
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
        // Flips the sort order and its label, then reloads the first page.
        layoutPaixu.setOnClickListener {
            sortSelected = !sortSelected
            paixuView.isSelected = sortSelected
            if (sortSelected) {
                paixuTxt.text = "时间升序"
            } else {
                paixuTxt.text = "时间降序"
            }
            setAdapter()
            loadData()
        }
    }

    fun scrollToTop() {
        mBinding.recyclerView.scrollToPosition(0)
        mBinding.scrollView.smoothScrollTo(0, 0)
        // Scrolling to the top also expands every condition row through the layoutMore handler.
        mBinding.layoutMore.callOnClick()
    }

    /**
     * The adapter is set again on each call, and the header is added only once.
     */
    private fun setAdapter() {
        mBinding.recyclerView.adapter = mStatuteAdapter
        if (!mStatuteAdapter.hasHeaderLayout()) {
            mStatuteAdapter.addHeaderView(headerView)
        }
    }

    //从第一页重新加载 pageIndex = 0
    fun loadData() {
        // Starts a fresh first-page search: spinner shown, list and error tip hidden, pageIndex
        // set back to 0.
        isLoading = true
        XLog.tag("isLoading").e("全法规库 isLoading:${isLoading}")
        isClickSearch = true
        mBinding.frProgressBar.progressBar.visibility = View.VISIBLE
        mBinding.recyclerView.visibility = View.GONE
        mBinding.llErrorSearch.visibility = View.GONE
        pageIndex = 0
        doSearch()
    }

    //最终搜索
    private fun doSearch(isOnlyLoadNextPage: Boolean = false) {
        // The keyboard closes on every search, including load-more.
        YUtils.closeSoftKeyboard()
        // The next-page branch only updates pageIndex and reuses every other key already in
        // params.
        if (isOnlyLoadNextPage) {
            params["pageIndex"] = pageIndex
        } else {
            params["exactMatch"] = true
            params["title"] = mBinding.etTitle.text.toString().trim().toString()
            params["content"] = mBinding.etContent.text.toString().trim().toString()
            params["referenceNo"] = mBinding.etDocument.text.toString().trim().toString()
            // Selected organizations win over typed text. For example, two selections named A and
            // B send "A/B"; with none selected, the typed text is sent.
            if (!(parentFragment as HomeFragment).unitSearchViewModel.addUnit.value.isNullOrEmpty()) {
                unitName = (parentFragment as HomeFragment).unitSearchViewModel.addUnit.value!!.map{it.name}.joinToString("/")
            } else {//如果没有选择公司，自己输入公司名称的情况
                unitName = unitInputStr
            }
            params["organizationName"] = unitName.trim().toString()
            // An empty date label sends null for that bound instead of an empty string.
            params["beginPublishDate"] =
                if (mBinding.tvStartDate.text.toString().length > 0) mBinding.tvStartDate.text.toString() else null
            params["endPublishDate"] =
                if (mBinding.tvEndDate.text.toString().length > 0) mBinding.tvEndDate.text.toString() else null
            // Content hits are requested only when content text is present.
            params["showContentHit"] =
                if (mBinding.etContent.text.toString().length > 0) true else null
            params["pageIndex"] = pageIndex
            params["pageSize"] = pageSize
            if (sortSelected) {
                params["sortDirection"] = 1
            } else {
                params.remove("sortDirection")
            }
            params["sort"] = 1
            params["status"] = timeliness.value
            params["hierarchyAliasId"] = level.value

            // Both area keys are removed before the mapping below, so a previous range choice
            // cannot carry over into this request.
            params.remove("applicableArea")
            params.remove("applicableAreaType")
            // Two names set applicableArea to "0" or "1", and two other names set
            // applicableAreaType to "1" or "2"; any other name, such as "全部", sends neither key.
            when (categoryName) {
                "全国性" -> {
                    params["applicableArea"] = "0"
                }

                "地方性" -> {
                    params["applicableArea"] = "1"
                }

                "省市级" -> {
                    params["applicableAreaType"] = "1"
                }

                "县处级" -> {
                    params["applicableAreaType"] = "2"
                }
            }
            // stopSynonym is sent only after the header label has been bound.
            if (::tvAssociateAbout.isInitialized) {
                params["stopSynonym"] = containAssociate.not()
            }
            params["fragmentSize"] = 20
            params["statusChangeContainDoubleDate"] = 0
        }
        // securityLevel is set on every call, next-page requests included, to "General" or an
        // empty string, as CommonUtil.isGoOnline chooses.
        CommonUtil.isGoOnline({
            params["securityLevel"] = "General" //搜索添加机密等级参数
        }, {
            params["securityLevel"] = "" //搜索添加机密等级参数
        })

        // When offline, no request is made: a toast and the network error view appear, the list
        // and pull-down are hidden, and isLoading is cleared.
        if (!NetworkUtil.isConnected()) {
            ToastUtil.show("没有连接网络")
            mBinding.llErrorNetwork.visibility = View.VISIBLE
            mBinding.recyclerView.visibility = View.GONE
            mBinding.rlPullDown.visibility = View.GONE
            mBinding.frProgressBar.progressBar.visibility = View.GONE
            isLoading = false
            XLog.tag("isLoading").e("全法规库 isLoading:${isLoading}")
        } else {
            mBinding.llErrorNetwork.visibility = View.GONE
            mBinding.recyclerView.visibility = View.VISIBLE
            mBinding.rlPullDown.visibility = View.VISIBLE
            // Also passes the reference-number-only flag and the referenceNo string; every full
            // build sets the referenceNo key that getValue needs.
            mViewModel.fullSearch(params, isConditionOnlyReferenceNo(), params.getValue("referenceNo").toString())
        }
    }

    /**
     * 除去空字符串，这里只有文号值
     *
     * @return [Boolean]
     */
    private fun isConditionOnlyReferenceNo(): Boolean {
        // True only when the trimmed reference number is the single non-blank condition. For
        // example, a reference number plus a start date gives false.
        return mBinding.etTitle.text.toString().trim().toString().isEmpty()
                && mBinding.etContent.text.toString().trim().toString().isEmpty()
                && mBinding.etDocument.text.toString().trim().toString().isNotEmpty()
                && mBinding.tvStartDate.text.toString().trim().toString().isEmpty()
                && mBinding.tvEndDate.text.toString().trim().toString().isEmpty()
                && unitName.trim().toString().isEmpty()
    }

    fun onClick(index: Int) {
        // Tapping the tab that is already open closes its pull-down.
        if (currSelIndex == index && mBinding.rlPullDownContainer.visibility == View.VISIBLE) {
            hideTypeView()
            return
        }
        // The previous tab's arrow and color are restored before the new tab is marked.
        mBinding.filterView.setImageRotate(currSelIndex, 0f)
        mBinding.filterView.setTitleTagTextDefaultColor(currSelIndex)
        mBinding.filterView.setImageRotate(index, -180f)
        mBinding.filterView.setTitleTagTextColor(index)
        currSelIndex = index
        // The first three indexes pick their own list, and any other index falls back to the sort
        // list.
        val dataList: MutableList<FilterData> = when (index) {
            0 -> {
                levels
            }

            1 -> {
                ranges
            }

            2 -> {
                timeLiness
            }

            else -> {
                sorts
            }
        }
        for (data in dataList) {
            data.isShowLine = false
        }
        // The container holds one view at a time: the shared list view or the province view.
        mBinding.rlPullDownContainer.removeAllViews()
        when (index) {
            0, 2, 3 -> {
                mBinding.rlPullDownContainer.addView(filterItemLayout)
                filterItemLayout.setList(dataList) { position ->
                    when (index) {
                        0 -> level = levels[position]
                        1 -> range = ranges[position]
                        2 -> timeliness = timeLiness[position]
                        3 -> {
                            sort = sorts[position]
                            sortSelected = sort.value == 1
                        }
                    }
                    // Single choice: every row is cleared first, so toggling the picked row always
                    // leaves it checked.
                    for (data in dataList) {
                        data.isCheck = false
                        data.isShowImg = false
                    }
                    dataList[position].isShowImg = !dataList[position].isShowImg
                    dataList[position].isCheck = !dataList[position].isCheck
                    filterItemLayout.changeList(dataList)
                    hideTypeView()
                    // The first row restores the tab's default title; any other row shows its own
                    // name, for example "有效" for the timeliness tab.
                    val name = if (position == 0) {
                        when (index) {
                            0 -> "法规层级"
                            1 -> "效力范围"
                            2 -> "时效性"
                            else -> "时间降序"
                        }
                    } else {
                        dataList[position].name
                    }
                    mBinding.filterView.setTagText(index, name)

                    // isDefalt is true only for the first row, and setTagTextColor gets it to
                    // style the tab text.
                    var isDefalt = false
                    if (position == 0) {
                        isDefalt = true
                    }
                    LogUtil.e("点击的position=$position")
                    LogUtil.e("isDefault=$isDefalt")

                    mBinding.filterView.setTagTextColor(index, isDefalt, true)
                    setAdapter()
                    loadData()
                }
            }

            // The range tab uses ProvincesAndCity, and its callback sets categoryName for
            // doSearch.
            1 -> {
                mBinding.rlPullDownContainer.addView(provincesAndCity)
                provincesAndCity.setMCallBack(object : ProvincesAndCity.MCallBack {
                    override fun click(position: Int, name: String, isDefalt: Boolean) {
                        hideTypeView()
                        var tagName = name
                        // Position 0 means all ranges: categoryName becomes "全部" and the tab shows
                        // its default title.
                        if (position == 0) {
                            categoryName = "全部"
                            tagName = "效力范围"
                        } else {
                            categoryName = name
                        }
                        // Keeps the header check in step: positions 0 and 3 clear it, position 1
                        // sets it, and other positions leave it unchanged.
                        if (position == 0 || position == 3) {
                            if (headerView.findViewById<View>(R.id.view_check).isSelected) {
                                headerView.findViewById<View>(R.id.view_check).isSelected = false
                            }
                        } else if (position == 1) {
                            if (!headerView.findViewById<View>(R.id.view_check).isSelected) {
                                headerView.findViewById<View>(R.id.view_check).isSelected = true
                            }
                        }
                        mBinding.filterView.setTagText(index, tagName)
                        mBinding.filterView.setTagTextColor(index, isDefalt, true)
                        setAdapter()
                        loadData()
                    }
                })
            }
        }

        // Slides the container in and fades in the background, then sizes the background to the
        // screen height minus the container top. For example, 2000 px minus 300 px gives 1700 px.
        mBinding.rlPullDownContainer.topAnimation(true)
        mBinding.viewPullDownBg.alphaAnimation(true)
        val layoutParams = mBinding.viewPullDownBg.layoutParams
        layoutParams.height =
            DisplayUtil.getScreenHeight() - mBinding.rlPullDownContainer.top
        mBinding.viewPullDownBg.layoutParams = layoutParams
    }

    private fun hideTypeView() {
        // Does nothing when the pull-down is already GONE.
        if (mBinding.rlPullDownContainer.visibility != View.GONE) {
            mBinding.viewPullDownBg.alphaAnimation(false)
            mBinding.rlPullDownContainer.topAnimation(false)
            mBinding.filterView.setImageRotate(currSelIndex, 0f)
            mBinding.filterView.setTitleTagTextDefaultColor(currSelIndex)
            // After the range tab closes while ProvincesAndCity reports a locality check, the tab
            // label is set to "地方性" in non-default color.
            if (currSelIndex == 1 && provincesAndCity.isCheckLocality) {
                mBinding.filterView.setTagText(currSelIndex, "地方性")
                mBinding.filterView.setTagTextColor(currSelIndex, false, true)
            }
        }
    }

    private fun initUnitRv() {
        // Tapping a selected unit removes it, publishes the shorter list and count to the parent,
        // and clears the matching common-unit chip, if there is one.
        unitAdapter = HomeUnitAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val remove = unitAdapter.getItem(position)
                unitAdapter.remove(remove)
                (parentFragment as HomeFragment).unitSearchViewModel.addUnit.value =
                    unitAdapter.data
                (parentFragment as HomeFragment).unitSearchViewModel.selectCount.value =
                    unitAdapter.data.size
                // Matches by organizationId; -1 means the unit is not among the common units, so
                // no chip is cleared.
                var commonPosition =
                    mCommonUnitAdapter.data.indexOfFirst { it.organizationId == remove.organizationId }
                if (commonPosition != -1) {
                    mCommonUnitAdapter.getItem(commonPosition).isSelected = false
                }
                mCommonUnitAdapter.notifyItemChanged(commonPosition)
            }
        }
    }

    private fun observeUnit() {
        (parentFragment as HomeFragment).unitSearchViewModel.addUnit.observe(this) {
            // Joins the names with "/" by trimming the trailing slash on each pass. For example, A
            // then B gives sb "A/", unitName "A", then sb "A/B/", unitName "A/B".
            if (it.size > 0) {
                val sb = StringBuilder()
                for (org in it) {
                    unitName = sb.append(org.name).append("/").substring(0, sb.length - 1)
                }
            } else {
                unitName = ""
            }
            // The chip list shows the same selection that was just turned into unitName.
            unitAdapter.setList(it)
        }
    }
}
