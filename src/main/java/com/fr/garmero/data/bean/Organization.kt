package com.fr.garmero.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * desc   : 组织结构数据类
 */

@Parcelize
data class Organization constructor(
    var name: String,
    var organizationId: Int? = null,
    var isSelected: Boolean = false
) : Parcelable
