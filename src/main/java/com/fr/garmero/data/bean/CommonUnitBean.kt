/*
 * Pairs a name and organization id with a check flag that defaults to false.
 */
package com.fr.garmero.data.bean

data class CommonUnitBean(var name: String, var organizationId: Int, var isCheck: Boolean = false)
