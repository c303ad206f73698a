/*
 * Runs a search over penalty cases. setText copies the criteria passed in the intent into the
 * form, and each search (doSearch) builds one parameter map from the form views, the selected
 * category tab and four drop-down filters, then hands it to CaseViewModel.searchCase. Results come
 * back through the caseBean LiveData and either replace or extend the CaseAdapter list, depending
 * on pageIndex: loadData resets it to 0 and load-more increments it. The drop-down filters share
 * one lazily inflated panel and one FilterAdapter, and their choices live in tag, punish, obj,
 * date and four accumulator lists that doSearch reads. When a violation basis is filled in, the
 * search button opens SearchCaseBasisActivity with the criteria instead, and most user actions log
 * an event through saveTrajectory.
 */
package com.fr.garmero.ui.main.home.cases.search

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmActivity
import com.fr.garmero.data.bean.Category
import com.fr.garmero.databinding.ActivitySearchCaseBinding
import com.fr.garmero.ui.main.home.cases.ClauseDialog
import com.fr.garmero.ui.main.home.cases.ClauseSubDialog
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.util.alphaAnimation
import com.fr.garmero.util.setOnclickNoRepeat
import com.fr.garmero.util.startImageRotate
import com.fr.garmero.util.topAnimation
import com.google.android.material.chip.Chip
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.yechaoa.yutilskt.ToastUtil
import com.yechaoa.yutilskt.YUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import org.json.JSONObject

@AndroidEntryPoint(BaseVmActivity::class)
class SearchCaseActivity : Hilt_SearchCaseActivity<ActivitySearchCaseBinding, CaseViewModel>() {

    /**
     * Tab order is the index contract: initData creates tab i with titles[i].label, and
     * onTabSelected maps a tab position back to titles[position].value. The first entry has a null
     * value, so choosing it sends category = null, meaning no category filter.
     */
    private val titles = mutableListOf(
        Category("全部", null),
        Category("央行(支付、反洗钱)", "4"),
        Category("银行业", "1"),
        Category("保险业", "2"),
        Category("证券期货基金", "3"),
        Category("外汇", "5"),
        Category("其他", "0")
    )
    /**
     * Starts at the first tab's null value, so searches carry no category filter until a tab is
     * picked.
     */
    private var category: String? = titles[0].value

    //搜索条件
    private var punishReason = ""
    /**
     * These fields are written only in setText and only seed the form views. doSearch reads the
     * views directly, so later edits never flow back into these fields.
     */
    private var publishOrganization = ""
    private var basis = ""
    private var basisSub = ""
    private var punishProvinceOrCity = ""
    private var beginPublishDate = ""
    private var endPublishDate = ""
    private var punishCompany = ""
    private var userName = ""

    /**
     * Zero-based page number. The caseBean observer treats 0 as "replace the list" and any other
     * value as "append".
     */
    private var pageIndex = 0
    private var pageSize = 10
    /**
     * Row count of the last page received. Load-more compares it with pageSize: a 7-row page gives
     * 7 < 10, so paging ends without another request.
     */
    private var currentSize = 0
    private lateinit var mAdapter: CaseAdapter
    /**
     * One-shot flag. When it is true, the next doSearch logs its full parameter map with code 1005
     * and clears the flag, so load-more pages that follow are not logged.
     */
    private var isSearchClick = false

    /**
     * Extra keys read by setText. Every one of the nine must be present in the launching intent,
     * because each read ends in !!.
     */
    companion object {
        const val PUNISH_REASON = "punishReason"
        const val PUBLISH_ORGANIZATION = "publishOrganization"
        const val BASIS = "basis"
        const val BASIS_SUB = "basisSub"
        const val PUNISH_PROVINCE_OR_CITY = "punishProvinceOrCity"
        const val BEGIN_PUBLISH_DATE = "beginPublishDate"
        const val END_PUBLISH_DATE = "endPublishDate"
        const val PUNISH_COMPANY = "punishCompany"
        const val USER_NAME = "userName"
    }

    override fun getViewBinding(): ActivitySearchCaseBinding =
        ActivitySearchCaseBinding.inflate(layoutInflater)

    override fun viewModelClass(): Class<CaseViewModel> = CaseViewModel::class.java

