/*
 * Carries an item's basic details and implements BasicInfoDomainModel; most fields have defaults,
 * so only category and securityLevel must be given.
 */
package com.fr.garmero.data.bean.detail

import com.fr.garmero.data.model.BasicInfoDomainModel

data class DynamicBasicInfoBean(
    val administrativeOrganizationList: ArrayList<AdministrativeOrganization> = arrayListOf(),
    val applicableArea: Int = 0,
    override var allowDownloads: Boolean = false,
    val category: List<Int>,
    val content: String = "",
    val id: String = "",
    val publishDate: String = "",
    val referenceNo: String = "",
    override val securityLevel: String,
    val title: String = "",
    val type: Int = 0
) : BasicInfoDomainModel {

    data class AdministrativeOrganization(
        val name: String = ""
    )
}
