package com.fr.garmero.data.http

/**
 * A server answer whose code is not 0 (thrown by BaseBean/BaseDefaultDataBean).
 */
class ApiException(val code: Int, override val message: String) : Exception(message)
