package com.fr.garmero.data.http.interceptor

import com.fr.garmero.data.http.Api
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Every Api path begins with the literal homeTag or userTag. That tag is replaced by the home or
 * user host (Api.hostSetting when set), keeping the rest of the path and the query. Any other URL
 * (the @Url calls) goes out unchanged.
 */
class ReplaceUrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val path = request.url.encodedPath.removePrefix("/")
        val (tag, host) = when {
            path.startsWith(Api.homeTag) -> Api.homeTag to (Api.hostSetting ?: Api.BASE_URL)
            path.startsWith(Api.userTag) -> Api.userTag to (Api.hostSetting ?: Api.USER_URL)
            else -> return chain.proceed(request)
        }
        val url = (host + path.substring(tag.length)).toHttpUrl().newBuilder()
            .encodedQuery(request.url.encodedQuery)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
