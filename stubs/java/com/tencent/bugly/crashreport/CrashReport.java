// Stand-in for Bugly crash reporting (com.tencent.bugly:crashreport), a service that is not rebuilt here:
// the served library sends reports to its own outside host, which no run may call. Only what this app calls.
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {
    private CrashReport() {
    }

    /** Reports nowhere: the app's own CrashHandler still writes the crash files. */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void setUserId(String userId) {
    }
}
