package com.fr.garmero.util

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * Helpers for building WeChat share requests.
 */
object WxUtil {

    /**
     * PNG bytes of the bitmap, for WXMediaMessage.thumbData. With needRecycle the bitmap is
     * recycled afterwards.
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }
        return output.toByteArray()
    }

    /**
     * A transaction id unique to this request, e.g. "webpage1700000000000".
     */
    fun buildTransaction(type: String): String = type + System.currentTimeMillis()
}
