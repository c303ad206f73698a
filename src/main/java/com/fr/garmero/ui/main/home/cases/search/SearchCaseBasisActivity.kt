/*
 * Shows a case search screen whose filters and statute basis come from the starting Intent, and
 * pages through the matching cases. setText copies the extras into fields and the form,
 * initRecyclerView wires result clicks and load-more, and initData asks the view model for statute
 * details, config and the first page. doSearch builds a query map from the current form text plus
 * the stored fields and passes it to mViewModel.searchCase. The caseBean observer replaces the
 * list on page 0 and appends on later pages. currentSize, the row count of the last page, decides
 * whether load-more asks for another page.
 */
package com.fr.garmero.ui.main.home.cases.search

import android.app.DatePickerDialog
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmActivity
import com.fr.garmero.data.bean.Category
import com.fr.garmero.data.bean.RelevantTypeBean
import com.fr.garmero.databinding.ActivitySearchCaseBasisBinding
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.util.setOnclickNoRepeat
import com.fr.garmero.util.topAnimation
import com.google.android.material.chip.Chip
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.yechaoa.yutilskt.DisplayUtil
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.ToastUtil
import com.yechaoa.yutilskt.YUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import kotlin.text.toIntOrNull

@AndroidEntryPoint(BaseVmActivity::class)
class SearchCaseBasisActivity :
    Hilt_SearchCaseBasisActivity<ActivitySearchCaseBasisBinding, CaseViewModel>() {

    /**
     * Industry category value sent as "category"; it comes from the extras, is replaced by the
     * tabPosition observer and is set to null by reset.
     */
    private var category: String? = null
    /**
     * While true, the next doSearch records its query map with saveTrajectory(1005) and clears the
     * flag, so load-more pages are not recorded.
     */
    private var isSearchClick = false
    /**
     * Zero-based page number: loadData sets it to 0 and load-more increments it; the caseBean
     * observer reads it to choose between replacing and appending.
     */
    private var pageIndex = 0
    private lateinit var mAdapter: CaseNewAdapter
    /**
     * Row count of the last response. With pageSize 10, a page of 7 rows stops load-more, while 10
     * rows lets it request the next page.
     */
    private var currentSize = 0
    /**
     * Category options filled by the casePunishmentAgencyList observer, handed to TradeDialog and
     * indexed by the tabPosition observer.
     */
    private val titles: MutableList<Category> = mutableListOf()

    /**
     * When set, childDataType wins over dataType, and 1 is used when both are null; the result
     * goes to searchCase and picks the detail type.
     */
    var dataType: Int? = null
    var childDataType: Int? = null
    /**
     * Initial relevant-type entries from the extras; later changes arrive through
     * selectedCompanyTypeNameList.
     */
    private var relevantTypeBeans: ArrayList<RelevantTypeBean> = arrayListOf()

    private var mParagraphId: Int? = null // 法条 段落 章节 id
    private var punishReason = "" // 案件案由
    private var minTotal = "" // 罚款最低金额
    private var maxTotal = "" // 罚款最高金额
    private var publishOrganization = "" // 公布单位
    private var basis = "" // 罚款依据
    private var basisSub = "" // 详细依据
    private var beginPublishDate = ""
    private var endPublishDate = ""
    private var punishCompany = "" // 受罚单位
    private var userName = "" // 受罚人员
    private var pageSize = 10
    private var mStatuteId = ""
    /**
     * Shows only each entry's name; a click asks the view model to remove the entry, and the
     * observer then resets this list.
     */
    private val mRelevantTypeAdapter =
        object : BaseQuickAdapter<RelevantTypeBean, BaseViewHolder>(
            R.layout.item_home_add_units
        ) {
            override fun convert(holder: BaseViewHolder, item: RelevantTypeBean) {
                holder.setText(R.id.tv_add, item.name)
            }
        }

    /**
     * Collapsed basis text shows this many lines; isExpand tracks the toggle and showContent
     * applies it.
     */
    private val defaultShowLines = 1
    private var maxLines = defaultShowLines
    private var isExpand = false
    /**
     * Paragraph text taken from the extras and passed unchanged into every query as
     * "paragraphContent".
     */
    private var paragraphContent: String? = null

    override fun getViewBinding(): ActivitySearchCaseBasisBinding {
        return ActivitySearchCaseBasisBinding.inflate(layoutInflater)
    }

    override fun viewModelClass(): Class<CaseViewModel> {
        return CaseViewModel::class.java
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorPrimary)
            .init()

        // setText must run before initRecyclerView here only for ordering of the form; the adapter
        // itself does not read the extras.
        setText()
        initRecyclerView()
    }


    private fun initRecyclerView() {
        mAdapter = CaseNewAdapter()
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
        mAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, NewContentActivity::class.java)
            // Records the opened case with code 1010, its casusId and the whole row as JSON, then
            // opens its detail screen.
            mViewModel.saveTrajectory(
                1010,
                null,
                mAdapter.data[position].casusId,
                null,
                Gson().toJson(mAdapter.data[position])
            )
            intent.putExtra("title", mAdapter.data[position].title)
            intent.putExtra("id", mAdapter.data[position].casusId)
            // Example: childDataType null and dataType 2 gives 2, so type 4; both null falls back
            // to 1, so type 3.
            val type =
                if ((childDataType ?: dataType ?: 1) == 1) 3 else 4
            intent.putExtra("type", type)
            startActivity(intent)
        }
        //加载更多
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // A short last page means no more data, so load-more ends instead of asking for
            // pageIndex + 1.
            if (currentSize < pageSize) {
                mAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                pageIndex++
                doSearch()
            }
        }
        mBinding.recyclerView.adapter = mAdapter
    }

    private fun setText() {
        //是否是点击搜索按钮，默认为true，为true时，是执行搜索时保存搜索条件
        isSearchClick = true
        // The extras read with !! are a precondition: the caller must supply STATUTE_ID,
        // PUNISH_REASON, PUBLISH_ORGANIZATION, BASIS, BASIS_SUB, PUNISH_COMPANY, USER_NAME and
        // both dates.
        mStatuteId = intent.extras?.getString(STATUTE_ID)!!
        // getInt yields -1 when the key is missing; -1 and null are both treated as "no paragraph"
        // below.
        mParagraphId = intent.extras?.getInt(PARAGRAPH_ID, -1)
        relevantTypeBeans =
            intent.extras?.getParcelableArrayList(RELEVANT_TYPE) ?: arrayListOf()
        minTotal = intent.extras?.getString(MIN_TOTAL) ?: ""
        maxTotal = intent.extras?.getString(MAX_TOTAL) ?: ""
        punishReason = intent.extras?.getString(PUNISH_REASON)!!
        publishOrganization = intent.extras?.getString(PUBLISH_ORGANIZATION)!!
        category = intent.extras?.getString(CATEGORY)
        basis = intent.extras?.getString(BASIS)!!
        basisSub = intent.extras?.getString(BASIS_SUB)!!
        paragraphContent = intent.extras?.getString(PARAGRAPH_CONTENT)
        punishCompany = intent.extras?.getString(PUNISH_COMPANY)!!
        userName = intent.extras?.getString(USER_NAME)!!
        beginPublishDate = intent.extras?.getString(BEGIN_PUBLISH_DATE)!!
        endPublishDate = intent.extras?.getString(END_PUBLISH_DATE)!!
        // get(...) as Int? keeps null for a missing key, so the fallback chain childDataType ?:
        // dataType ?: 1 can tell absence apart.
        dataType = intent.extras?.get(DATA_TYPE) as Int?
        childDataType = intent.extras?.get(CHILD_DATA_TYPE) as Int?
        LogUtil.i("$mStatuteId----${mParagraphId}")

        initRelevantType()
        // Without a statute id there is no statute header to show and nothing for "show all" to
        // open.
        if (mStatuteId.isEmpty()) {
            mBinding.tvStatuteInfo.visibility = View.GONE//处罚依据的标题
            mBinding.tvShowAll.visibility = View.INVISIBLE
        }
        mBinding.etMinMoney.setText(minTotal)
        mBinding.etMaxMoney.setText(maxTotal)
        mBinding.etTitle.setText(punishReason)
        // Each clear icon starts in step with its prefilled text; the TextWatchers in setListener
        // keep it in step afterwards.
        mBinding.ivTitleClear.visibility =
            if (TextUtils.isEmpty(punishReason)) View.INVISIBLE else View.VISIBLE
        mBinding.etUnit.setText(publishOrganization)
        mBinding.ivUnitClear.visibility =
            if (TextUtils.isEmpty(publishOrganization)) View.INVISIBLE else View.VISIBLE
        mBinding.tvBasis.text = basis
        if (!TextUtils.isEmpty(basisSub)) {

            mBinding.llBasisSub.visibility = View.VISIBLE
            // Without a paragraph the sub-basis is plain text and not clickable.
            if (mParagraphId == null || mParagraphId == -1) {
                mBinding.tvBasisSub.text =
                    basisSub


            } else {
                // The prefix 【对应条款】 is 6 characters, so the foreground span from 0 to 6 colors
                // exactly the prefix.
                mBinding.tvBasisSub.text =
                    "【对应条款】$basisSub"
                YUtils.foreground(
                    mBinding.tvBasisSub,
                    ContextCompat.getColor(this, R.color.color_4890F7),
                    0,
                    6
                )
                // Opens the statute as type 1 positioned at mParagraphId.
                mBinding.tvBasisSub.setOnClickListener {

                    val intent = Intent(this, NewContentActivity::class.java)
                    intent.putExtra("title", basis)
                    intent.putExtra("id", mStatuteId)
                    intent.putExtra("paragraphId", mParagraphId)
                    intent.putExtra("type", 1)
                    startActivity(intent)
                }
            }
            //当前行数
            maxLines = getTextLineByContent(mBinding.tvBasisSub, mBinding.tvBasisSub.text)
            // Example: text wrapping to 3 lines is greater than 1, so the toggle shows and the
            // text starts collapsed to one ellipsized line.
            if (maxLines > defaultShowLines) {
                mBinding.tvExpand.visibility = View.VISIBLE
                //初次默认折叠
                showContent(mBinding.tvBasisSub, mBinding.tvExpand)
            } else {
                mBinding.tvExpand.visibility = View.GONE
            }
            //展开、收起
            mBinding.tvExpand.setOnClickListener {
                // Flips the state first so showContent applies the new mode and its label.
                isExpand = !isExpand
                maxLines = mBinding.tvBasisSub.lineCount
                showContent(mBinding.tvBasisSub, mBinding.tvExpand)
            }
        } else {
            mBinding.llBasisSub.visibility = View.GONE
        }
        // Hands the basis strings to the view model alongside the form values.
        mViewModel.setBasisText(basis)
        mViewModel.setBasisSubText(basisSub)
        mBinding.etRelevant.setText(punishCompany)
        mBinding.ivRelevantClear.visibility =
            if (TextUtils.isEmpty(punishCompany)) View.INVISIBLE else View.VISIBLE
        mBinding.etUser.setText(userName)
        mBinding.ivUserClear.visibility =
            if (TextUtils.isEmpty(userName)) View.INVISIBLE else View.VISIBLE
        mBinding.tvStartDate.text = beginPublishDate
        mBinding.tvEndDate.text = endPublishDate
        // Runs after the form is filled so setHintInput builds its summary from the prefilled
        // values.
        expandLayout()
    }

    private fun initRelevantType() {
        // The placeholder row and the list row are mutually exclusive: the placeholder shows only
        // when there are no entries.
        mBinding.rlRelevantType.visibility =
            if (relevantTypeBeans.isEmpty()) View.VISIBLE else View.GONE
        mBinding.rlRelevantContentType.visibility =
            if (relevantTypeBeans.isEmpty()) View.GONE else View.VISIBLE
        mBinding.rvRelevantType.adapter = mRelevantTypeAdapter
        mRelevantTypeAdapter.setList(relevantTypeBeans)
    }

    /**
     * 获取TextView中内容经过折行后实际上的行数
     *
     * @param textView(the textView whose text is lasted)
     * @param content（the content of textView，if you had called textView.setText(),please pass
     * textView.getText()）
     * @return the number of lines the text is divided into
     */
    private fun getTextLineByContent(textView: TextView, content: CharSequence): Int {
        // Lifts any line cap first so measure counts every wrapped line, not just the visible
        // ones.
        textView.maxLines = Int.MAX_VALUE
        // Width is the screen width minus 80dp, as an upper bound; e.g. a 1080px screen at density
        // 3 gives 1080 - 240 = 840px.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            DisplayUtil.getScreenWidth()
                    - DisplayUtil.dp2px(80f), View.MeasureSpec.AT_MOST
        )
        // An unspecified height lets the text grow to its full number of lines during measurement.
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        textView.text = content
        textView.measure(widthMeasureSpec, heightMeasureSpec)
        return textView.lineCount
    }

    private fun showContent(tvContent: TextView, tvExpand: TextView) {
        if (isExpand) {
            tvContent.maxLines = Int.MAX_VALUE
            tvExpand.text = "收起"
        } else {
            // Collapsing caps the view at defaultShowLines and ends it with an ellipsis; expanding
            // only lifts the cap.
            tvContent.maxLines = defaultShowLines
            tvContent.ellipsize = TextUtils.TruncateAt.END
            tvExpand.text = "展开"
        }
    }

    private fun expandLayout() {
        // The returned Boolean is the new state: true shows the filter panel and hides the
        // summary, false does the reverse.
        val toggleExpand = mBinding.llSearchInput.toggle()
        mBinding.llExpand.visibility = if (toggleExpand) View.VISIBLE else View.GONE
        setHintInput(toggleExpand)
    }

    override fun initData() {
        // Statute details are only requested when an id was passed; the page-0 search runs in
        // every case.
        if (mStatuteId.isNotEmpty()) {
            mViewModel.queryStatutePartInfo(mStatuteId, mParagraphId)
        }
        mViewModel.queryConfig()
        loadData()
    }

    override fun setListener() {
        super.setListener()

        mBinding.toolbarSearch.setNavigationOnClickListener { super.onBackPressed() }
        // Opens the whole statute, type 1, without a paragraph id, unlike the sub-basis click.
        mBinding.tvShowAll.setOnClickListener {
            val intent = Intent(this, NewContentActivity::class.java)
            intent.putExtra("title", basis)
            intent.putExtra("id", mStatuteId)
            intent.putExtra("type", 1)
            startActivity(intent)
        }

        //展开筛选条件
        mBinding.tvCaseFilter.setOnClickListener { expandLayout() }

        //案件案由
        mBinding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Updates on every edit, so clearing the field hides its clear icon.
                mBinding.ivTitleClear.visibility =
                    if (s?.isNotEmpty() == true) View.VISIBLE else View.INVISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                // Records each non-blank edit with code 1014, so typing a word records every
                // intermediate text.
                if (s?.isNotBlank() == true) {
                    mViewModel.saveTrajectory(
                        1014,
                        null,
                        s.toString(),
                        null,
                        null
                    )
                }
            }

        })
        // Setting "" fires the watcher, which hides the icon; blank text is not recorded.
        mBinding.ivTitleClear.setOnClickListener { mBinding.etTitle.setText("") }

        //公布单位
        mBinding.etUnit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                mBinding.ivUnitClear.visibility =
                    if (s?.isNotEmpty() == true) View.VISIBLE else View.INVISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                // Same pattern as the reason field, recorded with code 1012.
                if (s?.isNotBlank() == true) {
                    mViewModel.saveTrajectory(
                        1012,
                        null,
                        s.toString(),
                        null,
                        null
                    )
                }
            }
        })
        mBinding.ivUnitClear.setOnClickListener { mBinding.etUnit.setText("") }

        //受罚单位
        mBinding.etRelevant.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                mBinding.ivRelevantClear.visibility =
                    if (s?.isNotEmpty() == true) View.VISIBLE else View.INVISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                // Same pattern, recorded with code 1015.
                if (s?.isNotBlank() == true) {
                    mViewModel.saveTrajectory(
                        1015,
                        null,
                        s.toString(),
                        null,
                        null
                    )
                }
            }
        })
        mBinding.ivRelevantClear.setOnClickListener { mBinding.etRelevant.setText("") }
        //受罚人
        mBinding.etUser.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                mBinding.ivUserClear.visibility =
                    if (s?.isNotEmpty() == true) View.VISIBLE else View.INVISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                // Same pattern, recorded with code 1016.
                if (s?.isNotBlank() == true) {
                    mViewModel.saveTrajectory(
                        1016,
                        null,
                        s.toString(),
                        null,
                        null
                    )
                }
            }
        })
        mBinding.ivUserClear.setOnClickListener { mBinding.etUser.setText("") }

        //开始日期
        mBinding.tvStartDate.setOnClickListener {
            // Hides the keyboard so it does not cover the date dialog.
            YUtils.closeSoftKeyboard()
            val ca: Calendar = Calendar.getInstance()
            val mYear = ca[Calendar.YEAR] // 获取当前年份
            DatePickerDialog(this, { datePicker, year, month, day ->
                val ys: String = (month + 1).toString()
                val ms: String = if (ys.toInt() < 10) "0$ys" else ys
                val ds: String = if (day < 10) "0$day" else day.toString()
                mBinding.tvStartDate.text = "$year-$ms-$ds"
                // The range "start~end" is recorded with code 1019 only once both ends are set.
                if (mBinding.tvEndDate.text.toString().isNotEmpty()) {
                    mViewModel.saveTrajectory(
                        1019,
                        null,
                        "$year-$ms-$ds~${mBinding.tvEndDate.text}",
                        null,
                        null
                    )
                }
            }, mYear, ca[Calendar.MONTH], ca[Calendar.DAY_OF_MONTH]
            ).show()  //默认显示当前日期
        }

        //结束日期
        mBinding.tvEndDate.setOnClickListener {

            YUtils.closeSoftKeyboard()
            val ca: Calendar = Calendar.getInstance()
            val mYear = ca[Calendar.YEAR] // 获取当前年份
            DatePickerDialog(this, { datePicker, year, month, day ->
                val ys: String = (month + 1).toString()
                val ms: String = if (ys.toInt() < 10) "0$ys" else ys
                val ds: String = if (day < 10) "0$day" else day.toString()
                mBinding.tvEndDate.text = "$year-$ms-$ds"
                if (mBinding.tvStartDate.text.toString().isNotEmpty()) {
                    mViewModel.saveTrajectory(
                        1019,
                        null,
                        "${mBinding.tvStartDate.text.toString()}~$year-$ms-$ds",
                        null,
                        null
                    )
                }

            }, mYear, ca[Calendar.MONTH], ca[Calendar.DAY_OF_MONTH]
            ).show()  //默认显示当前日期
        }

        //行业分类
        mBinding.tvClause.setOnClickListener {
            // The dialog gets the category list and the view model; the chosen index returns
            // through tabPosition.
            val tradeDialogFragment = TradeDialog(titles, mViewModel)
            tradeDialogFragment.show(supportFragmentManager, "TradeDialog")
        }

        //重置
        mBinding.btnReset.setOnClickListener {
            // Clears the text filters, both dates and the category label and value, records code
            // 1006, then reloads from page 0.
            mBinding.etTitle.setText("")
            mBinding.etUnit.setText("")
            mBinding.tvStartDate.setText("")
            mBinding.tvEndDate.setText("")
            mBinding.etRelevant.setText("")
            mBinding.etUser.setText("")
            mBinding.tvClause.setText("")
            category = null
            mViewModel.saveTrajectory(
                1006,
                null,
                null,
                null,
                null
            )
            loadData()
        }
        //搜索
        mBinding.btnSearch.setOnclickNoRepeat {
            isSearchClick = true
            // Exactly one date set is rejected: start filled and end empty makes both parts true,
            // so a toast shows and no search runs.
            if ((mBinding.tvStartDate.text.isNotEmpty() || mBinding.tvEndDate.text.isNotEmpty())
                && (mBinding.tvStartDate.text.isEmpty() || mBinding.tvEndDate.text.isEmpty())
            ) {
                ToastUtil.show("请选择开始结束日期")
                return@setOnclickNoRepeat
            }
            // Collapses the panel so the summary chips reflect the filters just searched.
            expandLayout()
            loadData()
        }
        //点击搜索条件，隐藏搜索条件界面
        mBinding.llExpandSub.setOnClickListener { expandLayout() }

        mRelevantTypeAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as RelevantTypeBean
            // Removal goes through the view model; the list on screen changes only when
            // selectedCompanyTypeNameList emits.
            mViewModel.removeCompanyTypeName(bean.name, bean.type)
        }
    }

    /**
     * When expand is true, all three summary views get topAnimation(false); otherwise a chip label
     * is built for each non-empty filter.
     */
    private fun setHintInput(expand: Boolean) {
        val hints = mutableListOf<String>()
        // 收起：加载标签
        if (expand) {
            mBinding.llHintInput.topAnimation(false)
            mBinding.tvHintInput.topAnimation(false)
            mBinding.tvCaseFilter.topAnimation(false)
        } else {
            val unit = mBinding.etUnit.text.toString().trim()
            if (unit.isNotEmpty()) {

                hints.add("颁布单位：${unit}")
            }
            val startDate = mBinding.tvStartDate.text.toString().trim()
            if (startDate.isNotEmpty()) hints.add("开始日期：${startDate}")
            val endDate = mBinding.tvEndDate.text.toString().trim()
            if (endDate.isNotEmpty()) hints.add("结束日期：${endDate}")
            val relevant = mBinding.tvRelevantType.text.toString().trim()
            if (relevant.isNotEmpty()) hints.add("受罚机构类型：${relevant}")
            val title = mBinding.etTitle.text.toString().trim()
            if (title.isNotEmpty()) hints.add("案例案由：${title}")
            val clause = mBinding.tvClause.text.toString().trim()
            if (clause.isNotEmpty()) hints.add("行业类别：${clause}")
            val minMoney = mBinding.etMinMoney.text.toString().trim()
            if (minMoney.isNotEmpty()) {
                hints.add("最小金额：${minMoney} 万元")
            }
            val maxMoney = mBinding.etMaxMoney.text.toString().trim()
            if (maxMoney.isNotEmpty()) {
                hints.add("最大金额：${maxMoney} 万元")
            }
            val relevantCompany = mBinding.etRelevant.text.toString().trim()
            if (relevantCompany.isNotEmpty()) {
                hints.add("受罚单位：${relevantCompany}")
            }
            val relevantUser = mBinding.etUser.text.toString().trim()
            if (relevantUser.isNotEmpty()) {
                hints.add("受罚人：${relevantUser}")
            }

            // The chip group is emptied first, so each collapse rebuilds the chips instead of
            // adding to old ones.
            if (hints.size > 0) {
                mBinding.llHintInput.topAnimation(true)
                mBinding.tvHintInput.topAnimation(false)
                mBinding.chipGroup.removeAllViews()
                hints.forEach {
                    val mChip = Chip(this)
                    mChip.chipBackgroundColor =
                        ContextCompat.getColorStateList(this, R.color.color_F2F6FD)
                    val shapeAppearanceModel =
                        ShapeAppearanceModel.builder().build()

                    mChip.shapeAppearanceModel=   shapeAppearanceModel.withCornerSize(10F)
                    mChip.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                    mChip.text = it
                    // Chips only display the filter and do not react to taps.
                    mChip.isClickable = false
                    mBinding.chipGroup.addView(mChip)
                }

            } else {
                // With no filter filled, the chip row gets false and the plain hint gets true.
                mBinding.llHintInput.topAnimation(false)
                mBinding.tvHintInput.topAnimation(true)
            }
            mBinding.tvCaseFilter.topAnimation(true)
        }
    }

    private fun loadData() {
        // A new search always starts from the first page; only load-more calls doSearch directly.
        pageIndex = 0
        doSearch()
    }

    private fun doSearch() {
        YUtils.closeSoftKeyboard()
        // Values are read from the form at call time, so load-more pages reuse whatever the form
        // holds when the user scrolls.
        val queryCondition = HashMap<String, Any?>()
        queryCondition["category"] = category // 行业分类

        queryCondition["punishReason"] = mBinding.etTitle.text.toString().trim() // 处罚理由

        queryCondition["publishOrganization"] =
            mBinding.etUnit.text.toString().trim() // 颁布单位

        queryCondition["beginPunishDate"] =
            if (mBinding.tvStartDate.text.toString().isNotEmpty()) {
                mBinding.tvStartDate.text.toString()
            } else null  // 开始时间

        queryCondition["endPunishDate"] =
            if (mBinding.tvEndDate.text.toString().isNotEmpty()) {
                mBinding.tvEndDate.text.toString()
            } else null  // 结束时间

        queryCondition["punishCompany"] =
            mBinding.etRelevant.text.toString().trim() // 受罚单位
        queryCondition["userName"] = mBinding.etUser.text.toString().trim() // 受罚人


        queryCondition["pageIndex"] = pageIndex
        queryCondition["pageSize"] = pageSize

        queryCondition["statuteId"] = mStatuteId  //法规id
        queryCondition["statuteName"] = basis // 依据名
        // -1 is sent as null; any other id is sent as its string form.
        queryCondition["paragraphId"] =
            if (mParagraphId != -1) mParagraphId.toString() else null //段落Id
        queryCondition["paragraphContent"] = paragraphContent //段落内容

        // Amounts must be whole numbers: "5" gives 5, while "2.5" or empty gives null, so minTotal
        // becomes 0 and maxTotal stays null.
        val minTotal: Int? = mBinding.etMinMoney.text.toString().trim().toIntOrNull()
        queryCondition["minTotal"] = minTotal ?: 0 // 最少金额
        val maxTotal: Int? = mBinding.etMaxMoney.text.toString().trim().toIntOrNull()
        queryCondition["maxTotal"] = maxTotal // 最多金额

        // These fixed values are sent unchanged with every query.
        queryCondition["frontStatuteSearchCasus"] = true

        queryCondition["sort"] = 2
        queryCondition["fragmentSize"] = 25
        // The same type chain as the item click, so search and detail agree on the data type.
        mViewModel.searchCase(queryCondition, childDataType ?: dataType ?: 1)

        // Records only searches started from setup or the search button, with the full query map
        // as JSON.
        if (isSearchClick) {
            isSearchClick = false
            mViewModel.saveTrajectory(
                1005,
                null,
                detail = Gson().toJson(queryCondition),
                null,
                null
            )
        }
    }

    override fun observe() {
        super.observe()
        mViewModel.statuteInfo.observe(this) {
            // A null statuteId means the view model found no statute for the request.
            if (it.statuteId != null) {
                // Maps the status code to its label; unknown codes give an empty label.
                val status = when (it.status) {
                    "Effective" -> {
                        "有效"
                    }
                    "NotEffect" -> {
                        "未生效"
                    }
                    "Invalid" -> {
                        "失效"
                    }
                    "Revised" -> {
                        "修订"
                    }
                    else -> ""
                }

                mBinding.tvStatuteInfo.text =
                    "${it.organizationNames}  |  ${it.publishDate?.take(10)}  |  $status"
                mBinding.tvStatuteInfo.visibility = View.GONE//处罚依据的标题
                val stringBuffer = StringBuffer()
                stringBuffer.append(it.title)
                // The reference number is appended in brackets: title "A" with reference "B" gives
                // "A(B)".
                if (!it.referenceNo.isNullOrEmpty()) {
                    stringBuffer.append("(${it.referenceNo})")
                }
                mBinding.tvBasis.text = stringBuffer.toString()

            } else {
                //法规不存在
                mBinding.tvShowAll.visibility = View.INVISIBLE
                mBinding.tvStatuteInfo.visibility = View.GONE//处罚依据的标题
                // Without statute data the sub-basis falls back to the plain text, without the
                // clause prefix.
                mBinding.tvBasisSub.text = basisSub
            }
        }

        mViewModel.tabPosition.observe(this) {
            // The index is used directly on titles, so it must fall within the loaded category
            // list.
            mBinding.tvClause.text = titles[it].label
            category = titles[it].value
        }

        //案列数据
        mViewModel.caseBean.observe(this) {
            // Stored before the page branch so the next load-more check sees this page's size.
            currentSize = it.rows.size
            if (pageIndex == 0) {
                if (it.rows.isEmpty()) {
                    // An empty first page clears old rows and shows the empty layout.
                    mAdapter.setList(null)
                    mAdapter.setEmptyView(R.layout.layout_empty_view)
                } else {
                    mAdapter.setList(it.rows)
                }
            } else {
                // Later pages append and close the loading state so load-more can fire again.
                mAdapter.addData(it.rows)
                mAdapter.loadMoreModule.loadMoreComplete()
            }
            mBinding.tvResultCount.visibility = View.VISIBLE
            mBinding.tvResultCount.text = "共为您找到${it.total}条信息"
            // The prefix 共为您找到 is 5 characters, so the span colors only the number: a total of 123
            // covers 5 to 8.
            YUtils.foreground(
                mBinding.tvResultCount,
                ContextCompat.getColor(this, R.color.color_0A7CF0),
                5,
                5 + it.total.toString().length
            )
        }

        mViewModel.caseCode.observe(this) {
            // For code 5063, a load-more still in progress is ended instead of waiting for rows.
            if (null != it && 5063 == it) {
                if (mAdapter.loadMoreModule.isLoading) {
                    mAdapter.loadMoreModule.loadMoreEnd(false)
                }
            }
        }

        mViewModel.selectedCompanyTypeNameList.observe(this) {
            // Same mutually exclusive rows as initRelevantType; a null or empty list shows the
            // placeholder.
            mBinding.rlRelevantType.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
            mBinding.rlRelevantContentType.visibility =
                if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            mRelevantTypeAdapter.setList(it)
        }

        mViewModel.casePunishmentAgencyList.observe(this) { list ->
            list.forEach { casePunishmentAgencyBeanItem ->
                titles.add(
                    Category(
                        casePunishmentAgencyBeanItem.name,
                        casePunishmentAgencyBeanItem.category
                    )
                )
            }
        }

    }

    companion object {
        /**
         * Extra keys that setText reads; callers must put their values under these exact names.
         */
        const val STATUTE_ID = "statuteId"
        const val PARAGRAPH_ID = "paragraphId"
        const val RELEVANT_TYPE = "relevant_Type"
        const val MIN_TOTAL = "minTotal"
        const val MAX_TOTAL = "maxTotal"
        const val PUNISH_REASON = "punishReason"
        const val PUBLISH_ORGANIZATION = "publishOrganization"
        const val CATEGORY = "category"
        const val BASIS = "basis"
        const val BASIS_SUB = "basisSub"
        const val PARAGRAPH_CONTENT = "paragraphContent"
        const val PUNISH_COMPANY = "punishCompany"
        const val USER_NAME = "userName"
        const val BEGIN_PUBLISH_DATE = "beginPublishDate"
        const val END_PUBLISH_DATE = "endPublishDate"
        const val DATA_TYPE = "dataType"
        const val CHILD_DATA_TYPE = "childDataType"
    }
}
