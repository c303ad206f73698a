/*
 * Shows a searchable, paged list of articles filtered by title, author, content, a selected label
 * and an optional statute taken from the host activity. A search starts in loadData, which resets
 * paging and calls doSearch. doSearch reads the fields, asks the view model for one page and logs
 * the query only after a search-button press. The articleBean observer either replaces the list
 * (page 0) or appends to it, and stores the returned marks that the label dialog reads. Scrolling
 * to the end fetches the next page only when the last page came back full.
 */
package com.fr.garmero.ui.main.newView

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmFragment
import com.fr.garmero.data.bean.ArticleBean
import com.fr.garmero.databinding.FragmentNewViewBinding
import com.fr.garmero.ui.main.MainActivity
import com.fr.garmero.ui.main.home.detail.DetailActivity
import com.fr.garmero.ui.main.newView.label.LabelDialog
import com.fr.garmero.util.setOnclickNoRepeat
import com.google.gson.Gson
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.YUtils

/**
 * Text-field edits, item clicks and search queries are recorded through the view model's
 * saveTrajectory with a numeric code and a string payload.
 */
class NewViewFragment : BaseVmFragment<FragmentNewViewBinding, NewViewViewModel>() {

    private lateinit var mAdapter: NewViewAdapter
    /**
     * Rows requested per page; it also decides when load-more stops, since a page with fewer rows
     * is taken as the last.
     */
    private var pageSize = 10
    /**
     * Zero-based page number sent with each request and reset to 0 by every fresh search.
     */
    private var pageIndex = 0  //  从0开始
    /**
     * Row count of the latest response, compared with pageSize by the load-more listener.
     */
    private var currentSize = 0
    /**
     * Holds the marks from the latest response; the same list instance is passed to LabelDialog,
     * so the dialog sees whatever the last response held.
     */
    private val labelList = mutableListOf<ArticleBean.Mark>()
    /**
     * Becomes null when the statute chip is closed, so the request is sent with no statute.
     */
    private var mStatuteId: String? = ""
    private var mStatuteTitle: String = ""
    /**
     * Set by the search button and cleared inside doSearch, so exactly one request per button
     * press is logged with its query.
     */
    private var isSearchClick = false

    override fun getViewBinding(): FragmentNewViewBinding =
        FragmentNewViewBinding.inflate(layoutInflater)

    override fun initView() {
        mAdapter = NewViewAdapter().apply {
            //设置空视图
            setEmptyView(R.layout.layout_loading_view)
            //设置动画
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)

            //设置item点击事件
            setOnItemClickListener { _, _, position ->
                // 记录点击轨迹
                mViewModel.saveTrajectory(2001, null, getItem(position).articleId.toString())

                // The id is passed as a string and type is fixed at 2 for items opened from this
                // list.
                startActivity(
                    Intent(
                        context,
                        DetailActivity::class.java
                    ).apply {
                        putExtra("title", getItem(position).title)
                        putExtra("id", getItem(position).articleId.toString())
                        putExtra("type", 2)
                    }
                )
            }

            //设置item子控件点击事件
            setOnItemChildClickListener { _, view, _ ->
                when (view.id) {
                    // A tap on the like count only writes a log line.
                    R.id.tv_like_num -> {
                        //点赞事件
                        LogUtil.i("点赞")
                    }
                }
            }

            //设置加载更多事件
            loadMoreModule.setOnLoadMoreListener {
                // Example: with pageSize 10, a page of 7 rows ends loading, while a full page of
                // 10 moves to the next page. Unlike loadData, this path keeps the current
                // pageIndex and the adapter keys.
                if (currentSize < pageSize) {
                    loadMoreModule.loadMoreEnd()
                } else {
                    pageIndex++
                    doSearch()
                }
            }
        }
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initData() {
        super.initData()
    }

    override fun onResume() {
        super.onResume()
        // Casting the host assumes it is MainActivity; any other host would throw
        // ClassCastException. The statute is read again and the list reloaded from page 0 on every
        // resume.
        mStatuteId = (activity as MainActivity).getStatuteId()
        mStatuteTitle = (activity as MainActivity).getStatuteTitle()
        // An empty title leaves the chip row as it was; it is never hidden here.
        if (mStatuteTitle.isNotEmpty()) {
            mBinding.cpStatuteTitle.text = mStatuteTitle
            mBinding.llStatuteTitle.visibility = View.VISIBLE
        }
        loadData()
    }

    /**
     * 设置监听
     */
    override fun setListener() {
        super.setListener()
        mBinding.cpStatuteTitle.setOnClickListener() {
        }
        mBinding.cpStatuteTitle.setOnCloseIconClickListener {
            // Only this fragment's copy is cleared, so the next onResume reads the statute from
            // the activity again.
            mStatuteId = null
            mBinding.llStatuteTitle.visibility = View.GONE
            loadData()
        }

        mBinding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                // Runs after every edit, so each change to a non-blank value is logged with its
                // full text.
                if (!text.isNullOrBlank()) {
                    mViewModel.saveTrajectory(2008, null, text.toString())
                }
            }

