/*
 * Wraps Retrofit calls so that an Api method declared to return Result receives every outcome as a
 * value instead of an exception. get() matches only Call<Result<T>>, tells Retrofit to convert the
 * body as T, and returns an adapter that wraps each Call in ResultCall. ResultCall forwards
 * enqueue to the real call and turns both of its callbacks into a successful Retrofit Response
 * that holds a Result.
 */
package com.fr.garmero.data.http

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets Api methods return kotlin.Result<T>: a 2xx answer with a body is Result.success(body);
 * an HTTP error (HttpException) or a failed call is Result.failure.
 */
class ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Suspend methods ask for Call<Result<T>>.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        // Example: for a method returning Result<UserBean>, resultType is Result<UserBean> and
        // bodyType is UserBean, which is the type the converter parses.
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != Result::class.java || resultType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, resultType)
        return object : CallAdapter<Any, Call<Result<Any>>> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): Call<Result<Any>> = ResultCall(call)
        }
    }

    private class ResultCall<T : Any>(private val delegate: Call<T>) : Call<Result<T>> {

        override fun enqueue(callback: Callback<Result<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    val body = response.body()
                    // A 2xx answer with a null body, such as a 204, also ends up here as a failure
                    // carrying an HttpException with that 2xx code.
                    val result = if (response.isSuccessful && body != null) {
                        Result.success(body)
                    } else {
                        Result.failure(HttpException(response))
                    }
                    callback.onResponse(this@ResultCall, Response.success(result))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    callback.onResponse(this@ResultCall, Response.success(Result.failure(t)))
                }
            })
        }

        /**
         * Only asynchronous use works; a synchronous execute always throws.
         */
        override fun execute(): Response<Result<T>> = throw UnsupportedOperationException("ResultCall only supports enqueue")
        /**
         * Wraps the cloned delegate, so a retried call still yields a Result.
         */
        override fun clone(): Call<Result<T>> = ResultCall(delegate.clone())
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
