/*
 * Shows the signed-in user's paged list of orders, with a status radio group, a right-hand filter
 * drawer (order type, preset or custom date range) and a keyword search backed by a Room history
 * table. Every filter change goes through refreshData, which resets to page one, and loadData,
 * which reads the current filter fields and views into one ArticleViewModel.getArticleOrderList
 * call. The orderBean observer either replaces the list (page one) or appends to it (later pages).
 * Tapping the pay button on an unpaid row stores that row's ids, asks PayViewModel for the order,
 * and the payBean observer opens PayActivity with those stored ids. Search history is read through
 * a collected DAO flow and written on the IO dispatcher.
 */
package com.fr.garmero.ui.main.my.order.article

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmActivity
import com.fr.garmero.data.bean.ArticleOrderBean
import com.fr.garmero.data.bean.History
import com.fr.garmero.data.http.ApiException
import com.fr.garmero.data.room.HistoryDao
import com.fr.garmero.data.room.HistoryDatabase
import com.fr.garmero.databinding.ActivityArticleOrderBinding
import com.fr.garmero.databinding.ItemSearchHistoryBinding
import com.fr.garmero.ui.main.newView.pay.PayActivity
import com.fr.garmero.ui.main.newView.pay.PayViewModel
import com.fr.garmero.util.DateUtils
import com.fr.garmero.util.numFormat
import com.fr.garmero.util.spanText
import com.fr.utils.flowlayout_lib.FlowLayout
import com.fr.utils.flowlayout_lib.TagAdapter
import com.google.android.material.button.MaterialButton
import com.yechaoa.yutilskt.ActivityUtil
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil
import com.yechaoa.yutilskt.YUtils
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint(BaseVmActivity::class)
class ArticleOrderActivity :
    Hilt_ArticleOrderActivity<ActivityArticleOrderBinding, ArticleViewModel>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created lazily so it is only built when the pay flow or observe first touches it; it is
     * scoped to this activity.
     */
    private val payViewModel by lazy { ViewModelProvider(this)[PayViewModel::class.java] }
    private lateinit var mOrderAdapter: OrderAdapter

    private var orderStatus = 0 //订单状态：0全部,1已支付,2未支付,3已失效
    /**
     * Zero means no preset range, so any dates typed into the begin and end fields are used as
     * they are; 1, 2 and 3 are the three preset ranges from the date tags, and loadData turns them
     * into dates.
     */
    private var dateType: Int = 0
    /**
     * Null means no order type filter; 1, 2 and 3 come from the first, second and other tags in
     * the order type flow layout.
     */
    private var linkType: Int? = null
    /**
     * Paid filter sent with the request: true for the paid tab, false for the unpaid tab, and null
     * for the all and invalid tabs.
     */
    private var paid: Boolean? = null

    private var orderList: MutableList<String> = mutableListOf("文章订单", "法规订单", "会员订单")
    private var dateList: MutableList<String> = mutableListOf("近一个月", "近3个月", "近半年")
    lateinit var tagAdapter: MyTagAdapter
    private lateinit var mHistoryDao: HistoryDao
    private var historyJob: Job? = null

    /**
     * Paging state: pageIndex is one-based, and currentSize holds how many rows the last response
     * returned. Load-more uses it to decide whether another page can exist.
     */
    private var pageIndex = 1
    private var pageSize = 10
    private var currentSize = 0

    /**
     * Snapshot of the row whose pay button was tapped. It is kept because the pay response arrives
     * later through an observer that has no access to the row.
     */
    private var selectedItemArticleId: Int? = null
    private var selectedItemArticleLinkType: Int? = null
    private var selectedItemArticleOrderId: String? = null
    private var selectedItemArticleTitle: String? = ""

    override fun getViewBinding(): ActivityArticleOrderBinding {
        return ActivityArticleOrderBinding.inflate(layoutInflater)
    }

    override fun viewModelClass(): Class<ArticleViewModel> {
        return ArticleViewModel::class.java
    }

    /**
     * The first page is requested here, before the history DAO exists; that is fine because
     * loadData never touches the DAO.
     */
    override fun initView() {
        super.initView()
        initRecyclerView()
        initRefresh()
        refreshData()
        mHistoryDao = HistoryDatabase.getInstance(this).historyDao()
    }

    private fun initRecyclerView() {

        mOrderAdapter = OrderAdapter().apply {
            //设置动画
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
            //条目点击
            setOnItemClickListener { _, _, _ ->
            }
            //按钮点击
            setOnItemChildClickListener { _, _, position ->
                selectedItemArticleId = data[position].articleId
                selectedItemArticleOrderId = data[position].orderId
                selectedItemArticleLinkType = data[position].linkType
                selectedItemArticleTitle =
                    if (data[position].articleTitle.isNullOrBlank()) data[position].remark else data[position].articleTitle
                // Only unpaid rows start a request; a tap on a paid row only updates the stored
                // fields.
                if (!data[position].hasPaid) {
                    YUtils.showLoading(this@ArticleOrderActivity, "加载中...")
                    payViewModel.articleOrder(
                        hashMapOf(
                            "orderId" to data[position].orderId,
                            "userId" to SpUtil.getInt("USER_ID")
                        )
                    )
                }
            }
            // A full page means more rows may exist. For example, with pageSize 10, a page that
            // returned 7 rows ends load-more, while a page of 10 moves to the next page.
            loadMoreModule.setOnLoadMoreListener {
                if (currentSize < pageSize) {
                    loadMoreModule.loadMoreEnd()
                } else {
                    pageIndex++
                    loadData()
                }
            }
        }

        mBinding.rvOrder.adapter = mOrderAdapter
    }

    private fun initRefresh() {
        //下拉刷新
        mBinding.swipeLayout.setOnRefreshListener(this)
        //进度圈的颜色
        mBinding.swipeLayout.setColorSchemeResources(R.color.colorPrimary, R.color.color_3B96F3)
    }

    override fun onRefresh() {
        refreshData()
    }

    /**
     * Wires the toolbar, search, drawer and status tabs. The default tab is checked before its
     * listener is attached, so doing so does not trigger a second load.
     */
    override fun setListener() {
        super.setListener()

        mBinding.toolbar.setNavigationOnClickListener {
            // While the history panel is open, back clears the search focus, and the focus
            // listener then hides the panel; only after that does back close the activity.
            if (mBinding.llSearchHistory.isShown) {
                mBinding.etSearch.clearFocus()
            } else {
                finish()
            }
        }

        initSearch()
        initDrawer()

        mBinding.radioGroup.check(R.id.rb_article_all)
        // Each tab sets orderStatus (0 all, 1 paid, 2 unpaid, 3 invalid, as the field comment
        // lists) and the matching paid flag, and then reloads from page one.
        mBinding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_article_all -> {
                    orderStatus = 0
                    paid = null
                }

                R.id.rb_article_invalid -> {
                    orderStatus = 3
                    paid = null
                }

                R.id.rb_article_not_pay -> {
                    orderStatus = 2
                    paid = false
                }

                R.id.rb_article_paid -> {
                    orderStatus = 1
                    paid = true
                }
            }
            refreshData()
        }

    }

    private fun initDrawer() {
        mBinding.toolbarFilter.setOnClickListener {
            mBinding.drawerLayout.openDrawer(mBinding.drawerRight)
        }

        mBinding.drawerRight.setOnClickListener {
        }

        mBinding.flowLayoutOrder.adapter = object : TagAdapter<String>(orderList) {
            override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                return layoutInflater.inflate(
                    R.layout.item_tag_layout,
                    mBinding.flowLayoutOrder, false
                ).apply {
                    this as TextView
                    text = t
                }
            }
        }
        // Only records the type. Nothing reloads until the confirm button is pressed, and loadData
        // drops the value again if no tag is left selected.
        mBinding.flowLayoutOrder.setOnTagClickListener { view, position, parent ->
            linkType = when (position) {
                0 -> 1
                1 -> 2
                else -> 3
            }
            true
        }

        mBinding.flowLayoutDate.adapter = object : TagAdapter<String>(dateList) {
            override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                return layoutInflater.inflate(
                    R.layout.item_tag_layout,
                    mBinding.flowLayoutDate, false
                ).apply {
                    this as TextView
                    text = t
                }
            }
        }
        // A preset range and custom dates exclude each other, so picking a preset clears both date
        // fields.
        mBinding.flowLayoutDate.setOnTagClickListener { view, position, parent ->
            dateType = when (position) {
                0 -> 1
                1 -> 2
                else -> 3
            }
            mBinding.tvBeginDate.text = ""
            mBinding.tvEndDate.text = ""
            true
        }

        //时间选择
        mBinding.tvBeginDate.setOnClickListener {
            val c = Calendar.getInstance()
            c[Calendar.YEAR]
            // DatePickerDialog reports a zero-based month, so month + 1 is shown, padded to two
            // digits when it is below 10. For example, index 2 gives "03" and index 10 gives "11".
            val dialog = DatePickerDialog(
                this,
                { _, year, month, dayOfMonth ->
                    mBinding.tvBeginDate.text =
                        "$year-${if (month < 9) "0${month + 1}" else month + 1}-$dayOfMonth"
                    // A custom date cancels the preset range, and onChanged redraws the date tags.
                    dateType = 0
                    mBinding.flowLayoutDate.onChanged()
                },
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)
            )
            dialog.show()
        }

        mBinding.tvEndDate.setOnClickListener {
            val c = Calendar.getInstance()
            val year = c[Calendar.YEAR]
            val dialog = DatePickerDialog(
                this,
                { _, year, month, dayOfMonth ->
                    mBinding.tvEndDate.text =
                        "$year-${if (month < 9) "0${month + 1}" else month + 1}-$dayOfMonth"
                    dateType = 0
                    mBinding.flowLayoutDate.onChanged()
                },
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)
            )
            dialog.show()
        }

        //重置
        mBinding.btnReset.setOnClickListener {
            // Clears the type, the preset range and both custom dates, but does not reload; the
            // next confirm or refresh uses the cleared state.
            linkType = null

            dateType = 0
            mBinding.flowLayoutOrder.onChanged()
            mBinding.flowLayoutDate.onChanged()
            mBinding.tvBeginDate.text = ""
            mBinding.tvEndDate.text = ""
        }

        //确认
        mBinding.btnConfirm.setOnClickListener {

            //开始时间结束时间要全选
            if (mBinding.flowLayoutDate.selectedList.size == 0
                && (mBinding.tvBeginDate.text.toString().isNotEmpty() || mBinding.tvEndDate.text.toString()
                    .isNotEmpty())
            ) {
                if (mBinding.tvBeginDate.text.toString().isEmpty() || mBinding.tvEndDate.text.toString()
                        .isEmpty()
                ) {
                    ToastUtil.show("请选择开始结束日期")
                    return@setOnClickListener
                }
            }

            mBinding.drawerLayout.closeDrawer(mBinding.drawerRight)
            refreshData()
        }
    }

    /**
     * Sets up the history tags, the search button, the keyboard search action, the clear icon and
     * the history panel. The history panel is visible only while the search field has focus.
     */
    private fun initSearch() {

        tagAdapter = MyTagAdapter(this, arrayListOf())
        mBinding.mFlowLayout.adapter = tagAdapter
        // Tapping a history entry fills the field and runs the same path as the search button, so
        // the entry's stored timestamp is refreshed as well.
        mBinding.mFlowLayout.setOnTagClickListener { view, position, parent ->
            mBinding.etSearch.setText(tagAdapter.getItem(position).name)
            mBinding.tvSearch.callOnClick()
            true
        }

        //搜索按钮
        mBinding.tvSearch.setOnClickListener {
            // Empty input is still searched, which lists all orders, but saveSearchHistory does
            // not store it. Clearing focus hides the history panel.
            val searchKey = mBinding.etSearch.text.toString()
            saveSearchHistory(searchKey)

            mBinding.etSearch.setText(searchKey)
            mBinding.etSearch.clearFocus()

            refreshData()
        }
        //搜索键盘
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchKey = mBinding.etSearch.text.toString()
                saveSearchHistory(searchKey)

                mBinding.etSearch.setText(searchKey)
                mBinding.etSearch.clearFocus()

                refreshData()
                true
            } else {
                false
            }
        }

        //文本监听
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            // The clear icon uses INVISIBLE rather than GONE while the text is empty, so it keeps
            // its space in the layout.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivClearSearch.visibility = if (s.isNullOrEmpty()) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        //清空
        mBinding.ivClearSearch.setOnClickListener {
            mBinding.etSearch.setText("")
            refreshData()
        }
        //清空搜索历史
        mBinding.deleteBtn.setOnClickListener {
            // Empties the tags on screen at once and deletes the stored rows in the background.
            tagAdapter.run {
                isEdit = !isEdit
                with(list) {
                    clear()
                }
                notifyDataChanged()
            }
            cleanHistory()
        }

        //空白区域，避免点击跳转页面
        mBinding.llSearchHistory.setOnClickListener {
            mBinding.etSearch.clearFocus()
        }
        //焦点变化
        mBinding.etSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mBinding.llSearchHistory.visibility = View.VISIBLE
                mBinding.llSearchHistory.animation =
                    AnimationUtils.loadAnimation(this, R.anim.top_in)

                getSearchHistory()
            } else {
                mBinding.llSearchHistory.visibility = View.GONE
                //退出动画
                mBinding.llSearchHistory.animation =
                    AnimationUtils.loadAnimation(this, R.anim.top_out)

                YUtils.closeSoftKeyboard()
            }
        }
    }

    /**
     * Any earlier collector is cancelled first, so each focus gain leaves just one flow updating
     * the tag adapter. The flow is collected on IO, and every emission is moved to the main thread
     * before the adapter's list is changed.
     */
    private fun getSearchHistory() {
        historyJob?.cancel()
        historyJob = MainScope().launch(Dispatchers.IO) {
            mHistoryDao.getAll().collect {
                withContext(Dispatchers.Main) {
                    tagAdapter.list.clear()
                    tagAdapter.list.addAll(it)
                    tagAdapter.notifyDataChanged()
                }
            }
        }
    }

    /**
     * Stops the history collector, which runs in its own MainScope and would not stop with the
     * activity on its own.
     */
    override fun onDestroy() {
        historyJob?.cancel()
        super.onDestroy()
    }

    /**
     * Works as an upsert keyed by the search text: a new term gets a row with a null id, and an
     * existing term keeps its id and gets a new timestamp. Empty input writes nothing.
     */
    private fun saveSearchHistory(searchKey: String) {
        if (searchKey.isNotEmpty()) {
            MainScope().launch(Dispatchers.IO) {

                val historyId = mHistoryDao.queryIdByName(searchKey)
                if (historyId == null) {
                    mHistoryDao.insert(
                        History(
                            null,
                            searchKey,
                            DateUtils.longToString(System.currentTimeMillis())
                        )
                    )
                } else {
                    mHistoryDao.update(
                        History(
                            historyId,
                            searchKey,
                            DateUtils.longToString(System.currentTimeMillis())
                        )
                    )
                }
            }
        }
    }

    private fun cleanHistory() {
        MainScope().launch(Dispatchers.IO) {
            mHistoryDao.deleteAll()
        }
    }

    /**
     * Renders each History entry as an inflated tag showing its name. The backing list is exposed
     * so the activity can replace its contents and then call notifyDataChanged.
     */
    class MyTagAdapter(private val context: Context, val list: MutableList<History>) :
        TagAdapter<History>(list) {

        var isEdit: Boolean = false
        override fun getView(parent: FlowLayout?, position: Int, t: History?): View {
            val itemSearchHistoryBinding =
                ItemSearchHistoryBinding.inflate(LayoutInflater.from(parent?.context))
            itemSearchHistoryBinding.content.text = t?.name
            return itemSearchHistoryBinding.root
        }
    }

    /**
     * Every filter, search or pull-to-refresh change comes through here, so results always start
     * again at page one.
     */
    private fun refreshData() {
        pageIndex = 1
        loadData()
    }

    /**
     * Builds the request from the current state. It drops the type and preset range when their
     * tags are no longer selected, takes custom dates from the text fields, and lets a preset
     * overwrite them with a range that ends today.
     */
    private fun loadData() {
        if (mBinding.flowLayoutOrder.selectedList.size == 0) linkType = null
        if (mBinding.flowLayoutDate.selectedList.size == 0) dateType = 0
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var beginTime: String? =
            if (mBinding.tvBeginDate.text.toString().isNotEmpty()) mBinding.tvBeginDate.text.toString() else null
        var endTime: String? =
            if (mBinding.tvEndDate.text.toString().isNotEmpty()) mBinding.tvEndDate.text.toString() else null
        when (dateType) {
            1 -> {
                // 30 * 86400000L is 2,592,000,000 ms, which is 30 days; presets 2 and 3 multiply
                // this by 3 and 6, giving 90 and 180 days back.
                beginTime = formatter.format(Date(System.currentTimeMillis() - 30 * 86400000L))
                endTime = formatter.format(Date(System.currentTimeMillis()))
            }

            2 -> {
                beginTime = formatter.format(Date(System.currentTimeMillis() - 30 * 86400000L * 3))
                endTime = formatter.format(Date(System.currentTimeMillis()))
            }

            3 -> {
                beginTime = formatter.format(Date(System.currentTimeMillis() - 30 * 86400000L * 6))
                endTime = formatter.format(Date(System.currentTimeMillis()))
            }

            else -> {

            }
        }
        // The search text, tab status, paid flag, type and dates are all sent each time; the
        // constant true is passed through as it stands.
        mViewModel.getArticleOrderList(
            pageIndex, pageSize, mBinding.etSearch.text.toString(),
            orderStatus, paid, true,
            linkType, beginTime, endTime
        )
    }

    override fun observe() {
        super.observe()
        mViewModel.run {
            // The first tab's label changes to show the chosen order type, and a null type shows
            // the plain all-orders label.
            orderBean.observe(this@ArticleOrderActivity) {

                when (linkType) {
                    null -> mBinding.rbArticleAll.text = "全部订单"
                    1 -> mBinding.rbArticleAll.text = "文章订单"
                    2 -> mBinding.rbArticleAll.text = "法规订单"
                    3 -> mBinding.rbArticleAll.text = "会员订单"
                    else -> mBinding.rbArticleAll.text = "订单"
                }

                // A null response is treated as an empty page.
                val list = it?.rows ?: arrayListOf()

                mOrderAdapter.searchKey = mBinding.etSearch.text.toString()

                currentSize = list.size

                // Page one replaces the rows, or clears them and shows the empty layout; later
                // pages are appended, and load-more is marked complete so it can fire again.
                if (pageIndex == 1) {
                    if (list.isEmpty()) {
                        mOrderAdapter.setList(null)
                        mOrderAdapter.setEmptyView(R.layout.layout_order_empty_view)
                    } else {
                        mOrderAdapter.setList(list)
                    }
                } else {
                    mOrderAdapter.addData(list)
                    mOrderAdapter.loadMoreModule.loadMoreComplete()
                }
                mBinding.swipeLayout.isRefreshing = false
            }
        }

        payViewModel.run {
            // Hides the loading dialog, then opens PayActivity with the stored row's ids. linkType
            // is put in the bundle only when known, and nothing opens when no row was stored.
            payBean.observe(this@ArticleOrderActivity) {

                YUtils.hideLoading()

                val articleIdTracker = selectedItemArticleId
                if (articleIdTracker == null) {
                    return@observe
                }

                val bundle = Bundle()
                bundle.putInt("articleId", articleIdTracker)
                if (selectedItemArticleLinkType != null) {
                    bundle.putInt("linkType", selectedItemArticleLinkType!!)
                }
                bundle.putString("orderId", selectedItemArticleOrderId)
                ActivityUtil.start(PayActivity::class.java, bundle)
            }
            // The loading dialog is always hidden. A dialog with the server message is shown only
            // for an ApiException with one of the three listed codes and only when a row was
            // stored; both of its buttons just dismiss it.
            payError.observe(this@ArticleOrderActivity) {

                YUtils.hideLoading()

                if (it is ApiException) {
                    when (it.code) {
                        7074, 7025, 7027 -> {
                            if (selectedItemArticleId == null) return@observe
                            LogUtil.i("無需支付，跳轉文章詳情")
                            AlertDialog.Builder(this@ArticleOrderActivity)
                                .setMessage(it.message)
                                .setPositiveButton("确定") { di, which -> di.cancel() }
                                .setNegativeButton("取消") { di, which -> di.cancel() }
                                .create()
                                .show()
                        }
                    }
                }

            }
        }

    }

    /**
     * Binds ArticleOrderBean rows and reports clicks on the pay button through the child-click
     * ids. searchKey is set by the activity before each list update and is used to highlight
     * matches in titles.
     */
    class OrderAdapter :
        BaseQuickAdapter<ArticleOrderBean, BaseViewHolder>(R.layout.item_article_order), LoadMoreModule {

        var searchKey: String = ""

        init {
            addChildClickViewIds(R.id.btn_order_go_pay)
        }

        override fun convert(holder: BaseViewHolder, item: ArticleOrderBean) {

            holder.setText(R.id.tv_order_code, "订单号：${item.orderNo}")
            // A new listener is set on each bind, so the copy action always uses this holder's
            // current item rather than a recycled one.
            holder.getView<TextView>(R.id.tv_order_copy).apply {
                setOnClickListener {
                    val clipboard: ClipboardManager =
                        this@OrderAdapter.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip: ClipData =
                        ClipData.newPlainText(null, item.orderNo) // 把数据集存入剪切板
                    clipboard.setPrimaryClip(clip) // 把剪切板的内容设置到剪切板
                    ToastUtil.show("已复制")
                }
            }



            // Views are recycled, so both branches set the status text, the background and the
            // button style, leaving nothing from a previous item.
            if (item.hasPaid) {
                holder.setText(R.id.tv_order_status, "已成交")
                holder.setBackgroundResource(R.id.tv_order_status, R.drawable.shape_order_status_0a7cf0)
                holder.getView<MaterialButton>(R.id.btn_order_go_pay).apply {
                    text = "立即阅读"
                    val stateColor = ContextCompat.getColorStateList(context, R.color.color_7B7F95)
                    strokeColor = stateColor
                    setTextColor(stateColor)
                }
            } else {
                holder.setText(R.id.tv_order_status, "未支付")
                holder.setBackgroundResource(R.id.tv_order_status, R.drawable.shape_order_status_ffa33f)
                holder.getView<MaterialButton>(R.id.btn_order_go_pay).apply {
                    text = "立即支付"
                    val stateColor = ContextCompat.getColorStateList(context, R.color.color_FFA33F)
                    strokeColor = stateColor
                    setTextColor(stateColor)
                }
            }

            //已失效
            if (3 == item.orderStatus) {
                holder.setText(R.id.tv_order_status, "已失效")
                holder.setBackgroundResource(R.id.tv_order_status, R.drawable.shape_order_status_9497a7)
                holder.getView<MaterialButton>(R.id.btn_order_go_pay).apply {
                    text = "立即购买"
                    val stateColor = ContextCompat.getColorStateList(context, R.color.color_0A7CF0)
                    strokeColor = stateColor
                    setTextColor(stateColor)
                }
            }

            holder.getView<TextView>(R.id.tv_order_title).apply {
                // Falls back to remark when the title is blank, and highlights searchKey inside
                // the shown text.
                spanText(searchKey, if (item.title.isNullOrBlank()) item.remark else item.title)
            }

            holder.setText(R.id.tv_order_price, numFormat(item.totalPrice))

            // vipType 0 hides the badge; any other value shows it.
            if (item.vipType == 0) {
                holder.setGone(R.id.iv_vip_order, true)
            } else {
                holder.setVisible(R.id.iv_vip_order, true)
            }

            holder.setText(R.id.tv_order_time, "${item.createTime}下单")
            // type 1 picks the first card label and anything else the second; vipType 1 picks the
            // first grade and anything else the second. The validity period is appended only when
            // both the begin and end times are present.
            val vipBy = if (item.type == 1) "月卡" else "年卡"
            val vipGrade = if (item.vipType == 1) "普通会员" else "高级会员"
            //nptify附上vip相关内容
            val addTime =
                if (item.beginTime.isNullOrBlank() || item.endTime.isNullOrBlank()) ""
                else "有效期：${item.beginTime}-${item.endTime}"
            holder.setText(R.id.tvOrderUserVipDes, "${vipBy}会员 |  $vipGrade   $addTime")
        }
    }
}
