/*
 * Shows the user's paged course-order list with status tabs, a side drawer of tag filters and a
 * search box whose recent keywords are kept in SharedPreferences. Pull-to-refresh, a tab change,
 * drawer confirm, search and clear all go through refreshData, which resets paging and calls
 * updateUi. updateUi turns the drawer's selected tag positions into numeric codes and asks
 * CourseViewModel for a page. observe receives the result and either replaces or appends rows in
 * OrderAdapter, depending on the isLoadMore flag that the load-more listener sets. OrderAdapter
 * binds each order's status, price, activity panels and delete dialog, and MyTagAdapter draws the
 * history tags in normal or edit mode.
 */
package com.fr.garmero.ui.main.my.order.course

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmActivity
import com.fr.garmero.data.bean.CourseOrderBean
import com.fr.garmero.databinding.ActivityCourseOrderBinding
import com.fr.garmero.databinding.ItemSearchHistoryBinding
import com.fr.garmero.util.DateUtils
import com.fr.garmero.util.numFormat
import com.fr.garmero.util.spanText
import com.fr.utils.flowlayout_lib.FlowLayout
import com.fr.utils.flowlayout_lib.TagAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.orhanobut.logger.Logger
import com.yechaoa.yutilskt.ToastUtil
import java.util.Date

/**
 * The activity is its own refresh and item-click listener, so swipeLayout and the adapter call
 * back into onRefresh and onItemClick.
 */
class CourseOrderActivity : BaseVmActivity<ActivityCourseOrderBinding, CourseViewModel>(), SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {

    private lateinit var mOrderAdapter: OrderAdapter

    /**
     * Zero-based page to request next; refreshData resets it to 0 and only the load-more listener
     * increments it.
     */
    private var pageIndex = 0
    private var pageSize = 10
    /**
     * Tells observe whether the incoming page is appended (true) or replaces the list (false), so
     * it must be set before updateUi sends the request.
     */
    private var isLoadMore = false
    /**
     * Row count of the last non-empty page received; it is compared with pageSize to decide
     * whether another page exists.
     */
    private var currentSize = 0

    // 课程类型(1=系列,2=单节,3=章节,4=专栏)
    private var resourceType = 0

    // 是否支付(null=不限)
    private var paid: Boolean? = null

    // 订单状态
    private var status = ""

    // 课程订单活动成功
    private var activitySuccess = false

    // 订单类型
    private var orderType = 1

    // 会员类型
    private var vipType = 0

    // 时间类型(0=全部)
    private var timeType = 0

    /**
     * The order of these four lists matters, because updateUi and the date tag listener map tag
     * positions, not tag text, to request codes.
     */
    private val studyList = mutableListOf("学习挑战", "团购优惠", "邀请免费")
    private val orderList = mutableListOf("普通订单", "时效会员订单", "企业会员订单", "基础会员订单", "专题会员订单")
    private val courseList = mutableListOf("系列课程", "单节课程", "章节课程", "专栏课程")
    private val dateList = mutableListOf("近一周", "近一个月", "近3个月", "近半年", "最近1年", "最近2年")
    private lateinit var tagAdapter: MyTagAdapter


    override fun getViewBinding() = ActivityCourseOrderBinding.inflate(layoutInflater)

    override fun viewModelClass() = CourseViewModel::class.java

    override fun initView() {
        super.initView()

        initRecyclerView()

        initRefresh()

        // Loads the first page once the list and the refresh layout are set up.
        refreshData()
    }

    private fun initRecyclerView() {
        mBinding.rvOrder.layoutManager = LinearLayoutManager(this)
        mOrderAdapter = OrderAdapter(this, ArrayList())
        mBinding.rvOrder.adapter = mOrderAdapter
        mOrderAdapter.setOnItemClickListener(this)

        // 加载更多
        mOrderAdapter.loadMoreModule.setOnLoadMoreListener {
            // A page shorter than pageSize means there are no more rows, so 7 rows with pageSize
            // 10 ends loading. A full page of 10 asks for page pageIndex+1 instead.
            if (currentSize < pageSize) {
                mOrderAdapter.loadMoreModule.loadMoreEnd()
            } else {
                // Set before updateUi so that observe appends the result instead of replacing the
                // list.
                isLoadMore = true
                pageIndex++
                updateUi()
            }
        }
    }

