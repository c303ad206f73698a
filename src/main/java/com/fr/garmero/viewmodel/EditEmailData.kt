/*
 * Pairs a visibility flag with the user email response bean.
 */
package com.fr.garmero.viewmodel

import com.fr.garmero.data.bean.UserEmailRespBean

data class EditEmailData(val isShow: Boolean, val userEmailRespBean: UserEmailRespBean)
