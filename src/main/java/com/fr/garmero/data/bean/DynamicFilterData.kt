/*
 * Mutable filter option with display flags for line, check and image, optionally carrying a nested
 * classification entry.
 */
package com.fr.garmero.data.bean

data class DynamicFilterData(var name: String,
                             var value: Any?,
                             var isShowLine: Boolean = false,
                             var isCheck: Boolean = false,
                             var isShowImg: Boolean = false,
                             var childDate: DynamicClassifyBean? = null)
