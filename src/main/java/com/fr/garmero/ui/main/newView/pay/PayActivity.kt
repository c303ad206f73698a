/*
 * Shows a paid article's price, title and author and takes the user through WeChat payment for it.
 * initData registers with WeChat, reads the intent extras and asks PayViewModel for the user and
 * for either the article detail or the article link. observe writes the LiveData results into the
 * views and into mUserId. Pressing pay requests an order; when payBean emits, doWXPay turns it
 * into a PayReq, and the outcome returns as an FrEvent handled by onEventMainThread.
 */
package com.fr.garmero.ui.main.newView.pay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import com.fr.garmero.base.BaseVmActivity
import com.fr.garmero.data.bean.FrEvent
import com.fr.garmero.data.bean.PayInfoBean
import com.fr.garmero.databinding.ActivityPayBinding
import com.fr.garmero.util.setOnclickNoRepeat
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yechaoa.yutilskt.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint(BaseVmActivity::class)
class PayActivity : Hilt_PayActivity<ActivityPayBinding, PayViewModel>() {

    companion object{
        const val LINK_TYPE = "linkType"

        const val ORDER_ID = "orderId"

        const val ARTICLE_ID = "articleId"

        const val PAY_CANCEL = "payCancel"
        const val PAY_ERROR = "payError"
        const val PAY_SUCCESS = "paySuccess"
    }

    /**
     * Stays empty when the screen is opened with an article id instead of an order id, and is
     * still sent that way in the order body.
     */
    private var mOrderId = ""

    /**
     * Holds 0 until the userId LiveData emits a non-null value, so an early tap on pay sends
     * userId 0.
     */
    private var mUserId = 0

    private var mLinkType = 3;
    override fun viewModelClass(): Class<PayViewModel> {
        return PayViewModel::class.java
    }

    override fun getViewBinding(): ActivityPayBinding =
        ActivityPayBinding.inflate(layoutInflater)


    private lateinit var api : IWXAPI
    private lateinit var wxReceiver : BroadcastReceiver
    override fun initData() {
        super.initData()
        regToWx()
        // Falls back to link type 3 when the caller passes none.
        mLinkType = intent.getIntExtra(LINK_TYPE,3);
        mOrderId = intent.getStringExtra(ORDER_ID) ?: ""
        mViewModel.getUser()
        // ReadTipDialog passes only the article id; the order list passes the order.
        if (mOrderId.isEmpty()) {
            mViewModel.getArticleDetail(intent.getIntExtra(ARTICLE_ID, 0))
        } else {
            mViewModel.getArticleLink(mOrderId,mLinkType)
        }
    }

    override fun observe() {
        super.observe()
        mViewModel.userId.observe(this){
            if (it!=null){
                mUserId  = it
            }
        }
        mViewModel.articleDetail.observe(this){
            mBinding.tvPrice.text = it.price.toString()
            mBinding.tvTitle.text = it.title
            mBinding.tvTitle.text = if (it.title.isNullOrBlank()) it.remark else it.title
            if (it.author.isNullOrBlank() && it.publishTime.isNullOrBlank()){
                mBinding.tvAuthor.visibility = View.GONE
            }else{
                mBinding.tvAuthor.visibility = View.VISIBLE
                // Keeps only the first ten characters of publishTime, and shows "null" in place of
                // either missing part.
                mBinding.tvAuthor.text = "${it.author}  ·  ${it.publishTime?.substring(0,10)}"
            }
            mBinding.tvPayPrice.text = "${it.price}"
        }
        mViewModel.payBean.observe(this){
            // A null emission is ignored, so no payment starts.
            it?.let { it1 -> doWXPay(it1) }
        }
    }

    override fun setListener() {
        super.setListener()
        mBinding.toolbar.setNavigationOnClickListener {
            super.onBackPressed()
        }
        mBinding.btnPay.setOnclickNoRepeat {
            // Builds the order body from the current fields at click time, not at screen start.
            mViewModel.articleOrder(HashMap<String?, Any?>().apply {
                put("orderId", mOrderId)
                put("userId", mUserId)
            })
        }
    }

    private fun regToWx(){
        val WX_APP_ID = "YOUR_WX_APP_ID"
        // The api object is shared with the receiver and with doWXPay, so regToWx must run before
        // any payment.
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true)

        // Re-register the app whenever WeChat asks for a refresh
        wxReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                api.registerApp(WX_APP_ID)
            }
        }
        // Paired with unregisterReceiver in onDestroy, which relies on wxReceiver having been set
        // here.
        registerReceiver(wxReceiver, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }
// 发起微信支付
    private fun doWXPay(payBean: PayInfoBean) {
        val req = PayReq()
        req.appId = payBean.appId
        req.partnerId = payBean.partnerId
        req.prepayId = payBean.prepayId
        // Fixed value; every other field is copied from the server's PayInfoBean.
        req.packageValue = "Sign=WXPay"
        req.nonceStr = payBean.nonceStr
        req.timeStamp = payBean.timestamp
        req.sign = payBean.sign
        // Without WeChat on the device the request is not sent, and the order stays unpaid.
        if (!api.sendReq(req)) onEventMainThread(FrEvent(PAY_ERROR, ""))

    }


    override fun onStart() {
        super.onStart()
        // Events are only received between onStart and onStop; a result posted while stopped is
        // not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
    @Subscribe
    fun onEventMainThread(event: FrEvent) {
        when(event.key){
            PAY_ERROR ->{
                ToastUtil.show("支付失败")
            }
            PAY_SUCCESS ->{
                ToastUtil.show("支付成功")
                // The caller receives result code 1001 only on success.
                setResult(1001)
                finish()
            }
            PAY_CANCEL ->{
                ToastUtil.show("支付取消")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(wxReceiver)
    }
}
