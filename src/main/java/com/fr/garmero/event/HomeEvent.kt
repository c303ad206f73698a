package com.fr.garmero.event

import com.fr.garmero.data.bean.CaseClassBean
import java.io.Serializable

/**
 * Serializable so it can be carried in a Bundle or Intent; only homeIndex lacks a default.
 */
class HomeEvent constructor(
    val homeIndex: Int, val index: Int = 0, val childIndex: Int = 0, val category: String? = null,
    val groupName: String = "",
    val groupType: Int = 0,
    val data: CaseClassBean.GroupTag? = null
) : Serializable {
}
