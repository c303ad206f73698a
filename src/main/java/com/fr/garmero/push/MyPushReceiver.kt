/*
 * Handles push SDK callbacks: alias results, custom messages and arrivals are only logged, while a
 * tapped notification is routed to a screen by its JSON extras. Extras with a size of two or more
 * open the message list, and a single message opens the detail screen chosen by linkType. Extras
 * without a size may open the main screen. The job field ties the trajectory upload coroutine to
 * notification dismissal, which cancels it.
 */
package com.fr.garmero.push

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.fr.garmero.data.http.RetrofitClient
import com.fr.garmero.ui.main.MainActivity
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.ui.main.my.msg.ui.PushMsgActivity
import com.fr.garmero.ui.splash.SplashActivity
import com.google.gson.Gson
import com.yechaoa.yutilskt.ActivityUtil
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class MyPushReceiver : JPushMessageReceiver() {
    /**
     * The alias is logged on its own only when the operation reports error code 0; otherwise only
     * the whole message is logged.
     */
    override fun onAliasOperatorResult(context: Context, message: JPushMessage) {
        super.onAliasOperatorResult(context, message)
        LogUtil.i("onAlias--$message")
        if (message.errorCode == 0) {
            val alias = message.alias
            LogUtil.i(alias)
        }
    }

    override fun onMessage(context: Context, message: CustomMessage) {
        super.onMessage(context, message)
        LogUtil.i("$message")
    }

    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {
        super.onNotifyMessageArrived(context, message)
        LogUtil.i("Arrived--$message")
    }

    /**
     * Holds the coroutine started by uploadSaveTrajectory; it is replaced on each upload and
     * cleared on dismissal, so only the latest upload can be cancelled.
     */
    private var job: Job? = null
    /**
     * Dismissing any notification cancels the stored upload, if there is one, and forgets it.
     */
    override fun onNotifyMessageDismiss(context: Context, message: NotificationMessage) {
        super.onNotifyMessageDismiss(context, message)
        //消息取消
        job?.cancel()
        job = null
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        super.onNotifyMessageOpened(context, message)
        LogUtil.i("Opened--$message")
        //点击
        if (TextUtils.isEmpty(message.notificationExtras)) {
            // Empty or null extras cannot be routed, so the main screen is opened instead.
            ActivityUtil.start(MainActivity::class.java)
        } else {
            val extras: JSONObject? = JSONObject(message.notificationExtras)
            var id: String? = null
            var size: String? = null
            var type: String? = null
            var linkType: String? = null
            var linkId: String? = null
            var batchId: String? = null
            var beforeBatchId: String? = null
            var linkTitle: String? = null
            // Only the eight listed keys are read; other keys are ignored, and missing ones stay
            // null, which the branches below treat as absent.
            extras?.keys()?.forEach { key ->
                when (key) {
                    "id" -> id = extras.optString(key)
                    "size" -> size = extras.optString(key)
                    "type" -> type = extras.optString(key)
                    "linkType" -> linkType = extras.optString(key)
                    "linkId" -> linkId = extras.optString(key)
                    "batchId" -> batchId = extras.optString(key)
                    "beforeBatchId" -> beforeBatchId = extras.optString(key)
                    "linkTitle" -> linkTitle = extras.optString(key)//标题
                }
            }

            // A present size chooses between the list path and the single-message path; without a
            // size, only type is consulted.
            if (size != null) {
                // size is parsed as an Int: "3" or "2" opens the push message list, while "1" or
                // "0" takes the single-message path.
                if (size?.toInt()!! >= 2) {//多条
                    val bundle = Bundle()
                    // linkType falls back to 1 when absent and the string fields fall back to
                    // empty strings, so the list screen receives every key.
                    bundle.putInt("type", linkType?.toInt() ?: 1)
                    bundle.putString("batchId", batchId ?: "")
                    bundle.putString("beforeBatchId", beforeBatchId ?: "")
                    bundle.putString("from_push_linkId", linkId ?: "")
                    bundle.putString("from_push_linkType", linkType ?: "")
                    ActivityUtil.start(PushMsgActivity::class.java, bundle)
                } else {//单条
                    // Without a linkId there is nothing to open, so the user is told and sent to
                    // the splash screen.
                    if (linkId == null) {
                        ToastUtil.show("推送消息不存在！")
                        ActivityUtil.start(SplashActivity::class.java)
                    } else {
                        // linkType picks the detail variant: 1 sends type 1, 2 sends type 3 and 3
                        // sends type 8, all with from_page 11; any other number opens nothing.
                        when (linkType?.toInt()) {
                            null -> {
                                ToastUtil.show("消息类型异常")
                                ActivityUtil.start(SplashActivity::class.java)
                            }
                            1 -> {
                                val intent = Intent(context, NewContentActivity::class.java)
                                intent.putExtra("title", linkTitle ?: "")
                                intent.putExtra("id", linkId)
                                intent.putExtra("link_type", linkType!!.toInt())
                                intent.putExtra("type", 1)
                                intent.putExtra("from_page", 11)
                                intent.putExtra("source_type", 0)
                                // MainActivity is started before the detail screen, which is then
                                // launched from whatever activity is current, or from the
                                // receiver's context when there is none.
                                ActivityUtil.start(MainActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                (ActivityUtil.currentActivity ?: context).startActivity(intent)
                            }
                            2 -> {
                                //活动
                                val intent = Intent(context, NewContentActivity::class.java)
                                intent.putExtra("title", linkTitle ?: "")
                                intent.putExtra("id", linkId)
                                intent.putExtra("link_type", linkType!!.toInt())
                                intent.putExtra("type", 3)
                                intent.putExtra("from_page", 11)
                                ActivityUtil.start(MainActivity::class.java)
                                // NEW_TASK is added only on the fallback to the receiver context,
                                // because starting an activity from a non-activity context
                                // requires it.
                                ActivityUtil.currentActivity?.startActivity(intent)
                                    ?: context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            }
                            // Same as linkType 2, but with detail type 8, an empty content extra
                            // and source_type 1.
                            3 -> {
                                //去案件
                                val intent = Intent(context, NewContentActivity::class.java)
                                intent.putExtra("title", linkTitle ?: "")
                                intent.putExtra("id", linkId)
                                intent.putExtra("link_type", linkType!!.toInt())
                                intent.putExtra("type", 8)
                                intent.putExtra("from_page", 11)
                                intent.putExtra("content", "")
                                intent.putExtra("source_type", 1)
                                ActivityUtil.start(MainActivity::class.java)
                                ActivityUtil.currentActivity?.startActivity(intent)
                                    ?: context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            }
                        }
                    }
                }
            } else {
                // Without a size, MainActivity opens unless type is "1" or "4"; a missing type
                // still opens it, and nothing opens when there is no current activity.
                if ("1" != type && !TextUtils.equals(type, "4")) {
                    val i = Intent(context, MainActivity::class.java)
                    ActivityUtil.currentActivity?.startActivity(i)
                }
            }
        }
    }

    //上传动态
    private fun uploadSaveTrajectory() {
        // Gson turns this map into a JSON object that holds code 11008 and sourceType 2, which
        // becomes the request body.
        val origMap = hashMapOf<String, Any>()
        origMap["code"] = 11008
        origMap["sourceType"] = 2
        val strEntity = Gson().toJson(origMap)
        val body = strEntity.toRequestBody("application/json".toMediaTypeOrNull())
        // The call runs on the IO dispatcher in a new scope that is not tied to any lifecycle;
        // only onNotifyMessageDismiss cancels it, through job.
        job = CoroutineScope(Dispatchers.IO).launch {
            try {
                // Any exception from the request is caught and only its message is logged, so a
                // failed upload is neither retried nor reported.
                RetrofitClient.apiService.saveTrajectory(body)
            } catch (e: Exception) {
                LogUtil.i("${e.message}")
            }
        }
    }
}
