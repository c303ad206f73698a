/*
 * A dialog that sends a titled link to WeChat, either as a chat message or to Moments, or copies
 * the link to the clipboard. The title and url are written into the fragment arguments when the
 * dialog is built and read back from them on every use, so a dialog the system restores still has
 * them. initView first sets the Compose content with four callbacks and then registers the WeChat
 * API. The share callbacks depend on that registration, because shareToWx reads the lateinit
 * iwxapi.
 */
package com.fr.garmero.ui.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.fr.garmero.R
import com.fr.garmero.base.BaseDialogFragment
import com.fr.garmero.data.bean.ShareToWx
import com.fr.garmero.databinding.DialogShareToWxBinding
import com.fr.garmero.ui.main.home.detail.screen.ShareToWxScreen
import com.fr.garmero.util.WxUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yechaoa.yutilskt.ToastUtil

class ShareDialog(shareToWxData: ShareToWx? = null) :
    BaseDialogFragment<DialogShareToWxBinding>() {

    // The title and link travel in the arguments, which the system hands back to the dialog it
    // restores.
    init {
        arguments = Bundle().apply {
            putString("title", shareToWxData?.title)
            putString("url", shareToWxData?.url)
        }
    }

    /**
     * Rebuilt from the arguments on each read. Both keys must hold non-null strings, so the dialog
     * has to be constructed with shareToWxData given.
     */
    private val shareToWxData: ShareToWx
        get() = ShareToWx(requireArguments().getString("title")!!, requireArguments().getString("url")!!)

    /**
     * Assigned in regToWx during initView and used only by shareToWx.
     */
    private lateinit var iwxapi: IWXAPI

    override fun getViewBinding(): DialogShareToWxBinding =
        DialogShareToWxBinding.inflate(layoutInflater)

    override fun initView(view: View) {
        initBaseView()
        dialog?.window?.setNavigationBarColor(
            ContextCompat.getColor(requireContext(), R.color.white)
        )

        regToWx()
    }


    private fun initBaseView() {
        mBinding?.shareToWxCompose?.setContent {
            // The callbacks are, in order: close, share to chat (scene 0), share to Moments (scene
            // 1), and copy the url.
            ShareToWxScreen(
                { dismiss() },
                { shareToWx(0) },
                { shareToWx(1) },
                { val cmb =
                    activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Only the url is copied; the title is not put on the clipboard.
                cmb.setPrimaryClip(ClipData.newPlainText("label", shareToWxData.url))
                    ToastUtil.show("已复制")
                }
            )

        }
    }

    private fun regToWx() {
        iwxapi =
            WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true)
        // Registers the same app id that the API was created with.
        iwxapi.registerApp("YOUR_WX_APP_ID")
    }

    private fun shareToWx(friendType: Int) {
        // Shows a centred toast and returns without building a request when WeChat is not
        // installed.
        if (!iwxapi.isWXAppInstalled) {
            ToastUtil.showCenter("您的设备没有安装微信")
            return
        }
        //初始化一个WXWebpageObject对象,填写url
        val webpage = WXWebpageObject()
        // The link, title and empty description all go into one web-page message.
        webpage.webpageUrl = shareToWxData.url
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        val msg = WXMediaMessage(webpage)
        msg.title = shareToWxData.title
        msg.description = ""
        //缩略图使用应用图标
        val bmp: Bitmap = BitmapFactory.decodeResource(context?.resources, R.mipmap.ic_logo)
        msg.thumbData = WxUtil.bmpToByteArray(bmp, true)

        //构造一个Req
        val req = SendMessageToWX.Req()
        req.transaction = WxUtil.buildTransaction("webpage")
        req.message = msg
        // Passed straight through from the caller, so only the 0 and 1 wired in initBaseView reach
        // here.
        req.scene = friendType //0 会话, 1 朋友圈

        //调用api接口，发送数据到微信
        iwxapi.sendReq(req)


    }

    override fun isBottom() = true


}
