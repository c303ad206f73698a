/*
 * Drives a statute search screen: a ConditionBean from the intent, or one later emitted by the
 * view model, fills the text inputs and the five filter tabs, and each change of filter, match
 * mode or input runs a paged search through StatuteViewModel. The filter bar and one shared
 * pull-down container work together: onClick(position) fills the pull-down with cached rows for
 * one tab, and a row click writes the matching field (mGroup, timeliness, level, range or mSort),
 * updates the tab label, swaps the adapter and reloads from page 0. Programmatic selections replay
 * those same clicks, so a row's listener exists only after its tab has been opened. Results arrive
 * through LiveData observers, which replace or append to the list depending on pageIndex; the
 * grouped adapter is used only when grouping is on and no level is chosen.
 */
package com.fr.garmero.ui.main.home.statute.search

import android.app.DatePickerDialog
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmActivity
import com.fr.garmero.data.bean.ConditionBean
import com.fr.garmero.databinding.ActivitySearchStatuteBinding
import com.fr.garmero.ui.main.home.SearchConditionDialog
import com.fr.garmero.ui.main.home.SearchSettingDialog
import com.fr.garmero.ui.main.home.UnitDialog
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.ui.main.home.statute.search.save.SaveSearchActivity
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.alphaAnimation
import com.fr.garmero.util.setOnclickNoRepeat
import com.fr.garmero.util.startImageRotate
import com.fr.garmero.util.topAnimation
import com.google.android.material.chip.Chip
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil
import com.yechaoa.yutilskt.YUtils
import java.util.Calendar

class SearchStatuteActivity : BaseVmActivity<ActivitySearchStatuteBinding, StatuteViewModel>() {

    companion object {
        /**
         * Intent key under which callers pass the serializable ConditionBean that initData reads.
         */
        const val EXTRA = "extra"
    }

    private lateinit var mStatuteAdapter: StatuteAdapter
    private lateinit var mStatuteGroupAdapter: StatuteGroupAdapter

    /**
     * Zero-based page sent by doSearch; loadData resets it to 0 and the load-more listener
     * increments it.
     */
    private var pageIndex = 0
    /**
     * Rows per request; a page that returns fewer rows than this tells the load-more listener
     * there is nothing left.
     */
    private var pageSize = 10
    /**
     * Highest pageIndex allowed: 9 means pages 0 to 9, so at most 100 rows at 10 per page, until
     * the userVIP observer replaces it by membership type.
     */
    private var maxPage = 9

    /**
     * Row count of the last statuteBean page, compared with pageSize by the load-more listener.
     */
    private var currentSize = 0

    /**
     * One-shot flags that doSearch reads and clears: trajectory 2 for an explicit search, 7 for a
     * group footer's more click.
     */
    private var isSearchClick = false
    private var isClickMore = false

    /**
     * A plain class, not a data class, so == on FilterData compares references; the selection
     * checks work because the current-choice fields always hold elements taken from the option
     * lists.
     */
    class FilterData<T>(var name: String, var value: T)

    //层级分组   未分组
    private val groups = mutableListOf(
        FilterData("层级分组", "1"),
        FilterData("未分组", "2")
    )
    /**
     * Current grouping; value "1" means grouped results and "2" ungrouped. initData and setText
     * reload it from the isGroup preference.
     */
    private var mGroup = groups[0]

    //时效性   全部|有效|失效|已修订|未生效
    private val timelinesss = mutableListOf<FilterData<String?>>(
        FilterData("全部", null),
        FilterData("有效", "Effective"),
        FilterData("失效", "Invalid"),
        FilterData("已修订", "Revised"),
        FilterData("未生效", "NotEffect")
    )
    /**
     * A null value sends no status filter; the other values are what setText matches against
     * ConditionBean.status.
     */
    private var timeliness: FilterData<String?> = timelinesss[0]

    //法规层级    全部|规章制度|法律法规|行业规范
    private val levels = mutableListOf<FilterData<Int?>>(
        FilterData("全部", null),
        FilterData("规章制度", 2),
        FilterData("法律法规", 1),
        FilterData("行业规范", 3)
    )
    /**
     * The value is sent as hierarchyAliasId, and list index and value differ (index 2 carries
     * value 1), so mappings from ids go by value, not by position.
     */
    private var level: FilterData<Int?> = levels[0]

    //效力范围    全部|全国性|地方性
    private val ranges = mutableListOf<FilterData<Int?>>(
        FilterData("全部", null),
        FilterData("全国性", 0),
        FilterData("地方性", 1)
    )
    /**
     * A null value sends no applicableArea; 0 is national and 1 is local, matching setText's
     * applicableArea branch.
     */
    private var range: FilterData<Int?> = ranges[0]

