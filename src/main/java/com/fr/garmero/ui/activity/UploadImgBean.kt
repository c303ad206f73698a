package com.fr.garmero.ui.activity

import android.net.Uri

/**
 * 图片上传的bean实体类
 * */
data class UploadImgBean(
    var imgPath: String,
    var imgPathUri: Uri?,
    var isAddImg: Boolean
)
