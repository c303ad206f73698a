/*
 * Mutable pair joining a link id to an image string.
 */
package com.fr.garmero.data.bean

data class DetailImgBean(
    var linkId:String,
    var img:String
)
