// Stand-in for Tapjoy's legacy TapjoyConnect: records the logging switch and each connect request.
package com.tapjoy;

import android.content.Context;

public final class TapjoyConnect {
    public static boolean loggingEnabled;
    public static String appId;
    public static int connectCount;

    public static void enableLogging(boolean enable) {
        loggingEnabled = enable;
    }

    public static boolean requestTapjoyConnect(Context context, String tapjoyAppId, String secretKey) {
        appId = tapjoyAppId;
        connectCount++;
        return true;
    }
}
