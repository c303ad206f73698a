/*
 * Drives a regulation search screen: the user fills title, document number, content, publish-date
 * range and organization inputs, then picks level, region, timeliness and sort filters, and
 * doSearch turns all of that into the shared params map passed to StatuteViewModel.search. Results
 * come back through the statuteBean and statuteCode LiveData. They fill a paged StatuteAdapter
 * whose header shows the result count and the association toggle, or else an empty view, a
 * document-number error tip or a network error appears. Selected organizations live in the parent
 * HomeFragment's unitSearchViewModel, which the chip list, the common-unit list and the Compose
 * unit field all share. Search and reset are mirrored with HomeFragment, and the isSingle flag
 * keeps a call that came from the parent from being sent back up. initView must have created the
 * adapters and header view before setAdapter, loadData or clickResetSearch run.
 */
package com.fr.garmero.ui.main.home

import android.app.DatePickerDialog
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.toMutableStateList
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvishew.xlog.XLog
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmFragment
import com.fr.garmero.data.bean.FilterData
import com.fr.garmero.data.bean.Organization
import com.fr.garmero.data.bean.StatuteBean
import com.fr.garmero.databinding.FragmentFinancialRegulationsBinding
import com.fr.garmero.ui.activity.screen.ExposedDropdownMenuBoxRoot
import com.fr.garmero.ui.main.adapter.CommonUnitAdapter
import com.fr.garmero.ui.main.adapter.HomeUnitAdapter
import com.fr.garmero.ui.main.home.detail.EmptySearchResultTipDialog
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.ui.main.home.statute.StatuteClassificationActivity
import com.fr.garmero.ui.main.home.statute.search.StatuteAdapter
import com.fr.garmero.ui.main.home.statute.search.StatuteViewModel
import com.fr.garmero.ui.main.my.UpdateDialog
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.NetworkUtil
import com.fr.garmero.util.SpanUtils
import com.fr.garmero.util.alphaAnimation
import com.fr.garmero.util.collectWithLifecycle
import com.fr.garmero.util.compareVersion
import com.fr.garmero.util.setOnclickNoRepeat
import com.fr.garmero.util.topAnimation
import com.fr.garmero.widget.FilterItemView
import com.fr.garmero.widget.ProvincesAndCity
import com.google.gson.Gson
import com.yechaoa.yutilskt.DisplayUtil
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil
import com.yechaoa.yutilskt.YUtils
import java.util.Calendar
import kotlinx.coroutines.launch
import per.goweii.layer.design.material.MaterialPopupLayer

/**
 * The binding and view model types given here are the ones built by getViewBinding and
 * viewModelClass at the end of the class; mBinding and mViewModel come from BaseVmFragment.
 */
class FinancialRegulationsFragment : BaseVmFragment<FragmentFinancialRegulationsBinding, StatuteViewModel>() {

    /**
     * Created in initRecyclerView; setAdapter attaches it to the recycler view together with
     * headerView, and the statuteBean observer either replaces its rows (page 0) or appends to
     * them (later pages).
     */
    private lateinit var mStatuteAdapter: StatuteAdapter
    /**
     * Its rows come from commonOrgList, and each row's isSelected flag is kept in step with the
     * addUnit list, both by its own click handler and by the chip removal in initUnitRecyclerView.
     */
    internal lateinit var mCommonUnitAdapter: CommonUnitAdapter
    private var commonUnitLayer: MaterialPopupLayer? = null
    private var unitTagsEditHasFocus = false
    /**
     * Zero-based page of the current result list; loadData resets it to 0, load-more increments
     * it, and the statuteBean observer reads it to choose between replacing and appending rows.
     */
    var pageIndex = 0
    /**
     * Built on first access and then reused on every later opening of the region dropdown, so its
     * own selection survives between openings; hideTypeView asks it whether the locality entry is
     * chosen.
     */
    private val provincesAndCity: ProvincesAndCity by lazy { ProvincesAndCity(context) }
    /**
     * One shared list view serves the level, timeliness and sort dropdowns; onClick hands it a new
     * row list and callback each time one of them opens.
     */
    private val filterItemLayout: FilterItemView by lazy { FilterItemView(requireContext()) }
    /**
     * Mirrors the header's view_check toggle; the header click uses it to decide which entry of
     * the region dropdown to tap.
     */
    var checkSelected = false
    /**
     * True only when ascending order is chosen (sort value 1); doSearch then sends sortDirection =
     * 1 and otherwise removes the key.
     */
    var sortSelected = false
    /**
     * Slash-joined names of the selected organizations, or the typed unit text when none is
     * selected; it feeds the collapse logic in clickSearch and isConditionOnlyReferenceNo, and
     * doSearch recomputes it before each full search.
     */
    private var unitName = ""
    private lateinit var headerView: View
    /**
     * Row count of the last response; the load-more listener treats a value below pageSize as the
     * last page.
     */
    private var currentSize = 0
    /**
     * Set by loadData; the statuteBean observer only switches the progress bar off and the list on
     * when this is true.
     */
    private var isClickSearch = false
    /**
     * True when the VIP type is "employees"; such users see the exact total instead of a count
     * capped at "1000+".
     */
    private var userType = false
    /**
     * True from loadData until a response, a status code or the offline branch of doSearch clears
     * it.
     */
    var isLoading = false
    /**
     * Copied from the view model's LiveData; when true, an empty result for a document-number-only
     * search shows the plain empty view instead of the error tip with its retry links.
     */
    private var isCompleteReferenceNo = false
    /**
     * Three-state value for the organization option: null leaves organizationNameNoExtension out
     * of the request, true means only this level, false includes affiliates.
     */
    private var organizationNameNoExtension: Boolean? = null
    /**
     * 1, 2 or 3 according to the same-paragraph, same-article or same-sentence option chosen; null
     * makes doSearch remove contentHitType from params.
     */
    private var contentHitType: Int? = null

    /**
     * 单位输入字符串
     * */
    var unitInputStr:String = ""

    /**
     * 精确检索或模糊检索：默认为精确检索：true 精确检索，false 模糊检索
     * */
    var exactMatch = true
    private val searchUnitList = ArrayList<Organization>()
    /**
     * Buffer that the commonOrgList observer clears and refills before handing it to
     * mCommonUnitAdapter.
     */
    private val mCommonUnitList = ArrayList<Organization>()

    /**
     * 重置按钮弹起事件
     */
    fun resetSearch() {
        // Passes isSingle = false so a reset that HomeFragment broadcasts is not sent back to
        // HomeFragment.resetSearch, which would loop.
        clickResetSearch(false)
    }

    /**
     * Entry point for HomeFragment to push its shared inputs into this tab; each setText fires the
     * field's TextWatcher (and its trajectory logging) before clickSearch(false) lays out the rows
     * and reloads.
     */
    fun allSearch(title: String = "", no: String = "", content: String = "", startTime: String = "", endTime: String = "", unit: String = "") {
        mBinding.etTitle.setText(title)
        mBinding.etDocument.setText(no)
        mBinding.etContent.setText(content)
        mBinding.tvStartDate.setText(startTime)
        mBinding.tvEndDate.setText(endTime)
        unitName = unit
        clickSearch(false)
    }

