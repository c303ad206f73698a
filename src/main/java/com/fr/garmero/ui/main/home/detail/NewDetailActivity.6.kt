package com.fr.garmero.ui.main.home.detail

import android.graphics.BitmapFactory
import android.view.View
import android.widget.PopupWindow
import com.fr.garmero.R
import com.fr.garmero.databinding.ActivityDetailNewBinding
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.WxUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLEncoder

@AndroidEntryPoint
class NewDetailActivity : BaseActivity<ActivityDetailNewBinding, DetailViewModel>() {

    companion object {
        const val APP_ID = "YOUR_WECHAT_APP_ID"
    }
    private var bottomPopupWindow: PopupWindow? = null
    /**
     * Selects the URL builder in getFRUrl and getShareFRUrl: 3 for article, 4 for case, anything
     * else falls through to mType.
     */
    private var mFromType = 0
    private var mSourceType = -1 //打开法规的来源
    private var mFromPage = 0 //来源页面
    private lateinit var iwxapi: IWXAPI
    var question = true //是否显示问号
    lateinit var mTitle: String  //标题
    lateinit var mId: String //id
    internal var mIsStatuteRelation = false
    private var mContent = "" //法规高亮内容
    var webColor = ""
    private var baseUrl: String? = null

    fun getAuthority():String {
        return "www.portal.example"
    }

    var mType = 0//类型 1-法规 2-文章

    private var mSubTitle = "" //摘要 分享语

    private var menuParagraphId = 0

    private var textSize = 16
    private var pure = false
    private var note = true // 是否显示笔记

    /**
     * Must run before shareToWx, because iwxapi is lateinit and reading it first throws
     * UninitializedPropertyAccessException.
     */
    private fun regToWx(){
        // 通过WXAPIFactory工厂, 获取IWXAPI的实例
        iwxapi = WXAPIFactory.createWXAPI(this, APP_ID, true)
        iwxapi.registerApp(APP_ID)
    }

    private fun shareToWx(scene:Int) {
        // If WeChat is missing, no request is built and only a toast is shown.
        if(iwxapi.isWXAppInstalled) {
            val webpage = WXWebpageObject()
            // replace removes every "app/" in the whole string, including any in the base URL or
            // id, not only the first one.
            webpage.webpageUrl = getShareLoadUrl(false).replace("app/","")

            val msg = WXMediaMessage(webpage)

            msg.title = if (mIsStatuteRelation) "$mTitle-关联图谱" else mTitle
            msg.description = mSubTitle

            val bmp = BitmapFactory.decodeResource(resources, R.mipmap.ic_logo)
            // decodeResource returns null when the resource cannot be decoded, and the !! then
            // throws.
            msg.thumbData = WxUtil.bmpToByteArray(bmp!!, true) ;  // 设置缩略图

            val req = SendMessageToWX.Req()
            req.transaction = WxUtil.buildTransaction("webpage")
            req.message = msg
            // The caller's scene picks where the share lands, using the SendMessageToWX.Req scene
            // constants.
            req.scene = scene
            iwxapi.sendReq(req)
        }else {
            ToastUtil.showCenter("您的设备没有安装微信")
        }
    }

