/*
 * Pairs a search string with statute entries held in a list that can change in place.
 */
package com.fr.garmero.data.bean

data class QueryStatuteRootBean(val searchContent: String, val result: MutableList<QueryStatuteBean>)
