// Stand-in for the JPush push service (cn.jpush / cn.jiguang; not served by any reachable registry),
// which is not rebuilt here: the push host and its servers are absent, so nothing is ever registered
// or delivered. This class is a notification as JPushMessageReceiver gets it.
package cn.jpush.android.api;

public class NotificationMessage {

    /** The notification's extras, a JSON object as text. */
    public String notificationExtras;
}
