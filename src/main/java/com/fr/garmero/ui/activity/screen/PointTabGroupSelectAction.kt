/*
 * Click handler for a regulatory point group tab that reports that group's id and name to the
 * supplied callback.
 */
package com.fr.garmero.ui.activity.screen

import com.fr.garmero.data.bean.RegulatoryPointTabDataBean

class PointTabGroupSelectAction(
    private val onSelectedGroup: (Int, String) -> Unit,
    private val item: RegulatoryPointTabDataBean.RegulatoryPointGroupsTabData
) : () -> Unit {
    override fun invoke() {
        onSelectedGroup(item.groupId, item.groupName)
    }
}