    //排序   匹配命中率|颁布时间
    private val sorts = mutableListOf(
        FilterData("匹配命中率", 0),
        FilterData("颁布时间", 1)
    )
    /**
     * Defaults to the publication-time option; accurate mode removes the hit-rate option, which
     * leaves sorts with one entry at index 0.
     */
    private var mSort = sorts[1]

    /**
     * Tab titles handed to filterView; the fifth title is read once from mSort when the activity
     * is constructed.
     */
    private val defaultItems = listOf<String>(
        "分组",
        "时效性",
        "法规层级",
        "效力范围",
        mSort.name
    )

    /**
     * Index of the tab whose pull-down was opened last; -1 before any tab has been opened.
     */
    private var currSelIndex = -1
    /**
     * Pull-down rows shared by all tabs; row i of the container is always typeViewCache[i], and
     * initTypeView fills the cache on first use.
     */
    private val typeViewCache = mutableListOf<TypeView>()

    override fun getViewBinding(): ActivitySearchStatuteBinding {
        return ActivitySearchStatuteBinding.inflate(layoutInflater)
    }

    override fun viewModelClass(): Class<StatuteViewModel> {
        return StatuteViewModel::class.java
    }

    /**
     * The userVIP result requested here sets maxPage, which caps paging.
     */
    override fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorPrimary)
            .init()
        initRecyclerView()
        mViewModel.getUserVIP()
    }

    private fun initRecyclerView() {
        mStatuteGroupAdapter = StatuteGroupAdapter().apply {
            // A footer click in the grouped list drills into one level. The item id equals the
            // level value (1, 2 or 3), which sits at a different list index, e.g. id 1 →
            // levels[2].
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.tv_footer) {
                    val item = data[position]
                    when (item.id) {
                        3 -> level = levels[3]
                        1 -> level = levels[2]
                        2 -> level = levels[1]
                    }
                    // Replays opening the level tab and tapping its row; the row listener
                    // reassigns level, updates the label, switches to the flat adapter and
                    // reloads, and the setAdapter and loadData below then search again with the
                    // more-click flag set.
                    when (level.value) {
                        2 -> {
                            mBinding.filterView[2].callOnClick()
                            mBinding.rlPullDownContainer[1].callOnClick()
                        }

                        1 -> {
                            mBinding.filterView[2].callOnClick()
                            mBinding.rlPullDownContainer[2].callOnClick()
                        }

                        3 -> {
                            mBinding.filterView[2].callOnClick()
                            mBinding.rlPullDownContainer[3].callOnClick()
                        }
                    }
                    isClickMore = true
                    setAdapter()
                    loadData()
                }
            }
        }

        mStatuteAdapter = StatuteAdapter().apply {
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
            // Records trajectory 9 with the statute id and the row serialized as JSON, then opens
            // the detail screen with title, id and type 1.
            setOnItemClickListener { _, _, position ->
                val item = data[position]
                mViewModel.saveTrajectory(
                    9,
                    detail = item.statuteId,
                    extendedDetail = Gson().toJson(data[position])
                )
                val intent = Intent(this@SearchStatuteActivity, NewContentActivity::class.java)
                intent.putExtra("title", data[position].title)
                intent.putExtra("id", data[position].statuteId)
                intent.putExtra("type", 1)
                startActivity(intent)
            }
            // Stops when the last page was short (currentSize < pageSize) or pageIndex has reached
            // maxPage; otherwise it appends the next page. With maxPage 9, pages 0 to 9 load and
            // the request after page 9 ends paging.
            loadMoreModule.setOnLoadMoreListener {
                if (currentSize < pageSize) {
                    loadMoreModule.loadMoreEnd(false)
                } else if (pageIndex >= maxPage) {
                    loadMoreModule.loadMoreEnd(false)
                } else {
                    pageIndex++
                    doSearch()
                }
            }
        }
    }

    /**
     * Must mirror the request choice in doSearch: searchBy runs only when grouped with no level
     * and feeds the group adapter, and every other combination uses the flat statute adapter.
     */
    private fun setAdapter() {
        if (mGroup.value == "1" && level.value == null) {
            mBinding.recyclerView.adapter = mStatuteGroupAdapter
        } else {
            mBinding.recyclerView.adapter = mStatuteAdapter
        }
    }

    /**
     * Registers onClick as the tab callback before any replayed click, because the pull-down rows
     * and their listeners are built there.
     */
    override fun initData() {
        mBinding.filterView.addItems(defaultItems, ::onClick)
        // Grouping defaults to on when the isGroup preference is unset.
        mGroup = if (SpUtil.getBoolean("isGroup", true)) {
            groups[0]
        } else {
            groups[1]
        }
        // Opening tab 0 and then clicking row 0 or 1 attaches the row listeners and sets the group
        // tab's label to match the preference.
        mBinding.filterView[0].callOnClick()
        if (mGroup.value == "1") {
            mBinding.rlPullDownContainer[0].callOnClick()
        } else {
            mBinding.rlPullDownContainer[1].callOnClick()
        }
        // Tapping the dimmed background behind the pull-down closes it.
        mBinding.viewPullDownBg.setOnClickListener {
            hideTypeView()
        }
        // A non-null cast: the EXTRA extra must be present and be a ConditionBean, or this line
        // throws.
        val conditionBean = intent.extras?.getSerializable(EXTRA) as ConditionBean
        // Cleared so that the searches triggered while the condition is applied aren't recorded as
        // an explicit search.
        isSearchClick = false
        setText(conditionBean)
    }

    /**
     * Applies a ConditionBean to the inputs and filters by replaying tab and row clicks, so
     * labels, colors and fields agree. Each replayed row click also records its trajectory and
     * starts a search. Called from initData and whenever searchCondition emits.
     */
    private fun setText(conditionBean: ConditionBean) {
        if (conditionBean.exactMatch) {
            mBinding.radioGroup.check(R.id.rb_accurate)
            mBinding.etTitle.hint = "可使用“+”或“/”搜索多个条件"
            mBinding.etContent.hint = "可使用“+”或“/”搜索多个条件"
            // Accurate mode offers only publication-time sorting: dropping index 0 makes that
            // option sorts[0], so the row-0 click below selects it.
            if (sorts.size > 1) {
                sorts.removeAt(0)
            }
            mBinding.filterView[4].callOnClick()
            mBinding.rlPullDownContainer[0].callOnClick()
        } else {
            mBinding.radioGroup.check(R.id.rb_vague)
            mBinding.etTitle.hint = "请输入法规标题"
            mBinding.etContent.hint = "请输入正文内容"
            // Vague mode takes whatever option is first in sorts.
            mSort = sorts[0]
            mBinding.filterView[4].callOnClick()
            mBinding.rlPullDownContainer[0].callOnClick()
        }

        mBinding.etTitle.setText(conditionBean.title)
        mBinding.ivTitleClear.visibility = if (conditionBean.title.isEmpty()) View.INVISIBLE else View.VISIBLE
        mBinding.etContent.setText(conditionBean.content)
        mBinding.ivContentClear.visibility = if (conditionBean.content.isEmpty()) View.INVISIBLE else View.VISIBLE
        mBinding.etDocument.setText(conditionBean.referenceNo)
        mBinding.ivDocumentClear.visibility =
            if (conditionBean.referenceNo.isEmpty()) View.INVISIBLE else View.VISIBLE
        mBinding.etUnit.setText(conditionBean.organizationName)
        mBinding.ivUnitClear.visibility =
            if (conditionBean.organizationName.isEmpty()) View.INVISIBLE else View.VISIBLE
        // Keeps the view model's unit in step with the text shown in etUnit.
        mViewModel.setUnit(conditionBean.organizationName)
        mBinding.tvStartDate.text = conditionBean.beginPublishDate
        mBinding.tvEndDate.text = conditionBean.endPublishDate

        // Filters are reset before the condition is applied, so a null field in the bean means the
        // 全部 option; the tab labels change only through the replayed clicks below.
        mGroup = if (SpUtil.getBoolean("isGroup", true)) {
            groups[0]
        } else {
            groups[1]
        }
        timeliness = timelinesss[0]
        level = levels[0]
        range = ranges[0]

        // Any status other than the first three, including NotEffect or an unknown string, selects
        // the fourth option.
        conditionBean.status?.let {
            when (it) {
                "Effective" -> {
                    timeliness = timelinesss[1]
                    mBinding.filterView[1].callOnClick()
                    mBinding.rlPullDownContainer[1].callOnClick()
                }

                "Invalid" -> {
                    timeliness = timelinesss[2]
                    mBinding.filterView[1].callOnClick()
                    mBinding.rlPullDownContainer[2].callOnClick()
                }

                "Revised" -> {
                    timeliness = timelinesss[3]
                    mBinding.filterView[1].callOnClick()
                    mBinding.rlPullDownContainer[3].callOnClick()
                }

                else -> {
                    timeliness = timelinesss[4]
                    mBinding.filterView[1].callOnClick()
                    mBinding.rlPullDownContainer[4].callOnClick()
                }
            }
        }

        // Ids outside 1 to 3 leave level at 全部; the row differs from the id, e.g. id 1 is row 2.
        conditionBean.hierarchyAliasId?.let {
            when (it) {
                1 -> {
                    mBinding.filterView[2].callOnClick()
                    mBinding.rlPullDownContainer[2].callOnClick()
                    level = levels[2]
                }

                2 -> {
                    mBinding.filterView[2].callOnClick()
                    mBinding.rlPullDownContainer[1].callOnClick()
                    level = levels[1]
                }

                3 -> {
                    mBinding.filterView[2].callOnClick()
                    mBinding.rlPullDownContainer[3].callOnClick()
                    level = levels[3]
                }
            }
        }

        // 0 selects national (row 1); any other non-null value selects local (row 2).
        conditionBean.applicableArea?.let {
            if (it == 0) {
                range = ranges[1]
                mBinding.filterView[3].callOnClick()
                mBinding.rlPullDownContainer[1].callOnClick()
            } else {
                range = ranges[2]
                mBinding.filterView[3].callOnClick()
                mBinding.rlPullDownContainer[2].callOnClick()
            }
        }

        // In accurate mode the saved sort is ignored and row 0, the only option left, is chosen.
        conditionBean.sort?.let {
            if (conditionBean.exactMatch) {
                mBinding.filterView[4].callOnClick()
                mBinding.rlPullDownContainer[0].callOnClick()
            } else {
                if (it == 0) {
                    mSort = sorts[0]
                    mBinding.filterView[4].callOnClick()
                    mBinding.rlPullDownContainer[0].callOnClick()
                } else {
                    mSort = sorts[1]
                    mBinding.filterView[4].callOnClick()
                    mBinding.rlPullDownContainer[1].callOnClick()
                }
            }
        }

        // Any group value other than "1" means ungrouped.
        conditionBean.group?.let {
            if (it == "1") {
                mGroup = groups[0]
                mBinding.filterView[0].callOnClick()
                mBinding.rlPullDownContainer[0].callOnClick()
            } else {
                mGroup = groups[1]
                mBinding.filterView[0].callOnClick()
                mBinding.rlPullDownContainer[1].callOnClick()
            }
        }

        // Toggles the input panel and rebuilds the summary chips from the values just set.
        expandLayout()

        // Reloads page 0 with the applied condition, then picks the adapter for the final group
        // and level.
        loadData()
        setAdapter()
    }

    override fun setListener() {
        super.setListener()
        mBinding.toolbarSearch.setNavigationOnClickListener {
            super.onBackPressed()
        }

        mBinding.tvSearchSetting.setOnClickListener {
            SearchSettingDialog().show(supportFragmentManager, "searchSetting")
        }

        // Snapshots the current conditions for saving. Unlike doSearch it keeps empty date
        // strings, includes group and sourceType 2, and leaves out the paging fields.
        mBinding.tvSaveSearch.setOnClickListener {
            val input = HashMap<String, Any?>().apply {
                put("exactMatch", mBinding.rbAccurate.isChecked)
                put("title", mBinding.etTitle.text.toString().trim())
                put("content", mBinding.etContent.text.toString().trim())
                put("referenceNo", mBinding.etDocument.text.toString().trim())
                put("organizationName", mBinding.etUnit.text.toString().trim())
                put("beginPublishDate", mBinding.tvStartDate.text.toString())
                put("endPublishDate", mBinding.tvEndDate.text.toString())
                put("group", mGroup.value)
                put("status", timeliness.value)
                put("hierarchyAliasId", level.value)
                put("applicableArea", range.value)
                put("sort", mSort.value)
                put("sourceType", 2)
            }
            val intent = Intent(this, SaveSearchActivity::class.java)
            intent.putExtra("searchParams", input)
            startActivity(intent)
        }

        mBinding.llExpandSub.setOnClickListener {
            expandLayout()
        }

        // Switching match mode rebuilds the sort options: accurate removes the hit-rate option and
        // vague inserts it back at index 0. Either way the first option becomes current and is
        // replayed so the sort tab label follows.
        mBinding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_accurate) {
                mBinding.etTitle.hint = "可使用“+”或“/”搜索多个条件"
                mBinding.etContent.hint = "可使用“+”或“/”搜索多个条件"
                if (sorts.size > 1) {
                    sorts.removeAt(0)
                }
                mSort = sorts[0]
                mBinding.filterView[4].callOnClick()
                mBinding.rlPullDownContainer[0].callOnClick()
                // Only accurate mode is written to the preference; the vague branch doesn't write
                // it.
                SpUtil.setBoolean("isExactMatch", true)
            } else {
                mBinding.etTitle.hint = "请输入法规标题"
                mBinding.etContent.hint = "请输入正文内容"
                sorts.add(0, FilterData("匹配命中率", 0))
                mSort = sorts[0]
                mBinding.filterView[4].callOnClick()
                mBinding.rlPullDownContainer[0].callOnClick()
            }
            hideTypeView()
            mBinding.etTitle.requestLayout()
            mBinding.etContent.requestLayout()
            // Searches again from page 0 in the new mode.
            loadData()
        }

        // Each input's watcher toggles its clear icon and, after every change that leaves
        // non-blank text, records a trajectory (17 title, 18 content, 19 document number, 20
        // unit), so typing records one entry per keystroke.
        mBinding.etTitle.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivTitleClear.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.isNotBlank()) {
                        mViewModel.saveTrajectory(17, detail = it.toString())
                    }
                }
            }
        })
        // Clearing through setText runs the watcher, which hides the icon again.
        mBinding.ivTitleClear.setOnClickListener {
            mBinding.etTitle.setText("")
        }

        mBinding.etContent.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivContentClear.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.isNotBlank()) {
                        mViewModel.saveTrajectory(18, detail = it.toString())
                    }
                }
            }
        })
        mBinding.ivContentClear.setOnClickListener {
            mBinding.etContent.setText("")
        }

        mBinding.etDocument.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivDocumentClear.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.isNotBlank()) {
                        mViewModel.saveTrajectory(19, detail = it.toString())
                    }
                }
            }
        })
        mBinding.ivDocumentClear.setOnClickListener {
            mBinding.etDocument.setText("")
        }

        mBinding.etUnit.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivUnitClear.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.isNotBlank()) {
                        mViewModel.saveTrajectory(20, detail = it.toString())
                    }
                }
            }
        })
        mBinding.ivUnitClear.setOnClickListener {
            mBinding.etUnit.setText("")
        }
        // Opens UnitDialog with the shared view model; etUnit is refilled by the text observer in
        // observe().
        mBinding.etUnit.setOnClickListener {
            UnitDialog(mViewModel).show(supportFragmentManager, "UnitDialog")
        }

        // The picker opens on today's date. Calendar.MONTH is zero-based, hence month + 1 before
        // zero-padding: month 2 and day 7 give "-03-07". Range trajectory 21 is recorded only once
        // the end date is also set.
        mBinding.tvStartDate.setOnClickListener {
            YUtils.closeSoftKeyboard()
            val c = Calendar.getInstance()
            val y = c.get(Calendar.YEAR)
            var m = c.get(Calendar.MONTH)
            var d = c.get(Calendar.DAY_OF_MONTH)
            val dlg = DatePickerDialog(this, { _, year, month, dayOfMonth ->
                m = month + 1
                val sm = if (m < 10) "0$m" else "$m"
                d = dayOfMonth
                val sd = if (d < 10) "0$d" else "$d"
                mBinding.tvStartDate.text = "$year-$sm-$sd"
                if (mBinding.tvEndDate.text.toString().isNotEmpty()) {
                    mViewModel.saveTrajectory(21, detail = "$year-$sm-$sd~${mBinding.tvEndDate.text}")
                }
            }, y, m, d)
            dlg.show()
        }
        // Mirrors the start-date picker, recording start~end with this date as the end.
        mBinding.tvEndDate.setOnClickListener {
            YUtils.closeSoftKeyboard()
            val c = Calendar.getInstance()
            val y = c.get(Calendar.YEAR)
            var m = c.get(Calendar.MONTH)
            var d = c.get(Calendar.DAY_OF_MONTH)
            val dlg = DatePickerDialog(this, { _, year, month, dayOfMonth ->
                m = month + 1
                val sm = if (m < 10) "0$m" else "$m"
                d = dayOfMonth
                val sd = if (d < 10) "0$d" else "$d"
                mBinding.tvEndDate.text = "$year-$sm-$sd"
                if (mBinding.tvStartDate.text.toString().isNotEmpty()) {
                    mViewModel.saveTrajectory(21, detail = "${mBinding.tvStartDate.text}~$year-$sm-$sd")
                }
            }, y, m, d)
            dlg.show()
        }

        mBinding.btnMySearch.setOnClickListener {
            SearchConditionDialog(mViewModel).show(supportFragmentManager, "searchCondition")
        }
        // Returns to accurate mode and clears the text and dates, but keeps the five filter
        // choices; records trajectory 1 and reloads page 0. If the mode was vague, the check also
        // fires the match-mode listener, which reloads as well.
        mBinding.btnReset.setOnClickListener {
            mBinding.radioGroup.check(R.id.rb_accurate)
            mBinding.etTitle.setText("")
            mBinding.etContent.setText("")
            mBinding.etDocument.setText("")
            mBinding.etUnit.setText("")
            mBinding.tvStartDate.text = ""
            mBinding.tvEndDate.text = ""
            mViewModel.saveTrajectory(1)
            loadData()
        }
        // A search with exactly one date filled is rejected with a toast; both dates or neither
        // are accepted.
        mBinding.btnSearch.setOnclickNoRepeat {
            isSearchClick = true
            if ((mBinding.tvStartDate.text.toString().isNotEmpty() ||
                        mBinding.tvEndDate.text.toString().isNotEmpty()) &&
                (mBinding.tvStartDate.text.toString().isEmpty() || mBinding.tvEndDate.text.toString().isEmpty())
            ) {
                ToastUtil.show("请选择开始结束日期")
                return@setOnclickNoRepeat
            }
            // Toggles the panel before searching; closing an open panel shows the conditions as
            // chips.
            expandLayout()
            loadData()
        }
    }

    /**
     * llSearchInput.toggle() returns the new shown state, which drives the label, the arrow
     * rotation and the summary.
     */
    private fun expandLayout() {
        val isShow = mBinding.llSearchInput.toggle()
        mBinding.tvExpand.text = if (isShow) "收起" else "展开检索条件搜索"
        mBinding.ivExpand.startImageRotate(isShow)
        setHintInput(isShow)
    }

    /**
     * While the inputs show, both summary views are hidden. When collapsed, each non-empty trimmed
     * input becomes one chip, or the placeholder hint shows if none is set.
     */
    private fun setHintInput(isShow: Boolean) {
        val tags = mutableListOf<String>()
        if (isShow) {
            mBinding.llHintInput.topAnimation(visible = false)
            mBinding.tvHintInput.topAnimation(visible = false)
        } else {
            mBinding.etTitle.text.toString().trim().takeIf {
                it.isNotEmpty()
            }?.let {
                tags.add("法规标题：$it")
            }
            mBinding.etContent.text.toString().trim().takeIf {
                it.isNotEmpty()
            }?.let {
                tags.add("正文内容：$it")
            }
            mBinding.etDocument.text.toString().trim().takeIf {
                it.isNotEmpty()
            }?.let {
                tags.add("法规文号：$it")
            }
            mBinding.etUnit.text.toString().trim().takeIf {
                it.isNotEmpty()
            }?.let {
                tags.add("颁布单位：$it")
            }
            mBinding.tvStartDate.text.toString().trim().takeIf {
                it.isNotEmpty()
            }?.let {
                tags.add("开始日期：$it")
            }
            mBinding.tvEndDate.text.toString().trim().takeIf {
                it.isNotEmpty()
            }?.let {
                tags.add("结束日期：$it")
            }

            if (tags.isNotEmpty()) {
                mBinding.llHintInput.topAnimation(visible = true)
                mBinding.tvHintInput.topAnimation(visible = false)
                // Chips are rebuilt from scratch on every collapse, so cleared inputs don't leave
                // chips behind.
                mBinding.chipGroup.removeAllViews()
                tags.forEach {
                    val chip = Chip(this).apply {
                        chipBackgroundColor = ContextCompat.getColorStateList(context, R.color.color_F2F6FD)
                        shapeAppearanceModel = ShapeAppearanceModel.builder()
                            .build().withCornerSize(10f)
                        setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                        text = it
                        isClickable = false
                    }
                    mBinding.chipGroup.addView(chip)
                }
            } else {
                mBinding.llHintInput.topAnimation(visible = false)
                mBinding.tvHintInput.topAnimation(visible = true)
            }
        }
    }

    override fun observe() {
        super.observe()

        mViewModel.text.observe(this) {
            mBinding.etUnit.setText(it)
        }

        // The first callback passed to CommonUtil.isGoOnline sets type to senior before the
        // mapping below. At 10 rows per page: general 49 → 500 rows, register and verified 19 →
        // 200, senior 99 → 1000, employees 999 → 10000, any other type 1 → 20.
        mViewModel.userVIP.observe(this) {
            it?.let { data ->
                CommonUtil.isGoOnline({
                    data.type = "senior"
                }, {})
                when (data.type) {
                    "general" -> maxPage = 49
                    "register" -> maxPage = 19
                    "verified" -> maxPage = 19
                    "senior" -> maxPage = 99
                    "employees" -> maxPage = 999
                    else -> maxPage = 1
                }
            }
        }

        // A null result clears the list and shows the empty view.
        mViewModel.statuteBean.observe(this) {
            if (it == null) {
                mStatuteAdapter.setList(null)
                mStatuteAdapter.setEmptyView(R.layout.layout_empty_view)
                return@observe
            }
            // Saved for the load-more listener's short-page check.
            currentSize = it.rows.size
            // Page 0 replaces the list; later pages append and release the load-more spinner.
            if (pageIndex == 0) {
                if (it.rows.isEmpty()) {
                    mStatuteAdapter.setList(null)
                    mStatuteAdapter.setEmptyView(R.layout.layout_empty_view)
                } else {
                    mStatuteAdapter.setList(it.rows)
                }
            } else {
                mStatuteAdapter.addData(it.rows)
                mStatuteAdapter.loadMoreModule.loadMoreComplete()
            }
            mBinding.tvResultCount.isVisible = true
            mBinding.tvResultCount.text = "共为您找到${it.total}条信息"
            // Colors only the number. The prefix 共为您找到 is five characters, so for a total of 123
            // the span runs from 5 to 8 and covers the three digits.
            YUtils.foreground(
                mBinding.tvResultCount,
                ContextCompat.getColor(this, R.color.color_0A7CF0),
                5,
                it.total.toString().length + 5
            )
        }

        // The group adapter has no load-more listener, so each result replaces its whole list.
        mViewModel.statuteGroupBean.observe(this) {
            mStatuteGroupAdapter.setList(it.resultList)
            mBinding.tvResultCount.isVisible = true
            mBinding.tvResultCount.text = "共为您找到${it.total}条信息"
        }

        // Code 5063 ends a load-more that is in progress; other codes are ignored here.
        mViewModel.statuteCode.observe(this) {
            when (it) {
                5063 -> {
                    if (mStatuteAdapter.loadMoreModule.isLoading) {
                        mStatuteAdapter.loadMoreModule.loadMoreEnd(false)
                    }
                }
            }
        }

        // A condition emitted by the view model is applied the same way as the intent's, which
        // also reloads.
        mViewModel.searchCondition.observe(this){
            if (it != null) {
                setText(it)
            }
        }
    }

    /**
     * Every fresh search starts at page 0, which makes the statuteBean observer replace the list
     * instead of appending.
     */
    private fun loadData() {
        pageIndex = 0
        doSearch()
    }

    /**
     * Builds the request from the inputs and the current filter fields. Empty dates are sent as
     * null, and showContentHit is true only when content is non-empty, otherwise null. The
     * view-model call is chosen by the same rule as setAdapter.
     */
    private fun doSearch() {
        YUtils.closeSoftKeyboard()
        val input = HashMap<String, Any?>().apply {
            put("exactMatch", mBinding.rbAccurate.isChecked)
            put("title", mBinding.etTitle.text.toString().trim())
            put("content", mBinding.etContent.text.toString().trim())
            put("referenceNo", mBinding.etDocument.text.toString().trim())
            put("organizationName", mBinding.etUnit.text.toString().trim())
            mBinding.tvStartDate.text.toString().let { put("beginPublishDate", it.ifEmpty { null }) }
            mBinding.tvEndDate.text.toString().let { put("endPublishDate", it.ifEmpty { null }) }
            put("showContentHit", if (mBinding.etContent.text.toString().isNotEmpty()) true else null)
            put("pageIndex", pageIndex)
            put("pageSize", pageSize)
            put("status", timeliness.value)
            put("hierarchyAliasId", level.value)
            put("applicableArea", range.value)
            put("sort", mSort.value)
            put("fragmentSize", 25)
        }
        if (mGroup.value == "1") {
            if (level.value == null) {
                mViewModel.searchBy(input)
            } else {
                mViewModel.search(input)
            }
        } else {
            mViewModel.search(input)
        }
        // Each flag is consumed by the first doSearch after it is set, so its trajectory is
        // recorded once.
        if (isSearchClick) {
            isSearchClick = false
            mViewModel.saveTrajectory(2, detail = Gson().toJson(input))
        }
        if (isClickMore) {
            isClickMore = false
            mViewModel.saveTrajectory(7, detail = Gson().toJson(input))
        }
    }

    //region 下拉部分

    class TypeView(
        val view: View,
        val typeText: TextView,
        val line: View
    )


    /**
     * Opens the pull-down for tab position, or closes it when that tab is already open. The
     * container's rows are trimmed or extended to the option count, and each row gets its text,
     * blue if it matches the current choice, and a listener that applies the choice.
     */
    fun onClick(position: Int) {
        if (currSelIndex == position && mBinding.rlPullDownContainer.isVisible) {
            hideTypeView()
            return
        }
        /**
         * Resets the previously open tab's arrow before switching.
         */
        mBinding.filterView.setImageRotate(currSelIndex, 0f)
        currSelIndex = position
        val list = when (position) {
            0 -> groups
            1 -> timelinesss
            2 -> levels
            3 -> ranges
            4 -> sorts
            else -> listOf(
                FilterData("", 0)
            )
        }
        /**
         * Built on first use.
         */
        if (typeViewCache.isEmpty()) {
            initTypeView()
        }
        mBinding.rlPullDownContainer.apply {
            // Rows are removed from the end and added from the cache by index, so row i stays
            // typeViewCache[i].
            if (childCount > list.size) {
                (childCount - 1 downTo list.size).forEach {
                    removeViewAt(it)
                }
            } else if (childCount < list.size) {
                (childCount until list.size).forEach {
                    addView(typeViewCache[it].view)
                }
            }
        }
        mBinding.rlPullDownContainer.topAnimation(true)
        mBinding.viewPullDownBg.alphaAnimation(true)
        mBinding.filterView.setImageRotate(position, -180f)
        list.forEachIndexed { index, item ->
            typeViewCache[index].typeText.text = item.name
            val isSelected = when (position) {
                0 -> mGroup == groups[index]
                1 -> timeliness == timelinesss[index]
                2 -> level == levels[index]
                3 -> range == ranges[index]
                4 -> mSort == sorts[index]
                else -> true
            }
            typeViewCache[index].typeText.setTextColor(
                resources.getColor(
                    when (isSelected) {
                        true -> R.color.color_0A7CF0
                        else -> R.color.color_333333
                    }, null
                )
            )

            // The listener captures index and position and is rebound each time a tab opens; the
            // replayed row clicks rely on this.
            mBinding.rlPullDownContainer.getChildAt(index).setOnClickListener {
                when (position) {
                    0 -> mGroup = groups[index]
                    1 -> timeliness = timelinesss[index]
                    2 -> level = levels[index]
                    3 -> range = ranges[index]
                    4 -> mSort = sorts[index]
                }
                // Row 0 shows the tab's title instead of its own name; for sorts the title is the
                // first option's name in the current mode.
                val tagText = if (index == 0) when (position) {
                    0 -> "层级分组"
                    1 -> "时效性"
                    2 -> "法规层级"
                    3 -> "效力范围"
                    else -> if (mBinding.rbAccurate.isChecked) "颁布时间" else "匹配命中率"
                } else item.name
                mBinding.filterView.setTagText(position, tagText)
                val isNoSelected = when (position) {
                    0 -> mGroup == FilterData("分组", null)
                    1 -> timeliness == timelinesss[0]
                    2 -> level == levels[0]
                    3 -> range == ranges[0]
                    else -> mSort == FilterData("排序", 1)
                }
                mBinding.filterView.setTagTextColor(position, isNoSelected)

                // Trajectory codes per tab: group 10 (detail true when ungrouped), timeliness 12,
                // level 14, range 13, sort 11; a null value is recorded as the text null.
                when (position) {
                    0 -> mViewModel.saveTrajectory(10, detail = (mGroup.value == "2").toString())
                    1 -> mViewModel.saveTrajectory(12, detail = timeliness.value.toString())
                    2 -> mViewModel.saveTrajectory(14, detail = level.value.toString())
                    3 -> mViewModel.saveTrajectory(13, detail = range.value.toString())
                    4 -> mViewModel.saveTrajectory(11, detail = mSort.value.toString())
                }

                // Closes the pull-down, switches the adapter for the new group or level, and
                // reloads page 0.
                hideTypeView()
                setAdapter()
                loadData()
            }
        }
    }


    /**
     * Creates max(2, 5, 4, 3) + 1 = 6 rows, enough for every tab since sorts has at most two
     * options; only row 0 shows its line.
     */
    private fun initTypeView() {
        val total = listOf(
            groups.size,
            timelinesss.size,
            levels.size,
            ranges.size
        ).max() + 1
        (0 until total).forEach {
            val typeView = LayoutInflater.from(this)
                .inflate(R.layout.item_filter_item, null as ViewGroup?)
            val typeText = typeView.findViewById<TextView>(R.id.tv_tag)
            val line = typeView.findViewById<View>(R.id.line)
            typeViewCache.add(TypeView(typeView, typeText, line))
            if (it == 0) {
                line.isVisible = true
            }
        }
    }


    /**
     * Skips when the container is already GONE; otherwise animates it and the background out and
     * resets the open tab's arrow.
     */
    private fun hideTypeView() {
        if (mBinding.rlPullDownContainer.visibility != View.GONE) {
            mBinding.viewPullDownBg.alphaAnimation(false)
            mBinding.rlPullDownContainer.topAnimation(false)
            mBinding.filterView.setImageRotate(currSelIndex, 0f)
        }
    }
//endregion
}
