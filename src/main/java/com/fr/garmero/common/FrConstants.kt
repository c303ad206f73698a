/*
 * Holds the app's shared constants: web addresses and relative page paths, numeric type codes
 * grouped into nested objects, string keys for saved values, and the codes API responses are
 * checked against. All members are const, so their values are inlined into callers at compile
 * time, and a change needs those callers rebuilt too.
 */
package com.fr.garmero.common

object FrConstants {
    const val BUGLY_ID = "YOUR_BUGLY_APP_ID"

    // 微信AppId
    const val WX_ID = "YOUR_WX_APP_ID"

    //极光 sequence
    const val JG_SEQUENCE = 111


    const val CHROME_PACKAGE = "com.android.chrome"

    const val FR_APP_PACKAGE_NAME = "com.fr.lawapp"
    /**
     * The template uses only another const, which lets this stay a compile-time const; changing
     * the package name changes this link too.
     */
    const val FR_APP_URL = "https://a.app.qq.com/o/simple.jsp?pkgname=${FR_APP_PACKAGE_NAME}"
    /**
     * All three base addresses end in '/', and the static paths below have no leading slash, so a
     * path can be appended directly to whichever base is chosen.
     */
    const val FR_WEB_BASE_URL_TEST = "http://staging.portal.example/"
    const val FR_WEB_BASE_URL_DEV = "http://192.168.0.27:9001/"
    const val FR_WEB_BASE_URL = "https://www.portal.example/"

    const val SERVICE_URL = "static/service" //服务协议
    const val PRIVATE_URL = "static/private"//隐私协议
    const val DEL_URL = "static/del"//注销协议
    const val OFF_URL = "static/off"//注销确认协议
    const val PERSONAL_INFO_URL = "static/info"//个人信息收集清单
    const val THIRD_OTHER_URL = "static/other"//第三方明示清单
    const val VIP_INFO_URL1 = "static/vipinfo/1"//vip介绍
    const val VIP_INFO_URL2 = "static/vipinfo/2"//vip介绍
    const val VIP_INFO_URL3 = "static/vipinfo/3"//vip介绍




    /**
     * 资源类型
     */
    object ResourceType {
        //法律法规
        const val STATUTE = 1
        const val ARTICLE = 2

        //商事案例
        const val CASES = 3
        const val CASES_FUL = 4
        const val STATUTE_FUL = 5
        /**
         * The codes skip 6, 7 and 9 to 12, so they cannot serve as list indexes. PREVIEW repeats
         * the 13 used by SourceType.PREVIEW.
         */
        const val DYNAMIC = 8
        const val PREVIEW = 13

        const val POINT = 14
    }

    /**
     * 系统请求类型
     */
    object SourceType {
        /**
         * These run without gaps from 0 to 13, so a new type would take 14. The values overlap the
         * numbers in ResourceType and DetailType, so code must know which object a value came
         * from.
         */
        const val FR_TYPE = 0
        const val RD_TYPE = 1
        const val RL_TYPE = 2
        const val CASE_TYPE = 3

        const val CASE_FUL_TYPE = 4
        const val ARTICLE_TYPE = 5
        const val DYNAMIC_TYPE = 6

        const val ND_ABOUT_LAW_TYPE = 7
        const val ND_INTER_LAW_TYPE = 8


        const val ND_ABOUT_ARTICLE_TYPE = 9
        const val ND_ABOUT_CASE_TYPE = 10

        const val PUSH_RECEIVER = 11
        const val PUSH_LIST = 12
        const val PREVIEW = 13

    }

    const val USER_ID = "USER_ID"
    const val USER_ROLE = "userRole" //用户角色
    const val TOKEN = "token"

    const val NICK = "nick"
    const val AVATAR = "avatar"

    const val HELPER_NUMBER = "helperNumber"
    const val APPLICABLE_MODULES = "applicableModules"
    const val PREVIEW_TIP_NUM = "previewTipNum"

    /**
     * BaseVmActivity writes false under this key through SpUtil when the view model asks for
     * login. A saved value is found only by this exact string, so changing it loses the stored
     * state.
     */
    const val IS_LOGIN= "isLogin"
    const val AFTER_VERIFY_PHONE_NUMBER = "afterVerifyPhoneNumber" // 登录之后再验证手机号码


    const val IS_SHOW_PERMISSION = "isShowPermission"
    const val IS_SHOW_GUID = "isShowGuid"
    /**
     * The key strings mix camel case, upper case and underscores, so each value has to be copied
     * exactly rather than derived from the constant name.
     */
    const val IS_CAN_INIT = "IS_CAN_INIT"
    const val IS_PERMISSION_APPLY_USE = "IS_PERMISSION_APPLY_USE"
    const val DETAIL_TEXT_SIZE = "detailTextSize" // 详情页字体大小
    const val DETAIL_MODEL = "detailModel" // 详情页模式
    const val DETAIL_BACKGROUND = "detailBackground" // 详情页背景
    const val  IS_GROUP= "isGroup"
    const val  IS_SHOW_2= "isShow2"
    const val  IS_STATUTE_RELATION= "isStatuteRelation" // 是不是 法律法规
    const val IS_EXACT_MATCH = "isExactMatch" // 是不是 精确搜
    const val IS_SHOW_QUESTION = "isShowQuestion" // 是否显示热门问题
    const val IS_SHOW_NOTE = "isShowNote"
    const val IS_SHOW_INTRO = "isShowIntro"