    /**
     * 搜索按钮弹起事件
     */
    private fun clickSearch(isSingle: Boolean = true) {
        // Only a search started on this tab pushes the current inputs up to HomeFragment, which
        // can then hand them to the other tabs through allSearch.
        if (isSingle) {
            (parentFragment as HomeFragment).allSearch(mBinding.etTitle.text.toString(), mBinding.etDocument.text.toString(), mBinding.etContent.text.toString(), mBinding.tvStartDate.text.toString(), mBinding.tvEndDate.text.toString(), unitName, 0)
        }
        // All five inputs empty: every row is shown and nothing stays collapsed; the date range
        // counts as empty only when both ends are blank.
        if (mBinding.etTitle.text.toString().isEmpty() && mBinding.etDocument.text.toString().isEmpty() && mBinding.etContent.text.toString().isEmpty() && unitName.isEmpty() && (mBinding.tvStartDate.text.isEmpty() && mBinding.tvEndDate.text.isEmpty())) {
            //输入条件为空，默认搜索框显示
            mBinding.layoutTitle.visibility = View.VISIBLE
            mBinding.layoutNumber.visibility = View.VISIBLE
            mBinding.layoutContent.visibility = View.VISIBLE
            mBinding.layoutData.visibility = View.VISIBLE
            mBinding.layoutCompany.visibility = View.VISIBLE
            // Nothing is hidden, so the expand button has nothing to reveal.
            mBinding.layoutMore.visibility = View.GONE
            //时间清除按钮显示
            mBinding.ivStartDataClear.visibility = if (mBinding.tvStartDate.text.isEmpty()) View.INVISIBLE else View.VISIBLE
            mBinding.ivEndDataClear.visibility = if (mBinding.tvEndDate.text.isEmpty()) View.INVISIBLE else View.VISIBLE
        } else {
            // With at least one condition filled, only the filled rows stay visible, giving a
            // compact summary of the active search.
            mBinding.layoutTitle.visibility = if (mBinding.etTitle.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
            mBinding.layoutNumber.visibility = if (mBinding.etDocument.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
            mBinding.layoutContent.visibility = if (mBinding.etContent.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
            mBinding.layoutData.visibility = if (mBinding.tvStartDate.text.isEmpty() && mBinding.tvEndDate.text.isEmpty()) View.GONE else View.VISIBLE
            mBinding.layoutCompany.visibility = if (unitName.isNotEmpty()) View.VISIBLE else View.GONE
            //方便单个的移除
            mBinding.ivTitleClear.visibility = if (mBinding.etTitle.text.isNotEmpty()) View.VISIBLE else View.GONE
            mBinding.ivDocumentClear.visibility = if (mBinding.etDocument.text.isNotEmpty()) View.VISIBLE else View.GONE
            mBinding.ivContentClear.visibility = if (mBinding.etContent.text.isNotEmpty()) View.VISIBLE else View.GONE
            mBinding.ivStartDataClear.visibility = if (mBinding.tvStartDate.text.isEmpty()) View.INVISIBLE else View.VISIBLE
            mBinding.ivEndDataClear.visibility = if (mBinding.tvEndDate.text.isEmpty()) View.INVISIBLE else View.VISIBLE
            // The expand button appears as soon as any row is hidden. Example: only a title
            // entered → the title row stays visible, the other four are GONE, so layoutMore
            // becomes VISIBLE.
            mBinding.layoutMore.visibility = //有其他条件存在，显示展开按钮
                if (mBinding.layoutData.visibility != View.GONE && mBinding.layoutTitle.visibility != View.GONE && mBinding.layoutNumber.visibility != View.GONE && mBinding.layoutContent.visibility != View.GONE && mBinding.layoutCompany.visibility != View.GONE) View.GONE else View.VISIBLE
        }
        // The exact/fuzzy switch is hidden while the rows are collapsed and shown again whenever
        // the expand button is gone.
        mBinding.rlSearchType.visibility = if (mBinding.layoutMore.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        // The adapter and header are reattached before the reload so the result list has its
        // header when rows arrive.
        setAdapter()
        loadData()
    }

    /**
     * 重置按钮弹起事件，或者重置搜索框显示信息
     */
    private fun clickResetSearch(isSingle: Boolean = true, isDoSearchNow:Boolean = true) {
        // Same isSingle rule as clickSearch: only a reset started here is reported to
        // HomeFragment.
        if (isSingle) {
            (parentFragment as HomeFragment).resetSearch(0)
        }
        mBinding.layoutData.visibility = View.VISIBLE
        mBinding.layoutTitle.visibility = View.VISIBLE
        mBinding.layoutNumber.visibility = View.VISIBLE
        mBinding.layoutContent.visibility = View.VISIBLE
        mBinding.layoutCompany.visibility = View.VISIBLE
        mBinding.ivStartDataClear.visibility = View.INVISIBLE
        mBinding.ivEndDataClear.visibility = View.INVISIBLE

        //将单位清空
        mBinding.clUnit.visibility = View.VISIBLE
        unitName = ""
        unitInputStr = ""
        mViewModel.setOrgUnitReset(true)
        mViewModel.setUnit("")
        mViewModel.setOrganizationStr("")
        unitAdapter.data.clear()
        //将列表里所有改为默认
        (parentFragment as HomeFragment).unitSearchViewModel.addUnit.value = unitAdapter.data
        (parentFragment as HomeFragment).unitSearchViewModel.selectCount.value = unitAdapter.data.size
        //将设到 viewmodel
        (parentFragment as HomeFragment).unitSearchViewModel.setUnit("")
        (parentFragment as HomeFragment).unitSearchViewModel.searchOrganization("")
        // Clearing etContent also fires its TextWatcher, which disables the content options and
        // sets contentHitType back to null in either match mode.
        mBinding.tvStartDate.text = ""
        mBinding.tvEndDate.text = ""
        mBinding.etTitle.setText("")
        mBinding.etDocument.setText("")
        mBinding.etContent.setText("")
        // Deselects every common unit so the list matches the now-empty addUnit.
        mCommonUnitAdapter.data.forEach { it.isSelected = false }
        mCommonUnitAdapter.notifyDataSetChanged()
        unitName = ""
        // All rows were made visible above, so the expand button is hidden.
        mBinding.layoutMore.visibility = View.GONE

        //更多筛选复原
        mBinding.filterView.getChildAt(0).callOnClick()
        (mBinding.rlPullDownContainer.getChildAt(0) as ViewGroup).findViewById<LinearLayout>(R.id.filter_list_item).callOnClick()
        mBinding.filterView.getChildAt(1).callOnClick()
        (mBinding.rlPullDownContainer.getChildAt(0) as ViewGroup).findViewById<LinearLayout>(R.id.layout1).callOnClick()
        mBinding.filterView.getChildAt(2).callOnClick()
        (mBinding.rlPullDownContainer.getChildAt(0) as ViewGroup).findViewById<LinearLayout>(R.id.filter_list_item).callOnClick()
        //关联及排序复原
        if (headerView.findViewById<View>(R.id.view_check).isSelected) {
            headerView.findViewById<View>(R.id.view_check).isSelected = false
        }
        checkSelected = false
        // Only an ascending sort needs resetting; the header label goes back to descending and the
        // sort dropdown's first row is tapped.
        if (sortSelected) {
            sortSelected = false
            headerView.findViewById<View>(R.id.view_paixu).isSelected = false
            headerView.findViewById<TextView>(R.id.paixu_txt).text = "时间降序"

            mBinding.filterView.getChildAt(3).callOnClick()
            (mBinding.rlPullDownContainer.getChildAt(0) as ViewGroup).findViewById<LinearLayout>(R.id.filter_list_item).callOnClick()
        }
        //精确度-选择重置
        updateItemSelectedExtraCondition(null, false)
        // The exact/fuzzy switch is shown again because no row is collapsed any more.
        mBinding.rlSearchType.visibility = View.VISIBLE
        setAdapter()
        // isDoSearchNow = false lets the error-tip links refill a field first and then start the
        // search themselves.
        if (isDoSearchNow) {
            loadData()
        }
    }

    /**
     * Expands every search row without touching any value; run when a text field gains focus or a
     * date picker opens, so the whole form is visible while editing.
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

    /**
     * Wires the text fields, clear icons, date pickers, content and organization options,
     * exact/fuzzy switch and classification link; they only change state, and only the refresh
     * button and the exact/fuzzy switch reload results.
     */
    override fun setListener() {
        super.setListener()
        mBinding.etTitle.apply {
            addTextChangedListener(object : TextWatcher {
                // afterTextChanged runs after every edit, including programmatic setText from
                // allSearch, so each non-blank intermediate value of the title is recorded.
                override fun afterTextChanged(s: Editable?) {
                    if (!s.isNullOrBlank()) {
                        mViewModel.saveTrajectory(17, detail = s.toString())
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Here the clear icon uses INVISIBLE, while clickSearch uses GONE for the same
                    // icon when it collapses the rows.
                    mBinding.ivTitleClear.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                }

            })
            // Gaining focus expands the collapsed rows so the user sees every field while typing.
            setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    resetSearchView()
                }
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
        mBinding.ivTitleClear.setOnClickListener { mBinding.etTitle.setText("") }
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivContentClear.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            // Content edits decide whether the proximity options apply and also record the text
            // for tracking.
            override fun afterTextChanged(s: Editable?) {
                //精确检索和模糊检索下区分埋点
                if (exactMatch) {
                    // In exact mode the options are enabled only for multi-term input: "利率 贷款"
                    // contains a space → enabled; "利率" → marks cleared, options disabled and
                    // contentHitType set to null.
                    s?.let {
                        if (it.isNotBlank()) {
                            //与/或符号 区别埋点
                            mViewModel.saveTrajectory(18, detail = it.toString())
                            if (it.contains("+") || it.contains(" ")) {
                                setEnableSelectContentExtraCondition(true)
                            } else {
                                updateItemSelectedExtraCondition(null, false)
                                setEnableSelectContentExtraCondition(false)
                            }
                        } else {
                            updateItemSelectedExtraCondition(null, false)
                            setEnableSelectContentExtraCondition(false)
                        }
                    }
                } else {
                    // In fuzzy mode the text is still recorded, but the proximity options stay
                    // disabled whatever the input.
                    if (!s.isNullOrBlank()) {
                        //已填，上报
                        mViewModel.saveTrajectory(18, detail = s.toString())
                    }
                    setEnableSelectContentExtraCondition(false)
                }
            }

        })
        mBinding.ivContentClear.setOnClickListener { mBinding.etContent.setText("") }

        // Tapping a selected option again deselects it: the first tap on same-paragraph sets
        // contentHitType to 1, the second sets it back to null; choosing another option replaces
        // the value and clears the other marks.
        mBinding.layoutCheckSameParagraph.setOnclickNoRepeat {
            val selectStatus = !mBinding.tvSameParagraph.isSelected
            contentHitType = if (selectStatus) 1 else null
            updateItemSelectedExtraCondition(mBinding.tvSameParagraph.id, selectStatus)
        }
        mBinding.layoutCheckSameArticle.setOnclickNoRepeat {
            val selectStatus = !mBinding.tvSameArticle.isSelected
            contentHitType = if (selectStatus) 2 else null
            updateItemSelectedExtraCondition(mBinding.tvSameArticle.id, selectStatus)
        }
        mBinding.layoutCheckSameSentence.setOnclickNoRepeat {
            val selectStatus = !mBinding.tvSameSentence.isSelected
            contentHitType = if (selectStatus) 3 else null
            updateItemSelectedExtraCondition(mBinding.tvSameSentence.id, selectStatus)
        }

        // Unlike the content options, the two organization options act like radio buttons: a tap
        // on the option already selected does nothing, so one of them stays chosen while units are
        // selected.
        mBinding.layoutCheckOnlyThisLevel.setOnclickNoRepeat {
            if (!mBinding.tvOnlyThisLevel.isSelected) {
                organizationNameNoExtension = true
                updateUnitSelectedExtraCondition(mBinding.tvOnlyThisLevel.id, true)
            }
        }
        mBinding.layoutCheckContainAffiliates.setOnclickNoRepeat {
            if (!mBinding.tvContainAffiliates.isSelected) {
                organizationNameNoExtension = false
                updateUnitSelectedExtraCondition(mBinding.tvContainAffiliates.id, true)
            }
        }

        mBinding.etDocument.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrBlank()) {
                    mViewModel.saveTrajectory(19, detail = s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivDocumentClear.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

        })
        mBinding.ivDocumentClear.setOnClickListener { mBinding.etDocument.setText("") }
        // Opens a picker on today's date; the month from the picker is zero-based, so it is
        // shifted by one and both parts are zero-padded, e.g. monthOfYear 2, day 5 → "yyyy-03-05"
        // with the picked year.
        mBinding.tvStartDate.setOnClickListener {
            YUtils.closeSoftKeyboard()
            val c = Calendar.getInstance()
            val y = c[Calendar.YEAR]
            val m = c[Calendar.MONTH]
            val d = c[Calendar.DAY_OF_MONTH]
            val datePicker = DatePickerDialog(requireContext(), { _, year, monthOfYear, dayOfMonth ->
                val monthResult: String = if (monthOfYear + 1 < 10) "0" + (monthOfYear + 1) else (monthOfYear + 1).toString()
                val dayResult: String
                dayResult = if (dayOfMonth < 10) {
                    "0$dayOfMonth"
                } else {
                    dayOfMonth.toString()
                }
                mBinding.tvStartDate.text = "$year-$monthResult-$dayResult"
                mBinding.ivStartDataClear.visibility = View.VISIBLE
                // The range is recorded only once both ends are set, as "start~end".
                if (mBinding.tvEndDate.text.toString().isNotEmpty()) {
                    mViewModel.saveTrajectory(21, detail = "$year-$monthResult-$dayResult~${mBinding.tvEndDate.text}")
                }
            }, y, m, d)
            datePicker.show()
            // Runs right after the dialog is shown, so the collapsed rows expand behind the
            // picker.
            resetSearchView()
        }
        // Same formatting as the start-date picker; the two picked dates are not compared with
        // each other here.
        mBinding.tvEndDate.setOnClickListener {
            YUtils.closeSoftKeyboard()
            val c = Calendar.getInstance()
            val y = c[Calendar.YEAR]
            val m = c[Calendar.MONTH]
            val d = c[Calendar.DAY_OF_MONTH]
            val datePicker = DatePickerDialog(requireContext(), { _, year, monthOfYear, dayOfMonth ->
                val monthResult: String = if (monthOfYear + 1 < 10) "0" + (monthOfYear + 1) else (monthOfYear + 1).toString()
                val dayResult: String
                dayResult = if (dayOfMonth < 10) {
                    "0$dayOfMonth"
                } else {
                    dayOfMonth.toString()
                }
                mBinding.tvEndDate.text = "$year-$monthResult-$dayResult"
                mBinding.ivEndDataClear.visibility = View.VISIBLE
                if (mBinding.tvStartDate.text.toString().isNotEmpty()) {
                    mViewModel.saveTrajectory(21, detail = "${mBinding.tvStartDate.text}~$year-$monthResult-$dayResult")
                }
            }, y, m, d)
            datePicker.show()
            resetSearchView()
        }
        // Clearing a date changes only the text and icon; the new range is used by the next
        // search.
        mBinding.ivStartDataClear.setOnClickListener {
            mBinding.ivStartDataClear.visibility = View.INVISIBLE
            mBinding.tvStartDate.text = ""
        }
        mBinding.ivEndDataClear.setOnClickListener {
            mBinding.ivEndDataClear.visibility = View.INVISIBLE
            mBinding.tvEndDate.text = ""
        }
        // Reloads with the current inputs, with pageIndex reset to 0 by loadData.
        mBinding.btnRefresh.setOnClickListener {
            loadData()
        }
        // Exact mode shows the proximity row and enables its options whenever the content is
        // non-empty; this test differs from the watcher's "+" or space rule, so a single term such
        // as "利率" leaves them enabled after switching.
        mBinding.llExactSearch.setOnclickNoRepeat {
            exactMatch = true
            mBinding.llViewCheckSame.visibility = View.VISIBLE
            //切换状态
            mBinding.viewCheckExactSearch.isSelected = true
            mBinding.viewCheckFuzzySearch.isSelected = false
            val flag = mBinding.etContent.text.toString().isNotEmpty()
            setEnableSelectContentExtraCondition(flag)
            loadData()
        }
        // Fuzzy mode hides the proximity row, clears its marks and contentHitType, then reloads.
        mBinding.llFuzzySearch.setOnclickNoRepeat {
            exactMatch = false
            mBinding.llViewCheckSame.visibility = View.GONE
            //切换状态
            mBinding.viewCheckExactSearch.isSelected = false
            mBinding.viewCheckFuzzySearch.isSelected = true
            //粗放检索
            updateItemSelectedExtraCondition(null, false)
            setEnableSelectContentExtraCondition(false)
            loadData()
        }

        mBinding.tvClassSearch.setOnClickListener {
            startActivity(Intent(context, StatuteClassificationActivity::class.java))
        }
    }

    /**
     * Disabling also sets contentHitType to null so doSearch drops it, while enabling keeps the
     * current value; the check marks are not changed here, so callers pair it with
     * updateItemSelectedExtraCondition.
     */
    private fun setEnableSelectContentExtraCondition(enableSelectStatus: Boolean) {
        if (!enableSelectStatus) {
            contentHitType = null
        }
        with(mBinding) {
            layoutCheckSameParagraph.isEnabled = enableSelectStatus
            tvSameParagraph.isEnabled = enableSelectStatus
            layoutCheckSameArticle.isEnabled = enableSelectStatus
            tvSameArticle.isEnabled = enableSelectStatus
            layoutCheckSameSentence.isEnabled = enableSelectStatus
            tvSameSentence.isEnabled = enableSelectStatus
        }
    }

    /**
     * Keeps the three content options mutually exclusive: the id passed gets `selected`, the other
     * two are cleared, null clears all three, and an unknown id changes nothing; contentHitType is
     * left to the caller.
     */
    private fun updateItemSelectedExtraCondition(viewId: Int?, selected: Boolean) {
        when (viewId) {
            null -> {
                mBinding.tvSameParagraph.isSelected = false
                mBinding.viewCheckSameParagraph.isSelected = false
                mBinding.tvSameArticle.isSelected = false
                mBinding.viewCheckSameArticle.isSelected = false
                mBinding.tvSameSentence.isSelected = false
                mBinding.viewCheckSameSentence.isSelected = false
            }
            R.id.tvSameParagraph -> {
                mBinding.tvSameParagraph.isSelected = selected
                mBinding.viewCheckSameParagraph.isSelected = selected
                mBinding.tvSameArticle.isSelected = false
                mBinding.viewCheckSameArticle.isSelected = false
                mBinding.tvSameSentence.isSelected = false
                mBinding.viewCheckSameSentence.isSelected = false
            }
            R.id.tvSameArticle -> {
                mBinding.tvSameArticle.isSelected = selected
                mBinding.viewCheckSameArticle.isSelected = selected
                mBinding.tvSameParagraph.isSelected = false
                mBinding.viewCheckSameParagraph.isSelected = false
                mBinding.tvSameSentence.isSelected = false
                mBinding.viewCheckSameSentence.isSelected = false
            }
            R.id.tvSameSentence -> {
                mBinding.tvSameSentence.isSelected = selected
                mBinding.viewCheckSameSentence.isSelected = selected
                mBinding.tvSameParagraph.isSelected = false
                mBinding.viewCheckSameParagraph.isSelected = false
                mBinding.tvSameArticle.isSelected = false
                mBinding.viewCheckSameArticle.isSelected = false
            }
        }
    }

    /**
     * The same exclusive-selection rule for the this-level / affiliates pair;
     * organizationNameNoExtension is set by the callers.
     */
    private fun updateUnitSelectedExtraCondition(viewId: Int?, selected: Boolean) {
        when (viewId) {
            null -> {
                mBinding.tvOnlyThisLevel.isSelected = false
                mBinding.viewCheckOnlyThisLevel.isSelected = false
                mBinding.tvContainAffiliates.isSelected = false
                mBinding.viewCheckContainAffiliates.isSelected = false
            }
            R.id.tvOnlyThisLevel -> {
                mBinding.tvOnlyThisLevel.isSelected = selected
                mBinding.viewCheckOnlyThisLevel.isSelected = selected
                mBinding.tvContainAffiliates.isSelected = false
                mBinding.viewCheckContainAffiliates.isSelected = false
            }
            R.id.tvContainAffiliates -> {
                mBinding.tvContainAffiliates.isSelected = selected
                mBinding.viewCheckContainAffiliates.isSelected = selected
                mBinding.tvOnlyThisLevel.isSelected = false
                mBinding.viewCheckOnlyThisLevel.isSelected = false
            }
        }
    }

    /**
     * Disabling sets organizationNameNoExtension to null so doSearch removes it; clickability is
     * switched as well as the enabled state.
     */
    private fun setEnableSelectUnitExtraCondition(enableSelectStatus: Boolean) {
        if (!enableSelectStatus) {
            organizationNameNoExtension = null
        }
        with(mBinding) {
            layoutCheckOnlyThisLevel.isClickable = enableSelectStatus
            layoutCheckOnlyThisLevel.isEnabled = enableSelectStatus
            tvOnlyThisLevel.isEnabled = enableSelectStatus
            layoutCheckContainAffiliates.isClickable = enableSelectStatus
            layoutCheckContainAffiliates.isEnabled = enableSelectStatus
            tvContainAffiliates.isEnabled = enableSelectStatus
        }
    }

    /**
     * Besides scrolling both the list and the outer scroll view to the top, it taps the expand
     * button so every search row is visible again.
     */
    fun scrollToTop() {
        mBinding.recyclerView.scrollToPosition(0)
        mBinding.scrollView.smoothScrollTo(0, 0)
        mBinding.layoutMore.callOnClick()
    }

    /**
     * Index of the filter whose dropdown was opened last (-1 before the first opening); it is kept
     * after hiding so hideTypeView and the next opening can restore that tab's arrow and colour.
     */
    private var currSelIndex = -1
    /**
     * A second tap on the tab whose dropdown is open closes it; any other tap restores the
     * previous tab's arrow and colour, highlights the new tab and rebuilds the dropdown content.
     */
    fun onClick(index: Int) {
        if (currSelIndex == index && mBinding.rlPullDownContainer.visibility == View.VISIBLE) {
            hideTypeView()
            return
        }
        //复原箭头的旋转
        mBinding.filterView.setImageRotate(currSelIndex, 0.0f)
        //复原item text 的颜色
        mBinding.filterView.setTitleTagTextDefaultColor(currSelIndex)
        //旋转 点击的位置
        mBinding.filterView.setImageRotate(index, -180.0f)
        //设置已选的颜色
        mBinding.filterView.setTitleTagTextColor(index)
        currSelIndex = index
        // 0 = level, 1 = region, 2 = timeliness; 3 and any other index fall back to the sort list.
        val selectedList = when (index) {
            0 -> levels
            1 -> ranges
            2 -> timeEffectiveness
            else -> sorts
        }
        with(selectedList) {
            // Divider lines are switched off on every row before the list is shown.
            forEach {
                it.isShowLine = false
            }
        }
        // The container holds exactly one child after this block, which is what the reset and
        // header code rely on when they call getChildAt(0).
        with(mBinding.rlPullDownContainer) {
            removeAllViews()
            when (index) {
                0 -> {
                    addView(filterItemLayout)
                }
                1 -> {
                    addView(provincesAndCity)
                    // The region view reports its own choice: flag 0 resets to "全部" with the tab
                    // label back to "效力范围", flags 0 and 3 clear the header check mark and flag 1
                    // sets it; any other name chosen becomes categoryName, which doSearch maps to
                    // area parameters.
                    provincesAndCity.setMCallBack(object : ProvincesAndCity.MCallBack {
                        override fun click(flag: Int, name: String, isDefalt: Boolean) {
                            hideTypeView()
                            var textTag = name
                            //点击了 全部-重置
                            if (flag == 0) {
                                categoryName = "全部"
                                textTag = "效力范围"
                            } else {
                                categoryName = name
                            }
                            when (flag) {
                                3, 0 -> headerView.findViewById<View>(R.id.view_check).isSelected = false
                                1 -> if (!headerView.findViewById<View>(R.id.view_check).isSelected) headerView.findViewById<View>(R.id.view_check).isSelected = true
                            }
                            mBinding.filterView.setTagText(index, textTag)
                            mBinding.filterView.setTagTextColor(index, isDefalt,true)
                            setAdapter()
                            loadData()
                        }

                    })
                }
                2, 3 -> {
                    addView(filterItemLayout)
                }
            }
            // The region view (index 1) uses its own callback above, so only the list-based
            // dropdowns install this row callback, which receives the tapped row position.
            if (index == 0 || index == 2 || index == 3) {
                filterItemLayout.setList(selectedList) {
                    when (index) {
                        0 -> level = levels[it]
                        1 -> range = ranges[it]
                        2 -> timeliness = timeEffectiveness[it]
                        3 -> {
                            // Ascending is the only sort entry with value 1, so choosing it sets
                            // sortSelected and choosing descending clears it.
                            sort = sorts[it]
                            sortSelected = sort.value == 1
                        }
                    }
                    // Single choice: every row is unchecked first, so the toggle below always
                    // marks the tapped row.
                    with(selectedList) {
                        forEach {
                            it.isCheck = false
                            it.isShowImg = false
                        }
                    }
                    selectedList[it].isShowImg = !selectedList[it].isShowImg
                    selectedList[it].isCheck = !selectedList[it].isCheck
                    filterItemLayout.changeList(selectedList)
                    hideTypeView()
                    // Position 0 is each list's "全部"/default entry, so the tab label goes back to
                    // the filter's name in the default colour; e.g. picking "有效" (timeliness,
                    // position 1) shows "有效" in the selected colour.
                    val isDefault = it == 0
                    val text = if (it == 0) when (index) {
                        0 -> "法规层级"
                        1 -> "效力范围"
                        2 -> "时效性"
                        else -> "时间降序"
                    }
                    else selectedList[it].name
                    mBinding.filterView.setTagText(index, text)
                    LogUtil.e("点击的position=$it")
                    LogUtil.e("isDefault=$isDefault")
                    mBinding.filterView.setTagTextColor(index, isDefault,true)
                    setAdapter()
                    loadData()
                }
            }
        }
        // Slides the dropdown in, fades in the backdrop and sizes the backdrop from the
        // container's top down to the bottom of the screen so it covers everything below.
        mBinding.rlPullDownContainer.topAnimation(true)
        mBinding.viewPullDownBg.alphaAnimation(true)
        mBinding.viewPullDownBg.layoutParams.let {
            it.height = DisplayUtil.getScreenHeight() - mBinding.rlPullDownContainer.top
            mBinding.viewPullDownBg.layoutParams = it
        }
    }

    /**
     * Guarded by visibility, so calling it while nothing is open has no effect.
     */
    private fun hideTypeView() {
        if (mBinding.rlPullDownContainer.visibility != View.GONE) {
            mBinding.viewPullDownBg.alphaAnimation(false)
            mBinding.rlPullDownContainer.topAnimation(false)
            //复原箭头的旋转
            mBinding.filterView.setImageRotate(currSelIndex, 0.0f)
            //复原item text 的颜色
            mBinding.filterView.setTitleTagTextDefaultColor(currSelIndex)
            //把自定义依然赋值
            if (currSelIndex == 1) {
                // The default colour was restored above, so a locality choice made inside the
                // region view is labelled "地方性" again in the selected colour.
                if (provincesAndCity.isCheckLocality()) {
                    mBinding.filterView.setTagText(currSelIndex, "地方性")
                    mBinding.filterView.setTagTextColor(currSelIndex, false,true)
                }
            }
        }
    }

    /**
     * The adapter is reassigned on every call, but the header is added only once, because the
     * adapter reports whether it already has one.
     */
    private fun setAdapter() {
        with(mBinding.recyclerView) {
            adapter = mStatuteAdapter
            if (!mStatuteAdapter.hasHeaderLayout()) {
                mStatuteAdapter.addHeaderView(headerView)
            }
        }
    }

    private fun initRecyclerView() {
        mStatuteAdapter = StatuteAdapter().apply {
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)

            // Records the click, then opens the detail screen; statuteType 4 sends type 8 with
            // source_type 1, and every other type sends type 1 with source_type 0. The trimmed
            // content query goes along as "content".
            setOnItemClickListener { adapter, view, position ->
                val itemData = adapter.data[position] as StatuteBean.Row
                mViewModel.saveTrajectory(9, detail = itemData.statuteId, extendedDetail = Gson().toJson(itemData))
                startActivity(Intent(adapter.context, NewContentActivity::class.java).apply {
                    putExtra("title", itemData.title)
                    putExtra("id", itemData.statuteId)
                    putExtra("content", mBinding.etContent.text.toString().trim())
                    when (itemData.statuteType) {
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
                    putExtra("hasStatuteRelation", itemData.hasStatuteRelation)
                })
            }
            // A last page shorter than pageSize ends paging; otherwise the next page is requested
            // with isOnlyLoadNextPage = true, which changes only pageIndex in params, so it reuses
            // the filters of the last full search even if the inputs have changed since.
            loadMoreModule.setOnLoadMoreListener {
                LogUtil.e("loadMoreModule.setOnLoadMoreListener")
                if (currentSize < pageSize) {
                    mStatuteAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    pageIndex += 1
                    doSearch(true)
                }
            }
        }
        // Toggling a common unit rebuilds the selected list from a copy of addUnit, adding the
        // unit only if no entry has the same organizationId and removing all matches when
        // deselected; assigning addUnit then drives observeUnit.
        mCommonUnitAdapter = CommonUnitAdapter().apply {
            setOnItemClickListener { _, _, position ->
                lifecycleScope.launch {
                    //切换常用单位的选中状态，并同步到已选单位
                    val item = getItem(position)
                    item.isSelected = !item.isSelected
                    notifyItemChanged(position)
                    val unitSearchViewModel = (parentFragment as HomeFragment).unitSearchViewModel
                    val selectedUnits = unitSearchViewModel.addUnit.value.orEmpty().toMutableList()
                    if (item.isSelected) {
                        if (selectedUnits.none { it.organizationId == item.organizationId }) {
                            selectedUnits.add(item)
                        }
                    } else {
                        selectedUnits.removeAll { it.organizationId == item.organizationId }
                    }
                    unitSearchViewModel.addUnit.value = selectedUnits
                    unitSearchViewModel.selectCount.value = selectedUnits.size
                    unitSearchViewModel.setDefault(selectedUnits.isEmpty())
                }
            }
        }
    }

    /**
     * 单位输入-选择侧边栏选择返回的单位
     * */
    private lateinit var unitAdapter: HomeUnitAdapter

    /**
     * Fetches VIP status and configuration, then attaches the adapter and runs the first search.
     */
    override fun initData() {
        super.initData()
        mViewModel.run {
            getUserVIP()
            queryConfig()
        }
        setAdapter()
        loadData()
    }

    private lateinit var tvResultCount: TextView
    private lateinit var tvAssociateAbout: TextView

    /**
     * 提示搜索错误-点击搜索
     */
    private fun initLLErrorText() {
        // Builds the tip shown when a document-number-only search finds nothing; each blue span
        // moves the typed number into the title or content field and searches again. The colour
        // literal exceeds Int range, so it is a Long and needs toInt.
        SpanUtils.with(mBinding.tvErrorTipContent)
            .append("请确认搜索是否正确？推荐")
            .append("查询标题").setForegroundColor(0xFF1F66FF.toInt()).setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The number is read before clickResetSearch, because the reset clears
                    // etDocument.
                    val content = mBinding.etDocument.text.toString().trim()
                    // No reload here; the field is refilled first and the search button click
                    // below runs the search with the moved text.
                    clickResetSearch(isDoSearchNow = false)
                    mBinding.etTitle.setText(content)
                    mBinding.etDocument.setText("")
                    (parentFragment as HomeFragment).resetSearch(0)
                    mBinding.btnSearch.callOnClick()
                }
            }).append("或").append("查询正文").setForegroundColor(0xFF1F66FF.toInt()).setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val content = mBinding.etDocument.text.toString().trim()
                    clickResetSearch(isDoSearchNow = false)
                    mBinding.etContent.setText(content)
                    mBinding.etDocument.setText("")
                    (parentFragment as HomeFragment).resetSearch(0)
                    mBinding.btnSearch.callOnClick()
                }
            }).create()
    }

    /**
     * Composable unit field: it reads the organization text from both view models and copies
     * unitText into mViewModel whenever they differ. addUnitListItem is computed only on the first
     * composition from the selected entries of addUnit, and on focus the scroll view moves so the
     * company row sits 100dp below the screen top when it lies lower.
     */
    @Composable
    private fun UnitComposeView() {
        val selectText = mViewModel.organizationStrStateFlow.collectAsState()
        val unitText = (parentFragment as HomeFragment).unitSearchViewModel.unitText.observeAsState()
        val orgList = (parentFragment as HomeFragment).unitSearchViewModel.orgList.observeAsState()
        XLog.tag("orgListState").e(orgList.value)
        val orgListState = rememberSaveable {
            orgList
        }
        val addUnitState = (parentFragment as HomeFragment).unitSearchViewModel.addUnit.observeAsState()
        val addUnitListItem = remember {
            addUnitState.value?.filter { it.isSelected }?.toMutableStateList() ?: mutableStateListOf()
        }
        if (unitText.value != selectText.value) mViewModel.setOrganizationStr(unitText.value ?: "")
        ExposedDropdownMenuBoxRoot(
            unitText = unitText,
            unitList = orgListState,
            index = 0,
            mViewModel = mViewModel,
            unitSearchViewModel = (parentFragment as HomeFragment).unitSearchViewModel,
            selectUnitCallback = { _, _ ->

            },
            tagList = addUnitListItem,
            searchClickCallback = {
                clearFocus()
                clickSearch()
            },
            onFocusChangedCallback = {
                val location = IntArray(2)
                mBinding.layoutCompany.getLocationOnScreen(location)
                val x = location[0]
                val y = location[1] - DisplayUtil.dp2px(100f)
                LogUtil.e("x:${x}")
                LogUtil.e("y:${y}")
                if (y > 0) mBinding.scrollView.smoothScrollBy(0, y)
            }
        )
    }

    /**
     * Order matters: the result adapter and header must exist before setAdapter is called, and
     * unitAdapter must exist before observeUnit's observer calls setList on it.
     */
    override fun initView() {
        initRecyclerView()
        initHeaderView()
        initUnitRecyclerView()
        observeUnit()
        mBinding.composeUnit.setContent {
            UnitComposeView()
        }
        // Requests the version and user info that the versionBean and user observers handle.
        mViewModel.getVersion(2)
        mViewModel.getUser()
        mBinding.run {
            filterView.addItems(defaultItems, this@FinancialRegulationsFragment::onClick)
            viewPullDownBg.setOnClickListener { hideTypeView() }
            // The scrolling tab appears once the scroll passes the search block's height minus 100
            // px. Example: llSearch 800 px high, scrollY 650 → 650 − 700 = −50, tab hidden;
            // scrollY 750 → 50, tab shown and text focus cleared.
            scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                var dy = scrollY
                val height = llSearch.height
                LogUtil.e("scrollY=$scrollY")
                LogUtil.e("height=$height")
                if (dy <= 0) {
                    (parentFragment as HomeFragment).showSrollingTab(false)
                    tabLine.visibility = View.GONE
                    isShowSrollingTab = false
                } else {
                    dy -= height - 100
                    if (dy < 0) {
                        (parentFragment as HomeFragment).showSrollingTab(false)
                        isShowSrollingTab = false
                        tabLine.visibility = View.GONE
                        filterView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                    } else {
                        clearFocus()
                        (parentFragment as HomeFragment).showSrollingTab(true)
                        isShowSrollingTab = true
                        tabLine.visibility = View.VISIBLE
                        filterView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_ECF0F8))
                    }
                }
            }
            btnReset.setOnClickListener {
                LogUtil.e("btnReset")
                clickResetSearch()
            }
            // Clears focus first so a focused field does not re-expand the rows that clickSearch
            // is about to collapse.
            btnSearch.setOnclickNoRepeat {
                LogUtil.e("btnSearch")
                clearFocus()
                clickSearch()
            }
            // Expands every row and the exact/fuzzy switch again and hides itself; scrollToTop
            // taps it as well.
            layoutMore.setOnClickListener {
                layoutData.visibility = View.VISIBLE
                layoutTitle.visibility = View.VISIBLE
                layoutNumber.visibility = View.VISIBLE
                layoutContent.visibility = View.VISIBLE
                layoutCompany.visibility = View.VISIBLE
                rlSearchType.visibility = View.VISIBLE
                layoutMore.visibility = View.GONE
            }
            initLLErrorText()
            // Both option groups start disabled: the content options until multi-term content is
            // typed, the organization options until a unit is selected.
            setEnableSelectContentExtraCondition(false)
            setEnableSelectUnitExtraCondition(false)
        }
        //获取常用单位
        (parentFragment as HomeFragment).unitSearchViewModel.getCommonOrganization()
    }

    /**
     * Removing focus from the three text fields keeps their focus listeners from expanding the
     * form again.
     */
    private fun clearFocus() {
        mBinding.etTitle.clearFocus()
        mBinding.etDocument.clearFocus()
        mBinding.etContent.clearFocus()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Inflates the result header, holding the association toggle, the region check, a sort toggle
     * and the result count, and keeps the views that the observers and reset code update later.
     */
    private fun initHeaderView() {
        val view = layoutInflater.inflate(R.layout.financial_header, mBinding.recyclerView, false)
        val llCheck = view.findViewById<LinearLayout>(R.id.layout_check)
        tvAssociateAbout = view.findViewById<TextView>(R.id.tvAssociateAbout)
        val viewcheck = view.findViewById<View>(R.id.view_check)
        val ll_paixu = view.findViewById<LinearLayout>(R.id.layout_paixu)
        val view_paixu = view.findViewById<View>(R.id.view_paixu)
        val paixutxt = view.findViewById<TextView>(R.id.paixu_txt)
        //隐藏，需要时指定即可
        ll_paixu.visibility = View.GONE
        tvResultCount = view.findViewById<TextView>(R.id.tv_result_count)
        // Switches on the label text: "去除联想" turns association off and "恢复联想" turns it back on,
        // and either way a reload follows; an empty label (no title entered) matches neither case,
        // so the tap only reloads.
        tvAssociateAbout.setOnclickNoRepeat {
            when (tvAssociateAbout.text) {
                "去除联想" -> {
                    containAssociate = false
                    tvAssociateAbout.text = "恢复联想"
                }
                "恢复联想" -> {
                    containAssociate = true
                    tvAssociateAbout.text = "去除联想"
                }
            }
            loadData()
        }
        // The header check drives the region filter by opening its dropdown and tapping layout2
        // when checked or layout1 when unchecked.
        llCheck.setOnClickListener {
            checkSelected = !checkSelected
            viewcheck.isSelected = checkSelected
            if (checkSelected) {
                mBinding.filterView.getChildAt(1).callOnClick()
                (mBinding.rlPullDownContainer.getChildAt(0) as ViewGroup).findViewById<LinearLayout>(R.id.layout2).callOnClick()
            } else {
                mBinding.filterView.getChildAt(1).callOnClick()
                (mBinding.rlPullDownContainer.getChildAt(0) as ViewGroup).findViewById<LinearLayout>(R.id.layout1).callOnClick()
            }
        }
        // Flips between ascending and descending with the matching label and colour, then reloads.
        ll_paixu.setOnClickListener {
            sortSelected = !sortSelected
            view_paixu.isSelected = sortSelected
            if (sortSelected) {
                paixutxt.text = "时间升序"
                paixutxt.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_0137AB))
            } else {
                paixutxt.text = "时间降序"
                paixutxt.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_292929))
            }
            setAdapter()
            loadData()
        }
        headerView = view
    }

    var lastClickTime = 0L

    //region 筛选UI数据
    private val defaultItems = listOf("法规层级", "效力范围", "时效性", "时间降序")

    /**
     * Each entry's second argument is the value sent as hierarchyAliasId; the first entry is the
     * default "全部" row.
     */
    private val levels = mutableListOf(
        FilterData("全部", 0, false, true, true),
        FilterData("规章制度", 2),
        FilterData("法律法规", 1),
        FilterData("行业规范", 3),
        FilterData("重要动态", 4),
    )
    /**
     * Current level choice, starting at "全部".
     */
    private var level: FilterData = levels[0]

    /**
     * 全部 1地方性 0全国性
     */
    private val ranges = mutableListOf(
        FilterData("全部", null, false, true, true),
        FilterData("全国性", 0),
        FilterData("地方性", 1),
    )
    private var range: FilterData = ranges[0]
    /**
     * Region choice that doSearch maps to applicableArea or applicableAreaType; set only by the
     * region view's callback.
     */
    private var categoryName = "全部"

    /**
     * Timeliness values are sent as status, except "PartialRevision" and "RevisionInvalidation",
     * which doSearch splits into status "Revised" plus an invalidRevised flag.
     */
    private val timeEffectiveness = mutableListOf(
        FilterData("全部", null, false, true, true),
        FilterData("有效", "Effective"),
        FilterData("失效", "Invalid"),
        FilterData("部分修订", "PartialRevision"),
        FilterData("修订失效", "RevisionInvalidation"),
        FilterData("未生效", "NotEffect"),
    )
    /**
     * Current timeliness choice; the "全部" entry has a null value, so status is sent as null.
     */
    private var timeliness: FilterData = timeEffectiveness[0]

    /**
     * 0时间降序 1时间升序
     */
    private val sorts = mutableListOf(
        FilterData("时间降序", 0, false, true, true),
        FilterData("时间升序", 1),
    )
    private var sort: FilterData = ranges[0]
    //endregion

    private var lastUnitContent = ""
    /**
     * Connects the view-model LiveData to the screen: user info, version check, common units,
     * incoming content, search results and status codes, plus the typed-organization flow.
     */
    override fun observe() {
        super.observe()
        mViewModel.apply {
            userVIP.observe(this@FinancialRegulationsFragment) { userVIP ->
                if (userVIP != null) {
                    // When CommonUtil.isGoOnline takes its first branch, the VIP type is
                    // overwritten with "senior" before userType is computed, which leaves userType
                    // false.
                    CommonUtil.isGoOnline({
                        userVIP.type = "senior"
                    }, { })
                    userType = userVIP.type == "employees"
                }
            }
            versionBean.observe(this@FinancialRegulationsFragment) {
                if (it != null) {
                    // Versions are compared part by part as integers. A part with other
                    // characters makes toInt throw.
                    if (compareVersion(it.version, YUtils.getVersionName()!!) > 0) {
                        UpdateDialog.getInstance(it).show(childFragmentManager, "UpdateDialog")
                    }
                }
            }
            user.observe(this@FinancialRegulationsFragment) {
                if (it != null) {
                    // Caches the avatar and nickname in shared preferences under "avatar" and
                    // "nick".
                    SpUtil.setString("avatar", it.avatar)
                    SpUtil.setString("nick", it.nick)
                }
            }
            (parentFragment as HomeFragment).unitSearchViewModel.commonOrgList.observe(this@FinancialRegulationsFragment) {
                // The list is rebuilt from scratch each time, so duplicates across emissions
                // cannot pile up.
                mCommonUnitList.clear()
                mCommonUnitList.addAll(it)
                mCommonUnitAdapter.setList(mCommonUnitList)
            }
            contentStr.observe(this@FinancialRegulationsFragment) { content ->
                if (content!!.isNotBlank()) {
                    // Setting the text runs the content watcher first, which decides whether the
                    // proximity options are enabled before the same-sentence option is tapped.
                    mBinding.etContent.setText(content)
                    //内容搜索默认为同句检索
                    mBinding.layoutCheckSameSentence.performClick()
                }
            }
            // A null result is told apart by search type: a document-number-only search that is
            // not marked complete shows the error tip with its retry links; any other search shows
            // the empty list view.
            statuteBean.observe(this@FinancialRegulationsFragment) {
                if (it == null) {
                    if (this@FinancialRegulationsFragment.isCompleteReferenceNo || !isConditionOnlyReferenceNo()) {
                        mBinding.frProgressBar.progressBar.visibility = View.GONE
                        mBinding.llErrorSearch.visibility = View.GONE
                        mBinding.recyclerView.visibility = View.VISIBLE
                        mStatuteAdapter.setList(null)
                        mStatuteAdapter.setEmptyView(R.layout.layout_empty_view)
                    } else {
                        mBinding.frProgressBar.progressBar.visibility = View.GONE
                        mBinding.recyclerView.visibility = View.GONE
                        mBinding.llErrorSearch.visibility = View.VISIBLE
                    }
                    return@observe
                }
                // Employees see the exact total; others see it capped, e.g. a total of 2350 shows
                // "1000+" and 999 shows "999".
                tvResultCount.text = if (userType) {
                    "${it.total}"
                } else {
                    if (it.total >= 1000) "1000+" else "${it.total}"
                }
                // The association toggle is labelled only when a title is entered, and its label
                // shows the action the next tap will take.
                val title = mBinding.etTitle.text.toString().trim()
                if (title.isNotEmpty()) {
                    if (containAssociate) {
                        tvAssociateAbout.text = "去除联想"
                    } else {
                        tvAssociateAbout.text = "恢复联想"
                    }
                } else {
                    tvAssociateAbout.text = ""
                }
                (parentFragment as HomeFragment).setNum1(it.total)
                currentSize = it.rows.size
                LogUtil.e("新增数据=$currentSize")
                // An empty page for an incomplete document-number-only search gets the same error
                // tip as a null result.
                if (it.rows.isEmpty() && (!this@FinancialRegulationsFragment.isCompleteReferenceNo && isConditionOnlyReferenceNo())) {
                    mBinding.frProgressBar.progressBar.visibility = View.GONE
                    mBinding.recyclerView.visibility = View.GONE
                    mBinding.llErrorSearch.visibility = View.VISIBLE
                    return@observe
                }
                // On the first page a response shorter than its pageSize ends paging at once;
                // later pages are always marked complete, and the end is found on the next
                // load-more, e.g. with pageSize 10, a page of 4 rows → complete, next trigger sees
                // 4 < 10 → loadMoreEnd.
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
                    mStatuteAdapter.addData(it.rows)
                    mStatuteAdapter.loadMoreModule.loadMoreComplete()
                }
                if (isClickSearch) {
                    mBinding.frProgressBar.progressBar.visibility = View.GONE
                    mBinding.recyclerView.visibility = View.VISIBLE
                    mBinding.llErrorSearch.visibility = View.GONE
                }
                isLoading = false
                XLog.tag("isLoading").e("金融法规 isLoading:$isLoading")
            }
            statuteCode.observe(this@FinancialRegulationsFragment) {
                // Code 5063 also ends a running load-more; any code hides the progress bar and
                // clears isLoading.
                if (it != null && 5063 == it) {
                    if (mStatuteAdapter.loadMoreModule.isLoading) {
                        mStatuteAdapter.loadMoreModule.loadMoreEnd()
                    }
                }
                mBinding.frProgressBar.progressBar.visibility = View.GONE
                isLoading = false
                XLog.tag("isLoading").e("金融法规 isLoading:$isLoading")
            }
            isCompleteReferenceNo.observe(this@FinancialRegulationsFragment) {
                // Kept in a field because the result observer and the error-tip choice read it
                // synchronously.
                this@FinancialRegulationsFragment.isCompleteReferenceNo = it
            }
        }
        lifecycleScope.launch {
            // Keeps unitInputStr equal to the typed organization text, which doSearch uses when no
            // unit is selected.
            mViewModel.organizationStrStateFlow.collectWithLifecycle(lifecycle) {
                unitInputStr = it
            }
        }
    }

    /**
     * 默认数据参数
     */
    val params = HashMap<String, Any?>()

    /**
     * 加载数据
     */
    fun loadData() {
        // Every full search starts again from page 0 with the progress bar shown and the list and
        // error tip hidden.
        isLoading = true
        XLog.tag("isLoading").e("金融法规 isLoading:$isLoading")
        isClickSearch = true
        mBinding.frProgressBar.progressBar.visibility = View.VISIBLE
        mBinding.recyclerView.visibility = View.GONE
        mBinding.llErrorSearch.visibility = View.GONE
        pageIndex = 0
        doSearch()
    }

    /**
     * params is reused across calls, so each optional key is either written or explicitly removed
     * on a full search; a key left in place would carry an old filter into the new request.
     */
    private fun doSearch(isOnlyLoadNextPage:Boolean = false) {
        YUtils.closeSoftKeyboard()
        if (isOnlyLoadNextPage) {
            params["pageIndex"] = pageIndex
        } else {
            params["exactMatch"] = exactMatch
            params["title"] = mBinding.etTitle.text.toString().trim()
            params["content"] = mBinding.etContent.text.toString().trim()
            params["referenceNo"] = mBinding.etDocument.text.toString().trim()
            // Selected organizations take priority over typed text, e.g. units "A" and "B" →
            // "A/B"; with no selection, or a null addUnit, the typed unitInputStr is used.
            unitName = (parentFragment as HomeFragment).unitSearchViewModel.addUnit.value?.let { organizations ->
                if (organizations.isNotEmpty()) {
                    organizations.map { it.name }.joinToString("/")
                } else {
                    unitInputStr
                }
            } ?: unitInputStr
            params["organizationName"] = unitName
            //开始时间，不传时，默认不填
            val startDate = mBinding.tvStartDate.text.toString()
            // An unset date is sent as null instead of an empty string.
            params["beginPublishDate"] = if (startDate.isEmpty()) null else startDate
            //结束时间，不传时，默认不填
            val endDate = mBinding.tvEndDate.text.toString()
            params["endPublishDate"] = if (endDate.isEmpty()) null else endDate
            // Content-hit output is requested only when content is entered; otherwise the key is
            // sent as null.
            params["showContentHit"] = if (mBinding.etContent.text.toString().isNotEmpty()) true else null
            params["pageIndex"] = pageIndex
            params["pageSize"] = pageSize
            if (sortSelected)
                params["sortDirection"] = 1
            else
                params.remove("sortDirection")
            params["sort"] = 1
            // The two revision entries become status "Revised", with invalidRevised false for
            // partial revision and true for revision-invalidation; every other choice sends its
            // value directly.
            when (timeliness.value) {
                "PartialRevision" -> {
                    params["status"] = "Revised"
                    params["invalidRevised"] = false
                }
                "RevisionInvalidation" -> {
                    params["status"] = "Revised"
                    params["invalidRevised"] = true
                }
                else -> {
                    params["status"] = timeliness.value
                }
            }
            params["hierarchyAliasId"] = level.value
            // Both area keys are removed first; "全国性" and "地方性" set applicableArea, "省市级" and
            // "县处级" set applicableAreaType, and any other categoryName (including "全部") sends
            // neither.
            params.remove("applicableArea")
            params.remove("applicableAreaType")
            when (categoryName) {
                "全国性" -> params["applicableArea"] = "0"
                "地方性" -> params["applicableArea"] = "1"
                "省市级" -> params["applicableAreaType"] = "1"
                "县处级" -> params["applicableAreaType"] = "2"
            }
            params["fragmentSize"] = 20
            // Written only while an option is chosen and enabled, because disabling sets
            // contentHitType to null.
            if (contentHitType != null) {
                params["contentHitType"] = contentHitType
            } else {
                params.remove("contentHitType")
            }
            if (organizationNameNoExtension != null) {
                params["organizationNameNoExtension"] = organizationNameNoExtension
            } else {
                params.remove("organizationNameNoExtension")
            }
        }

        // These keys are written on every call, including next-page loads.
        CommonUtil.isGoOnline({
            params["securityLevel"] = "General"
        }, { params["securityLevel"] = "" })
        params["SEARCH"] = "SEARCH"
        params["code"] = 2
        params["needImportantNews"] = true
        // stopSynonym is sent only once the header, and with it the association toggle, exists; it
        // is the inverse of containAssociate.
        if (::tvAssociateAbout.isInitialized) {
            params["stopSynonym"] = !containAssociate
        }
        // Offline: no request is made, the network error view replaces the list and filter bar,
        // and isLoading is cleared at once because no response will arrive.
        if (!NetworkUtil.isConnected()) {
            ToastUtil.show("没有连接网络")
            mBinding.llErrorNetwork.visibility = View.VISIBLE
            mBinding.llErrorSearch.visibility = View.GONE
            mBinding.recyclerView.visibility = View.GONE
            mBinding.rlPullDown.visibility = View.GONE
            mBinding.frProgressBar.progressBar.visibility = View.GONE
            isLoading = false
            XLog.tag("isLoading").e("金融法规 isLoading:$isLoading")
        } else {
            mBinding.llErrorNetwork.visibility = View.GONE
            mBinding.llErrorSearch.visibility = View.GONE
            mBinding.recyclerView.visibility = View.VISIBLE
            mBinding.rlPullDown.visibility = View.VISIBLE
            // The view model also gets the document-number-only flag and the number itself, so it
            // can treat that kind of search differently.
            val isOnlyReferenceNo = isConditionOnlyReferenceNo()
            val referenceNo = params.getValue("referenceNo").toString()
            mViewModel.search(params, isOnlyReferenceNo, referenceNo)
        }
    }

    /**
     * 当前检索条件是否为只有发文字号其它条件为空
     */
    private fun isConditionOnlyReferenceNo() = mBinding.etTitle.text.toString().trim().isEmpty() && mBinding.etContent.text.toString().trim().isEmpty() && mBinding.etDocument.text.toString().trim().isNotEmpty() && mBinding.tvStartDate.text.toString().trim().isEmpty() && mBinding.tvEndDate.text.toString().trim().isEmpty() && unitName.trim().isEmpty()

    /**
     * true sends stopSynonym = false, keeping synonym expansion; the header toggle flips it.
     */
    var containAssociate = true //默认关联
    /**
     * Tapping a selected-unit chip removes it, pushes the adapter's list back to addUnit with the
     * new count and default flag, and unchecks the same organization in the common-unit list.
     */
    private fun initUnitRecyclerView() {
        unitAdapter = HomeUnitAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                remove(item)
                (parentFragment as HomeFragment).unitSearchViewModel.addUnit.value = unitAdapter.data
                (parentFragment as HomeFragment).unitSearchViewModel.selectCount.value = unitAdapter.data.size
                if (unitAdapter.data.size > 0) {
                    (parentFragment as HomeFragment).unitSearchViewModel.setDefault(false)
                } else {
                    (parentFragment as HomeFragment).unitSearchViewModel.setDefault(true)
                }

                //需要更新最近使用的点选状态
                val index = mCommonUnitAdapter.data.indexOfFirst {
                    it.organizationId == item.organizationId
                }
                // Only a unit that also appears in the common list has its flag cleared.
                if (index != -1) {
                    mCommonUnitAdapter.getItem(index).isSelected = false
                }
                mCommonUnitAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Requested page size; the load-more listener compares the last response's row count against
     * it.
     */
    var pageSize = 10

    /**
     * 单位检索，观察已选单位变化
     */
    private fun observeUnit() {
        //已添加变化
        (parentFragment as HomeFragment).unitSearchViewModel.addUnit.observe(this) {
            // unitName is reassigned on each pass to the names so far, so it ends as all names
            // joined by "/", e.g. A then B → "A", then "A/B". Any selection enables the
            // organization options and preselects "contain affiliates", so every change to addUnit
            // resets an earlier this-level choice.
            if (it.size > 0) {
                val stringBuilder = StringBuilder()
                for (organization in it) {
                    unitName = stringBuilder.append(organization.name).append("/").substring(0, stringBuilder.length - 1)
                }
                setEnableSelectUnitExtraCondition(true)
                organizationNameNoExtension = false
                updateUnitSelectedExtraCondition(R.id.tvContainAffiliates, true)
            } else {
                // With no unit selected, both the organization options and
                // organizationNameNoExtension are cleared.
                unitName = ""
                organizationNameNoExtension = null
                updateUnitSelectedExtraCondition(null, false)
                setEnableSelectUnitExtraCondition(false)
            }
            unitAdapter.setList(it)
        }

        //单位输入变化
        (parentFragment as HomeFragment).unitSearchViewModel.unitText.observe(this) {
            // Typed text becomes unitName only while no organization is selected; a selection
            // keeps the joined names.
            val origins = (parentFragment as HomeFragment).unitSearchViewModel.addUnit.value
            if (origins.isNullOrEmpty()) {
                unitName = it
            }
        }
    }

    /**
     * Set by the scroll listener in initView when the scrolling tab is shown or hidden.
     */
    var isShowSrollingTab = false

    fun getShowSrollingTab() = isShowSrollingTab

    /**
     * 显示弹窗
     * */
    fun showFuzzySearchDialog() {
        (activity)?.run {
            // Offered only in exact mode; confirming taps the fuzzy switch, which switches mode
            // and reloads.
            if (exactMatch) {
                EmptySearchResultTipDialog {
                    mBinding.llFuzzySearch.performClick()
                }.show(supportFragmentManager, "EmptySearchResultTipDialog")
            }
        }
    }

    override fun getViewBinding(): FragmentFinancialRegulationsBinding {
        return FragmentFinancialRegulationsBinding.inflate(layoutInflater)
    }

    override fun viewModelClass(): Class<StatuteViewModel> {
        return StatuteViewModel::class.java
    }
}
