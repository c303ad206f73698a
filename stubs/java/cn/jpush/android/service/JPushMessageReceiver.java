// Stand-in for the JPush push service (cn.jpush / cn.jiguang; not served by any reachable registry),
// which is not rebuilt here: the push host and its servers are absent, so nothing is ever registered
// or delivered. This class is the receiver the app extends for push callbacks; as no push arrives,
// onReceive does nothing and the callbacks are never called.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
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
