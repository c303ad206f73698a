/*
 * Resolves a content or file Uri to a filesystem path string, or null. parseToPath first rewrites
 * document URIs from the external-storage, downloads and media providers into either a path or a
 * query target. It then hands off to parse, which reads the DATA column of the first row for
 * content URIs or returns the path of file URIs.
 */
package com.fr.garmero.util

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

/**
 * Uri to path
 */
fun Uri.parseToPath(context: Context): String? {
    var uri = this

    // DocumentProvider
    if (DocumentsContract.isDocumentUri(context.applicationContext, uri)) {
        // ExternalStorageProvider
        if (uri.isExternalStorageDocument) {
            val docId = DocumentsContract.getDocumentId(uri)
            // The id looks like "<prefix>:<path>". A primary path is joined under primary external
            // storage; other volumes fall back to querying the URI. An id without ':' throws.
            val split = docId.split(":")
            if ("primary".equals(split[0], ignoreCase = true)) {
                return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
            }
        } else if (uri.isDownloadsDocument) {
            val id = DocumentsContract.getDocumentId(uri)
            // A non-numeric document id falls back to querying the URI itself.
            val contentUri = ContentUris.withAppendedId(
                Uri.parse("content://downloads/public_downloads"),
                id.toLongOrNull() ?: return parse(uri, context)
            )

            return parse(contentUri, context)
        } else if (uri.isMediaDocument) {
            // The id is split as <type>:<row id>; the type picks the MediaStore collection, and an
            // unknown type keeps the original URI as the query target.
            val docId = DocumentsContract.getDocumentId(uri)
            val split = docId.split(":")
            val type = split[0]

            var contentUri: Uri = uri
            when (type) {
                "image" -> {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
                "video" -> {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                }
                "audio" -> {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
            }

            // The row id after the colon selects the row, so image:42 queries the images
            // collection with _id = 42.
            return parse(contentUri, context, "_id=?", arrayOf(split[1]))
        }
    }

    return parse(uri, context)
}

/**
 * Any scheme other than content or file, a null cursor or an empty result returns null.
 */
private fun parse(uri: Uri, context: Context, selection: String? = null, selectionArgs: Array<String>? = null): String? {
    // MediaStore (and general)
    if ("content".equals(uri.scheme, ignoreCase = true)) {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        context.contentResolver.query(uri, projection, selection, selectionArgs, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
            }
        }
    } else if ("file".equals(uri.scheme, ignoreCase = true)) {
        return uri.path
    }
    return null
}

/**
 * These three authority checks decide which branch of parseToPath handles a document URI.
 */
val Uri.isExternalStorageDocument: Boolean
    get() = "com.android.externalstorage.documents" == authority

val Uri.isDownloadsDocument: Boolean
    get() = "com.android.providers.downloads.documents" == authority

val Uri.isMediaDocument: Boolean
    get() = "com.android.providers.media.documents" == authority
