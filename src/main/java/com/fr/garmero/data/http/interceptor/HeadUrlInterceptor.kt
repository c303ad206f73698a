package com.fr.garmero.data.http.interceptor

import android.os.Build
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.YUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers that Api.deleteAlias spells out, with the saved token and the running app's
 * version and device. header() replaces any value already set.
 */
class HeadUrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val version = YUtils.getVersionName() ?: ""
        val request = chain.request().newBuilder()
            .header("Access-Authorization", "Basic " + SpUtil.getString("token"))
            .header("X-App-Version", version)
            .header("User-Agent", "fr/$version Android/${Build.VERSION.SDK_INT} ${Build.MODEL}")
            .build()
        return chain.proceed(request)
    }
}
