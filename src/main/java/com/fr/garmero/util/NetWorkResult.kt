package com.fr.garmero.util

enum class ApiStatus {
    SUCCESS,
    ERROR,
    LOADING
}

/**
 * State of a request collected as a Flow: Loading first, then Success or Error. Error may carry
 * a body filled with the error code and message.
 */
sealed class NetWorkResult<out T>(val status: ApiStatus, val data: T?, val message: String?) {

    class Success<out T>(data: T) : NetWorkResult<T>(ApiStatus.SUCCESS, data, null)

    class Error<out T>(data: T?, message: String?) : NetWorkResult<T>(ApiStatus.ERROR, data, message)

    class Loading<out T>(val isLoading: Boolean) : NetWorkResult<T>(ApiStatus.LOADING, null, null)
}
