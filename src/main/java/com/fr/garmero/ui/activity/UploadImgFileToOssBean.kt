package com.fr.garmero.ui.activity

import java.io.File

/**
 * 上传图片转换为oss文件的bean实体类
 * */
data class UploadImgFileToOssBean(
    var file: File,
    var path: String
)
