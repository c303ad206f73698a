/*
 * Mutable filter option without a nested classification entry; all three display flags default to
 * false.
 */
package com.fr.garmero.data.bean

data class DynamicTwoFilterData(var name: String,
                                var value: Any?,
                                var isShowLine: Boolean = false,
                                var isCheck: Boolean = false,
                                var isShowImg: Boolean = false)
