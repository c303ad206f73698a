package com.fr.garmero.data.bean

/**
 * @property name Model标识或实体类属性名
 * @property value Model对应值或者实体类属性对应的值
 * @property isShowLine 某些Model是否有下划线
 * @property isCheck 用来判断对应的条目是否是选中状态
 */
data class FilterData(var name: String,var value: Any ?,var isShowLine:Boolean = false,var isCheck :Boolean = false,var isShowImg:Boolean = false,var childDate: List<FilterData> ?= null)
