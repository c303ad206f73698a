/*
 * Node whose child list and UI flags can be reassigned, while id and name stay fixed.
 */
package com.fr.garmero.data.bean

data class PunishCompanyTypeBean(
    var children: List<Child>,
    var hasChildren: Boolean, //是否含有最后一级
    val id: Int,
    val name: String,
    var isChecked: Boolean = false, //是否是选中状态
    var isClick: Boolean = false, //是否是点击状态
    var isShowImg: Boolean = false //是否是展示向下的尖头
)
