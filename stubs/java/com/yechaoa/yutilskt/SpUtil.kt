// Stand-in for the YUtils library (com.yechaoa.yutilskt), not served by any reachable registry:
// only what this app calls. String, boolean and int values in the app's default SharedPreferences
// file; a missing key gives the default ("", false, 0 unless the caller passes one).
package com.yechaoa.yutilskt

import android.content.Context
import android.content.SharedPreferences

object SpUtil {

    private val sp: SharedPreferences
        get() = YUtils.getApp().let { it.getSharedPreferences(it.packageName + "_preferences", Context.MODE_PRIVATE) }

    fun getString(key: String, defValue: String = ""): String = sp.getString(key, defValue) ?: defValue

    fun setString(key: String, value: String?) {
        sp.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String, defValue: Boolean = false): Boolean = sp.getBoolean(key, defValue)

    fun setBoolean(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    fun getInt(key: String, defValue: Int = 0): Int = sp.getInt(key, defValue)

    fun setInt(key: String, value: Int) {
        sp.edit().putInt(key, value).apply()
    }
}
