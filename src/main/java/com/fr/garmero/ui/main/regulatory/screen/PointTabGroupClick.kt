/*
 * Click handler usable wherever a () -> Unit is expected. It first stores the group name as the
 * view model's selected tag and then passes the group's id and name to onSelectedGroup, so the
 * callback always runs after the tag is set.
 */
package com.fr.garmero.ui.main.regulatory.screen

import com.fr.garmero.data.bean.RegulatoryPointTabDataBean
import com.fr.garmero.ui.main.regulatory.RegulatoryPointViewModel

private class PointTabGroupClick(
    private val viewModel: RegulatoryPointViewModel,
    private val item: RegulatoryPointTabDataBean.RegulatoryPointGroupsTabData,
    private val onSelectedGroup: (Int, String) -> Unit
) : () -> Unit {

    override fun invoke() {
        viewModel.setSelectedTag(item.groupName)
        onSelectedGroup.invoke(item.groupId, item.groupName)
    }
}
