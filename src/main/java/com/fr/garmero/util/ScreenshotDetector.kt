/*
 * Watches the media store's external images table between start() and stop(), and hands the
 * content Uri of each newly added screenshot to the listener on the main thread. The observer's
 * Handler is built on the main looper, so onChange runs there. Each change calls
 * queryLatestScreenshot, which looks only at images added since start() whose name or path holds a
 * keyword. lastUri drops repeat reports of the same row. start() must run before any change is
 * seen, and the listener can be set at any time because it is invoked null-safely.
 */
package com.fr.garmero.util

import android.content.ContentUris
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

/**
 * 截屏监听：watches the media store while started and reports each new screenshot image by its
 * content Uri, on the main thread.
 */
class ScreenshotDetector(private val context: Context) {

    private var onDataChange: ((Uri) -> Unit)? = null
    private var startTime = 0L
    /**
     * Uri last passed to the listener. Neither stop() nor start() clears it, so the same image is
     * never reported twice in a row, even across restarts.
     */
    private var lastUri: Uri? = null

    private val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            val uri = queryLatestScreenshot() ?: return
            // The media store reports one image several times (insert, then updates).
            if (uri == lastUri) return
            lastUri = uri
            onDataChange?.invoke(uri)
        }
    }

    fun setOnDataChangeListener(listener: (Uri) -> Unit) {
        onDataChange = listener
    }

    fun start() {
        // Kept in milliseconds. The query divides it by 1000 because DATE_ADDED holds seconds, and
        // integer division means a start at 5_999 ms gives 5, so an image added during second 5
        // still passes.
        startTime = System.currentTimeMillis()
        context.contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer
        )
    }

    fun stop() {
        context.contentResolver.unregisterContentObserver(observer)
    }

    /**
     * The newest image added since start() whose name or path says it is a screenshot.
     */
    private fun queryLatestScreenshot(): Uri? {
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED
        )
        // Rows are sorted newest first and only the first row is inspected. If the newest image
        // since start() is not a screenshot, the method returns null even when an older row would
        // match.
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            "${MediaStore.Images.Media.DATE_ADDED} >= ?",
            arrayOf((startTime / 1000).toString()),
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )?.use { cursor ->
            if (!cursor.moveToFirst()) return null
            val name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)) ?: ""
            val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) ?: ""
            // The match ignores case and checks both the display name and the path.
            if (SCREENSHOT_KEYWORDS.none { name.contains(it, true) || path.contains(it, true) }) return null
            val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
        }
        return null
    }

    companion object {
        private val SCREENSHOT_KEYWORDS = listOf("screenshot", "screen_shot", "截屏", "截图")
    }
}