            override fun beforeTextChanged(
                text: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // The clear icon stays INVISIBLE rather than GONE, so the layout keeps its space.
                mBinding.ivTitleClear.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

        })
        mBinding.ivTitleClear.setOnClickListener {
            mBinding.etTitle.setText("")
        }

        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                if (!text.isNullOrBlank()) {
                    mViewModel.saveTrajectory(2010, null, text.toString())
                }
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                mBinding.ivContentClear.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }
        })
        mBinding.ivContentClear.setOnClickListener {
            mBinding.etContent.setText("")
        }

        mBinding.etAuthor.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                if (!text.isNullOrBlank()) {
                    mViewModel.saveTrajectory(2009, null, text.toString())
                }
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                mBinding.ivAuthorClear.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

        })
        mBinding.ivAuthorClear.setOnClickListener {
            mBinding.etAuthor.setText("")
        }

        mBinding.etUnit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                if (!text.isNullOrBlank()) {
                    mViewModel.saveTrajectory(2011, null, text.toString())
                }
            }

            override fun beforeTextChanged(
                text: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                mBinding.ivUnitClear.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }
        })
        mBinding.ivUnitClear.setOnClickListener {
            mBinding.etUnit.setText("")
            // Clearing the label text also drops the selected mark id, but no new search starts
            // until the user searches or resets.
            mViewModel.markId.value = null
        }
        mBinding.etUnit.setOnClickListener {
            LabelDialog(mViewModel, labelList)
                .show(childFragmentManager, "LabelDialog")
        }

        // Clears all four fields and the mark id, then loads page 0 with only the statute filter
        // left.
        mBinding.btnReset.setOnClickListener {
            mBinding.etTitle.setText("")
            mBinding.etContent.setText("")
            mBinding.etAuthor.setText("")
            mBinding.etUnit.setText("")
            mViewModel.markId.value = null
            loadData()
        }

        mBinding.btnSearch.setOnclickNoRepeat {
            isSearchClick = true
            loadData()
        }
    }

    private fun loadData() {
        // The adapter keys are set only on a fresh search, so pages appended by load-more use the
        // same keys as the first page.
        mAdapter.titleKey = mBinding.etTitle.text.toString().trim()
        mAdapter.authorKey = mBinding.etAuthor.text.toString().trim()
        mAdapter.contentKey = mBinding.etContent.text.toString().trim()
        pageIndex = 0
        doSearch()
    }

    private fun doSearch() {
        YUtils.closeSoftKeyboard()
        // Blank fields become null, so a field left empty is sent as null rather than as an empty
        // string.
        val title = mBinding.etTitle.text.toString().trim().ifEmpty { null }
        val author = mBinding.etAuthor.text.toString().trim().ifEmpty { null }
        val content = mBinding.etContent.text.toString().trim().ifEmpty { null }
        val markId = mViewModel.markId.value

        if (isSearchClick) {
            isSearchClick = false
            // The logged query includes the page and statute, serialised to JSON with Gson.
            val searchData: HashMap<String, Any?> = HashMap()
            searchData["title"] = title
            searchData["pseudonym"] = author
            searchData["content"] = content
            searchData["markId"] = markId
            searchData["pageIndex"] = pageIndex
            searchData["pageSize"] = pageSize
            searchData["statuteId"] = mStatuteId
            mViewModel.saveTrajectory(2012, null, Gson().toJson(searchData))
        }

        mViewModel.getArticles(title, author, content, markId, pageIndex, pageSize, mStatuteId)
        // Shows the loading view while the list is empty until the response arrives.
        mAdapter.setEmptyView(R.layout.layout_loading_view)
    }

    override fun viewModelClass() = NewViewViewModel::class.java

    override fun observe() {
        super.observe()
        //观察标签名称变化
        mViewModel.labelText.observe(viewLifecycleOwner) {
            // This observer uses viewLifecycleOwner, while the others below are tied to the
            // fragment itself.
            mBinding.etUnit.text = it
        }
        //观察标签id变化
        mViewModel.markId.observe(this) {

        }
        //观察列表数据变化
        mViewModel.articleBean.observe(this) {
            // A null value is ignored, so the list, labels and count keep their previous state.
            if (it == null) return@observe
            labelList.clear()
            labelList.addAll(it.marks)
            currentSize = it.pageResult.rows.size
            // Page 0 replaces the whole list, and an empty first page swaps in the empty-state
            // view. Later pages are appended and the load-more state is completed.
            if (pageIndex == 0) {
                if (it.pageResult.rows.isEmpty()) {
                    //数据为空 显示空视图
                    mAdapter.setList(null)
                    mAdapter.setEmptyView(R.layout.layout_empty_view)
                } else {
                    //设置数据
                    mAdapter.setList(it.pageResult.rows)
                }
            } else {
                //添加数据
                mAdapter.addData(it.pageResult.rows)
                //完成加载更多操作
                mAdapter.loadMoreModule.loadMoreComplete()
            }

            mBinding.tvResultCount.visibility = View.VISIBLE
            mBinding.tvResultCount.text = "共为您找到" + it.pageResult.total + "条信息"
            // Colours the number after the five-character prefix. For example, a total of 123
            // gives the span 5 to 8, which covers just the digits.
            YUtils.foreground(
                mBinding.tvResultCount,
                ContextCompat.getColor(requireContext(), R.color.color_0A7CF0),
                5,
                it.pageResult.total.toString().length + 5
            )
        }

        mViewModel.articleCode.observe(this) {
            // When the returned code is 5063 while a load-more is running, loading is ended so the
            // footer stops spinning.
            if (it != null && 5063 == it) {
                if (mAdapter.loadMoreModule.isLoading) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                }
            }
        }
    }

}
