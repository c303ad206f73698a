/*
 * Holds one page of rows of any type T with pageIndex, pageSize and total; rows may be null.
 */
package com.fr.garmero.data.bean

data class PageBean<T>(
    val pageIndex: Int,
    val pageSize: Int,
    val rows: List<T>?,
    val total: Int
)
