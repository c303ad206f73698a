/*
 * Same success check as BaseBean, where code 0 passes and any other code makes code() and data()
 * throw ApiException. message() returns the text, or "" when null, without checking the code, so
 * error text stays readable.
 */
package com.fr.garmero.base

import com.fr.garmero.data.http.ApiException
import com.fr.garmero.data.model.ResponseModel

class BaseDefaultDataBean<out T> (private val code:Int, private val data:T, private val message:String?) : ResponseModel {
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

    fun message(): String {
        return message ?: ""
    }
}
