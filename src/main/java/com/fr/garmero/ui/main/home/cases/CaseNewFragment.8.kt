/*
 * Shows a list of cases filtered by a punishment-agency tab and a type tag. initData asks the view
 * model for the agency list and builds both adapters. setAdapter reads the lateinit result
 * adapter, so initData must have run before initView. When the agency list arrives, tabs are
 * rebuilt and a default search runs, unless setTabSelect started the refresh, which isFromEvent
 * records. The chosen agency and type live in fields that toDetail hands to the detail screen.
 */
package com.fr.garmero.ui.main.home.cases

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fr.garmero.R
import com.fr.garmero.data.bean.CaseClassBean
import com.fr.garmero.databinding.FragmentCaseNewBinding
import com.fr.garmero.ui.main.home.cases.search.CaseNewAdapter
import com.fr.garmero.ui.main.home.cases.search.CaseViewModel
import com.fr.garmero.util.alphaAnimation
import com.fr.garmero.util.topAnimation
import com.yechaoa.yutilskt.ToastUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CaseNewFragment : Hilt_CaseNewFragment<FragmentCaseNewBinding, CaseViewModel>() {

    //搜索结果列表适配器
    private lateinit var mAdapter: CaseNewAdapter
    //相关类型列表适配器
    private val mRelevantTypeAdapter by lazy { RelevantTypeAdapter() }
    //当前下拉类型显示所在的筛选条件下标
    private var currSelIndex = 0
    //判断刷新来源 true-来自外部事件，false-来自用户行为
    private var isFromEvent = false
    //当前页码
    private var pageIndex = 0
    //当前选中的处罚机关
    private var selectedCategory: String? = null
    //当前选中的类型
    private var selectedClassGroupTag: String? = null

    override fun initData() {

        //获取处罚机关列表
        mViewModel.getCasePunishmentAgency()
        //结果列表
        val resultAdapter = CaseNewAdapter(ArrayList())
        // The same adapter instance is stored here and passed twice below, so the list the
        // fragment shows is the one the listeners act on.
        mAdapter = resultAdapter
        setOnItemChildClickListener(mAdapter,resultAdapter)
        //类型列表
        setOnItemChildClickListener(mRelevantTypeAdapter)
    }

    override fun initView() {

        setAdapter()

        mBinding.apply {
            refreshLayout.autoRefresh()
            // Results come only from refreshes here, since load-more paging is switched off.
            refreshLayout.setEnableLoadMore(false)
            GlideApp.with(requireContext())
                .load(R.drawable.bg_empty)
                .into(ivEmpty)
            filterView.setTitleTextList(listOf("处罚机关", "类型"))
        }

    }

    override fun initViewObservable() {
        //处罚机关
        mViewModel.casePunishmentAgencyList.observe(this) {
            //tablayout item
            val tabNameList = it.sortedBy {
                it.sort
            }.map {
                it.name
            }
            //tablayout
            mBinding.tabLayout.setTabList(tabNameList)
            // The guard matters because an empty list yields no tab at index 0.
            if (it.isNotEmpty()) {
                mBinding.tabLayout.getTabAt(0)?.select()
            }
            // When setTabSelect caused this emission, it has already picked its tab and searched,
            // so only the flag is cleared; otherwise the search is reset to page 0 and rerun.
            if (isFromEvent) {
                isFromEvent = false
            } else {
                setTabDefaultSelect()
            }
        }

        //相关类型
        mViewModel.relevantTypeList.observe(this) {
            mRelevantTypeAdapter.setList(it)
            // The flow layout gets a fresh tag adapter on every emission, and each tag is a plain
            // TextView labelled with its group name.
            mBinding.flowlayout.setAdapter(object : TagAdapter<CaseClassBean.GroupTag>(it) {
                override fun getView(
                    parent: FlowLayout?,
                    position: Int,
                    t: CaseClassBean.GroupTag?
                ): View {

                    val view = TextView(context)
                    view.text = t?.groupName
                    view.gravity = Gravity.CENTER
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.color_4e5969))
                    view.setPadding(view.dpValue(16).toInt(),view.dpValue(10).toInt(),view.dpValue(16).toInt(),view.dpValue(10).toInt())
                    view.setBackgroundResource(R.drawable.bg_item_filter_tag_case)
                    // Tag views are fully opaque.
                    view.alpha = 1f

                    return view
                }
            })
            val runnable = Runnable {
                //默认选中第一个类型
                mBinding.flowlayout.adapter.setSelectedList(0)
            }
            // The first tag is marked selected 200 ms after the adapter is set, through the flow
            // layout's message queue, not at once.
            mBinding.flowlayout.postDelayed(runnable, 200)

        }

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            //点击空白
            R.id.rl_hide_view -> {
                hideTypeView()
                hideKeyBoard()
            }
        }
    }

    private fun toDetail(it: CaseNewEntity) {
        val bundle = Bundle().apply {
            putSerializable(AppConstant.ENTITY, it)
            // If either field is null or empty, both become "99" and stay that way for later
            // calls; e.g. agency "A" with no tag sends "99™99".
            if(selectedCategory.isNullOrEmpty() || selectedClassGroupTag.isNullOrEmpty()){
                selectedCategory = "99"
                selectedClassGroupTag = "99"
            }
            putString(AppConstant.WORD,"${selectedCategory}™${selectedClassGroupTag}")
        }
        startFragment<CaseDetailFragment>(bundle)
    }

    /**
     * 设置结果列表和相关类型列表的适配器
     */
    private fun setAdapter() {
        mBinding.recyclerView.adapter = mAdapter
        mBinding.rvRelevantType.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvRelevantType.adapter = mRelevantTypeAdapter
    }

    /**
     * param category 处罚机关
     * param groupTagName 类型
     */
    fun setTabSelect(category:String?,groupTagName:String,groupTagType:Int,data: CaseClassBean.GroupTag?){
        // Set before the lookup, so it stays true even when an early return below skips the
        // search, and the next agency-list emission then skips its default search too.
        isFromEvent = true
        mBinding.btnReset.callOnClick()

        //查找category对应的处罚机关
        val item = mViewModel.casePunishmentAgencyList.value?.singleOrNull {
            it.category == category
        }
        if(item != null){
            // Every tab whose text equals the agency name is selected. A null tab at any index
            // aborts before the selection fields change.
            for (i in 0 until mBinding.tabLayout.tabCount){
                val tab = mBinding.tabLayout.getTabAt(i)
                if(tab!= null){
                    if(tab.text.toString() == item.name){
                        tab.select()
                    }
                }else{
                    ToastUtil.show("当前处罚机关不存在")
                    return
                }
            }
        } else{
            ToastUtil.show("当前处罚机关不存在")
            return
        }
        // The fields are updated only after the agency lookup succeeded.
        selectedCategory = category
        selectedClassGroupTag = groupTagName
        doSearch()
    }

    fun setTabDefaultSelect(){
        resetSearchView()
        // The page index is set back to the first page before searching, so the default search
        // never continues from an earlier page.
        pageIndex = 0
        doSearch()
    }

    /**
     * 隐藏类型筛选
     */
    private fun hideTypeView() {
        mBinding.rlPullDown.visibility = View.GONE
        // The closing animations run only while the drop-down container is still visible.
        // currSelIndex decides which filter title gets its arrow and colour reset.
        if (mBinding.rlPullDownContainer.visibility != View.GONE) {
            mBinding.viewPullDownBg.alphaAnimation(false)
            mBinding.rlPullDownContainer.topAnimation(false)
            mBinding.filterView.setImageRotate(currSelIndex, 0f)
            mBinding.filterView.setTitleTagTextDefaultColor(currSelIndex)
        }
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyBoard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 2)
    }

}
