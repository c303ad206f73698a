package com.fr.garmero.ui.main.home.cases

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.fr.garmero.data.bean.CasePunishmentAgencyBean
import com.fr.garmero.data.bean.ExhibitionGroupsRequestBean
import com.fr.garmero.databinding.FragmentCaseNewBinding
import com.fr.garmero.ui.main.home.cases.search.CaseViewModel
import com.fr.garmero.ui.main.home.cases.search.SearchCaseActivity
import com.google.android.material.tabs.TabLayout
import com.yechaoa.yutilskt.LogUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CaseNewFragment :
    BasePageAutoFragment<FragmentCaseNewBinding, CaseViewModel>(
        layoutInflater = FragmentCaseNewBinding::inflate) {

    private var selectedCategory: String? = null
    private var selectedSubCategoryParamName: String? = null
    private var selectedSubCategoryParamValue: String? = null
    private var childDataType: Int? = null
    private var dataType: Int? = null

    private val punishList = arrayListOf<String>()
    private val punishMethods = arrayListOf<String>()


    // 搜索部分
    private val tagList = arrayListOf<ExhibitionGroupsRequestBean>()
    private var punishType: String? = null //处罚类型
    private var doublePenalty: Boolean = false// 双罚
    private var sortDirection: Int = 0  // 排序方式
    private var sort: Int = 0
    private var pageIndex: Int = 0  //当前页数
    private var pageSize: Int = 0
    private var showType: Int = 0 // 一级列表展示的视图形式
    private var childShowType: Int = 0 // 二级列表展示的视图形式
    private var isShowAllSearchCondition: Boolean = false //更多展开

    private lateinit var obj: SearchCaseActivity.FilterData //案发时间

    private lateinit var date: SearchCaseActivity.FilterData //处罚时间
    private lateinit var mRelevantTypeAdapter: RelevantTypeAdapter


    /**
     * 触发搜索请求
     */
    fun doSearch() {

        getMBinding().flLoading.isVisible = true
        getMBinding().frProgressBar.progressBar.isVisible = true
        if (pageIndex == 0) {
            // Only the first page hides the list, so old results are not shown while a new search
            // loads. Later pages keep it visible.
            getMBinding().recyclerView.visibility = View.GONE
        }
        val params = HashMap<String, Any?>()
        val title = getMBinding().etCaseTitle.text.toString().trim()
        // Title is left out when blank, while the fields below are sent even as empty strings.
        if (title.isNotEmpty()) params["title"] = title
        params["category"] = selectedCategory

        //处罚事由
        params["punishReason"] = getMBinding().etTitle.text.toString().trim()
        params["publishOrganization"] = getMBinding().tvUnit.text.toString().trim()
        params["punishProvinceOrCity"] = getMBinding().etCity.text.toString().trim()

        getMBinding().tvStartDate.text.toString().let {
            params["beginPunishDate"] = if (it.isNotEmpty()) it else null
        }

        getMBinding().tvEndDate.text.toString().let {
            params["endPunishDate"] = if (it.isNotEmpty()) it else null
        }

        // The label text decides the key: "单位" sends the input as punishCompany, anything else as
        // userName.
        if (getMBinding().tvRelevantObject.text.toString() == "单位") {
            params["punishCompany"] = getMBinding().etRelevant.text.toString().trim()
        } else {
            params["userName"] = getMBinding().etRelevant.text.toString().trim()
        }

        // A blank or non-integer minimum becomes 0. The maximum stays null instead, for example
        // "12.5" gives null.
        params["minTotal"] = getMBinding().etMinMoney.text.toString().trim().toIntOrNull() ?: 0
        params["maxTotal"] = getMBinding().etMaxMoney.text.toString().trim().toIntOrNull()
        //处罚文号
        params["punishNo"] = getMBinding().etPunishNumber.text.toString().trim()
        params["pageIndex"] = pageIndex
        params["pageSize"] = pageSize
        params["doublePenalty"] = doublePenalty
        params["exhibitionGroups"] = tagList
        params["punishMethodName"] = punishList //处罚依据
        params["punishMethods"] = punishMethods//处罚种类
        //公司类型数据集合
        val selectedCompanyTypeNameList = mViewModel.selectedCompanyTypeNameList.value
        if (!selectedCompanyTypeNameList.isNullOrEmpty()) {
            val companyTypeNameList =
                selectedCompanyTypeNameList.map { it.name }.takeIf { it.isNotEmpty() }
            if (companyTypeNameList?.isNotEmpty() == true) {
                // companyTypeNames is sent only when at least one company type is selected.
                params["companyTypeNames"] = companyTypeNameList
            }
        }
        //时间选择行为
        params["punishType"] = obj.value
        //时间类型
        params["punishDateType"] = date.value
        //单选参数
        punishType?.let {
            // This runs after the time-selection value was stored, so a radio choice replaces
            // obj.value under the same "punishType" key.
            params["punishType"] = it
        }
        params["sortDirection"] = sortDirection
        params["sort"] = sort
        params["fragmentSize"] = 25
        if (!selectedSubCategoryParamValue.isNullOrEmpty()) {
            // The sub-category's own param name is the request key, added only when its value is
            // non-empty.
            params[selectedSubCategoryParamName.toString()] = selectedSubCategoryParamValue
        }

        val type = childDataType ?: dataType ?: 1

        LogUtil.e("案例参数", "$params \n type:$type")

        // The search type is the sub-category's dataType if set, else the category's, else 1. For
        // example, childDataType null and dataType 3 give 3.
        mViewModel.searchCase(params, childDataType ?: dataType ?: 1)
    }

    /**
     * 根据已填写的搜索条件显示对应的条件行
     */
    private fun clickSearch() {

        getMBinding().llCauseOfTitle.isVisible = getMBinding().etCaseTitle.text.toString().isNotEmpty()
        getMBinding().llCauseOfAction.isVisible = getMBinding().etTitle.text.toString().isNotEmpty()
        getMBinding().llUnit.isVisible = getMBinding().tvUnit.text.toString().isNotEmpty()
        getMBinding().llBasis.isVisible = getMBinding().tvBasis.text.toString().isNotEmpty()
        getMBinding().llCity.isVisible = getMBinding().etCity.text.toString().isNotEmpty()
        getMBinding().llTime.isVisible =
            getMBinding().tvStartDate.text.toString().isNotEmpty() ||
                getMBinding().tvEndDate.text.toString().isNotEmpty()
        getMBinding().llRelevantType.isVisible =
            mRelevantTypeAdapter.data.isNotEmpty()
        getMBinding().llRelevant.isVisible = getMBinding().etRelevant.text.toString().isNotEmpty()
        getMBinding().llUser.isVisible = getMBinding().etUser.text.toString().isNotEmpty()
        getMBinding().llPunishNumber.isVisible = getMBinding().etPunishNumber.text.toString().isNotEmpty()
        getMBinding().llMoney.isVisible =
            getMBinding().etMinMoney.text.toString().isNotEmpty() ||
                getMBinding().etMaxMoney.text.toString().isNotEmpty()
        // "More" is offered whenever at least one condition row is hidden.
        getMBinding().layoutMore.isVisible =
            getMBinding().llCauseOfAction.isGone ||
                getMBinding().llUnit.isGone ||
                getMBinding().llBasis.isGone ||
                getMBinding().llCity.isGone ||
                getMBinding().llTime.isGone ||
                getMBinding().llRelevantType.isGone ||
                getMBinding().llRelevant.isGone ||
                getMBinding().llUser.isGone ||
                getMBinding().llPunishNumber.isGone ||
                getMBinding().llMoney.isGone
        // The expanded state is reset because rows were just recomputed from the filled fields.
        isShowAllSearchCondition = false
    }

    /**
     * 清除输入框焦点
     */
    private fun clearFocus() {
        getMBinding().etTitle.clearFocus()
        getMBinding().tvUnit.clearFocus()
        getMBinding().etCity.clearFocus()
        getMBinding().etRelevant.clearFocus()
        getMBinding().etUser.clearFocus()
        getMBinding().etPunishNumber.clearFocus()
        getMBinding().etMinMoney.clearFocus()
        getMBinding().etMaxMoney.clearFocus()
    }


    /**
     * 展示处罚机关弹窗
     */
    private fun showPunishmentAuthorityDialog(
        subCategoryList: List<CasePunishmentAgencyBean.CasePunishmentAgencyBeanItem.SubCategory>
    ) {

        try {

            // 设置OnTabSelectedListener监听器
            val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val selectedTabPosition = tab.position
                    // 在这里处理选中的Tab，selectedTabPosition是选中的Tab的索引
                    val subCategory = subCategoryList[selectedTabPosition]
                    selectedSubCategoryParamName = subCategory.paramName
                    selectedSubCategoryParamValue = subCategory.paramValue
                    childDataType = subCategory.dataType
                    childShowType = subCategory.showType

                    // 设置页面视图显示
                    mViewModel.setCaseTopSearchViewType(subCategory.showType)
                    mViewModel.isChildNeedHideConditionView(
                        selectedCategory,
                        subCategory.name
                    )
                    mViewModel.clearCompanyTypeName()
                    // A new sub-category restarts at page 0 with cleared tags and company types,
                    // so filters from the previous tab do not carry over.
                    pageIndex = 0
                    tagList.clear()
                    doSearch()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            }

            // Both tab rows are emptied first, so repeated calls do not stack duplicate tabs.
            getMBinding().dialogTabLayout.removeAllTabs()
            getMBinding().dialogTabLayout1.removeAllTabs()

            subCategoryList.forEach {
                getMBinding().dialogTabLayout.addTab(
                    getMBinding().dialogTabLayout.newTab()
                        .setText(it.name),
                    it.isDefault
                )
            }
            // The listener is attached only after the tabs are added, so selecting the default tab
            // during addTab does not fire a search. The default branch below runs that search
            // itself.
            getMBinding().dialogTabLayout.addOnTabSelectedListener(onTabSelectedListener)

            if (subCategoryList.any { it.isDefault }) {
                // If more than one entry is default, singleOrNull gives null. The sub-category
                // fields then become null, the view type falls back to 1 and the name to "".
                val subCategory = subCategoryList.filter { it.isDefault }.singleOrNull()
                selectedSubCategoryParamName = subCategory?.paramName
                selectedSubCategoryParamValue = subCategory?.paramValue
                childDataType = subCategory?.dataType
                childShowType = subCategory?.showType ?: 1

                // 设置页面视图显示
                mViewModel.setCaseTopSearchViewType(
                    subCategory?.showType ?: 1
                )
                mViewModel.isChildNeedHideConditionView(
                    selectedCategory, subCategory?.name ?: ""
                )
                mViewModel.clearCompanyTypeName()
                pageIndex = 0
                tagList.clear()
                doSearch()
            } else {
                // 设置页面视图显示
                mViewModel.setCaseTopSearchViewType(showType)
                // With no default sub-category, the category's own view type and hide rules apply.
                mViewModel.isNeedHideConditionView(selectedCategory)
                doSearch()
            }
        } catch (e: Exception) {
            LogUtil.e("")

        }

    }

}
