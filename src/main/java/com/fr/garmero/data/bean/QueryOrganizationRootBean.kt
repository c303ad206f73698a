/*
 * Pairs a search string with the organization entries returned for it.
 */
package com.fr.garmero.data.bean

data class QueryOrganizationRootBean(val searchContent: String, val result: List<QueryOrganizationRespBean>)