    private fun getShareLoadUrl(isAddToken: Boolean = true): String {
        var url = ""
        // A relation graph ignores mSourceType and mFromType and always uses the fixed host, never
        // CommonUtil.getBaseUrl().
        if (mIsStatuteRelation){
            url += "/laws/${mId}/preview"
            // The token is the first query parameter when present, so the viewType below opens
            // with "&" after it and with "?" without it.
            url += if (isAddToken) "?token=" + SpUtil.getString("token") else ""
            when (mFromPage) {
                11 -> url += if (isAddToken) "&viewType=1" else "?viewType=1"
                12 -> url += if (isAddToken) "&viewType=2" else "?viewType=2"
            }
            val RUL = "https://www.portal.example" + url
            // Masks the token value up to the next "&" or "#" before logging, e.g.
            // "?token=abc&viewType=1" becomes "?token=***&viewType=1".
            LogUtil.i("详情页面加载的路径:", RUL.replace(Regex("token=[^&#]*"), "token=***"))
            return RUL
        }

        // Source types 0 and any unknown value both go through getShareFRUrl.
        url = when (mSourceType){
            0 -> getShareFRUrl(isAddToken)
            1 -> {
                url += "dynamic/" + mId
                url += if (isAddToken) "?token=" + SpUtil.getString("token") else ""
                when (mFromPage) {
                    11 -> url += if (isAddToken) "&viewType=1" else "?viewType=1"
                    12 -> url += if (isAddToken) "&viewType=2" else "?viewType=2"
                }
               CommonUtil.getBaseUrl() + url
            }
            2 -> {
                url += "full/$mId.html"
                url += if (isAddToken) "?token=" + SpUtil.getString("token") else ""
                when (mFromPage) {
                    11 -> url += if (isAddToken) "&viewType=1" else "?viewType=1"
                    12 -> url += if (isAddToken) "&viewType=2" else "?viewType=2"
                }
                CommonUtil.getBaseUrl() + url
            }
            else -> getShareFRUrl(isAddToken)
        }
        LogUtil.i("详情页面加载的路径:", url.replace(Regex("token=[^&#]*"), "token=***"))
        return url
    }

    private fun getShareFRUrl(isAddToken: Boolean = true): String {
        var url = ""
        when (mFromType) {
            3 -> {
                // Type 3 and the mType branch build on the baseUrl field, while type 4 builds on
                // CommonUtil.getBaseUrl().
                url = baseUrl + "articles/$mId.html"
                url += if (isAddToken) "?token=" + SpUtil.getString("token") else ""
                when (mFromPage) {
                    11 -> url += if (isAddToken) "&viewType=1" else "?viewType=1"
                    12 -> url += if (isAddToken) "&viewType=2" else "?viewType=2"
                }
            }
            4 -> {
                url += "cases/$mId.html"
                url += if (isAddToken) "?token=" + SpUtil.getString("token") else ""
                when (mFromPage) {
                    11 -> url += if (isAddToken) "&viewType=1" else "?viewType=1"
                    12 -> url += if (isAddToken) "&viewType=2" else "?viewType=2"
                }
                url = CommonUtil.getBaseUrl() + url
            }
            else -> {
                // An mType outside 1..4 matches no branch and the share URL stays empty.
                when (mType) {
                    1 -> {
                        url = baseUrl + "laws/$mId.html"
                    }

                    2 -> {
                        url = baseUrl + "articles/$mId.html"
                    }

                    3 -> {
                        url = baseUrl + "cases/$mId.html"
                    }

                    4 -> {
                        url = baseUrl + "fucas/$mId.html"
                    }
                }
            }
        }
        return url
    }

