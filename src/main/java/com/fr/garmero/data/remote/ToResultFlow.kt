/*
 * Turns suspend calls into cold flows that emit a Loading(true) state first and then one Success
 * or Error, with the work moved to Dispatchers.IO by flowOn. Three builders wrap Retrofit
 * responses. The first emits the body as is, the second unwraps a BaseBean envelope through
 * data(), and the third checks connectivity before calling. A fourth builder wraps a plain local
 * query. On HTTP failure, on a thrown exception or when offline, the Retrofit builders try to
 * build a T through its no-argument constructor and use Kotlin reflection to fill its mutable
 * "code" and "message" properties. That T is then carried in the Error state, and
 * setResponseStatus performs the same property filling as a standalone function.
 */
package com.fr.garmero.data.remote

import android.content.Context
import com.fr.garmero.base.BaseBean
import com.fr.garmero.util.NetWorkResult
import com.fr.garmero.util.Utils
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.memberProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

/**
 * 将 Retrofit Response 转换为 Flow<NetWorkResult<T>>
 * @param call 挂起的网络请求函数
 */
inline fun <reified T> toResultFlow(crossinline call: suspend () -> Response<T>): Flow<NetWorkResult<T>> = flow {
    // 发射加载中状态
    emit(NetWorkResult.Loading(true))

    // Anything thrown inside this block, from the call or from body parsing, ends in the catch
    // below, which always emits an Error with the code "2222".
    try {
        // 执行网络请求
        val response = call.invoke()

        if (response != null) {
            // Success needs both a 2xx status and a non-null body, so a 204 or an empty body falls
            // into the error branch, for example with code "204".
            if (response.isSuccessful && response.body() != null) {

                // 成功响应，发射 Success 状态
                val responseBody = response.body()
                // The body was checked for null on the line above, and this let only guards the
                // second body() call.
                responseBody?.let {
                    emit(NetWorkResult.Success(it))
                }
            } else {
                // A T without a public no-argument constructor (a List, say) gives a null error
                // object.
                var errorResponse: T? = runCatching { T::class.java.getDeclaredConstructor().newInstance() }.getOrNull()
                // The HTTP status goes in as text, so 404 becomes "404", which suits a String
                // "code" property. A property of another type makes the setter call throw, and the
                // catch below then sets the error object to null.
                val errorCode = response!!.code().toString()
                val errorMsg = response!!.message()


                // 手动创建错误响应对象，填充 `code` 和 `message`

                errorResponse?.let {
                    try {
                        // 使用反射设置 code 和 message
                        val kClass = it::class
                        // memberProperties includes inherited members, and only mutable ones named
                        // exactly "code" or "message" are written. If T has neither, the instance
                        // is emitted with its constructor defaults.
                        kClass.memberProperties.forEach { property ->
                            if (property is KMutableProperty<*>) {
                                when (property.name) {
                                    "code" -> property.setter.call(it, errorCode)
                                    "message" -> property.setter.call(it, errorMsg)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // 如果反射失败，设置为 null 以便后续处理
                        errorResponse = null
                    }


                }
                // The second argument repeats the HTTP reason phrase, whatever the reflection step
                // produced.
                emit(NetWorkResult.Error(errorResponse, response.message()))
            }
        }
    } catch (e: Exception) {
        // 捕获异常并发射 Error 状态
        var errorResponse: T? = runCatching { T::class.java.getDeclaredConstructor().newInstance() }.getOrNull()
        // This fixed code marks every caught exception, apart from real HTTP codes and from the
        // "1111" used for the offline case below.
        val errorCode = ("2222")
        // e.message can be null. Setting null on a non-null Kotlin String property makes the
        // generated setter throw, which the catch turns into a null error object.
        val errorMsg = e.message


        errorResponse?.let {
            try {
                // 使用反射设置 code 和 message
                val kClass = it::class
                kClass.memberProperties.forEach { property ->
                    if (property is KMutableProperty<*>) {
                        when (property.name) {
                            "code" -> property.setter.call(it, errorCode)
                            "message" -> property.setter.call(it, errorMsg)
                        }
                    }
                }
            } catch (e: Exception) {
                // 如果反射失败，设置为 null 以便后续处理
                errorResponse = null
            }


        }


        // e.toString() adds the exception class name, as in "java.net.SocketTimeoutException:
        // timeout", while the object's message holds only e.message.
        emit(NetWorkResult.Error(errorResponse, e.toString()))
    }
}.flowOn(Dispatchers.IO) // 在 IO 线程上执行


/**
 * 将 Retrofit Response<BaseBean<T>> 转换为 Flow<NetWorkResult<T>>
 * @param call 挂起的网络请求函数
 */
inline fun <reified T> toResultFlowRemoveBase(crossinline call: suspend () -> Response<BaseBean<T>>): Flow<NetWorkResult<T>> = flow {
    // 发射加载中状态
    emit(NetWorkResult.Loading(true))

    // The flow follows the same order as toResultFlow, but a success unwraps the BaseBean envelope
    // and the error object is built from T, the inner type, not from BaseBean<T>.
    try {
        // 执行网络请求
        val response = call.invoke()

        if (response != null) {
            if (response.isSuccessful && response.body() != null) {
                // 成功响应，提取 data() 并发射 Success 状态
                val baseBean = response.body()
                baseBean?.let { bean ->
                    val data = bean.data()
                    // No field of the BaseBean itself is checked here, so every 2xx response with
                    // a body is emitted as Success with whatever data() returns.
                    emit(NetWorkResult.Success(data))
                }
            } else {
                // A T without a public no-argument constructor, such as a List, leaves this null,
                // and the Error then carries no object.
                var errorResponse: T? = runCatching { T::class.java.getDeclaredConstructor().newInstance() }.getOrNull()
                val errorCode = response.code().toString()
                val errorMsg = response.message()

                errorResponse?.let {
                    try {
                        // 使用反射设置 code 和 message
                        val kClass = it::class
                        kClass.memberProperties.forEach { property ->
                            if (property is KMutableProperty<*>) {
                                when (property.name) {
                                    "code" -> property.setter.call(it, errorCode)
                                    "message" -> property.setter.call(it, errorMsg)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // 如果反射失败，设置为 null 以便后续处理
                        errorResponse = null
                    }
                }
                // The failure message comes from the HTTP layer and not from any error text inside
                // the envelope.
                emit(NetWorkResult.Error(errorResponse, response.message()))
            }
        }
    } catch (e: Exception) {
        // 捕获异常并发射 Error 状态
        var errorResponse: T? = runCatching { T::class.java.getDeclaredConstructor().newInstance() }.getOrNull()
        // Exceptions here get the same fixed code as in toResultFlow, so collectors can handle
        // both builders in the same way.
        val errorCode = "2222"
        val errorMsg = e.message

        errorResponse?.let {
            try {
                // 使用反射设置 code 和 message
                val kClass = it::class
                kClass.memberProperties.forEach { property ->
                    if (property is KMutableProperty<*>) {
                        when (property.name) {
                            "code" -> property.setter.call(it, errorCode)
                            "message" -> property.setter.call(it, errorMsg)
                        }
                    }
                }
            } catch (e: Exception) {
                // 如果反射失败，设置为 null 以便后续处理
                errorResponse = null
            }
        }

        emit(NetWorkResult.Error(errorResponse, e.toString()))
    }
}.flowOn(Dispatchers.IO)


//************************加载本地数据********************************************************************************************************

inline fun <reified T> toResultFlowLocalData(crossinline call: suspend () -> T): Flow<NetWorkResult<T>> = flow {
    // 发射加载中状态
    emit(NetWorkResult.Loading(true))


    //执行查询方法
    val data: T? = call.invoke()

    // No try block wraps the query, so an exception from call reaches the collector after Loading
    // has already been emitted.
    if (data != null) {
        emit(NetWorkResult.Success(data))
    } else {
        // A null result is reported as an Error with a null payload and a fixed message, not as
        // Success(null).
        emit(NetWorkResult.Error(data, "数据为null"))
    }

}.flowOn(Dispatchers.IO) // 在 IO 线程上执行


//***************** 返回 Flow<NetWorkResult<T>>，并且在网络错误时返回默认实例****************************************************************

inline fun <reified T> toResultFlowWithContext(context: Context, crossinline call: suspend () -> Response<T>): Flow<NetWorkResult<T>> = flow {
    // The connectivity check comes before Loading, so when offline the collector receives only one
    // Error and never a Loading state. Because of flowOn, the check itself runs on the IO
    // dispatcher.
    if (!Utils.hasInternetConnection(context)) {
        var errorResponse: T? = runCatching { T::class.java.getDeclaredConstructor().newInstance() }.getOrNull()
        // The offline case is marked with "1111", kept apart from the "2222" used for thrown
        // exceptions and from HTTP status codes.
        val errorCode = "1111"
        val errorMsg = "No Internet Connection"

        errorResponse?.let {
            try {
                // 使用反射设置 code 和 message
                val kClass = it::class
                kClass.memberProperties.forEach { property ->
                    if (property is KMutableProperty<*>) {
                        when (property.name) {
                            "code" -> property.setter.call(it, errorCode)
                            "message" -> property.setter.call(it, errorMsg)
                        }
                    }
                }
            } catch (e: Exception) {
                // 如果反射失败，设置为 null 以便后续处理
                errorResponse = null
            }
        }
        emit(NetWorkResult.Error(errorResponse, errorMsg))
        // This ends the flow at once, so the network call is never attempted when there is no
        // connection.
        return@flow
    }
    // 发射加载中状态
    emit(NetWorkResult.Loading(true))

    try {
        // 执行网络请求
        val response = call.invoke()

        if (response != null) {
            if (response.isSuccessful && response.body() != null) {

                // 成功响应，发射 Success 状态
                val responseBody = response.body()
                responseBody?.let {
                    emit(NetWorkResult.Success(it))
                }
            } else {
                // From here on the steps match toResultFlow: the status code and reason phrase are
                // written by reflection into a freshly built T.
                var errorResponse: T? = runCatching { T::class.java.getDeclaredConstructor().newInstance() }.getOrNull()
                val errorCode = response!!.code().toString()
                val errorMsg = response!!.message()


                // 手动创建错误响应对象，填充 `code` 和 `message`

                errorResponse?.let {
                    try {
                        // 使用反射设置 code 和 message
                        val kClass = it::class
                        kClass.memberProperties.forEach { property ->
                            if (property is KMutableProperty<*>) {
                                when (property.name) {
                                    "code" -> property.setter.call(it, errorCode)
                                    "message" -> property.setter.call(it, errorMsg)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // 如果反射失败，设置为 null 以便后续处理
                        errorResponse = null
                    }


                }
                // Both the error object and the message hold the HTTP reason phrase. The status
                // code is only inside the object, and only if T has a writable "code".
                emit(NetWorkResult.Error(errorResponse, response.message()))
            }
        }
    } catch (e: Exception) {
        // 捕获异常并发射 Error 状态
        var errorResponse: T? = runCatching { T::class.java.getDeclaredConstructor().newInstance() }.getOrNull()
        val errorCode = ("2222")
        val errorMsg = e.message


        errorResponse?.let {
            try {
                // 使用反射设置 code 和 message
                val kClass = it::class
                kClass.memberProperties.forEach { property ->
                    if (property is KMutableProperty<*>) {
                        when (property.name) {
                            "code" -> property.setter.call(it, errorCode)
                            "message" -> property.setter.call(it, errorMsg)
                        }
                    }
                }
            } catch (e: Exception) {
                // 如果反射失败，设置为 null 以便后续处理
                errorResponse = null
            }


        }


        // Exceptions take the same path as in toResultFlow, with e.toString() as the message and
        // e.message inside the object.
        emit(NetWorkResult.Error(errorResponse, e.toString()))
    }
}.flowOn(Dispatchers.IO) // 在 IO 线程上执行




/**
 * 通用方法：使用 Kotlin 反射设置对象的 `code` 和 `message` 属性
 * @param instance 要设置的对象实例
 * @param errorCode 错误代码
 * @param message 错误信息
 * @return 成功设置后返回对象实例，失败返回 null
 */
fun <T> setResponseStatus(instance: T?, errorCode: String?, message: String?): T? {
    // A null instance and a failed reflection step both return null, so a caller cannot tell the
    // two apart from the result.
    return instance?.let { obj ->
        try {
            val kClass = obj::class
            // Properties are set in the order memberProperties lists them. If one setter throws,
            // any earlier write stays on the object, but the object is not returned.
            kClass.memberProperties.forEach { property ->
                if (property is KMutableProperty<*>) {
                    when (property.name) {
                        "code" -> property.setter.call(obj, errorCode)
                        "message" -> property.setter.call(obj, message)
                    }
                }
            }
            // The same object is returned after being changed in place, and no copy is made.
            obj
        } catch (e: Exception) {
            null
        }
    }
}
