/*
 * Represents a JSON array directly as a list of named items, each carrying nullable integer type
 * codes.
 */
package com.fr.garmero.data.bean

import com.google.gson.annotations.SerializedName

class DynamicClassConfigBean : ArrayList<DynamicClassConfigBean.DynamicClassConfigBeanItem>(){
    data class DynamicClassConfigBeanItem(
        @SerializedName("name")
        val name: String?,
        @SerializedName("typeList")
        val typeList: List<Int?>?
    )
}