    /***
     * 获取加载的url
     * isAddGps为true时附带段落gps参数
     */
    private fun getLoadUrl(isAddGps: Boolean = false, isAddToken: Boolean = true): String {
        var url = ""
        if (mIsStatuteRelation){
            // The in-app relation page is under "/app/law/", while the shared one in
            // getShareLoadUrl is under "/laws/" and carries no display parameters.
            url += "/app/law/${mId}/preview"
            url += if (isAddToken) "?token=" + SpUtil.getString("token") else ""
            when (mFromPage) {
                11 -> url += if (isAddToken) "&viewType=1" else "?viewType=1"
                12 -> url += if (isAddToken) "&viewType=2" else "?viewType=2"
            }
           val RUL = "https://www.portal.example" + url
            LogUtil.i("详情页面加载的路径:", RUL.replace(Regex("token=[^&#]*"), "token=***"))
            return RUL
        }
        url = when (mSourceType){
            0 -> getFRUrl(isAddToken)
            1 -> {
                url += "app/dynamic/" + mId
                url += if (isAddToken) "?token=" + SpUtil.getString("token") else ""
                when (mFromPage) {
                    11 -> url += if (isAddToken) "&viewType=1" else "?viewType=1"
                    12 -> url += if (isAddToken) "&viewType=2" else "?viewType=2"
                }
                // The "#fontSize" fragment must stay last: everything after "#" is a fragment that
                // is not sent to the server, so any parameter placed after it would leave the
                // query.
                url += ("&backgroundColor=" + webColor
                        + (if (isAddGps) "&gps=$menuParagraphId" else "")
                        + "&pure=" + pure + "&question="
                        + question
                        + "&note=" + note
                        + (if (mContent.isNotEmpty()) "&content=" + URLEncoder.encode(mContent, "UTF-8") else "")
                        + "#fontSize=" + textSize)
                CommonUtil.getBaseUrl() + url
            }
            2 -> {
                url += "app/full/" + mId
                url += if (isAddToken) "?token=" + SpUtil.getString("token") else ""
                when (mFromPage) {
                    11 -> url += if (isAddToken) "&viewType=1" else "?viewType=1"
                    12 -> url += if (isAddToken) "&viewType=2" else "?viewType=2"
                }
                url += ("&backgroundColor=" + webColor
                        + (if (isAddGps) "&gps=$menuParagraphId" else "")
                        + "&pure=" + pure + "&question="
                        + question
                        + "&note=" + note
                        + (if (mContent.isNotEmpty()) "&content=" + URLEncoder.encode(mContent, "UTF-8") else "")
                        + "#fontSize=" + textSize)
                CommonUtil.getBaseUrl() + url
            }
            else -> getFRUrl(isAddToken)
        }
        LogUtil.i("详情页面加载的路径:", url.replace(Regex("token=[^&#]*"), "token=***"))
        return url
    }

    private fun getFRUrl(isAddToken: Boolean = true): String {
        var url = ""
        when (mFromType) {
            3 -> {
                url = baseUrl + "app/article/$mId"
                url += if (isAddToken) "?token=" + SpUtil.getString("token") else ""
                when (mFromPage) {
                    11 -> url += if (isAddToken) "&viewType=1" else "?viewType=1"
                    12 -> url += if (isAddToken) "&viewType=2" else "?viewType=2"
                }
            }
            4 -> {
                url += "app/case/$mId"
                url += if (isAddToken) "?token=" + SpUtil.getString("token") else ""
                when (mFromPage) {
                    11 -> url += if (isAddToken) "&viewType=1" else "?viewType=1"
                    12 -> url += if (isAddToken) "&viewType=2" else "?viewType=2"
                }
                url = CommonUtil.getBaseUrl() + url
            }
            else -> {
                val prefix = when (mType) {
                    // Each prefix already ends with "?", so a token follows it directly.
                    1 -> baseUrl + "app/law/$mId?" + (if (isAddToken) "token=" + SpUtil.getString("token") else "")
                    2 -> baseUrl + "app/eassy/$mId?" + (if (isAddToken) "token=" + SpUtil.getString("token") else "")
                    3 -> baseUrl + "app/case/$mId?" + (if (isAddToken) "token=" + SpUtil.getString("token") else "")
                    4 -> baseUrl + "app/fucas/$mId?" + (if (isAddToken) "token=" + SpUtil.getString("token") else "")
                    else -> null
                }
                // The "#fontSize" fragment is appended last so that every parameter before it
                // stays in the query string.
                url = prefix + (if (isAddToken) "&" else "?") + "backgroundColor=" + webColor + "&gps=" + menuParagraphId + "&pure=" + pure + "&question=" + question + when (mFromPage) {
                    11 -> "&viewType=1"
                    12 -> "&viewType=2"
                    else -> ""
                } + "&note=" + note + (if (mContent.isNotEmpty()) "&content=" + URLEncoder.encode(mContent, "UTF-8") else "") +
                        "#fontSize=" + textSize
            }
        }
        return url
    }

    /**
     * 关闭底部菜单窗口
     */
    private fun closeDetailMenuWindow() {
        // The shadow is hidden and focus restored before dismiss. The safe call covers a popup
        // that was never created.
        mBinding.shadowView.visibility = View.GONE
        isPenetrationFocus(true)
        bottomPopupWindow?.dismiss()
    }

}
