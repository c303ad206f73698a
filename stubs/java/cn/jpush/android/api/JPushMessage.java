// Stand-in for the JPush push service (cn.jpush / cn.jiguang; not served by any reachable registry),
// which is not rebuilt here: the push host and its servers are absent, so nothing is ever registered
// or delivered. This class is the result of an alias operation, as JPushMessageReceiver gets it.
package cn.jpush.android.api;

public class JPushMessage {

    /** 0 when the operation succeeded. */
    public int errorCode;
    public String alias;
}
