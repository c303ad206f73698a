/*
 * Handles an issuing-unit query. A non-empty query opens the search dialog over every unit in the
 * adapter; an empty query reloads the data. Both paths set the view model's default flag, and the
 * common-unit popup is then closed.
 */
package com.fr.garmero.ui.main.home.statute

import com.fr.garmero.data.bean.Organization
import com.fr.garmero.ui.dialog.IssuingUnitDialog

/**
 * 内容不为空时弹出发文机关搜索Dialog；内容为空时设置默认状态并重新加载数据
 * @param content 选取或输入的机关名称
 * @param fragment 当前Fragment对象
 */
fun searchUnits(content: String, fragment: StatuteClassificationFragment) {
    if (content.isNotEmpty()) {
        // The reference is nulled after dismissing, so the check at the end skips it.
        if (null != fragment.commonUnitLayer && fragment.commonUnitLayer!!.isShown) {
            fragment.commonUnitLayer?.dismiss()
            fragment.commonUnitLayer = null
        }

        //添加已经选择的机关
        val currentSelectUnits: MutableList<Organization> = mutableListOf()
        currentSelectUnits
            .addAll(
                fragment.unitSearchViewModel
                    .addUnit.value ?: mutableListOf()
            )

        //重置查找机关的list
        fragment.searchUnitList.clear()
        //添加所有机关
        for (organization in fragment.unitAdapter.data.toList()) {
            fragment.searchUnitList.add(organization)
        }

        //更新选择数量，弹出机关搜索Dialog，传入要搜索的list和输入内容
        fragment.unitSearchViewModel.selectCount.value =
            fragment.searchUnitList.size
        IssuingUnitDialog.newInstance(
            fragment.unitSearchViewModel,
            fragment.searchUnitList,
            content
        ).show(fragment.childFragmentManager, "IssuingUnitDialog")

        // The flag is true only when no unit is selected; a null addUnit counts as empty.
        if (fragment.unitSearchViewModel
                .addUnit.value.orEmpty().size > 0) {
            fragment.unitSearchViewModel
                .setDefault(false)
        } else {
            fragment.unitSearchViewModel
                .setDefault(true)
        }
    } else {
        //根据是否有已选机关设置默认状态，并重新加载数据
        if (fragment.unitSearchViewModel
                .addUnit.value.orEmpty().size > 0) {
            fragment.unitSearchViewModel
                .setDefault(false)
        } else {
            fragment.unitSearchViewModel
                .setDefault(true)
        }
        fragment.loadData()
    }

    //如果当前选择机关弹窗为显示状态，则隐藏弹窗
    if (null != fragment.commonUnitLayer && fragment.commonUnitLayer!!.isShown) {
        fragment.commonUnitLayer?.dismiss()
        fragment.commonUnitLayer = null
    }
}
