package com.fr.garmero.data.url

/**
 * Seven page types, each with a SHARE_ counterpart.
 */
enum class UrlType{
    LAW, //法条
    FUL_LAW,//完整法条
    DYNAMIC,//生效法律
    CASE,//相关案例
    CASE_FUL,//法研案例
    ARTICLE,//法律文章
    PREVIEW,//预览

    SHARE_LAW,//法条
    SHARE_FUL_LAW,//完整法条
    SHARE_DYNAMIC,//生效法律
    SHARE_CASE,//相关案例
    SHARE_CASE_FUL,//法研案例
    SHARE_ARTICLE,//法律文章
    SHARE_PREVIEW,//预览
}
