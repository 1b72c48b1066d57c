// Stand-in for the Appjolt SDK: records each init call.
package com.appjolt.sdk;

import android.content.Context;

public final class Appjolt {
    public static int initCount;

    public static void init(Context context) {
        initCount++;
    }
}
