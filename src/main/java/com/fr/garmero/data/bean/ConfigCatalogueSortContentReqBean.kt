/*
 * Groups one catalogue entry's id and name with its list of reports.
 */
package com.fr.garmero.data.bean

data class ConfigCatalogueSortContentReqBean(
    val id: Int,
    val name: String,
    val reports: List<DomainClassificationBean.Report>
)
