package com.fr.garmero.ui.main.home.cases

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fr.garmero.R
import com.fr.garmero.data.bean.CaseExhibitionGroupTagBean
import com.fr.garmero.data.bean.ExhibitionGroupsRequestBean
import com.fr.garmero.data.bean.RelevantTypeBean
import com.fr.garmero.data.remote.ApiResultHandler
import com.fr.garmero.databinding.FragmentCaseNewBinding
import com.fr.garmero.ui.main.home.cases.search.CaseNewAdapter
import com.fr.garmero.ui.main.home.cases.search.CaseViewModel
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.NetConnectManager
import com.fr.garmero.util.collectWithLifecycle
import com.fr.garmero.util.money2numAndStr
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint
class CaseNewFragment : Hilt_CaseNewFragment<FragmentCaseNewBinding, CaseViewModel>() {
    private lateinit var mAdapter: CaseNewAdapter
    /**
     * Page 0 means the first page, which replaces the list instead of appending to it.
     */
    private var pageIndex: Int = 0
    private var selectedCategory: String? = null
    var dataType: Int? = null
        private set
    val punishMethods: MutableList<String> = ArrayList()
    var showType: Int = 0
        private set
    private var childShowType: Int = 0
    private var currentSize: Int = 0
    private var isContainCaseClassPermission: Boolean = false
    /**
     * This is set when a tag selection comes from an event, and cleared once that selection has
     * been turned into a search.
     */
    private var isFromEvent = false
    var groupShowType = ""
        private set
    val tagList: MutableList<ExhibitionGroupsRequestBean> = mutableListOf()
    var selectedClassGroupTag: String? = null
        private set
    private var isShowAllSearchCondition: Boolean = false
    val selectedCompanyTypeNameList: MutableList<RelevantTypeBean> = mutableListOf()
    /**
     * This is filled only by the mode "1" group-tag flow.
     */
    private var caseExhibitionGroupTagData: List<CaseExhibitionGroupTagBean>? = null