    /**
     * Sets the status bar colour, seeds the form from the intent, then builds the result list.
     */
    override fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorPrimary)
            .init()
        setText()
        initRecyclerView()
    }


    /**
     * Creates the paged result adapter. A tap logs code 1010 with the row's casusId and the row
     * serialized by Gson, then opens NewContentActivity for that case with type 3.
     */
    private fun initRecyclerView() {
        mAdapter = CaseAdapter()
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
        mAdapter.setOnItemClickListener { adapter, _, position ->
            startActivity(Intent(
                this,
                NewContentActivity::class.java
            ).also {
                // This runs inside the also block, so the event is logged before startActivity
                // receives the intent.
                mViewModel.saveTrajectory(
                    1010,
                    detail = mAdapter.data[position].casusId,
                    extendedDetail = Gson().toJson(mAdapter.data[position])
                )
                it.putExtra("title", mAdapter.data[position].title)
                it.putExtra("id", mAdapter.data[position].casusId)
                it.putExtra("type", 3)
            })
        }

        // When the last page came back short of pageSize, there can be no further page, so loading
        // ends with no request. Otherwise the next page is fetched with the current form values.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            if (currentSize < pageSize) {
                mAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                pageIndex++
                doSearch()
            }
        }
        mBinding.recyclerView.adapter = mAdapter
    }

    /**
     * Requires all nine string extras: a missing one, or missing extras altogether, makes the !!
     * throw. Empty strings are accepted. Each value fills its field and its view, and a clear icon
     * is VISIBLE only when its value is non-empty. The flag set first makes the first search log
     * its parameters.
     */
    private fun setText() {
        isSearchClick = true
        punishReason = intent.extras?.getString(PUNISH_REASON)!!
        publishOrganization = intent.extras?.getString(PUBLISH_ORGANIZATION)!!
        basis = intent.extras?.getString(BASIS)!!
        basisSub = intent.extras?.getString(BASIS_SUB)!!
        punishProvinceOrCity = intent.extras?.getString(PUNISH_PROVINCE_OR_CITY)!!
        punishCompany = intent.extras?.getString(PUNISH_COMPANY)!!
        userName = intent.extras?.getString(USER_NAME)!!
        beginPublishDate = intent.extras?.getString(BEGIN_PUBLISH_DATE)!!
        endPublishDate = intent.extras?.getString(END_PUBLISH_DATE)!!

        //设置搜索默认值
        mBinding.etTitle.setText(punishReason)
        mBinding.ivTitleClear.visibility = if (punishReason.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        mBinding.etUnit.setText(publishOrganization)
        mBinding.ivUnitClear.visibility = if (publishOrganization.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        mBinding.tvBasis.setText(basis)
        mBinding.ivBasisClear.visibility = if (basis.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        mBinding.tvBasisSub.setText(basisSub)
        mBinding.ivBasisClearSub.visibility = if (basisSub.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        // Mirrors the basis texts into the view model. Its basisText and basisSubText observers
        // write them back into tvBasis and tvBasisSub.
        mViewModel.setBasisText(basis)
        mViewModel.setBasisSubText(basisSub)
        mBinding.etCity.setText(punishProvinceOrCity)
        mBinding.ivCityClear.visibility = if (punishProvinceOrCity.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        mBinding.etRelevant.setText(punishCompany)
        mBinding.ivRelevantClear.visibility = if (punishCompany.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        mBinding.etUser.setText(userName)
        mBinding.ivUserClear.visibility = if (userName.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        mBinding.tvStartDate.text = beginPublishDate
        mBinding.tvEndDate.text = endPublishDate
        // Flips the criteria panel from its layout state and rebuilds the summary chips to match.
        expandLayout()
    }

    /**
     * toggle() returns whether the panel is now shown. The label, the arrow rotation and the chip
     * summary all follow that value.
     */
    private fun expandLayout() {
        val isShow = mBinding.llSearchInput.toggle()
        mBinding.tvExpand.text = if (isShow) "收起" else "展开检索条件搜索"
        mBinding.ivExpand.startImageRotate(isShow)
        setHintInput(isShow)
    }

    /**
     * When the panel is expanded, the summary row is hidden. When collapsed, one chip is built per
     * non-empty trimmed field, in a fixed order: reason, unit, basis, city, start, end, company,
     * person. The sub-clause is not summarized. For example, a city plus a start date give two
     * chips, and no filled fields show the tvHintInput placeholder instead.
     */
    private fun setHintInput(isExpand: Boolean) {
        val hintList = ArrayList<String>()
        if (isExpand) {
            //隐藏已输入内容
            mBinding.llHintInput.topAnimation(false)
            mBinding.tvHintInput.topAnimation(false)
        } else {
            //添加提示
            val title = mBinding.etTitle.text.toString().trim()
            if (title.isNotEmpty()) {
                hintList.add("案例案由：${title}")
            }
            val unit = mBinding.etUnit.text.toString().trim()
            if (unit.isNotEmpty()) {
                hintList.add("颁布单位：${unit}")
            }
            val basis = mBinding.tvBasis.text.toString().trim()
            if (basis.isNotEmpty()) {
                hintList.add("违规依据：${basis}")
            }
            val city = mBinding.etCity.text.toString().trim()
            if (city.isNotEmpty()) {
                hintList.add("处罚省市：${city}")
            }
            val startDate = mBinding.tvStartDate.text.toString().trim()
            if (startDate.isNotEmpty()) {
                hintList.add("开始日期：${startDate}")
            }
            val endDate = mBinding.tvEndDate.text.toString().trim()
            if (endDate.isNotEmpty()) {
                hintList.add("结束日期：${endDate}")
            }
            val relevant = mBinding.etRelevant.text.toString().trim()
            if (relevant.isNotEmpty()) {
                hintList.add("受罚单位：${relevant}")
            }
            val user = mBinding.etUser.text.toString().trim()
            if (user.isNotEmpty()) {
                hintList.add("受罚人：${user}")
            }

            if (hintList.size > 0) {
                //显示已输入内容
                mBinding.llHintInput.topAnimation(true)
                mBinding.tvHintInput.topAnimation(false)
                //添加提示输入的内容
                mBinding.chipGroup.removeAllViews()
                for (hint in hintList) {
                    val chip = Chip(this)
                    chip.chipBackgroundColor = ContextCompat.getColorStateList(
                        this,
                        R.color.color_F2F6FD
                    )
                    // Builds a default shape and sets all four corners to a 10f corner size.
                    chip.shapeAppearanceModel = ShapeAppearanceModel.builder().build()
                        .withCornerSize(10f)
                    chip.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                    chip.text = hint
                    // The chips are display-only summaries, so taps on them do nothing.
                    chip.isClickable = false
                    mBinding.chipGroup.addView(chip)
                }
            } else {
                //隐藏已输入内容
                mBinding.llHintInput.topAnimation(false)
                mBinding.tvHintInput.topAnimation(true)
            }
        }
    }

    /**
     * Adds one tab per titles entry and labels it in the same order. It then requests tags and
     * config (their observers fill mTags and mPunishs), installs the four filter columns with
     * onClick as their callback, and runs the first search from page 0.
     */
    override fun initData() {
        for (i in 0 until titles.size) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab())
            mBinding.tabLayout.getTabAt(i)?.text = titles[i].label
        }
        mViewModel.getCaseTag()
        mViewModel.queryConfig()
        mBinding.filterView.addItems(defaultItems, ::onClick)
        // Tapping the dimmed backdrop closes the open drop-down without applying a search.
        mBinding.viewPullDownBg.setOnClickListener { hideTypeView() }
        loadData()
    }

    override fun setListener() {
        super.setListener()

        // Calls the superclass back handling directly.
        mBinding.toolbarSearch.setNavigationOnClickListener { super.onBackPressed() }
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // tab must be non-null here. The event is logged with code 1001, carrying the
                // tab's value (null for the first tab) and its label, and results reload from page
                // 0.
                category = titles[tab?.position!!].value
                mViewModel.saveTrajectory(
                    1001,
                    detail = category,
                    extendedDetail = titles[tab.position].label
                )
                loadData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // TradeDialog gets the same titles list and the view model. The tabPosition observer
        // selects a tab by index, and that selection runs onTabSelected, which reloads.
        mBinding.ivTradeMore.setOnClickListener {
            TradeDialog(
                titles,
                mViewModel
            ).show(supportFragmentManager, "TradeDialog")
        }

        mBinding.llExpandSub.setOnClickListener { expandLayout() }
        //案例案由
        mBinding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Each field's onTextChanged does the same thing: it shows its clear icon only while
            // the text is non-empty, and INVISIBLE keeps the layout steady.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivTitleClear.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            // Runs after every edit, so typing three characters logs three events with growing
            // text. Blank or cleared text logs nothing. The other fields follow this pattern with
            // their own codes.
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrBlank()) {
                    mViewModel.saveTrajectory(1014, detail = s.toString())
                }
            }
        })
        // Clearing goes through setText, so the watcher above also hides the icon.
        mBinding.ivTitleClear.setOnClickListener { mBinding.etTitle.setText("") }
        //颁布单位
        mBinding.etUnit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivUnitClear.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrBlank()) {
                    mViewModel.saveTrajectory(1012, detail = s.toString())
                }
            }
        })
        mBinding.ivUnitClear.setOnClickListener { mBinding.etUnit.setText("") }
        //违规依据
        mBinding.tvBasis.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivBasisClear.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrBlank()) {
                    mViewModel.saveTrajectory(1017, detail = s.toString())
                }
            }
        })
        // Emptying the basis makes the second watcher hide rlSub.
        mBinding.ivBasisClear.setOnClickListener { mBinding.tvBasis.text = "" }
        // The clause pickers receive the view model. Chosen text reaches the views through the
        // basisText and basisSubText observers in observe.
        mBinding.tvBasis.setOnClickListener { ClauseDialog(mViewModel).show(supportFragmentManager, "ClauseDialog") }
        mBinding.tvBasis.addTextChangedListener(object : TextWatcher{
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
        //违规依据--条款
        mBinding.tvBasisSub.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivBasisClearSub.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrBlank()) {
                    mViewModel.saveTrajectory(1018, detail = s.toString())
                }
            }
        })
        mBinding.ivBasisClearSub.setOnClickListener { mBinding.tvBasisSub.text = "" }
        mBinding.tvBasisSub.setOnClickListener { ClauseSubDialog(mViewModel).show(supportFragmentManager, "ClauseSubDialog") }
        mBinding.etCity.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivCityClear.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrBlank()) {
                    mViewModel.saveTrajectory(1013, detail = s.toString())
                }
            }
        })
        mBinding.ivCityClear.setOnClickListener { mBinding.etCity.setText("") }
        mBinding.etRelevant.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivRelevantClear.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrBlank()) {
                    mViewModel.saveTrajectory(1015, detail = s.toString())
                }
            }
        })
        mBinding.ivRelevantClear.setOnClickListener { mBinding.etRelevant.setText("") }
        mBinding.etUser.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivUserClear.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrBlank()) {
                    mViewModel.saveTrajectory(1016, detail = s.toString())
                }
            }
        })
        mBinding.ivUserClear.setOnClickListener { mBinding.etUser.setText("") }
        // Both date pickers open on today's date. Months arrive zero-based, so one is added, and
        // month and day are zero-padded to yyyy-MM-dd. For example, month index 2 and day 5
        // produce "-03-05".
        mBinding.tvStartDate.setOnClickListener {
            YUtils.closeSoftKeyboard()
            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DATE]

            DatePickerDialog(
                this@SearchCaseActivity,
                { _, i, i2, i3 ->
                    val monthOfYear = i2 + 1
                    var mMonth = monthOfYear.toString()
                    var mDay = i3.toString()

                    if (monthOfYear < 10) {
                        mMonth = "0$monthOfYear"
                    }
                    if (i3 < 10) {
                        mDay = "0$i3"
                    }

                    mBinding.tvStartDate.text = "$i-$mMonth-$mDay"

                    // The range is logged as "start~end" with code 1019 only once both dates are
                    // set. Picking a start date while the end is empty logs nothing.
                    if (mBinding.tvEndDate.text.toString().isNotEmpty())
                        mViewModel.saveTrajectory(1019, detail = "$i-$mMonth-$mDay~${mBinding.tvEndDate.text}")
                },
                year,
                month,
                day
            ).show()
        }
        mBinding.tvEndDate.setOnClickListener {
            YUtils.closeSoftKeyboard()
            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DATE]

            DatePickerDialog(
                this@SearchCaseActivity,
                { _, i, i2, i3 ->
                    val monthOfYear = i2 + 1
                    var mMonth = monthOfYear.toString()
                    var mDay = i3.toString()

                    if (monthOfYear < 10) {
                        mMonth = "0$monthOfYear"
                    }
                    if (i3 < 10) {
                        mDay = "0$i3"
                    }

                    mBinding.tvEndDate.text = "$i-$mMonth-$mDay"

                    // This is the mirror of the start picker: the range is logged only when a
                    // start date already exists.
                    if (mBinding.tvStartDate.text.toString().isNotEmpty())
                        mViewModel.saveTrajectory(1019, detail = "${mBinding.tvStartDate.text}~$i-$mMonth-$mDay")
                },
                year,
                month,
                day
            ).show()
        }
        // Reset empties eight inputs, and the emptied basis hides the sub-clause row through its
        // watcher. Drop-down filter choices are kept. The reset is logged with code 1006 and
        // results reload from page 0.
        mBinding.btnReset.setOnClickListener {
            mBinding.etTitle.setText("")
            mBinding.etUnit.setText("")
            mBinding.tvBasis.setText("")
            mBinding.etCity.setText("")
            mBinding.tvStartDate.text = ""
            mBinding.tvEndDate.text = ""
            mBinding.etRelevant.setText("")
            mBinding.etUser.setText("")
            mViewModel.saveTrajectory(1006)
            loadData()
        }
        mBinding.btnSearch.setOnclickNoRepeat {
            // Dates must be set both together or not at all. For example, a start date with an
            // empty end makes both sides of the && true, so a toast is shown and no search runs.
            if ((mBinding.tvStartDate.text.toString().isNotEmpty() || mBinding.tvEndDate.text.toString().isNotEmpty()) && (mBinding.tvStartDate.text.toString().isEmpty() || mBinding.tvEndDate.text.toString().isEmpty())) {
                ToastUtil.show("请选择开始结束日期")
                return@setOnclickNoRepeat
            }
            // Without a basis, the search toggles the criteria panel (collapsing it if open), sets
            // the logging flag and reloads here. With a basis, it opens SearchCaseBasisActivity
            // instead.
            if (mBinding.tvBasis.text.toString().trim().isEmpty()) {
                expandLayout()
                isSearchClick = true
                loadData()
            } else {
                startActivity(Intent(this, SearchCaseBasisActivity::class.java).also {
                    // statuteId falls back to an empty string, and paragraphId is passed as it is,
                    // possibly null. punishProvinceOrCity is not among these extras.
                    it.putExtra("statuteId", mViewModel.statuteId.value ?: "")
                    it.putExtra("paragraphId", mViewModel.paragraphId.value)
                    it.putExtra("punishReason", mBinding.etTitle.text.toString().trim())
                    it.putExtra("publishOrganization", mBinding.etUnit.text.toString().trim())
                    it.putExtra("category", category)
                    it.putExtra("basis", mBinding.tvBasis.text.toString().trim())
                    it.putExtra("basisSub", mBinding.tvBasisSub.text.toString().trim())
                    it.putExtra("punishCompany", mBinding.etRelevant.text.toString().trim())
                    it.putExtra("userName", mBinding.etUser.text.toString().trim())
                    it.putExtra("beginPublishDate", mBinding.tvStartDate.text.toString().trim())
                    it.putExtra("endPublishDate", mBinding.tvEndDate.text.toString().trim())
                })
            }
        }
    }


    /**
     * A fresh search always starts at page 0, so the observer replaces the list rather than
     * appending to it.
     */
    fun loadData() {
        pageIndex = 0
        doSearch()
    }

    /**
     * Closes the keyboard, then reads every criterion from the current views. Text fields are sent
     * trimmed, so an empty field goes out as "". Dates have no trim, and an empty date becomes
     * null.
     */
    private fun doSearch() {
        YUtils.closeSoftKeyboard()
        val map = HashMap<String, Any?>().also {
            it["category"] = category
            it["punishReason"] = mBinding.etTitle.text.toString().trim()
            it["publishOrganization"] = mBinding.etUnit.text.toString().trim()
            it["punishProvinceOrCity"] = mBinding.etCity.text.toString().trim()
            it["beginPunishDate"] =  mBinding.tvStartDate.text.toString().let {s -> if (s.isNotEmpty()) s else null}
            it["endPunishDate"] =  mBinding.tvEndDate.text.toString().let {s -> if (s.isNotEmpty()) s else null}
            it["punishCompany"] = mBinding.etRelevant.text.toString().trim()
            it["userName"] = mBinding.etUser.text.toString().trim()
            it["pageIndex"] = pageIndex
            it["pageSize"] = pageSize
            // These four values are the activity's own list objects, not snapshots. obj.value and
            // date.value are null while "全部" is selected.
            it["markNames"] = tagList
            it["markIds"] = markIds
            it["punishMethodName"] = punishList
            it["punishMethods"] = punishMethods
            it["punishType"] = obj.value
            it["punishDateType"] = date.value
            it["fragmentSize"] = 25
        }
        mViewModel.searchCase(map)
        // Only searches flagged by setText or by the search button log their parameters, and only
        // once.
        if (isSearchClick) {
            isSearchClick = false
            mViewModel.saveTrajectory(1005, detail = Gson().toJson(map))
        }
    }

    override fun observe() {
        super.observe()
        // Selecting a tab by index triggers onTabSelected, which updates the category and reloads.
        mViewModel.tabPosition.observe(this) {
            mBinding.tabLayout.getTabAt(it)?.select()
        }

        // Each emission appends to mTags and nothing clears it first. The first tag received plays
        // the "all" role in onClick.
        mViewModel.caseTagBean.observe(this) {
            for (bean in it) {
                mTags.add(FilterData(bean.tagName, bean.tagId))
            }
        }

        // Only configs of type "1" are used, and their value must be a JSON object, or JSONObject
        // throws. Each pair becomes FilterData(name = value, value = key): for example, {"k":"v"}
        // gives name "v" and value "k".
        mViewModel.configList.observe(this) {
            it.forEach { config ->
                if (config.type == "1") {
                    val obj = JSONObject(config.value)
                    val keys = obj.keys()
                    while (keys.hasNext()) {
                        val key = keys.next().toString()
                        val value = obj.get(key).toString()
                        mPunishs.add(FilterData(value, key))
                    }
                }
            }
        }
        mViewModel.basisText.observe(this) {
            mBinding.tvBasis.text = it
        }
        mViewModel.basisSubText.observe(this) {
            mBinding.tvBasisSub.text = it
        }

        // currentSize feeds the load-more check. On page 0 the rows replace the list, or the empty
        // view is shown when there are none. On later pages the rows are appended and the loading
        // footer completes.
        mViewModel.caseBean.observe(this) {
            currentSize = it.rows.size
            if (pageIndex == 0) {
                if (it.rows.isEmpty()) {
                    mAdapter.setList(null)
                    mAdapter.setEmptyView(R.layout.layout_empty_view)
                } else {
                    mAdapter.setList(it.rows)
                }
            } else {
                mAdapter.addData(it.rows)
                mAdapter.loadMoreModule.loadMoreComplete()
            }

            mBinding.tvResultCount.visibility = View.VISIBLE
            mBinding.tvResultCount.text =
                "共为您找到${it.total}条信息"
            // The text prefix has five characters, so indices 5 to 5 + digit count cover the
            // total. A total of 123 colours indices 5 to 8.
            YUtils.foreground(
                mBinding.tvResultCount,
                ContextCompat.getColor(this, R.color.color_0A7CF0),
                5,
                it.total.toString().length + 5
            )
        }
        // Code 5063 ends paging only while a load-more request is in progress. Other codes leave
        // the footer alone.
        mViewModel.caseCode.observe(this) {
            if (it != null && it == 5063) {
                if (mAdapter.loadMoreModule.isLoading) {
                    mAdapter.loadMoreModule.loadMoreEnd(false)
                }
            }
        }
    }

    //筛选数据
    private val mTags: MutableList<FilterData> = ArrayList()
    /**
     * This is the same list object as mTags, so additions made by the observer are visible through
     * tags.
     */
    val tags: MutableList<FilterData> = mTags
    /**
     * Current category choice. It starts as a placeholder that is not in tags and is replaced on
     * the first pick.
     */
    var tag = FilterData("分类", null)
    private val mPunishs: MutableList<FilterData> = ArrayList()
    val punishs: MutableList<FilterData> = mPunishs
    var punish = FilterData("处罚手段", null)
    /**
     * The first entry's null value means no filter. Values are sent exactly as listed, not by
     * position: in dates, the third entry sends "3" and the fourth sends "2".
     */
    val objects: MutableList<FilterData> = mutableListOf(
        FilterData("全部", null),
        FilterData("机构", "1"),
        FilterData("个人", "2")
    )
    var obj = objects[0]
    val dates: MutableList<FilterData> = mutableListOf(
        FilterData("全部", null),
        FilterData("一年内", "1"),
        FilterData("一月内", "3"),
        FilterData("一周内", "2")
    )
    var date = dates[0]
    /**
     * Column labels, by index: 0 = tags, 1 = punishs, 2 = objects, 3 = dates. The onClick branches
     * follow the same order.
     */
    private val defaultItems = listOf("分类", "处罚手段", "处罚对象", "发布时间")
    /**
     * These panel views are inflated once, on the first onClick. filterAdapter.isInitialized
     * guards all of them.
     */
    private lateinit var vFilterItem: View
    private lateinit var rvFilter: RecyclerView
    private lateinit var vFilterLine: View
    private lateinit var llFilterMenu: LinearLayout
    private lateinit var tvFilterReset: TextView
    private lateinit var tvFilterConfirm: TextView
    internal lateinit var filterAdapter: FilterAdapter
    /**
     * Index of the column whose drop-down was opened last, or -1 before the first opening.
     */
    private var currSelIndex = -1

    /**
     * Parallel accumulators: tagList and markIds hold tag names and ids, sent as markNames and
     * markIds, while punishList and punishMethods are sent as punishMethodName and punishMethods.
     * Every non-first pick appends, so picking the same entry twice appends it twice. Picking the
     * first entry or pressing Reset clears the pair.
     */
    val tagList = mutableListOf<String>()
    val markIds = mutableListOf<String>()
    val punishList = mutableListOf<String>()
    val punishMethods = mutableListOf<String>()

    fun onClick(index: Int) {
        // Tapping the column that is already open simply closes it.
        if (currSelIndex == index && mBinding.rlPullDownContainer.visibility == View.VISIBLE) {
            hideTypeView()
            return
        }
        //隐藏筛选下拉列表
        mBinding.filterView.setImageRotate(currSelIndex, 0f)
        //显示筛选下拉列表
        mBinding.filterView.setImageRotate(index, -180f)
        currSelIndex = index
        if (!this::filterAdapter.isInitialized) {
            vFilterItem =
                LayoutInflater.from(this).inflate(R.layout.item_filter_list, null)
            rvFilter = vFilterItem.findViewById<RecyclerView>(R.id.rv_filter)!!
            vFilterLine = vFilterItem.findViewById<View>(R.id.v_filter_line)!!
            llFilterMenu = vFilterItem.findViewById<LinearLayout>(R.id.ll_filter_menu)!!
            tvFilterReset = vFilterItem.findViewById<TextView>(R.id.tv_filter_reset)!!
            tvFilterConfirm = vFilterItem.findViewById<TextView>(R.id.tv_filter_confirm)!!
            filterAdapter = FilterAdapter(this, ArrayList())
            rvFilter.adapter = filterAdapter
        }

        // Columns 0 and 1 show a two-column grid with Reset and Confirm. Columns 2 and 3 show a
        // single list with no menu, so their picks take effect on the next search, whatever starts
        // it.
        if (index == 0 || index == 1) {
            vFilterLine.visibility = View.VISIBLE
            llFilterMenu.visibility = View.VISIBLE
            rvFilter.layoutManager = GridLayoutManager(this, 2)
        } else {
            vFilterLine.visibility = View.GONE
            llFilterMenu.visibility = View.GONE
            rvFilter.layoutManager = LinearLayoutManager(this)
        }
        mBinding.rlPullDownContainer.removeAllViews()
        mBinding.rlPullDownContainer.addView(vFilterItem)
        //开启动画
        mBinding.rlPullDownContainer.topAnimation(true)
        mBinding.viewPullDownBg.alphaAnimation(true)

        // dataList is the column's own list, not a copy, so the isCheck flags set here persist
        // across openings. Any index beyond 3 gets one blank entry.
        val dataList: List<FilterData> = when (index) {
            0 -> tags
            1 -> punishs
            2 -> {
                objects
            }
            3 -> {
                dates
            }
            else -> listOf(FilterData("", 0))
        }
        if (index == 2 || index == 3) {
            dataList.forEach { it.isShowLine = true }
        } else {
            dataList.forEach { it.isShowLine = false }
        }

        filterAdapter.setList(dataList)
        // The listener is replaced on every opening, so it captures this opening's index and
        // dataList. A tap checks only the tapped row, clears the line and image flags on every
        // row, and puts the row's name into the column header.
        filterAdapter.setOnItemClickListener(object : FilterAdapter.OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                for (index in dataList.indices) {
                    dataList[index].isCheck = index == position
                }
                dataList.forEach { it.isShowImg = false }
                dataList.forEach { it.isShowLine = false }
                filterAdapter.notifyDataSetChanged()
                mBinding.filterView.setTagText(index, dataList[position].name)
                when (index) {
                    0 -> {
                        tag = tags[position]
                        // FilterData has no data modifier, so == compares references. Only the
                        // actual first object counts as the "all" entry.
                        if (tags[position] == tags[0]) {
                            tagList.clear()
                            markIds.clear()
                        } else {
                            tagList.add(tags[position].name)
                            markIds.add(tags[position].value.toString())
                        }
                    }
                    1 -> {
                        punish = punishs[position]
                        if (punishs[position] != punishs[0]) {
                            punishList.add(punishs[position].name)
                            punishMethods.add(punishs[position].value.toString())
                        } else {
                            punishList.clear()
                            punishMethods.clear()
                        }
                    }
                    2 -> {
                        obj = objects[position]
                    }
                    else -> {
                        date = dates[position]
                    }
                }
                // The flag is isDefault: true (plain colour) while the first entry is selected.
                mBinding.filterView.setTagTextColor(
                    index, when (index) {
                        0 -> {
                            tag == tags[0]
                        }
                        1 -> {
                            punish == punishs[0]
                        }
                        2 -> {
                            obj == objects[0]
                        }
                        else -> {
                            date == dates[0]
                        }
                    }
                )
            }
        })

        // Reset unchecks every row, restores the column's default label, sets the selection back
        // to the first entry and clears that column's accumulators. It does not reload results.
        tvFilterReset.setOnClickListener {
            dataList.forEach { it.isCheck = false }
            dataList.forEach { it.isShowImg = false }
            dataList.forEach { it.isShowLine = false }
            filterAdapter.notifyDataSetChanged()
            val defaultText: String = when (index) {
                0 -> "分类"
                1 -> "处罚手段"
                2 -> "处罚对象"
                else -> "发布时间"
            }
            mBinding.filterView.setTagText(index, defaultText)
            when (index) {
                0 -> {
                    tag = tags[0]
                    tagList.clear()
                    markIds.clear()
                }
                1 -> {
                    punish = punishs[0]
                    punishList.clear()
                    punishMethods.clear()
                }
                2 -> {
                    obj = objects[0]
                }
                3 -> {
                    date = dates[0]
                }
            }
            mBinding.filterView.setTagTextColor(
                index, when (index) {
                    0 -> {
                        tag == tags[0]
                    }
                    1 -> {
                        punish == punishs[0]
                    }
                    2 -> {
                        obj == objects[0]
                    }
                    else -> {
                        date == dates[0]
                    }
                }
            )
        }
        // Confirm logs the id and name lists with code 1002 or 1003 (toString gives the form "[a,
        // b]"), closes the panel and reloads from page 0.
        tvFilterConfirm.setOnClickListener {
            when (index) {
                0 -> {
                    mViewModel.saveTrajectory(1002, detail = markIds.toString(), extendedDetail = tagList.toString())
                }
                1 -> {
                    mViewModel.saveTrajectory(1003, detail = punishMethods.toString(), extendedDetail = punishList.toString())
                }
            }
            hideTypeView()
            loadData()
        }
    }

    /**
     * Fades the backdrop, retracts the panel and resets the arrow of the last opened column.
     * currSelIndex itself is left unchanged.
     */
    fun hideTypeView() {
        mBinding.viewPullDownBg.alphaAnimation(false)
        mBinding.rlPullDownContainer.topAnimation(false)
        mBinding.filterView.setImageRotate(currSelIndex, 0f)
    }

    /**
     * Minimal list adapter for the filter panel. The adapter itself is the click listener for
     * every row, and it recovers the row position from the itemView tag set during binding.
     */
    class FilterAdapter(
        private val mContext: Context,
        private val mList: MutableList<FilterData>
    ) :
        RecyclerView.Adapter<FilterAdapter.ViewHolder>(),
        View.OnClickListener {
        /**
         * Holds at most one listener, and onClick does nothing while it is null.
         */
        private var mOnItemClickListener: OnItemClickListener? = null

        interface OnItemClickListener {
            fun onItemClick(v: View, position: Int)
        }

        fun setOnItemClickListener(listener: OnItemClickListener?) {
            this.mOnItemClickListener = listener
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val v = LayoutInflater.from(mContext).inflate(
                R.layout.item_filter_list_item,
                parent, false
            )
            // Every row shares this single listener, so the position has to come from the view's
            // tag rather than from a per-row closure.
            v.setOnClickListener(this)
            return ViewHolder(v)
        }

        /**
         * Text colour follows isCheck, the top line follows isShowLine, and the right icon and
         * line follow isShowImg. INVISIBLE keeps the row height fixed.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.mItemTag.text = mList[position].name
            if (mList[position].isCheck) {
                holder.mItemTag.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_0A7CF0
                    )
                )
            } else {
                holder.mItemTag.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_333333
                    )
                )
            }
            if (mList[position].isShowLine) {
                holder.mVTopLine.visibility = View.VISIBLE
            } else {
                holder.mVTopLine.visibility = View.INVISIBLE
            }

            if (mList[position].isShowImg) {
                holder.mFilterRight.visibility = View.VISIBLE
                holder.mVLine.visibility = View.VISIBLE
            } else {
                holder.mFilterRight.visibility = View.INVISIBLE
                holder.mVLine.visibility = View.INVISIBLE
            }
            // Written on every bind, so the tag always matches the row's current position.
            holder.itemView.tag = position
        }

        override fun getItemCount(): Int {
            return mList.size
        }

        /**
         * Copies the items into mList. When the caller passes mList itself, it is copied first,
         * because clear() would otherwise empty the source before addAll. The FilterData objects
         * stay shared, so flags changed elsewhere show up after notifyDataSetChanged.
         */
        fun setList(list: List<FilterData>) {
            if (list !== mList) {
                mList.clear()
                if (list.isNotEmpty()) {
                    mList.addAll(list)
                }
            } else {
                if (list.isNotEmpty()) {
                    val newList = ArrayList(list)
                    mList.clear()
                    mList.addAll(newList)
                } else {
                    mList.clear()
                }
            }
            notifyDataSetChanged()
        }

        override fun onClick(v: View?) {
            if (mOnItemClickListener != null) {
                // The view must carry an Int tag, which onBindViewHolder always sets.
                mOnItemClickListener!!.onItemClick(v!!, v.tag as Int)
            }
        }

        /**
         * Looks up the four child views once per holder. Each id must exist in
         * item_filter_list_item, or the !! throws.
         */
        inner class ViewHolder internal constructor(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var mItemTag: TextView
            var mFilterRight: ImageView
            var mVLine: View
            var mVTopLine: View

            init {
                mItemTag = itemView.findViewById<TextView>(R.id.tv_item_tag)!!
                mFilterRight = itemView.findViewById<ImageView>(R.id.iv_filter_right)!!
                mVLine = itemView.findViewById<View>(R.id.v_line)!!
                mVTopLine = itemView.findViewById<View>(R.id.v_top_line)!!
            }
        }
    }

    /**
     * name is the label shown, and value is what is sent in searches (null for "all"). Without a
     * data modifier, equality is by identity, and the three flags are changed in place by onClick
     * and read by FilterAdapter.
     */
    class FilterData(
        var name: String, var value: Any?,
        var isShowLine: Boolean = false,
        var isCheck: Boolean = false,
        var isShowImg: Boolean = false
    )
}
