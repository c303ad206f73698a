/*
 * Holds one organization name with a mutable checked flag; equality also compares the flag.
 */
package com.fr.garmero.data.bean

data class QueryOrganizationRespBean(
    val name: String,
    var isChecked: Boolean = false
)
