/*
 * Receives WeChat pay answers. IWXAPI parses each incoming intent, whether at creation or on
 * reuse, and calls onResp. onResp maps a pay answer's result code to one of PayActivity's event
 * keys, posts it on the default EventBus and then finishes.
 */
package com.fr.garmero.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fr.garmero.data.bean.FrEvent
import com.fr.garmero.ui.main.newView.pay.PayActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * WeChat returns the pay result here. It goes to PayActivity as a FrEvent keyed paySuccess,
 * payCancel or payError, with the error code as its value.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // Only pay answers are posted. Any other response type just closes the activity.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // For example, ERR_USER_CANCEL posts PAY_CANCEL with that code as text. Any code other
            // than ERR_OK or ERR_USER_CANCEL becomes PAY_ERROR.
            val key = when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> PayActivity.PAY_SUCCESS
                BaseResp.ErrCode.ERR_USER_CANCEL -> PayActivity.PAY_CANCEL
                else -> PayActivity.PAY_ERROR
            }
            EventBus.getDefault().post(FrEvent(key, resp.errCode.toString()))
        }
        finish()
    }
}
