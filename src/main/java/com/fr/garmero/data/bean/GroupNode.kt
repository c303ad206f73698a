/*
 * Describes a recursive tree node: each node lists its child nodes of the same type in groupNodes
 * and its tags in tagList.
 */
package com.fr.garmero.data.bean

data class GroupNode(
    val display: Boolean,
    val focusNum: Int,
    val groupNodes: List<GroupNode>,
    val name: String,
    val nonceStr: String,
    val parentId: Int,
    val remarks: String?,
    val sortNo: Int,
    val statuteFocusNum: Int,
    val tagGroupId: Int,
    val tagList: List<GroupNodeTag>,
    val tagNum: Int,
    val tagProjectId: Int,
    val tagStatuteNum: Int
)
