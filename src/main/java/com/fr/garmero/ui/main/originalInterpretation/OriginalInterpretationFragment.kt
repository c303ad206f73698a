/*
 * A Fragment that searches articles by title, author pseudonym, content and a label mark,
 * optionally narrowed to a statute read from MainActivity, and pages the results into a list.
 * loadData resets pageIndex to 0 and calls doSearch, which reads the trimmed inputs and asks
 * NewViewViewModel.getArticles for one page. The articleBean observer replaces the list for page 0
 * and appends rows for later pages. It also stores that page's row count in currentSize, which the
 * load-more listener uses to decide whether another page may exist. Text watchers toggle the clear
 * icons and record non-blank input through saveTrajectory.
 */
package com.fr.garmero.ui.main.originalInterpretation

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmFragment
import com.fr.garmero.data.bean.ArticleBean
import com.fr.garmero.databinding.FragmentOriginalInterpreationBinding
import com.fr.garmero.ui.main.MainActivity
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.ui.main.newView.NewViewAdapter
import com.fr.garmero.ui.main.newView.NewViewViewModel
import com.fr.garmero.ui.main.newView.label.LabelDialog
import com.fr.garmero.util.setOnclickNoRepeat
import com.google.gson.Gson
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.YUtils

class OriginalInterpretationFragment : BaseVmFragment<FragmentOriginalInterpreationBinding, NewViewViewModel>() {

    /**
     * Zero-based page sent to getArticles; loadData sets it to 0, load-more increments it, and the
     * articleBean observer reads it to choose between replacing and appending.
     */
    private var pageIndex = 0
    private val pageSize = 10
    /**
     * Row count of the most recently received page; a page shorter than pageSize (say 7 of 10) is
     * treated as the last one.
     */
    private var currentSize = 0
    /**
     * Set only by the search button and cleared by the next doSearch, so resumes, resets and
     * load-more pages are not logged as trajectory 2012.
     */
    private var isSearchClick = false
    private lateinit var mAdapter: NewViewAdapter
    /**
     * Refilled from each response's marks and passed to LabelDialog, so the dialog lists the marks
     * of the latest result set.
     */
    private val labelList = mutableListOf<ArticleBean.Mark>()

    /**
     * Nullable because closing the statute chip sets it to null, which getArticles then receives;
     * onResume overwrites it from MainActivity.
     */
    private var mStatuteId: String? = ""
    private var mStatuteTitle = ""



    override fun viewModelClass() = NewViewViewModel::class.java

    override fun getViewBinding() = FragmentOriginalInterpreationBinding.inflate(layoutInflater)

