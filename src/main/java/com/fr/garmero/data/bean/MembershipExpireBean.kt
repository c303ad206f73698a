package com.fr.garmero.data.bean

/**
 * Pairs isShowDialog with surplusDay; both are required, with no defaults.
 */
data class MembershipExpireBean(
    val isShowDialog: Boolean,
    val surplusDay: Int,

    )