    const val REGULATION_CLASSIFICATION_SELECTED_1 = "REGULATION_CLASSIFICATION_SELECTED_1"
    const val REGULATION_CLASSIFICATION_SELECTED_2 = "REGULATION_CLASSIFICATION_SELECTED_2"

    const val LAST_VIP_EXPIRE_TIP_TIME = "LAST_VIP_EXPIRE_TIP_TIME" // 上次 vip 到期提示时间
    const val LAST_MEMBERSHIP_EXPIRE_TIP = "lastMembershipExpireTip" // 上次 会员 到期提示时间
    const val IS_FIRST_OPEN_DETAIL = "is_first_open_detail"
    const val IS_VERIFY_PHONE_NUMBER = "isVerifyPhoneNumber" // 是否去验证 手机号码
    const val SET_BRIGHTNESS = "set_brightness"






    const val VERSION_TYPE = 2 // 1 -> 安卓（googlePlay），2 -> 安卓（组织架构），3 -> IOS（AppStore）
    /**
     * The API result codes are strings, so a response code is compared as text, not as a number.
     */
    const val API_SUCCESS_CODE = "9999"
    const val API_FAILURE_CODE = "5555"
    const val API_INTERNET_CODE = "1111"
    const val API_INTERNET_MESSAGE = "No Internet Connection"
    const val API_SOMETHING_WENT_WRONG_MESSAGE = "Something went wrong"

    const val API_FAILED_CODE = "2222"

    /**
     * Each CODE_n constant holds exactly n, so the name says nothing beyond the number; changing a
     * value without renaming leaves the two out of step.
     */
    const val CODE_9 = 9


    const val CODE_7 = 7

    const val CODE_1 = 1
    const val CODE_2 = 2
    const val CODE_4 = 4
    const val CODE_10 = 10
    const val CODE_11 = 11
    const val CODE_12 = 12
    const val CODE_13 = 13
    const val CODE_14 = 14
    const val CODE_17 = 17
    const val CODE_18 = 18
    const val CODE_19 = 19
    const val CODE_20 = 20
    const val CODE_21 = 21
    const val CODE_22 = 22
    const val CODE_29 = 29
    const val CODE_54 = 54
    const val CODE_55 = 55
    const val CODE_1001 = 1001
    const val CODE_1002 = 1002
    const val CODE_1003 = 1003
    const val CODE_1004 = 1004
    const val CODE_1005 = 1005
    const val CODE_1006 = 1006
    const val CODE_1010 = 1010
    const val CODE_1011 = 1011
    const val CODE_1012 = 1012
    const val CODE_1013 = 1013
    const val CODE_1014 = 1014
    const val CODE_1015 = 1015
    const val CODE_1016 = 1016
    const val CODE_1017 = 1017
    const val CODE_1018 = 1018
    const val CODE_1019 = 1019
    const val CODE_1020 = 1020
    const val CODE_1021 = 1021
    const val CODE_1028 = 1028
    const val CODE_1033 = 1033
    const val CODE_1042 = 1042
    const val CODE_1043 = 1043
    const val CODE_2001 = 2001
    const val CODE_2008 = 2008
    const val CODE_2009 = 2009
    const val CODE_2010 = 2010
    const val CODE_2011 = 2011
    const val CODE_2012 = 2012
    const val CODE_2017 = 2017
    const val CODE_2018 = 2018
    const val CODE_2023 = 2023
    const val CODE_2024 = 2024
    const val CODE_3001 = 3001
    const val CODE_4014 = 4014
    const val CODE_4015 = 4015
    const val CODE_7010 = 7010
    const val CODE_7011 = 7011
    const val CODE_7019 = 7019
    const val CODE_10011 = 10011
    const val CODE_10012 = 10012
    const val CODE_11003 = 11003
    const val CODE_11004 = 11004
    const val CODE_11005 = 11005
    const val CODE_11006 = 11006
    const val CODE_11007 = 11007
    const val CODE_11008 = 11008

    //法律法规阅读
    object DetailType {
        /**
         * 明细类型
         * 1:关联法条,2:通用法条,3:关联文章 4:类案推荐
         */
        const val ABOUT_LAW = 1 //  关联法条
        const val INTER_LAW = 2 // 通用法条
        const val ABOUT_ARTICLE = 3 // 关联专题文章

        const val ABOUT_CASE = 4 // 类案推荐

    }


    /**
     * 推荐类型
     * 1:法律法规 2:商事案例
     */

    object RecommendType {
        /**
         * The values 1 and 2 also appear in ResourceType, where 2 is ARTICLE rather than CASES, so
         * the codes of the two objects are not interchangeable.
         */
        const val STATUTE = 1
        const val CASES = 2
    }

    object UserAuditStatus {
        /**
         * Only 0, 1 and 2 are defined, so any other status value falls outside these named cases.
         */
        const val unauthorized = 0 // 未认证
        const val through = 1 // 通过
        const val notThrough = 2 // 不通过
    }




}