    private fun initRefresh() {
        mBinding.swipeLayout.setOnRefreshListener(this)
        mBinding.swipeLayout.setColorSchemeResources(R.color.colorPrimary, R.color.color_3B96F3)
    }

    override fun onRefresh() {
        refreshData()
    }

    override fun setListener() {
        super.setListener()
        // 退出 / 返回键
        mBinding.toolbar.setNavigationOnClickListener {
            // While the history panel is open, back only clears focus, and the focus listener
            // turns that into hiding the panel and keyboard.
            if (mBinding.llSearchHistory.isShown) {
                mBinding.etSearch.clearFocus()
            } else {
                finish()
            }
        }

        initSearch()

        initDrawer()

        // The tab is checked before the listener is attached, so this initial selection does not
        // fire a second request on top of initView's refreshData.
        mBinding.radioGroup.check(R.id.rb_order_quanbu)
        mBinding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Each tab sets all three filters together, so no value from a previous tab leaks
                // into the request. status "" and paid null mean no restriction, and "3,6" asks
                // for status codes 3 and 6 at once.
                R.id.rb_order_quanbu -> {
                    activitySuccess = false
                    status = ""
                    paid = null
                }
                R.id.rb_order_success -> {
                    activitySuccess = true
                    status = ""
                    paid = null
                }
                R.id.rb_order_weizhifu -> {
                    activitySuccess = false
                    status = "0"
                    paid = false
                }
                R.id.rb_order_yiguanbi -> {
                    activitySuccess = false
                    status = "3,6"
                    paid = null
                }
                R.id.rb_order_yizhifu -> {
                    activitySuccess = false
                    status = "0"
                    paid = true
                }
                else -> {}
            }
            // Any tab change restarts from the first page.
            refreshData()
        }
    }

    private fun initDrawer() {
        mBinding.toolbarFilter.setOnClickListener {
            mBinding.drawerLayout.openDrawer(mBinding.drawerRight)
        }
        mBinding.drawerRight.setOnClickListener {

        }
        mBinding.flowLayoutStudy.adapter = object : TagAdapter<String>(studyList) {
            override fun getView(parent: FlowLayout?, position: Int, o: String?): View {
                val view = layoutInflater.inflate(R.layout.item_tag_layout, mBinding.flowLayoutStudy, false) as TextView
                view.text = o
                return view
            }
        }
        mBinding.flowLayoutOrder.adapter = object : TagAdapter<String>(orderList) {
            override fun getView(parent: FlowLayout?, position: Int, o: String?): View {
                val view = layoutInflater.inflate(R.layout.item_tag_layout, mBinding.flowLayoutOrder, false) as TextView
                view.text = o
                return view
            }
        }
        mBinding.flowLayoutCourse.adapter = object : TagAdapter<String>(courseList) {
            override fun getView(parent: FlowLayout?, position: Int, o: String?): View {
                val view = layoutInflater.inflate(R.layout.item_tag_layout, mBinding.flowLayoutCourse, false) as TextView
                view.text = o
                return view
            }
        }
        mBinding.flowLayoutDate.adapter = object : TagAdapter<String>(dateList) {
            override fun getView(parent: FlowLayout?, position: Int, o: String?): View {
                val view = layoutInflater.inflate(R.layout.item_tag_layout, mBinding.flowLayoutDate, false) as TextView
                view.text = o
                return view
            }
        }
        // Only stores the time code; the request is sent when the confirm button is pressed. For
        // example, tapping the tag at position 1 stores code 3.
        mBinding.flowLayoutDate.setOnTagClickListener { view, position, parent ->
            timeType = when (position) {
                0 -> 1
                1 -> 3
                2 -> 4
                3 -> 5
                5 -> 6
                else -> 0
            }
            true
        }
        mBinding.btnReset.setOnClickListener {
            mBinding.flowLayoutStudy.onChanged() // 重置
            mBinding.flowLayoutOrder.onChanged()
            mBinding.flowLayoutCourse.onChanged()
            mBinding.flowLayoutDate.onChanged()
        }
        // Drawer choices take effect only here, because updateUi reads the current selections of
        // all four flow layouts.
        mBinding.btnConfirm.setOnClickListener {
            mBinding.drawerLayout.closeDrawer(mBinding.drawerRight)
            refreshData()
        }
    }

    private fun initSearch() {
        // Starts with the stored keywords so tags exist before the search box first gains focus.
        tagAdapter = MyTagAdapter(this, mutableListOf())
        tagAdapter.list.addAll(getSearchHistory())
        mBinding.mFlowLayout.adapter = tagAdapter
        // tag 点击
        mBinding.mFlowLayout.setOnTagClickListener { view, position, parent ->
            // 点击历史 tag 搜索
            mBinding.etSearch.setText(tagAdapter.getItem(position))
            // Reuses the search button's handler, so a history tag moves to the front of history
            // and is searched the same way as typed text.
            mBinding.tvSearch.callOnClick()
            true
        }
        // 搜索
        mBinding.tvSearch.setOnClickListener {
            val searchKey = mBinding.etSearch.text.toString()
            // An empty key is not saved by saveSearchHistory, but the list is still refreshed with
            // an empty keyword.
            saveSearchHistory(searchKey)// 保存历史记录
            mBinding.etSearch.setText(searchKey)
            // Clearing focus closes the history panel and hides the keyboard through the focus
            // listener.
            mBinding.etSearch.clearFocus()
            refreshData()
        }
        // 软键盘搜索按钮
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            val handle = actionId == EditorInfo.IME_ACTION_SEARCH
            // Runs the same steps as the search button; returning false for other IME actions
            // leaves them to default handling.
            if (handle) {
                val searchKey = mBinding.etSearch.text.toString()
                saveSearchHistory(searchKey)
                mBinding.etSearch.setText(searchKey)
                mBinding.etSearch.clearFocus()
                refreshData()
            }
            return@setOnEditorActionListener handle
        }
        // 清除搜索内容
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null or empty text hides the clear icon; INVISIBLE keeps its layout space so the
                // field does not shift.
                mBinding.ivClearSearch.visibility = if (s?.isEmpty() != false) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding.ivClearSearch.setOnClickListener {
            // Clearing the text fires the TextWatcher, which hides the icon, and then the list
            // reloads without a keyword.
            mBinding.etSearch.setText("")
            refreshData()
        }
        // 删除历史记录
        mBinding.deleteBtn.setOnClickListener {
            // Flips edit mode, empties the visible tags and wipes the stored history in one step.
            tagAdapter.isEdit = !tagAdapter.isEdit
            tagAdapter.list.clear()
            tagAdapter.notifyDataChanged()
            cleanHistory()
        }
        // 点击背景关闭搜索栏
        mBinding.llSearchHistory.setOnClickListener {
            mBinding.etSearch.clearFocus()
        }
        mBinding.etSearch.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->

            if (hasFocus) {
                // History is reloaded from preferences each time the panel opens, so searches
                // saved since it last opened appear.
                mBinding.llSearchHistory.visibility = View.VISIBLE
                mBinding.llSearchHistory.animation = AnimationUtils.loadAnimation(this, R.anim.top_in)
                tagAdapter.list.clear()
                tagAdapter.list.addAll(getSearchHistory())
                tagAdapter.notifyDataChanged()
            } else {
                mBinding.llSearchHistory.visibility = View.GONE
                mBinding.llSearchHistory.animation = AnimationUtils.loadAnimation(this, R.anim.top_out)
                // Losing focus is the one place where search, back and background taps hide the
                // keyboard.
                hideKeyboard(mBinding.etSearch) // 隐藏软键盘
            }
        }
    }

    /**
     * 保存搜索历史
     *
     * @param inputText
     */
    private fun saveSearchHistory(inputText: String) {
        // 实例化SharedPreferences对象（参数：存储文件名称，读写方式）
        val mSearchSp = getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE)
        // 判断输入框内容是否为空
        if (TextUtils.isEmpty(inputText)) {
            // Empty input leaves the stored history untouched.
            return
        }
        // 获取之前保存的历史记录
        val oldText = mSearchSp.getString(SEARCH_HISTORY, "")!!
        // 以逗号为分隔符转换成数组
        val oldTexts = oldText.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val list = ArrayList(listOf(*oldTexts))
        // 获取已经拥有的 list。接下来，要和新添加的元素做比较
        val editor = mSearchSp.edit()
        // 保存一下搜索内容，使其位于第一位
        if (list.size > 0) {
            // Worked example: stored "a,b,c," and a search for "b" gives [a,b,c]. The loop removes
            // b, the next step inserts it first, and "b,a,c," is saved.
            for (i in list.indices) {
                if (inputText == list[i]) { // 用户重新搜索存在的历史记录
                    list.removeAt(i) // 删除这条重复的 list 内容
                    break
                }
            }
            // 新输入的内容放在第一位
            list.add(0, inputText)
            // 最多8条历史记录
            if (list.size > 8) {
                list.removeAt(list.size - 1)
            }
            // 把 list 变成逗号分隔的字符串形式，并存入 SharedPreferences
            val sb = StringBuilder()
            for (i in list.indices) {
                sb.append(list[i] + ",")
            }
            editor.putString(SEARCH_HISTORY, sb.toString())
            editor.apply() // 提交修改
        } else {
            // oldText 是 ""，第一次搜索内容
            editor.putString(SEARCH_HISTORY, "$inputText,") // 保存一下搜索输入的内容
            editor.commit() // 提交修改
        }
    }

    /**
     * Returns keywords newest first, in the order saveSearchHistory writes them.
     */
    private fun getSearchHistory(): List<String> {
        val mSearchSp = getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE)
        val searchHistory = mSearchSp.getString(SEARCH_HISTORY, "")!!
        val oldTexts = searchHistory.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val list = ArrayList(listOf(*oldTexts))
        // Clears a lone empty entry so no blank tag is shown.
        if (list.size == 1 && list[0] == "") {
            list.clear()
        }

        return list
    }

    //清除历史搜索记录
    private fun cleanHistory() {
        val sp = getSharedPreferences(PREFERENCE_NAME, 0)
        val editor = sp.edit()
        editor.putString(SEARCH_HISTORY, "") // 清空
        editor.apply()
    }

    /**
     * Every fresh query goes through here so that the next observe replaces the list rather than
     * appending to it.
     */
    private fun refreshData() {
        // 默认搜索第一页
        pageIndex = 0
        isLoadMore = false
        updateUi()
    }


    /**
     * Reused buffers holding comma-joined codes for study method, member type and course type;
     * each is refilled on every updateUi.
     */
    private val orderString = StringBuffer()
    private val vipString = StringBuffer()
    private val courseString = StringBuffer()
    /**
     * Preference file and key names shared by saveSearchHistory, getSearchHistory and
     * cleanHistory.
     */
    private val PREFERENCE_NAME = "fr_superservice" // 存储用户上次搜索记录
    private val SEARCH_HISTORY = "fr_history"

    /**
     * Builds the request from the current filters. Each multi-select filter becomes a comma-joined
     * code list with a trailing comma; with nothing selected the buffer holds just ",", which the
     * substring in the call turns into "". Example: study tags at positions 0 and 2 give codes 4
     * then 2, orderString "4,2," and the sent parameter "4,2".
     */
    private fun updateUi() {
        when {
            // 学习方式
            mBinding.flowLayoutStudy.selectedList.size == 0 -> {
                orderType = 1
                orderString.setLength(0)
                orderString.append(",")
            }
            else -> {
                orderString.setLength(0)
                mBinding.flowLayoutStudy.selectedList.forEachIndexed { index, i ->
                    Logger.e("$index---$i")
                    // orderType ends up holding the code of the last selected tag; only
                    // orderString is sent in the request.
                    orderType = when (i) {
                        0 -> 4
                        1 -> 3
                        2 -> 2
                        else -> 1
                    }
                    orderString.append("$orderType,")
                }

                // This trimmed copy is only logged; the trimming is done again in the
                // getMyOrderList call.
                orderString.toString().substring(0, orderString.toString().length - 1).apply { Logger.e(this) }
            }
        }
        when {
            // 课程订单类型
            mBinding.flowLayoutOrder.selectedList.size == 0 -> {
                vipType = 0
                vipString.setLength(0)
                vipString.append(",")
            }
            else -> {
                vipString.setLength(0)
                mBinding.flowLayoutOrder.selectedList.forEach {
                    // Member-order positions map to member codes, e.g. position 1 to 3 and
                    // position 3 to 4; position 0 gives 0, the same as selecting nothing.
                    vipType = when (it) {
                        0 -> 0
                        1 -> 3
                        2 -> 2
                        3 -> 4
                        4 -> 5
                        else -> 0
                    }
                    vipString.append("$vipType,")
                }

            }
        }
        when {
            // 课程类型
            mBinding.flowLayoutCourse.selectedList.size == 0 -> {
                resourceType = 0
                courseString.setLength(0)
                courseString.append(",")
            }
            else -> {
                courseString.setLength(0)
                mBinding.flowLayoutCourse.selectedList.forEach {
                    // Course positions 0 to 3 become resourceType 1 to 4, matching the field
                    // comment above.
                    resourceType = when (it) {
                        0 -> 1
                        1 -> 2
                        2 -> 3
                        3 -> 4
                        else -> 0
                    }
                    courseString.append("$resourceType,")
                }
            }
        }
        when {
            // 最近
            mBinding.flowLayoutDate.selectedList.size == 0 -> {
                // Resets the time code when no date tag is selected, since the tag listener only
                // ever sets it.
                timeType = 0
            }
        }

        // Dropping the last character assumes each buffer is non-empty, which both branches above
        // guarantee. The null and "" arguments are fixed values here.
        mViewModel.getMyOrderList(pageIndex, pageSize, mBinding.etSearch.text.toString(), paid, null, status, null, activitySuccess,
                orderString.toString().substring(0, orderString.toString().length - 1),
                courseString.toString().substring(0, courseString.toString().length - 1),
                timeType, "", "",
                vipString.toString().substring(0, vipString.toString().length - 1))
    }

    override fun observe() {
        super.observe()
        // A null result or null rows is handled as an empty page.
        mViewModel.orderBean.observe(this, {
            val orderList = it?.rows ?: ArrayList()

            // Passed to the adapter so titles highlight the keyword that produced this list.
            mOrderAdapter.searchKey = mBinding.etSearch.text.toString()
            if (isLoadMore) {
                // This is an appended page, and its size drives the next load-more decision.
                currentSize = orderList.size
                mOrderAdapter.addData(orderList)
                mOrderAdapter.loadMoreModule.loadMoreComplete()
            } else {
                // An empty first page clears the list and shows the empty layout.
                if (orderList.isEmpty()) {
                    mOrderAdapter.setList(null)
                    mOrderAdapter.setEmptyView(R.layout.layout_order_empty_view)
                } else {
                    currentSize = orderList.size
                    mOrderAdapter.setList(orderList)
                }
            }
            // Stops the refresh spinner on every path that delivers data.
            mBinding.swipeLayout.isRefreshing = false
        })
    }

    private fun hideKeyboard(v: View) {
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the soft keyboard for the window holding v, only when the input method is active.
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(v.applicationWindowToken, 0)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mOrderAdapter.getItem(position)

        val courseId = item.resourceType
    }

    /**
     * Binds one order row. observe sets searchKey before each list update, so titles highlight the
     * current keyword.
     */
    class OrderAdapter(private var mActivity: CourseOrderActivity, data: MutableList<CourseOrderBean>) : BaseQuickAdapter<CourseOrderBean, BaseViewHolder>(R.layout.item_course_order, data), LoadMoreModule {
        var searchKey = ""

        override fun convert(holder: BaseViewHolder, item: CourseOrderBean) {
            holder.setText(R.id.tv_order_code, "订单号：${item.orderNo}")
            // 复制订单 id
            holder.getView<TextView>(R.id.tv_order_copy).setOnClickListener {
                // 复制
                val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the order number to the clipboard as plain text.
                val mClipData = ClipData.newPlainText(null, item.orderNo)
                cm.setPrimaryClip(mClipData)
                ToastUtil.show("已复制")
            }
            when {
                // 已支付
                item.hasPaid -> {
                    holder.setText(R.id.tv_order_status, "已支付")
                    holder.setBackgroundResource(R.id.tv_order_status, R.drawable.shape_order_status_0a7cf0)
                    holder.setGone(R.id.tv_order_delete, true)
                    holder.setVisible(R.id.tv_order_go_pay, true)
                    when {
                        2 == item.auditStatus -> holder.setText(R.id.tv_order_go_pay, "立即听课")
                        // 审核中
                        0 == item.auditStatus -> {
                            holder.setText(R.id.tv_order_status, "审核中")
                            holder.setBackgroundResource(R.id.tv_order_status, R.drawable.shape_order_status_9497a7)
                        }
                    }
                }
                // 未支付
                else -> {
                    // Unpaid rows show both delete and the pay action.
                    holder.setText(R.id.tv_order_status, "未支付")
                    holder.setBackgroundResource(R.id.tv_order_status, R.drawable.shape_order_status_ffa33f)
                    holder.setVisible(R.id.tv_order_delete, true)
                    holder.setVisible(R.id.tv_order_go_pay, true)
                    holder.setText(R.id.tv_order_go_pay, "立即支付")
                }
            }
            // 立即支付\立即听课 or 已过期
            holder.getView<TextView>(R.id.tv_order_go_pay).setOnClickListener {
            }

            when {
                // 订单失效
                "6" == item.status -> {
                    // This check runs after the paid check, so status "6" or "3" overrides the
                    // label and buttons set there; a paid order with status "6" shows as invalid
                    // with both buttons hidden.
                    holder.setText(R.id.tv_order_status, "订单失效")
                    holder.setBackgroundResource(R.id.tv_order_status, R.drawable.shape_order_status_9497a7)
                    holder.setGone(R.id.tv_order_delete, true)
                    holder.setGone(R.id.tv_order_go_pay, true)
                }
                // 订单失效，可续费
                "3" == item.status -> {
                    // Status "3" keeps the action button (setGone false) and relabels it for
                    // renewal.
                    holder.setText(R.id.tv_order_status, "订单失效")
                    holder.setBackgroundResource(R.id.tv_order_status, R.drawable.shape_order_status_9497a7)
                    holder.setGone(R.id.tv_order_delete, true)
                    holder.setGone(R.id.tv_order_go_pay, false)
                    holder.setText(R.id.tv_order_go_pay, "法询续费")
                    holder.getView<TextView>(R.id.tv_order_go_pay).setOnClickListener {
                    }
                }
            }

            // 课程图片
            Glide.with(context).load(item.coverImg).into(holder.getView<ImageView>(R.id.iv_order_icon))
            // Column orders (resourceType 4) take their title from specialColumnInfo; an empty
            // courseName is set as is, without highlighting.
            when {
                4 == item.resourceType -> holder.getView<TextView>(R.id.tv_order_title).spanText(searchKey, item.specialColumnInfo.name)
                item.courseName.isNullOrEmpty() -> holder.setText(R.id.tv_order_title, item.courseName)
                else -> holder.getView<TextView>(R.id.tv_order_title).spanText(searchKey, item.courseName)
            }

            // Labels the four course kinds used in resourceType.
            when (item.resourceType) {
                1 -> holder.setText(R.id.tv_resource_type, "整课")
                2 -> holder.setText(R.id.tv_resource_type, "单节")
                3 -> holder.setText(R.id.tv_resource_type, "章节")
                4 -> holder.setText(R.id.tv_resource_type, "专栏")
            }
            // 老师
            holder.setText(R.id.tv_order_lecturer, item.lecturerName)
            // 价格
            holder.setText(R.id.tv_order_price, numFormat(item.totalPrice))
            // vip 订单
            if (item.vipType == 0) {
                // vipType 0 is a plain order; any other value shows the member badge.
                holder.setGone(R.id.iv_vip_order, true)
            } else {
                holder.setVisible(R.id.iv_vip_order, true)
            }
            // 订单类型(2邀请购买 3团购购买 4返现购买)
            when (item.orderType) {
                //邀请购买
                "2" -> {
                    // Each activity branch shows at most its own panel and hides the other two, so
                    // a reused row never keeps a panel from another order type. A null info object
                    // hides all three.
                    if (item.userOrderInviteBuyInfo == null) {
                        holder.setGone(R.id.ll_yaoqing, true)
                        holder.setGone(R.id.ll_tiaozhan, true)
                        holder.setGone(R.id.ll_tuangou, true)
                    } else {
                        holder.setVisible(R.id.ll_yaoqing, true)
                        holder.setGone(R.id.ll_tiaozhan, true)
                        holder.setGone(R.id.ll_tuangou, true)
                        holder.getView<LinearLayout>(R.id.ll_yaoqing).setOnClickListener {

                        }

                        //添加邀请购买参与用户头像
                        holder.getView<LinearLayout>(R.id.ll_yaoqing_images).removeAllViews()
                        // The avatar container is emptied first because holders are reused, and
                        // addView would otherwise stack avatars from earlier rows.
                        for (i in 0 until item.userOrderInviteBuyInfo!!.userInfoList.size) {
                            val v: View = LayoutInflater.from(context).inflate(R.layout.item_order_user_image, null)
                            val imageView = v.findViewById<ImageView>(R.id.item_order_user_image)
                            Glide.with(context).load(item.userOrderInviteBuyInfo!!.userInfoList[i].userAvatar).into(imageView)
                            holder.getView<LinearLayout>(R.id.ll_yaoqing_images).addView(v)
                        }
                        //状态(0=邀请中 1=邀请成功 2=邀请失败 3=未开始)
                        when (item.userOrderInviteBuyInfo!!.status) {
                            "0" -> holder.setText(R.id.tv_yaoqing_info, StringBuffer().append("邀请中").append(item.userOrderInviteBuyInfo!!.alreadyJoinNum).append("/").append(item.userOrderInviteBuyInfo!!.thresholdNumber).append("人，剩余").append(DateUtils.dayHourMin(Date().time, item.userOrderInviteBuyInfo!!.endTime)))
                            "1" -> holder.setText(R.id.tv_yaoqing_info, StringBuffer().append("邀请成功(").append(item.userOrderInviteBuyInfo!!.alreadyJoinNum).append("/").append(item.userOrderInviteBuyInfo!!.thresholdNumber).append(")"))
                            "2" -> holder.setText(R.id.tv_yaoqing_info, StringBuffer().append("邀请失败(").append(item.userOrderInviteBuyInfo!!.alreadyJoinNum).append("/").append(item.userOrderInviteBuyInfo!!.thresholdNumber).append(")"))
                            "3" -> holder.setText(R.id.tv_yaoqing_info, "活动未开始")
                        }
                    }
                }
                //团购购买
                "3" -> {
                    // Uses the same panel logic as the invite branch, for group-buy orders; status
                    // "0" shows the joined/threshold count and the time left until endTime.
                    if (item.userOrderGroupByInfo == null) {
                        holder.setGone(R.id.ll_tuangou, true)
                        holder.setGone(R.id.ll_tiaozhan, true)
                        holder.setGone(R.id.ll_yaoqing, true)
                    } else {
                        holder.setVisible(R.id.ll_tuangou, true)
                        holder.setGone(R.id.ll_tiaozhan, true)
                        holder.setGone(R.id.ll_yaoqing, true)
                        holder.getView<LinearLayout>(R.id.ll_tuangou).setOnClickListener {

                        }

                        //添加团购参与用户头像
                        holder.getView<LinearLayout>(R.id.ll_tuangou_images).removeAllViews()
                        for (i in 0 until item.userOrderGroupByInfo!!.userInfoList.size) {
                            val v: View = LayoutInflater.from(context).inflate(R.layout.item_order_user_image, null)
                            val imageView = v.findViewById<ImageView>(R.id.item_order_user_image)
                            Glide.with(context).load(item.userOrderGroupByInfo!!.userInfoList[i].userAvatar).into(imageView)
                            holder.getView<LinearLayout>(R.id.ll_tuangou_images).addView(v)
                        }
                        //状态(0=团购中 1=团购成功 2=团购失败 3=未开始)
                        when (item.userOrderGroupByInfo!!.status) {
                            "0" -> holder.setText(R.id.tv_tuangou_info, StringBuffer().append("团购中").append(item.userOrderGroupByInfo!!.alreadyJoinNum).append("/").append(item.userOrderGroupByInfo!!.thresholdNumber).append("人，剩余").append(DateUtils.dayHourMin(Date().time, item.userOrderGroupByInfo!!.endTime)))
                            "1" -> holder.setText(R.id.tv_tuangou_info, StringBuffer().append("团购成功(").append(item.userOrderGroupByInfo!!.alreadyJoinNum).append("/").append(item.userOrderGroupByInfo!!.thresholdNumber).append(")"))
                            "2" -> holder.setText(R.id.tv_tuangou_info, StringBuffer().append("团购失败(").append(item.userOrderGroupByInfo!!.alreadyJoinNum).append("/").append(item.userOrderGroupByInfo!!.thresholdNumber).append(")，已退款"))
                            "3" -> holder.setText(R.id.tv_tuangou_info, "活动未开始")
                        }

                        //没有支付的话就显示 xx元(x人团)
                        if (!item.hasPaid) {
                            // For unpaid orders the status text is replaced by the first group
                            // tier's price and size, so groupByInfos needs at least one entry.
                            // Price 9.9 with threshold 3 gives "9.9元(3人团)".
                            holder.setText(R.id.tv_tuangou_info, StringBuffer().append(item.userOrderGroupByInfo!!.groupByInfos[0].price).append("元(").append(item.userOrderGroupByInfo!!.groupByInfos[0].thresholdNumber).append("人团)"))
                        }
                    }
                }
                //返现购买
                "4" -> {
                    // Rebate orders use the ll_tiaozhan panel.
                    if (item.userOrderRebateBuyInfo == null) {
                        holder.setGone(R.id.ll_tiaozhan, true)
                        holder.setGone(R.id.ll_tuangou, true)
                        holder.setGone(R.id.ll_yaoqing, true)
                    } else {
                        holder.setVisible(R.id.ll_tiaozhan, true)
                        holder.setGone(R.id.ll_tuangou, true)
                        holder.setGone(R.id.ll_yaoqing, true)
                        holder.getView<LinearLayout>(R.id.ll_tiaozhan).setOnClickListener {
                            if (item.hasPaid) {
                            }
                        }
                        //状态(0进行中 1成功 2失败 3未开始)
                        holder.setGone(R.id.tv_tiaozan_info, true)
                        // tv_tiaozan_info was hidden just above and is shown only for status 0,
                        // where it carries the end date.
                        when (item.userOrderRebateBuyInfo!!.status) {
                            0 -> {
                                holder.setText(R.id.tv_tiaozan_status, "正参与返现活动中")
                                holder.setVisible(R.id.tv_tiaozan_info, true)
                                holder.setText(R.id.tv_tiaozan_info, "${DateUtils.longToDateDot(item.userOrderRebateBuyInfo!!.endTime)}结束")
                            }
                            1 -> holder.setText(R.id.tv_tiaozan_status, "返现活动挑战成功")
                            2 -> holder.setText(R.id.tv_tiaozan_status, "返现活动挑战失败")
                            3 -> holder.setText(R.id.tv_tiaozan_status, "活动未开始")
                        }
                        //没有支付的话就显示挑战活动价
                        if (!item.hasPaid) {
                            // For unpaid orders the activity price overrides the status text, and
                            // isEnd overrides that again with an ended label.
                            holder.setText(R.id.tv_tiaozan_status, "挑战活动价" + item.userOrderRebateBuyInfo!!.price + "元")
                            when {
                                item.userOrderRebateBuyInfo!!.isEnd -> holder.setText(R.id.tv_tiaozan_status, "活动已结束")
                            }
                        }
                    }
                }
                else -> {
                    // Ordinary orders hide all three activity panels.
                    holder.setGone(R.id.ll_tiaozhan, true)
                    holder.setGone(R.id.ll_tuangou, true)
                    holder.setGone(R.id.ll_yaoqing, true)
                }
            }
            //下单时间
            holder.setText(R.id.tv_order_time, "${DateUtils.longToDateDotHHMM(item.orderTime)}下单")

            // 删除订单
            holder.getView<TextView>(R.id.tv_order_delete).setOnClickListener {
                // Deletion asks for confirmation first and hands the order id to onDeleteSubmit
                // only when the positive button is pressed.
                MaterialAlertDialogBuilder(mActivity)
                        .setTitle("提示")
                        .setMessage("是否删除该条数据")
                        .setPositiveButton("确定") { _, _ ->
                            onDeleteSubmit(item.orderId)
                        }
                        .setNegativeButton("取消", null)
                        .create().show()
            }
        }

        private fun onDeleteSubmit(orderId: String) {
        }
    }


    /**
     * Draws the search-history tags. list is the same list the activity clears and refills, so
     * changes appear only after notifyDataChanged.
     */
    class MyTagAdapter(private val context: Context, val list: MutableList<String>) : TagAdapter<String>(list) {
        /**
         * Edit mode, toggled by the history delete button, shows a delete control on each tag.
         */
        var isEdit: Boolean = false

        override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
            val binding = ItemSearchHistoryBinding.inflate(LayoutInflater.from(parent?.context))
            binding.content.text = getItem(position)
            if (isEdit) {
                // In edit mode the end padding is dropped so the divider and delete control sit
                // flush at the end.
                binding.centerLayout.setPaddingRelative(binding.root.paddingStart, 0, 0, 0)
                binding.divider.visibility = View.VISIBLE
                binding.tvDelete.visibility = View.VISIBLE
                binding.tvDelete.setOnClickListener {
                    // Removes the tag from this in-memory list and redraws; the stored preference
                    // string is not rewritten here.
                    list.removeAt(position)
                    notifyDataChanged()
                }
            } else {
                binding.centerLayout.setPaddingRelative(binding.root.paddingStart, 0, binding.root.paddingStart, 0)
                binding.divider.visibility = View.GONE
                binding.tvDelete.visibility = View.GONE
            }

            return binding.root
        }
    }
}
