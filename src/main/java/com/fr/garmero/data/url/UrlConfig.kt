/*
 * Holds the options that the URL classes read and pass to UrlAppendUtil. The fields id,
 * isAddToken, isAddGps, content and mFromPage have no defaults and must always be given.
 */
package com.fr.garmero.data.url

data class UrlConfig(
    val id: String, //跳转内容id
    val isAddToken: Boolean, //是否直接跳转webV（带token）
    val isAddGps: Boolean, //是否定位到大纲内容
    val content: String, //webv里的文本内容
    val webColor:String = "", //webv背景颜色设置(16进制)
    val pure:Boolean = false,//是否阅读模式
    val question:Boolean = true,//是否有问题标识
    val note:Boolean = true,//是否有笔记标识
    val textSize:Int = 16,
    val mFromPage:Int,
    val menuParagraphId:Int = 0
)
