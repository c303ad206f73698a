// Stand-in for the JPush push service (cn.jpush / cn.jiguang; not served by any reachable registry),
// which is not rebuilt here: the push host and its servers are absent, so nothing is ever registered
// or delivered. This class is the service the app extends to host the push core; it does nothing and
// cannot be bound.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
