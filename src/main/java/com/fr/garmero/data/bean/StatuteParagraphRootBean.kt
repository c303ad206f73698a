/*
 * Pairs a search string with a read-only list of statute paragraph beans.
 */
package com.fr.garmero.data.bean

data class StatuteParagraphRootBean(
	val searchContent : String,
	val result: List<StatuteParagraphBean>
)
