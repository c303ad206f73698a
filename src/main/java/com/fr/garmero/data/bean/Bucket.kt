/*
 * Pairs a string key with its document count, made Parcelable for Android.
 */
package com.fr.garmero.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Bucket(
    val doc_count: Int,
    val key: String
) : Parcelable
