// Stand-in for the JPush push service (cn.jpush / cn.jiguang; not served by any reachable registry),
// which is not rebuilt here: the push host and its servers are absent. This class is the receiver the
// app extends for push callbacks. A notice comes as the broadcast cn.jpush.android.intent.RECEIVE_MESSAGE
// (standin.push.PushStandIn sends it in place of the push host); onReceive turns it into a
// NotificationMessage and calls onNotifyMessageArrived, onNotifyMessageOpened or onNotifyMessageDismiss
// as its event says. No alias result or custom message is ever delivered.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    /** The broadcast action a notice comes with. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    /** Extra: "arrived", "opened" or "dismissed". */
    public static final String EXTRA_EVENT = "standin.push.event";
    /** Extra: the notice's extras, a JSON object as text. */
    public static final String EXTRA_EXTRAS = "standin.push.extras";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) return;
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = intent.getStringExtra(EXTRA_EXTRAS);
        String event = intent.getStringExtra(EXTRA_EVENT);
        if ("arrived".equals(event)) onNotifyMessageArrived(context, message);
        else if ("opened".equals(event)) onNotifyMessageOpened(context, message);
        else if ("dismissed".equals(event)) onNotifyMessageDismiss(context, message);
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
