package com.fr.garmero.data.bean

/**
 * An uploaded feedback picture: its file name and its OSS path.
 */
data class ImageFile(
    val name: String,
    val path: String
)
