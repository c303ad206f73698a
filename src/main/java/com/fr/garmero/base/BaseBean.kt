/*
 * Server response wrapper where code 0 means success; code() and data() throw ApiException with
 * the message, or "" when null, for any other code.
 */
package com.fr.garmero.base

import com.fr.garmero.data.http.ApiException
import com.fr.garmero.data.model.ResponseModel

class BaseBean<out T> (private val code:Int, private val data:T, private val message:String?): ResponseModel {
	fun code(): Int {
		if (code != 0) {
			throw ApiException(code, message ?: "")
		}
		return code
	}

	fun data(): T {
		if (code != 0) {
			throw ApiException(code, message ?: "")
		}
		return data
	}
}
