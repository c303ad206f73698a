package com.fr.garmero.data.bean

/**
 * Holds redNum and isContainNewVersion, defaulting to 0 and false.
 */
data class MainBottomRedConfigBean(
    val redNum :Int = 0,
    val isContainNewVersion : Boolean = false,
)
