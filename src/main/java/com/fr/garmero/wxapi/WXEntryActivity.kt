/*
 * The activity that the WeChat SDK opens with its answers. Every intent, whether it arrives at
 * creation or on reuse, is handed to IWXAPI, which calls onResp back on this activity. Only a
 * successful SendAuth answer is forwarded over the default EventBus.
 */
package com.fr.garmero.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fr.garmero.data.bean.FrEvent
import com.fr.garmero.ui.login.LoginActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * WeChat returns its answers here. A successful login answer hands the code to LoginActivity as a
 * FrEvent keyed wxLoginSuccess.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // A reused instance receives its new intent here. setIntent keeps getIntent in step before
        // the SDK parses the intent.
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(FrEvent(LoginActivity.wxLoginSuccess, resp.code))
        }
        // The activity finishes whether or not anything was posted, so a cancelled or failed login
        // also closes it.
        finish()
    }
}