    override fun observe() {
        super.observe()
        
        //设置网络变化回调
        NetConnectManager.addNetStatusChangeListener { isNetConnect: Boolean ->
            if (!isNetConnect) {
                mBinding.flLoading.visibility = View.GONE
            } else {
                // 网络连接，重新发起请求来刷新数据
                doSearch()
            }
        }

        // 案例根据属性筛选二级标签(b面标签)
        getCaseNewUIViewModel().isCaseSelectedSubtagStateFlow().collectWithLifecycle(lifecycle) { isCaseSelectedSubtag ->
            if (isCaseSelectedSubtag){
                showSelectedSubtag()
            }else{
                showLevel1Label()
            }
        }

        // 案例分类选中属性标签(b面标签)
        getCaseNewUIViewModel().getCaseSelectedSubtagStateFlow().collectWithLifecycle(lifecycle) { selectedSubtag ->
            if (selectedSubtag.isNotEmpty()){
                mBinding.btnSelectedSubtag.text = selectedSubtag
            }
        }

        //vip信息回调
        mViewModel.userVIP.observe(this, Observer {
            it?.let {
                // When CommonUtil.isGoOnline runs its first callback, the bean's type is
                // overwritten with "senior" before the check below, which then grants case-class
                // permission.
                CommonUtil.isGoOnline({
                    it.type = "senior"
                }, {})

                if (it.type == "senior" || it.type == "employees") {
                    isContainCaseClassPermission = true
                } else {
                    isContainCaseClassPermission = false
                }

                SpUtil.setString("applicableModules", it.applicableModules)
                // The comparison is against whole comma-separated entries, so "1,3" shows the list
                // while "13" does not.
                val list = it.applicableModules.split(",")
                mBinding.coordinator.visibility = if (list.contains("3")) View.VISIBLE else View.GONE
                mBinding.flNoPermissionYet.visibility =
                    if (list.contains("3")) View.GONE else View.VISIBLE
                // Config is requested only once VIP info has arrived, and again on every VIP
                // update.
                mViewModel.queryConfig()
            }
        })

        mViewModel.caseGroupStateFlow.collectWithLifecycle(lifecycle) { }

        // 案例分类一级标签
        mViewModel.caseClassGroupFlow.collectWithLifecycle(lifecycle) { result ->
            if (context == null) return@collectWithLifecycle
            ApiResultHandler(
                context = requireContext(),
                onLoading = {
                    // 显示加载中
                    mBinding.rvSubtag.visibility = View.INVISIBLE
                },
                onSuccess = { caseExhibitionGroupTagData ->
                    // 成功处理
                    mBinding.rvSubtag.visibility = View.INVISIBLE
                    caseExhibitionGroupTagData?.let{
                        mBinding.rvSubtag.visibility = View.VISIBLE
                        if (groupShowType == "1") {
                            // Only group-tag data shown in mode "1" is cached here.
                            this.caseExhibitionGroupTagData = it
                            // 处理一级标签数据，只有唯一匹配的标签才算选中
                            val selectedTags = it.singleOrNull { tag -> tag.exhibitionGroupName == selectedClassGroupTag }
                            if (selectedTags == null) {
                                // Only the first tag is set checked here; the other tags keep
                                // whatever isChecked value they arrived with.
                                it.firstOrNull()?.isChecked = true
                            } else {
                                for (item in it) {
                                    item.isChecked = false
                                }
                                selectedTags.isChecked = true
                            }

                            mBinding.rvSubtag.adapter = mCaseGroupLargeTag1Adapter
                            mCaseGroupLargeTag1Adapter.setDiffCallback(CaseGroupLargeTag1DiffCallback())
                            // Scrolling runs in the completion callback, after the diff is
                            // applied, so getItemPosition looks the selected tag up in the new
                            // list. The cast below throws if rvSubtag is given anything other than
                            // a LinearLayoutManager.
                            mCaseGroupLargeTag1Adapter.setDiffNewData(it) {
                                var scrollPosition = 0
                                if (selectedTags != null){
                                    scrollPosition = mCaseGroupLargeTag1Adapter.getItemPosition(selectedTags)
                                }
                                mBinding.rvSubtag.scrollToPosition(scrollPosition)
                                val layoutManager = mBinding.rvSubtag.layoutManager as LinearLayoutManager
                                // An offset of 0 puts the selected tag at the start edge of the
                                // row rather than anywhere on screen.
                                layoutManager.scrollToPositionWithOffset(scrollPosition, 0)
                            }

                            if (it.isNotEmpty()) {
                                mCaseClassGroupAdapter.setList(it)
                            }

                            // One-shot path: it runs only when isFromEvent is set and a unique tag
                            // matched. tagList is rebuilt from scratch, a search is started and
                            // the flag is cleared so later refreshes don't repeat it. Without a
                            // unique match the flag stays set.
                            if (isFromEvent && selectedTags != null) {
                                val details = selectedTags.details
                                val newDetails = arrayListOf<ExhibitionGroupsRequestBean.Detail>()
                                tagList.clear()
                                // A group with no details is still added with an empty detail
                                // list, so tagList holds exactly one group after this branch.
                                if (details.isNullOrEmpty()) {
                                    val newDetails = arrayListOf<ExhibitionGroupsRequestBean.Detail>()
                                    tagList.add(
                                        ExhibitionGroupsRequestBean(
                                            details = newDetails,
                                            exhibitionGroupId = selectedTags.exhibitionGroupId,
                                            exhibitionGroupName = selectedTags.exhibitionGroupName
                                        )
                                    )
                                } else {
                                    // A detail without tags contributes its own link, and a detail
                                    // with tags contributes each tag with the fixed type 2.
                                    // Entries with id -1 are skipped. Example: detail A with no
                                    // tags and linkId 7 gives Detail(7, A's linkType, A's
                                    // linkName); detail B with tags 3 and -1 gives only Detail(3,
                                    // 2, name of tag 3).
                                    for (detail in details) {
                                        if (detail.tags.isNullOrEmpty()) {
                                            if (detail.linkId != -1) {
                                                newDetails.add(
                                                    ExhibitionGroupsRequestBean.Detail(
                                                        detail.linkId,
                                                        detail.linkType,
                                                        detail.linkName
                                                    )
                                                )
                                            }
                                        } else {
                                            for (tag in detail.tags) {
                                                if (tag.tagId != -1) {
                                                    newDetails.add(
                                                        ExhibitionGroupsRequestBean.Detail(
                                                            tag.tagId,
                                                            2,
                                                            tag.tagName
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }
                                    tagList.add(
                                        ExhibitionGroupsRequestBean(
                                            details = newDetails,
                                            exhibitionGroupId = selectedTags.exhibitionGroupId,
                                            exhibitionGroupName = selectedTags.exhibitionGroupName
                                        )
                                    )

                                }
                                doSearch()
                                // 设置选中标签
                                getCaseNewUIViewModel().setSelectedSubtag(selectedClassGroupTag)
                                isFromEvent = false
                            }
                        }
                    }
                },
                onError = { errorTag ->
                    // 显示错误
                    mBinding.rvSubtag.visibility = View.INVISIBLE
                }
            ).handleApiResult(result)
        }

        mViewModel.caseGroupState.observe(this) { showType ->
            groupShowType = showType
        }

        mViewModel.caseTagGroup.observe(this) { result ->
            if (context == null) return@observe
            ApiResultHandler(
                context = requireContext(),
                onLoading = {
                    // 显示加载中
                    mBinding.rvSubtag.visibility = View.INVISIBLE
                },
                onSuccess = { caseTagGroup ->
                    // 成功处理
                    mBinding.rvSubtag.visibility = View.INVISIBLE
                    // 处理最终的标签数据
                    caseTagGroup?.let { tags ->
                        mBinding.rvSubtag.visibility = View.VISIBLE
                        // Each tag flow renders only when groupShowType, set from caseGroupState,
                        // matches its mode. While groupShowType is still "", data from either flow
                        // makes rvSubtag visible but never reaches an adapter.
                        if (groupShowType == "2") {
                            // 只有唯一匹配的标签才算选中
                            var selectedTags = tags.singleOrNull { tag -> tag.linkName == selectedClassGroupTag }
                            if (selectedTags == null) {
                                tags.firstOrNull()?.isChecked = true
                            } else {
                                for (item in tags) {
                                    item.isChecked = false
                                }
                                selectedTags.isChecked = true
                            }

                            mBinding.rvSubtag.adapter = mCaseGroupLargeTag2Adapter
                            mCaseGroupLargeTag2Adapter.setDiffCallback(CaseGroupLargeTag2DiffCallback())
                            mCaseGroupLargeTag2Adapter.setDiffNewData(tags.toMutableList()) {
                                var scrollPosition = 0
                                if (selectedTags != null){
                                    scrollPosition = mCaseGroupLargeTag2Adapter.getItemPosition(selectedTags)
                                }
                                mBinding.rvSubtag.scrollToPosition(scrollPosition)
                                val layoutManager = mBinding.rvSubtag.layoutManager as LinearLayoutManager
                                layoutManager.scrollToPositionWithOffset(scrollPosition, 0)
                            }
                            if (tags.isNotEmpty()) {
                                mCaseClassGroupOneLevelAdapter.setList(tags)
                            }
                            if (isFromEvent && selectedTags != null) {
                                val newDetails = arrayListOf<ExhibitionGroupsRequestBean.Detail>()
                                tagList.clear()
                                val currentTagList = selectedTags.tags
                                // A selected tag with linkId -1 searches with an empty tagList and
                                // does not set the selected subtag.
                                if (selectedTags.linkId == -1) {
                                    tagList.clear()
                                    doSearch()
                                } else {
                                    if (currentTagList.isNullOrEmpty()) {
                                        // With no small tags the user only gets a toast. No search
                                        // runs, tagList stays cleared, and isFromEvent is still
                                        // reset below.
                                        ToastUtil.show("案例分类数据异常，不存在大标签时必须存在小标签，请联系管理员设置小标签")
                                    } else {
                                        for (tag in currentTagList) {
                                            if (tag.tagId != -1) {
                                                newDetails.add(
                                                    ExhibitionGroupsRequestBean.Detail(
                                                        tag.tagId,
                                                        2,
                                                        tag.tagName
                                                    )
                                                )
                                            }
                                        }
                                        // In this mode the group id and name are null, unlike the
                                        // group-tag mode, which copies them from the selected
                                        // group.
                                        tagList.add(
                                            ExhibitionGroupsRequestBean(
                                                newDetails, exhibitionGroupId = null,
                                                exhibitionGroupName = null,
                                            )
                                        )
                                        doSearch()
                                        // 设置选中标签
                                        getCaseNewUIViewModel().setSelectedSubtag(selectedClassGroupTag)
                                    }
                                }
                                isFromEvent = false
                            }
                        }
                    }
                },
                onError = { errorTag ->
                    // 显示错误
                    mBinding.rvSubtag.visibility = View.INVISIBLE
                }
            ).handleApiResult(result)
        }

        //静态配置数据回调
        mViewModel.configList.observe(this, androidx.lifecycle.Observer {
            for (localStaticRecommendBeanItem in it) {  // 遍历每个 localStaticRecommendBeanItem
                if (localStaticRecommendBeanItem.type == "1") {
                    val jsonObject = JSONObject(localStaticRecommendBeanItem.value)
                    val keys = jsonObject.keys()
                    for (i in keys) {
                        val status = jsonObject.get(i).toString()
                    }
                }
            }

        })

        //案例分类回调
        mViewModel.casePunishmentAgencyList.observe(this, androidx.lifecycle.Observer {
            // Every agency becomes a tab, and the one marked isDefault is selected. If several are
            // marked default, the last one's category, dataType and layout win. The search runs
            // once after all tabs are added.
            for (casePunishmentAgencyBeanItem in it) {  //遍历每个 casePunishmentAgencyBeanItem
                if (casePunishmentAgencyBeanItem.isDefault) {
                    selectedCategory = casePunishmentAgencyBeanItem.category
                    dataType = casePunishmentAgencyBeanItem.dataType
                    mViewModel.queryUnitList(category = selectedCategory)
                    mViewModel.getPunishMethods(casePunishmentAgencyBeanItem.category)
                    mViewModel.isShowCategory(selectedCategory)
                    mViewModel.isNeedHideConditionView(selectedCategory)
                    if (casePunishmentAgencyBeanItem.category != null) {
                        // toInt throws NumberFormatException if the category is not a plain
                        // integer string.
                        mViewModel.punishCompanyTypes(casePunishmentAgencyBeanItem.category.toInt())
                    } else {
                        mViewModel.queryPunishAllCompany()
                    }
                    if (!casePunishmentAgencyBeanItem.subCategory.isNullOrEmpty()) {
                        // With zero or several default subcategories singleOrNull gives null, and
                        // the parent's showType sets the layout. A unique default sub stores its
                        // type in childShowType and leaves showType unchanged.
                        val selectedSub =
                            casePunishmentAgencyBeanItem.subCategory.singleOrNull { it.isDefault }
                        if (selectedSub != null) {
                            childShowType = selectedSub.showType
                            //设置版面
                            mViewModel.setCaseTopSearchViewType(selectedSub.showType)
                        } else {
                            showType = casePunishmentAgencyBeanItem.showType
                            //设置版面
                            mViewModel.setCaseTopSearchViewType(casePunishmentAgencyBeanItem.showType)
                        }
                    } else {
                        showType = casePunishmentAgencyBeanItem.showType
                        //设置版面
                        mViewModel.setCaseTopSearchViewType(casePunishmentAgencyBeanItem.showType)
                    }


                }
                var tabItem = mBinding.tabLayout.newTab()
                tabItem.text = casePunishmentAgencyBeanItem.name
                tabItem.tag = casePunishmentAgencyBeanItem.category
                mBinding.tabLayout.addTab(
                    tabItem,
                    casePunishmentAgencyBeanItem.isDefault
                )
            }
            doSearch()

        })

        //案例显示位置回调
        mViewModel.caseShowCategory.observe(this, androidx.lifecycle.Observer {
            // The permission flag comes from the VIP callback. A caseShowCategory value arriving
            // first uses the initial false and keeps the panel hidden until it is emitted again.
            if (isContainCaseClassPermission) {
                mBinding.rlCaseClassificationRootView.visibility =
                    if (it) View.VISIBLE else View.GONE
            } else {
                mBinding.rlCaseClassificationRootView.visibility = View.GONE
            }
        })
        //标题搜索相关布局回调
        mViewModel.isContainTitleConditionView().observe(this, androidx.lifecycle.Observer {
            // When only some search conditions are shown, a visible row stays visible while the
            // flag is true and hides when it turns false. A hidden row stays hidden while the flag
            // is false.
            if (isShowAllSearchCondition) {
                mBinding.llCauseOfTitle.visibility = if (it) View.VISIBLE else View.GONE
            } else {
                if (mBinding.llCauseOfTitle.visibility == View.VISIBLE) {
                    if (it) {
                        return@Observer
                    } else {
                        mBinding.llCauseOfTitle.visibility = if (it) View.VISIBLE else View.GONE
                    }
                } else {
                    if (!it) {
                        return@Observer
                    } else {
                        mBinding.llCauseOfTitle.visibility =
                            if (mBinding.etCaseTitle.toString().trim().isEmpty()) View.VISIBLE else View.GONE
                    }
                }
            }
        })
        //同主体案件搜索相关布局回调
        mViewModel.isContainUnit().observe(this, androidx.lifecycle.Observer {
            if (isShowAllSearchCondition) {
                mBinding.llUnit.visibility = if (it) View.VISIBLE else View.GONE
            } else {
                if (mBinding.llUnit.visibility == View.VISIBLE) {
                    if (it) {
                        return@Observer
                    } else {
                        mBinding.llUnit.visibility = if (it) View.VISIBLE else View.GONE
                    }
                } else {
                    if (!it) {
                        return@Observer
                    } else {
                        mBinding.llUnit.visibility =
                            if (mBinding.tvUnit.toString().trim().isEmpty()) View.VISIBLE else View.GONE
                    }
                }
            }
        })
        //金额相关布局回调
        mViewModel.isContainMoneyConditionView().observe(this, androidx.lifecycle.Observer {
            // Same rule for the money row. A hidden row comes back only if a minimum or maximum
            // amount is already entered.
            if (isShowAllSearchCondition) {
                mBinding.llMoney.visibility = if (it) View.VISIBLE else View.GONE
            } else {
                if (mBinding.llMoney.visibility == View.VISIBLE) {
                    if (it) {
                        return@Observer
                    } else {
                        mBinding.llMoney.visibility = if (it) View.VISIBLE else View.GONE
                    }
                } else {
                    if (!it) {
                        return@Observer
                    } else {
                        mBinding.llMoney.visibility =
                            if (mBinding.etMinMoney.text.toString().isNotEmpty() || mBinding.etMaxMoney.text.toString().isNotEmpty()
                            ) View.VISIBLE else View.GONE
                    }
                }
            }
        })

        //处罚依据相关布局回调
        mViewModel.punishMethods.observe(this, androidx.lifecycle.Observer {
            // The basis row is hidden when the category has no punish methods.
            mBinding.llRootView.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            mPunishmentAdapter.setList(it)
        })

        mViewModel.caseTopSearchViewType.observe(this, androidx.lifecycle.Observer {
        })

        //回调失败
        mViewModel.casePunishmentAgencyError.observe(this, androidx.lifecycle.Observer {
            // Even when the static config or agency data fails, a search still runs so the list is
            // not left empty.
            if (it) {
                doSearch()
                ToastUtil.show("静态配置或处罚机关数据异常")
            }
        })


        //处罚机关改变
        mViewModel.caseOrganizationText.observe(viewLifecycleOwner, Observer {
            mBinding.tvUnit.text = it
        })

        mViewModel.basisText.observe(viewLifecycleOwner, Observer {
            mBinding.tvBasis.text = it
        })

        mViewModel.basisSubText.observe(viewLifecycleOwner, Observer {
            mBinding.tvBasisSub.text = it
        })
        //数据请求成功
        mViewModel.caseBean.observe(this, androidx.lifecycle.Observer {
            mBinding.recyclerView.visibility = View.VISIBLE
            mBinding.tvEmpty.visibility = View.GONE

            // This records the size of the latest page only, not the total loaded.
            currentSize = it.rows.size

            // Page 0 replaces the list through the diff, and the loading overlays are hidden once
            // the diff completes. An empty first page clears the list and shows the empty layout.
            // Later pages are appended and finish the load-more.
            if (pageIndex == 0) {
                if (it.rows.isNullOrEmpty()) {
                    mAdapter.setList(null)
                    mAdapter.setEmptyView(R.layout.layout_empty_view)
                    mBinding.flLoading.visibility = View.GONE
                    mBinding.frProgressBar.progressBar.visibility = View.GONE
                } else {
                    mAdapter.setDiffCallback(CaseNewDiffCallback())
                    mAdapter.setDiffNewData(it.rows.toMutableList()) {
                        mBinding.flLoading.visibility = View.GONE
                        mBinding.frProgressBar.progressBar.visibility = View.GONE
                    }
                }


            } else {
                mAdapter.addData(it.rows)
                mAdapter.loadMoreModule.loadMoreComplete()
                mBinding.flLoading.visibility = View.GONE
                mBinding.frProgressBar.progressBar.visibility = View.GONE
            }

            getHeadCase().findViewById<TextView>(R.id.tv_result_count).text = it.total.toString()
            //更新处罚金额
            val tvStr = getHeadCase().findViewById<TextView>(R.id.tvStr2)
            val tvMoney = getHeadCase().findViewById<TextView>(R.id.tv_result_count2)
            // A non-empty money string shows the longer label with the amount; otherwise only the
            // short label is shown and the amount is hidden.
            val num = money2numAndStr(it.aggregations.totalMoneyGroup)
            if (num.isNotEmpty() && num.length > 0) {
                tvStr.text = "处罚案例，总计处罚金额"
                tvMoney.visibility = View.VISIBLE
                tvMoney.text = num
            } else {
                tvStr.text = "处罚案例"
                tvMoney.visibility = View.GONE
            }

        })
        mViewModel.caseCode.observe(this, androidx.lifecycle.Observer {
            // An in-flight load-more is ended before the list is swapped for the empty message.
            if (mAdapter.loadMoreModule.isLoading) {
                mAdapter.loadMoreModule.loadMoreEnd(false)
            }
            mBinding.flLoading.visibility = View.GONE
            mBinding.frProgressBar.progressBar.visibility = View.GONE
            mBinding.recyclerView.visibility = View.GONE
            mBinding.tvEmpty.visibility = View.VISIBLE
            // Only code 5063 gets a message; any other code leaves the empty text blank.
            when (it) {
                // 当日请求数超限
                5063 -> {
                    mBinding.tvEmpty.text = "您今日请求数已超过限制！"
                }
                else -> {
                    mBinding.tvEmpty.text = ""
                }
            }
        })

        mViewModel.punishCompanyTypes.observe(this, androidx.lifecycle.Observer {
            //配置数据
            getPunishCompanyTypeAdapter().setList(it)
        })

        mViewModel.selectedCompanyTypeNameList.observe(this, androidx.lifecycle.Observer {
            // With no company types selected the type picker row shows and the content row hides;
            // once some are selected this reverses. The fragment's own list is replaced with each
            // emission.
            mBinding.rlRelevantType.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
            mBinding.rlRelevantContentType.visibility =
                if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            mRelevantTypeAdapter.setList(it)
            selectedCompanyTypeNameList.clear()
            selectedCompanyTypeNameList.addAll(it)

        })

        mViewModel.queryUnitList.observe(this, androidx.lifecycle.Observer {
            // Results are applied only when their search text equals the current trimmed unit
            // text, so responses for earlier input are ignored.
            if (it.searchContent == mBinding.tvUnit.text.toString().trim()) {
                mUnitTipAdapter.setSearchContent(it.searchContent)
                mUnitTipAdapter.setList(it.result)
            }

        })

    }
}
