/*
 * Gson fills end from the JSON key "end"; it stays null when that key is missing.
 */
package com.fr.garmero.data.bean

import com.google.gson.annotations.SerializedName

data class VoiceLabelBean(
    @SerializedName("end") val end: Boolean?
)
