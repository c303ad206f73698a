// Stand-in for the JPush push service (cn.jpush / cn.jiguang; not served by any reachable registry),
// which is not rebuilt here: the push host and its servers are absent, so nothing is ever registered
// or delivered. This class answers the app's calls: init and the settings do nothing, and
// getRegistrationID returns "" (no registration has happened).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debugMode) {
    }

    public static void init(Context context) {
    }

    /** The id the push servers gave this device: "" as none is ever given. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setPushNotificationBuilder(int notificationBuilderId, BasicPushNotificationBuilder builder) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    /** No alias is ever set, so there is none to delete; no result is delivered. */
    public static void deleteAlias(Context context, int sequence) {
    }
}
