// Stand-in for the JPush push host (not rebuilt here): delivers a notice to the app's push receiver the
// way the push SDK does, as the broadcast cn.jpush.android.intent.RECEIVE_MESSAGE to the app's package
// (the receiver declared in the manifest), first "arrived" and then, when the user taps it, "opened".
// The extras are the notice's JSON extras (size, linkType, linkId, batchId, ...).
package standin.push;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.service.JPushMessageReceiver;

public final class PushStandIn {

    private PushStandIn() {
    }

    /** The notice arrives and shows in the notification shade. */
    public static void arrive(Context context, String extrasJson) {
        send(context, "arrived", extrasJson);
    }

    /** The user taps the notice. */
    public static void open(Context context, String extrasJson) {
        send(context, "opened", extrasJson);
    }

    private static void send(Context context, String event, String extrasJson) {
        Intent intent = new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .addCategory(context.getPackageName())
                .setPackage(context.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_EVENT, event)
                .putExtra(JPushMessageReceiver.EXTRA_EXTRAS, extrasJson);
        context.sendBroadcast(intent);
    }
}
