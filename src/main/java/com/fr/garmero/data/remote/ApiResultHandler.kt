package com.fr.garmero.data.remote

import android.content.Context
import com.fr.garmero.util.ApiStatus
import com.fr.garmero.util.NetWorkResult
import com.fr.garmero.util.Utils
import kotlin.reflect.full.memberProperties

class ApiResultHandler<T>(
    private val context: Context,
    private val onLoading: () -> Unit,
    private val onSuccess: (data: T?) -> Unit,
    private val onFailure: (data: T?) -> Unit
) {
    /*
    * Dispatches a network result to the matching callback; errors also show an alert dialog
    * chosen by the "code" property of the result data.
    * */
    fun handleApiResult(result: NetWorkResult<out T>) {
        when (result.status) {
            ApiStatus.LOADING -> {
                onLoading()
            }

            ApiStatus.SUCCESS -> {
                onSuccess(result.data)
            }

            ApiStatus.ERROR -> {
                onFailure(result.data)
                // Reads a property named "code" by reflection. Null data, no such property or a
                // null value all become "0", which gets the generic dialog. A code that is not a
                // String fails the cast.
                val errorCode =
                    ((result.data?.let { (it::class.memberProperties).find { it.name == "code" }?.getter?.call(it) }) ?: "0") as String

                if (errorCode == "5555") {
                    // Display a dialog with the error message
                    Utils.showAlertDialog(context, result.message.toString())
                } else if (errorCode == "1111") {
                    // Display a dialog for no internet connection
                    Utils.showAlertDialog(context, "No Internet Connection")
                } else {
                    // Display a generic dialog for other errors
                    Utils.showAlertDialog(context, "Something went wrong")
                }
            }
        }
    }

    /**
     * Returns null when no property has that name. A value whose type is not T fails the reified
     * cast.
     */
    inline fun <reified T> Any.getField(fieldName: String): T? {
        val member =
            (this::class.memberProperties).find { f -> fieldName == f.name }
        val value = member?.getter?.call(this)
        return value as T?
    }
}
