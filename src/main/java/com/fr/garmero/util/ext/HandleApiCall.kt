package com.fr.garmero.util.ext

import com.fr.garmero.util.Resource
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException
import retrofit2.Response

/**
 * Runs the call and wraps it: a successful response with a body is Success(body); an HTTP error
 * or an empty body is Failure(HttpException); a thrown exception is Failure(it). Cancellation
 * is passed on.
 */
suspend fun <T> handleAPICall(call: suspend () -> Response<T>): Resource<T> {
    return try {
        val response = call()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            Resource.Success(body)
        } else {
            Resource.Failure(HttpException(response))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Resource.Failure(e)
    }
}
