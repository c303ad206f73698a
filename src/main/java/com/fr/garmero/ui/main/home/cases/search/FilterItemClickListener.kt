/*
 * Handles a tap on one option of a filter column in the case search screen, where index picks the
 * column. It stores the tapped option in the activity's current fields and toggles the item's
 * flags in the shared data list. It keeps the activity's name and value selection lists in step,
 * then updates the column header's text and colour. Columns 0 and 1 collect several choices and
 * wait, while columns 2 and 3 take one choice and reload results at once.
 */
package com.fr.garmero.ui.main.home.cases.search

import android.view.View
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.ui.main.home.cases.search.SearchCaseActivity.FilterAdapter.OnItemClickListener
import com.fr.garmero.ui.main.home.cases.search.SearchCaseActivity.FilterData

class FilterItemClickListener(
    private val index: Int,
    private val activity: SearchCaseActivity,
    private val dataList: MutableList<FilterData>
) : OnItemClickListener {
    override fun onItemClick(v: View, position: Int) {
        //记录当前筛选栏点中的项
        when (index) {
            0 -> activity.tag = activity.tags[position]
            1 -> activity.punish = activity.punishs[position]
            2 -> activity.obj = activity.objects[position]
            3 -> activity.date = activity.dates[position]
        }

        // Columns 2 and 3 clear every item first, so the toggle below always leaves the tapped
        // item checked. Columns 0 and 1 flip only the tapped item and its image flag.
        if (index == 2 || index == 3) {//单选
            dataList.forEach { data ->
                data.isCheck = false
            }
        } else {//多选
            dataList[position].isShowImg = !dataList[position].isShowImg
        }
        //当前项设置选中
        dataList[position].isCheck = !dataList[position].isCheck
        // Redraws only the tapped row, passing the item as payload.
        activity.filterAdapter.notifyItemChanged(position, dataList[position])
        //每次点击有选中，有取消.添加或者移除
        if (dataList[position].isCheck) {
            // Name and value are added or removed as a pair, which keeps tagList with markIds and
            // punishList with punishMethods in step. Columns 2 and 3 keep no such lists.
            when(index){
                0 -> {
                    activity.tagList.add(dataList[position].name)
                    activity.markIds.add(dataList[position].value.toString())

                }
                1 -> {
                    activity.punishList.add(dataList[position].name)
                    activity.punishMethods.add(dataList[position].value.toString())
                }
            }
        } else {//移除
            when(index){
                0 -> {
                    activity.tagList.remove(dataList[position].name)
                    activity.markIds.remove(dataList[position].value.toString())
                }
                1 -> {
                    activity.punishList.remove(dataList[position].name)
                    activity.punishMethods.remove(dataList[position].value.toString())
                }
            }
        }
        val name: String
        // For the single-select columns, position 0 brings back the column's default title.
        // Multi-select columns show their joined selections whatever the position.
        if (position == 0) {
            name = when (index) {
                0 -> {
                    if (activity.tagList.isNullOrEmpty()) "分类"
                    else {
                        // Strips the brackets from the list's text, so [A, B] becomes "A, B".
                        activity.tagList.toString().substring(1, activity.tagList.toString().length - 1)
                    }
                }
                1 -> {
                    if (activity.punishList.isNullOrEmpty()) "处罚手段"
                    else {
                        activity.punishList.toString().substring(1, activity.punishList.toString().length - 1)
                    }
                }
                2 -> "处罚对象"
                else -> "发布时间"
            }
        } else {
            name = when (index) {
                0 -> {
                    if (activity.tagList.isNullOrEmpty()) "分类"
                    else {
                        activity.tagList.toString().substring(1, activity.tagList.toString().length - 1)
                    }
                }
                1 -> {
                    if (activity.punishList.isNullOrEmpty()) "处罚手段"
                    else {
                        activity.punishList.toString().substring(1, activity.punishList.toString().length - 1)
                    }
                }
                else -> dataList[position].name
            }
        }
        activity.mBinding.filterView.setTagText(index, name)
        // True when nothing is selected or the first option is the current one; it picks the
        // header colour.
        val isNormal = when (index) {
            0 -> activity.tagList.isNullOrEmpty()
            1 -> activity.punishList.isNullOrEmpty()
            2 -> activity.obj == activity.objects[0] || !dataList[position].isCheck
            else -> activity.date == activity.dates[0] || !dataList[position].isCheck
        }
        activity.mBinding.filterView.setTagTextColor(index, isNormal)
        //单选的筛选栏点击后直接刷新
        if (index != 0 && index != 1) {
            if (index == 2) {//处罚对象
                (activity.mViewModel as BaseViewModel).saveTrajectory(1004,
                    null, activity.obj.value.toString(),null, activity.obj.name,false)
            }
            activity.hideTypeView()
            activity.loadData()
        }
    }
}