    override fun initView() {
        mAdapter = NewViewAdapter().apply {
            setEmptyView(R.layout.layout_loading_view)
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
            setOnItemClickListener { adapter, _, position ->
                mViewModel.saveTrajectory(2001, detail = (data[position] as ArticleBean.PageResult.Row).articleId.toString())
                val i = Intent(context, NewContentActivity::class.java)
                i.putExtra("title", (data[position] as ArticleBean.PageResult.Row).title)
                i.putExtra("id", (data[position] as ArticleBean.PageResult.Row).articleId.toString())
                i.putExtra("type", 2)
                // The trimmed content filter travels with the article's title, id and type 2 to
                // NewContentActivity.
                i.putExtra("content", mBinding.etContent.text.toString().trim())
                startActivity(i)
            }
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.tv_like_num -> {
                        LogUtil.i("点赞")
                    }
                }
            }
            // With pageSize 10, a last page of 10 rows requests pageIndex + 1, while 9 rows ends
            // loading. When the total is an exact multiple of 10, one more request returns 0 rows,
            // and the next trigger then ends loading.
            loadMoreModule.setOnLoadMoreListener {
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

    /**
     * Runs each time the fragment resumes, so the statute is re-read from MainActivity and page 0
     * is fetched again.
     */
    override fun onResume() {
        super.onResume()

        mStatuteId = (activity as MainActivity).getStatuteId()
        mStatuteTitle = (activity as MainActivity).getStatuteTitle()

        // Only shows the statute chip row; it is hidden again only by the chip's close icon.
        if (mStatuteTitle.isNotEmpty()) {
            mBinding.cpStatuteTitle.text = mStatuteTitle
            mBinding.llStatuteTitle.visibility = View.VISIBLE
        }

        loadData()
    }

    private fun loadData() {
        // Gives the adapter the current keywords before the request; these are trimmed but, unlike
        // the request values, not turned into null.
        mAdapter.titleKey = mBinding.etTitle.text.toString().trim()
        mAdapter.authorKey = mBinding.etAuthor.text.toString().trim()
        mAdapter.contentKey = mBinding.etContent.text.toString().trim()
        pageIndex = 0
        doSearch()
    }

    private fun doSearch() {
        YUtils.closeSoftKeyboard()
        // Blank fields become null, so both getArticles and the logged map receive null rather
        // than an empty string.
        val title = mBinding.etTitle.text.toString().trim().ifEmpty { null }
        val pseudonym = mBinding.etAuthor.text.toString().trim().ifEmpty { null }
        val content = mBinding.etContent.text.toString().trim().ifEmpty { null }
        // The mark filter is kept in the ViewModel, not in etUnit; the clear icon and reset both
        // set it to null.
        val markId = mViewModel.markId.value
        if(isSearchClick) {
            isSearchClick = false
            val map = hashMapOf<String, Any?>()
            map["title"] = title
            map["pseudonym"] = pseudonym
            map["content"] = content
            map["markId"] = markId
            map["pageIndex"] = pageIndex
            map["pageSize"] = pageSize
            map["statuteId"] = mStatuteId
            mViewModel.saveTrajectory(2012, detail = Gson().toJson(map) )
        }
        mViewModel.getArticles(title, pseudonym, content, markId, pageIndex, pageSize, mStatuteId)
        // Shows the loading view while the request runs; the observer swaps in the empty view if
        // page 0 comes back with no rows.
        mAdapter.setEmptyView(R.layout.layout_loading_view)
    }

    override fun setListener() {
        super.setListener()
        mBinding.cpStatuteTitle.setOnClickListener {
        }
        // Drops the statute filter and reloads from page 0.
        mBinding.cpStatuteTitle.setOnCloseIconClickListener {
            mStatuteId = null
            mBinding.llStatuteTitle.visibility = View.GONE
            loadData()
        }
        // Each watcher in this method follows the same pattern: its clear icon shows for any text,
        // and every change that leaves non-blank text is recorded under its own code. Title uses
        // 2008, content 2010, author 2009 and label 2011, so typing a word records one event per
        // keystroke.
        mBinding.etTitle.addTextChangedListener(object : TextWatcher{

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivTitleClear.visibility = if(s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                if(!s.isNullOrBlank()){
                    mViewModel.saveTrajectory(2008, detail = s.toString())
                }
            }
        })
        mBinding.ivTitleClear.setOnClickListener {
            mBinding.etTitle.setText("")
        }
        mBinding.etContent.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivContentClear.visibility = if(s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override  fun afterTextChanged(s: Editable?) {
                if(!s.isNullOrBlank()){
                    mViewModel.saveTrajectory(2010, detail = s.toString())
                }
            }
        })
        mBinding.ivContentClear.setOnClickListener {
            mBinding.etContent.setText("")
        }
        mBinding.etAuthor.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override  fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivAuthorClear.visibility = if(s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override  fun afterTextChanged(s: Editable?) {
                if(!s.isNullOrBlank()){
                    mViewModel.saveTrajectory(2009, detail = s.toString())
                }
            }
        })
        mBinding.ivAuthorClear.setOnClickListener {
            mBinding.etAuthor.setText("")
        }
        mBinding.etUnit.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivUnitClear.visibility = if(s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                if(!s.isNullOrBlank()){
                    mViewModel.saveTrajectory(2011, detail = s.toString())
                }
            }
        })
        mBinding.ivUnitClear.setOnClickListener {
            mBinding.etUnit.setText("")
            // Clearing the label text also clears markId, because the text field alone does not
            // drive the filter.
            mViewModel.markId.value = null
        }
        mBinding.etUnit.setOnClickListener {
            // Passes the ViewModel and the live labelList; the chosen label comes back through
            // labelText and markId.
            LabelDialog(mViewModel, labelList).show(childFragmentManager, "LabelDialog")
        }
        // Clears every field and markId, shows all filter rows, and reloads page 0 without logging
        // a search.
        mBinding.btnReset.setOnClickListener {
            resetSearchArea()
            mViewModel.markId.value = null
            loadData()
        }
        // isSearchClick must be set before loadData so that doSearch logs this query, and the
        // filter rows collapse before the request is sent.
        mBinding.btnSearch.setOnclickNoRepeat {
            isSearchClick = true
            clearFocus()
            checkSearchArea()
            loadData()
        }
        // Reveals all four filter rows and hides itself.
        mBinding.layoutMore.setOnClickListener {
            mBinding.llLayoutTitle.visibility = View.VISIBLE
            mBinding.llLayoutAuthor.visibility = View.VISIBLE
            mBinding.llLayoutContent.visibility = View.VISIBLE
            mBinding.llLayoutTag.visibility = View.VISIBLE
            mBinding.layoutMore.visibility = View.GONE
        }
    }

    private fun resetSearchArea() {
        mBinding.etTitle.setText("")
        mBinding.etContent.setText("")
        mBinding.etAuthor.setText("")
        mBinding.etUnit.setText("")
        mBinding.llLayoutTitle.visibility = View.VISIBLE
        mBinding.llLayoutAuthor.visibility = View.VISIBLE
        mBinding.llLayoutContent.visibility = View.VISIBLE
        mBinding.llLayoutTag.visibility = View.VISIBLE
        mBinding.layoutMore.visibility = View.GONE
    }

    /**
     * Hides the filter rows whose field is empty and shows the "more" control only if at least one
     * row is hidden. For example, with only the title filled, three rows are hidden and layoutMore
     * becomes visible. The text is not trimmed here, so a field holding only spaces keeps its row
     * even though doSearch sends null for it.
     */
    private fun checkSearchArea() {
        mBinding.llLayoutTitle.visibility = if(mBinding.etTitle.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
        mBinding.llLayoutAuthor.visibility = if(mBinding.etAuthor.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
        mBinding.llLayoutContent.visibility = if(mBinding.etContent.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
        mBinding.llLayoutTag.visibility = if(mBinding.etUnit.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
        mBinding.layoutMore.visibility =
            if(mBinding.llLayoutTitle.visibility == View.VISIBLE
                && mBinding.llLayoutAuthor.visibility == View.VISIBLE
                && mBinding.llLayoutContent.visibility == View.VISIBLE
                && mBinding.llLayoutTag.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }


    private fun clearFocus() {
        mBinding.etTitle.clearFocus()
        mBinding.etAuthor.clearFocus()
        mBinding.etContent.clearFocus()
    }

    override fun observe() {
        super.observe()
        // Writing into etUnit also fires its watcher, which records trajectory 2011.
        mViewModel.labelText.observe(viewLifecycleOwner) {
            mBinding.etUnit.setText(it)
        }

        mViewModel.markId.observe(this) {

        }

        // A null value is ignored, leaving the loading view in place.
        mViewModel.articleBean.observe(this) {
            if (it == null) return@observe
            labelList.clear()
            labelList.addAll(it.marks)
            // Must be updated here so the next load-more trigger judges whether this page was
            // full.
            currentSize = it.pageResult.rows.size

            // Relies on pageIndex still matching the request that produced this response.
            when(pageIndex){
                0 -> {
                    if(it.pageResult.rows.size == 0){
                        // Clears old rows before replacing the loading view with the empty view.
                        mAdapter.setList(null)
                        mAdapter.setEmptyView(R.layout.layout_empty_view)
                    }else{
                        mAdapter.setList(it.pageResult.rows)
                    }
                }
                else -> {
                    mAdapter.addData(it.pageResult.rows)
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }

            mBinding.tvResultCount.visibility = View.VISIBLE
            // The count follows a five-character prefix, so the span runs from 5 to 5 plus the
            // digit count; a total of 123 colours characters 5 to 8.
            mBinding.tvResultCount.text = "共为您找到${it.pageResult.total}条信息"
            YUtils.foreground(mBinding.tvResultCount, ContextCompat.getColor(requireContext(), R.color.color_FC9400),
                5, 5+it.pageResult.total.toString().length)
        }

        // When the ViewModel reports code 5063 during a load-more, paging is ended so the
        // load-more state does not stay loading.
        mViewModel.articleCode.observe(this){
            when(it){
                5063 -> {
                    if(mAdapter.loadMoreModule.isLoading){
                        mAdapter.loadMoreModule.loadMoreEnd()
                    }
                }
            }
        }
    }

}
