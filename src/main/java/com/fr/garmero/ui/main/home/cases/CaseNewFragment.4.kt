package com.fr.garmero.ui.main.home.cases

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.get
import com.fr.garmero.R
import com.fr.garmero.data.bean.ExhibitionGroupsRequestBean
import com.fr.garmero.databinding.FragmentCaseNewBinding
import com.fr.garmero.ui.main.home.cases.search.CaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CaseNewFragment :
    Hilt_CaseNewFragment<FragmentCaseNewBinding, CaseViewModel>() {

    private var pageIndex = 0
    private val tagList = mutableListOf<ExhibitionGroupsRequestBean>()
    private var selectedTagRootName = ""
    private var selectedClassGroupTag: String? = null

    // 是否已经展示全部的搜索条件
    private var isShowAllSearchCondition = false

    override fun initData() {
        super.initData()
        // pageIndex goes back to 0 every time initData runs, so paging restarts from the first
        // page.
        mViewModel.getUserVIP_2()
        pageIndex = 0
    }

    /**
     * 设置选中--案由大分类, 使其他案由大分类均不选中
     */
    private fun setCaseClassGroupDefault(exhibitionGroupName: String?) {
        // Unlike the reset* methods, this does not call notifyDataSetChanged, so the caller must
        // refresh the adapter. Passing null keeps only groups whose exhibitionGroupName is also
        // null.
        mCaseClassGroupAdapter.data?.let { data ->
            if (data.isNotEmpty()) {
                mCaseClassGroupAdapter.data.forEach {
                    // The group whose name matches keeps its current checks. Only the other groups
                    // and their nested details and tags are cleared.
                    if (exhibitionGroupName != it.exhibitionGroupName) {
                        it.isChecked = false
                        it.details?.let { details ->
                            if (details.isNotEmpty()) {
                                it.details?.forEach { detail ->
                                    detail.isChecked = false
                                    detail.tags?.let { tags ->
                                        if (tags.isNotEmpty()) {
                                            detail.tags?.forEach { tag ->
                                                tag.isChecked = false
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置选中--案由兼类名--第一级, 使其他兼类名第一级均不选中
     */
    private fun setCaseClassGroupOneLevelDefault(linkName: String = "") {
        mCaseClassGroupOneLevelAdapter.data?.let { data ->
            if (data.isNotEmpty()) {
                // An empty linkName (the default) clears every entry. Any other value keeps the
                // entry with that linkName as it is.
                if (linkName != "") {
                    mCaseClassGroupOneLevelAdapter.data.forEach {
                        if (linkName != it.linkName) {
                            it.isChecked = false
                            it.tags?.let { tags ->
                                if (tags.isNotEmpty()) {
                                    it.tags?.forEach { tag ->
                                        tag.isChecked = false
                                    }
                                }
                            }
                        }
                    }
                } else {
                    mCaseClassGroupOneLevelAdapter.data.forEach {
                        it.isChecked = false
                        it.tags?.let { tags ->
                            if (tags.isNotEmpty()) {
                                it.tags?.forEach { tag ->
                                    tag.isChecked = false
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置选中--案由兼类名--第二级, 使其他兼类名第二级均不选中
     */
    private fun setCaseClassGroupTwoLevelDefault() {
        // This does not notify the adapter, so the caller must redraw the list.
        mCaseClassGroupTwoLevelAdapter.data?.let { data ->
            if (data.isNotEmpty()) {
                mCaseClassGroupTwoLevelAdapter.data.forEach { tag ->
                    tag.isChecked = false
                }
            }
        }
    }

    /**
     * 重置搜索内容
     */
    private fun resetSearchView() {
        // 案件标题
        mBinding.etCaseTitle.setText("")
        // 案由
        mBinding.etTitle.setText("")
        // 单位
        mBinding.tvUnit.setText("")
        // 依据
        mBinding.tvBasis.setText("")
        // Clearing tvBasis only changes the text shown; the basis held by the view model is
        // cleared separately.
        mViewModel.setBasisText("")
        // 城市
        mBinding.etCity.setText("")
        // 发布时间
        mBinding.tvStartDate.text = ""
        mBinding.tvEndDate.text = ""
        // 相关主体类型
        mBinding.tvRelevantType.setText("")
        // 相关主体
        mBinding.etRelevant.setText("")
        // 涉及人员
        mBinding.etUser.setText("")
        // 处罚文号
        mBinding.etPunishNumber.setText("")
        // 最小金额
        mBinding.etMinMoney.setText("")
        // 最大金额
        mBinding.etMaxMoney.setText("")
        // 涉案企业类型
        mViewModel.clearCompanyTypeName()
        // 展开条件筛选
        openAllSearchConditionView()
        // This runs after openAllSearchConditionView, and the flag below is set to match, so the
        // fully expanded state and isShowAllSearchCondition agree after a reset.
        mBinding.btnSelectedSubtag.visibility = View.GONE
        mBinding.rvSubtag.visibility = View.VISIBLE
        mBinding.flMore.visibility = View.VISIBLE
        isShowAllSearchCondition = true
        // 重置 处罚方式筛选 数据
        clearPunishMethod()
        setPunishmentDefault()
        // 关联主体下拉框默认选中"单位"
        mBinding.tvRelevantObject.setText("单位")
        mBinding.etRelevant.hint = "受罚单位/受罚人任职单位"
        // "全部" is the same label that resetCaseGroupLargeTag1Adapter and
        // resetCaseGroupLargeTag2Adapter keep checked, so the stored tag and the list selection
        // agree.
        selectedClassGroupTag = "全部"
        caseNewUIViewModel.cancelSelectedSubtag()

        // Cleared before resetAdapter, so no previously chosen tag survives the reset.
        selectedTagRootName = ""
        tagList.clear()
        // 重置适配器数据
        resetAdapter()
        // Header 1 is clicked before child 0 of rlPullDownContainer is read, and the same order
        // repeats for header 2. Both item clicks read child 0 after their own header click, so
        // swapping the steps changes which list the item click lands on. get(0) throws
        // IndexOutOfBoundsException if the container has no child, and a missing filter_list_item
        // fails on callOnClick.
        mBinding.filterView[0].callOnClick() //模拟用户点击了筛选器第1项
        (mBinding.rlPullDownContainer[0] as ViewGroup).apply {
            findViewById<LinearLayout>(R.id.filter_list_item).callOnClick()
        }
        mBinding.filterView[1].callOnClick() //模拟用户点击了筛选器第2项
        (mBinding.rlPullDownContainer[0] as ViewGroup).apply {
            findViewById<LinearLayout>(R.id.filter_list_item).callOnClick()
        }
        // The double-penalty switch is reset last, after the filter clicks have run.
        mBinding.switchButtonDoublePenalty.isChecked = false

    }

    /**
     * Each reset ends with notifyDataSetChanged, even when its data is null or empty, so the lists
     * always redraw.
     */
    private fun resetAdapter() {
        resetCaseGroupLargeTag1Adapter()
        resetCaseGroupLargeTag2Adapter()
        resetCaseClassGroupAdapter()
        resetCaseClassGroupOneLevelAdapter()
        resetCaseClassGroupTwoLevelAdapter()
    }

    /**
     * 重置 CaseClassGroupTwoLevelAdapter 中的数据
     */
    private fun resetCaseClassGroupTwoLevelAdapter() {
        mCaseClassGroupTwoLevelAdapter.data?.let { data ->
            if (data.isNotEmpty()) {
                data.forEach { tag ->
                    tag.isChecked = false
                }
            }
        }
        mCaseClassGroupTwoLevelAdapter.notifyDataSetChanged()
    }

    /**
     * 重置 CaseClassGroupOneLevelAdapter 中的数据
     */
    private fun resetCaseClassGroupOneLevelAdapter() {
        mCaseClassGroupOneLevelAdapter.data?.let { data ->
            if (data.isNotEmpty()) {
                data.forEach { detail ->
                    detail.isChecked = false
                    detail.tags?.let { tags ->
                        if (tags.isNotEmpty()) {
                            tags.forEach { tag ->
                                tag.isChecked = false
                            }
                        }
                    }
                }
            }
        }
        mCaseClassGroupOneLevelAdapter.notifyDataSetChanged()
    }

    /**
     * 重置 CaseClassGroupAdapter 中的数据
     */
    private fun resetCaseClassGroupAdapter() {
        mCaseClassGroupAdapter.data?.let { data ->
            if (data.isNotEmpty()) {
                data.forEach { bean ->
                    bean.isChecked = false
                    bean.details?.let { details ->
                        if (details.isNotEmpty()) {
                            details.forEach { detail ->
                                detail.isChecked = false
                                detail.tags?.let { tags ->
                                    if (tags.isNotEmpty()) {
                                        tags.forEach { tag ->
                                            tag.isChecked = false
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        mCaseClassGroupAdapter.notifyDataSetChanged()
    }

    /**
     * 重置 CaseGroupLargeTag2Adapter 的数据
     */
    private fun resetCaseGroupLargeTag2Adapter() {
        mCaseGroupLargeTag2Adapter.data?.let { data ->
            if (data.isNotEmpty()) {
                data.forEach { detail ->
                    detail.isChecked = detail.linkName.equals("全部")
                    detail.tags?.let { tags ->
                        if (tags.isNotEmpty()) {
                            tags.forEach { tag ->
                                tag.isChecked = false
                            }
                        }
                    }
                }
            }
        }
        mCaseGroupLargeTag2Adapter.notifyDataSetChanged()
    }

    /**
     * 重置 CaseGroupLargeTag1Adapter 的数据
     */
    private fun resetCaseGroupLargeTag1Adapter() {
        mCaseGroupLargeTag1Adapter.data?.let { data ->
            if (data.isNotEmpty()) {
                data.forEach { bean ->
                    if (bean.exhibitionGroupName.equals("全部")) {
                        bean.isChecked = true
                        bean.details?.let { details ->
                            if (details.isNotEmpty()) {
                                details.forEach { detail ->
                                    detail.isChecked = false
                                    detail.tags?.let { tags ->
                                        if (tags.isNotEmpty()) {
                                            tags.forEach { tag ->
                                                tag.isChecked = false
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        bean.isChecked = false
                        bean.details?.let { details ->
                            if (details.isNotEmpty()) {
                                details.forEach { detail ->
                                    detail.isChecked = false
                                    detail.tags?.let { tags ->
                                        if (tags.isNotEmpty()) {
                                            tags.forEach { tag ->
                                                tag.isChecked = false
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        mCaseGroupLargeTag1Adapter.notifyDataSetChanged()
    }

    /**
     * 展开所有条件筛选
     */
    private fun openAllSearchConditionView() {
        // A LiveData that has not emitted yet (value null) hides its row, just like false.
        mBinding.llCauseOfTitle.visibility =
            if (mViewModel.isContainTitleConditionView().value == true) View.VISIBLE else View.GONE
        mBinding.llUnit.visibility =
            if (mViewModel.isContainUnit().value == true) View.VISIBLE else View.GONE
        mBinding.llMoney.visibility = if (mViewModel.isContainMoneyConditionView().value == true) View.VISIBLE else View.GONE
        // These rows are shown whatever the view model says. layoutMore is hidden because nothing
        // is left to expand.
        mBinding.llCauseOfAction.visibility = View.VISIBLE
        mBinding.llBasis.visibility = View.VISIBLE
        mBinding.llCity.visibility = View.VISIBLE
        mBinding.llTime.visibility = View.VISIBLE
        mBinding.llRelevantType.visibility = View.VISIBLE
        mBinding.llRelevant.visibility = View.VISIBLE
        mBinding.llUser.visibility = View.VISIBLE
        mBinding.llPunishNumber.visibility = View.VISIBLE
        mBinding.layoutMore.visibility = View.GONE
    }


}
