package com.fr.garmero.ui.main

import com.fr.garmero.data.bean.CaseClassBean
import java.io.Serializable

//点击事件回调
class HomeEvent constructor(
    val homeIndex: Int,

    val index: Int=0,

    val childIndex:Int=0,

    val category: String?=null,

    val groupName: String,

    val groupType: Int,

    val data: CaseClassBean.GroupTag): Serializable
