/*
 * Models a project and its tag tree as nested data classes, so equality, hashing and copy are
 * generated from every constructor field.
 */
package com.fr.garmero.data.bean

data class ProjectInfoBean(val project: Project, val tagProjectTree: TagProjectTree) {

    /**
     * Six fields are nullable, and showPunishFocus falls back to false when a caller omits it.
     */
    data class Project(
        val category: String,
        val createTime: String,
        val createUserId: Int,
        val createUserName: String,
        val dataPath: String,
        val exhibitionProjectId: Int,
        val hitStatuteNum: Int,
        val id: Int,
        val importNum: Int,
        val limitType: Int?,
        val matcherDegree: Double,
        val matcherTime: String?,
        val name: String,
        val parentProjectId: Int?,
        val purpose: Int,
        val securityLevel: String,
        val sort: Int,
        val tagStatuteNum: Int,
        val type: Int,
        val updateTime: String?,
        val updateUserId: Int?,
        val updateUserName: String?,
        val showPunishFocus: Boolean = false
    )

    data class TagProjectTree(
        var groupNodes: MutableList<GroupNode>,
        val hitStatuteNum: Int,
        val importNum: Int,
        val limitTagLevel: Int,
        val manager: Boolean,
        val matcherDegree: Double,
        val maxTagLevel: Int,
        val name: String,
        val purpose: Int,
        val tagNum: Int,
        var tagProjectId: String,
        val tagStatuteNum: Int,
        val type: Int
    )
}
