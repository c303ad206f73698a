package com.fr.garmero.ui.main.home.detail

import android.graphics.BitmapFactory
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.fr.garmero.R
import com.fr.garmero.data.bean.detail.RegulationMenuBean
import com.fr.garmero.databinding.ActivityNewDetailContentBinding
import com.fr.garmero.util.WxUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewContentActivity :
    BaseVMActivity<ActivityNewDetailContentBinding, DetailViewModel>() {

    private var pure = false
    private var question = true
    private var note = true

    private var mIsStatuteRelation = false

    /**
     * Must be set before shareToWx runs, or reading it throws.
     */
    private lateinit var mTitle: String

    private var mSubTitle = ""

    private var menuParagraphId = 0
    private var mLinkType = 0
    private var curBatchId: Long = 0

    fun mViewModelCaseObserve() {
        // Each block gets its own child coroutine so one suspending block does not hold up the
        // others; all are cancelled with the activity's lifecycle.
        lifecycleScope.launch {
            launch { viewModelCaseBlock1(this@NewContentActivity) }
            launch { viewModelCaseBlock2(this@NewContentActivity) }
            launch { viewModelCaseBlock3(this@NewContentActivity) }
            launch { viewModelCaseBlock4(this@NewContentActivity) }
        }
    }

    private fun detailInfoViewModelObserve() {
        getDetailInfoViewModel().paragraphId.observe(this) { integer ->
            menuParagraphId =
                integer
            // The id is stored before launching so the block reads the new value.
            lifecycleScope.launch { detailInfoBlock1(this@NewContentActivity) }
        }
        lifecycleScope.launch {
            launch { detailInfoBlock2(this@NewContentActivity) }
            launch { detailInfoBlock3(this@NewContentActivity) }
        }
        getDetailInfoViewModel().responseId.observe(this) { integer ->
            if (integer == null || integer != -1) {
                ToastUtil.showCenter("收藏成功,可在“我的收藏”中查看")
            }
        }
        getDetailInfoViewModel().deleteFavorites.observe(this) { integer ->
            if (integer != null) {
                // Only 0 shows the removed toast; null and other values show nothing.
                if (integer == 0) {
                    ToastUtil.showCenter("已取消收藏")
                }
            }
        }

        //目录
        getDetailInfoViewModel().regulations.observe(this
        ) { list ->
            ///菜单数据
            menuList = list
        }
    }


    /**
     * Stays empty until the regulations list first emits.
     */
    private var menuList: List<RegulationMenuBean> = java.util.ArrayList()


    private fun detailSettingViewModelObserve() {
        getDetailSettingViewModel().detailBackground.observe(this
        ) { s ->
            lifecycleScope.launch {
                detailSettingBlock1(this@NewContentActivity, s)
            }
        }
        getDetailSettingViewModel().detailTextSize.observe(this
        ) { integer ->
            textSize = integer
            lifecycleScope.launch { detailSettingBlock2(this@NewContentActivity) }
        }
        getDetailSettingViewModel().pure.observe(this
        ) { aBoolean ->
            lifecycleScope.launch {
                detailSettingBlock3(this@NewContentActivity, aBoolean)
            }
        }
        getDetailSettingViewModel().question.observe(this
        ) { aBoolean ->
            lifecycleScope.launch {
                detailSettingBlock4(this@NewContentActivity, aBoolean)
            }
        }
        getDetailSettingViewModel().note.observe(this
        ) { aBoolean ->
            lifecycleScope.launch {
                detailSettingBlock5(this@NewContentActivity, aBoolean)
            }
        }
    }

    private fun aboutLawViewModelObserve() {
        lifecycleScope.launch {
            launch { aboutLawBlock1(this@NewContentActivity) }
        }
    }

    private fun downloadViewModelObserve() {
        getDetailDownloadViewModel().downloadStatus.observe(this
        ) { s ->
            LogUtil.i("文件下载状态:$s")
            if (s != null) {
                // Only "1" shows the spinner and only "2" shows the success tip; null or any
                // unknown status hides both.
                when (s) {
                    "0" -> {
                        //结束
                        mBinding.flLoading.visibility = View.GONE
                        mBinding.clDownloadSuccessTip.visibility = View.GONE
                    }
                    "1" -> {
                        //下载中
                        mBinding.flLoading.visibility = View.VISIBLE
                        mBinding.clDownloadSuccessTip.visibility = View.GONE
                        ToastUtil.show("文件下载中。。。")
                    }
                    "2" -> {
                        //完成
                        mBinding.flLoading.visibility = View.GONE
                        mBinding.clDownloadSuccessTip.visibility = View.VISIBLE
                        ToastUtil.show("下载完成。。。")
                    }
                    else -> {
                        mBinding.flLoading.visibility = View.GONE
                        mBinding.clDownloadSuccessTip.visibility = View.GONE
                    }
                }
            } else {
                mBinding.flLoading.visibility = View.GONE
                mBinding.clDownloadSuccessTip.visibility = View.GONE
            }
        }
    }

    /**
     * 消息推送相关
     */
    private fun mPushMsgViewModelObserve() {
        getMPushMsgViewModel().beforeBatchIdRespLiveData.observe(this
        ) { bean ->
            if (bean != null) {
                // The server's beforeBatchId minus one is what is marked read, e.g. beforeBatchId
                // 10 marks batch 9 with the current link type.
                curBatchId = bean.beforeBatchId - 1
                getMPushMsgViewModel().postNoticeUpdateToRead(curBatchId, mLinkType)
            }
        }
    }

    /**
     * Must be initialised before shareToWx, which calls it first.
     */
    private lateinit var iwxapi //微信分享对象
            : IWXAPI
    private var textSize = 16

    /**
     * 分享到微信
     */
    private fun shareToWx(scene: Int) {
        // Nothing is built or sent when WeChat is absent.
        if (!iwxapi.isWXAppInstalled) {
            ToastUtil.showCenter("您的设备没有安装微信")
            return
        }
        val webpage = WXWebpageObject()
        // Every "app/" in the URL is removed, not just the first, e.g. "x/app/law/3" becomes
        // "x/law/3".
        val shareUrl = shareLoadUrl.replace("app/", "")
        webpage.webpageUrl = shareUrl
        //设置微信分享的标题、描述、缩略图
        val msg = WXMediaMessage(webpage)
        if (mIsStatuteRelation) {
            msg.title = "$mTitle-关联图谱"
        } else {
            msg.title = mTitle
        }
        msg.description = mSubTitle
        val bmp = BitmapFactory.decodeResource(resources, R.mipmap.ic_logo)
        // Throws if the logo resource fails to decode to a bitmap.
        msg.thumbData = WxUtil.bmpToByteArray(bmp!!, true)
        //发送消息给微信
        val req = SendMessageToWX.Req()
        req.transaction = WxUtil.buildTransaction("webpage")
        req.message = msg
        req.scene = scene
        iwxapi.sendReq(req)
    }


}
