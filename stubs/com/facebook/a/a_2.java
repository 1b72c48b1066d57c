// Stand-in for the Facebook SDK's AppEventsLogger (class a in com.facebook.a): a(Context) is activateApp,
// b(Context) deactivateApp; each call is recorded in events.
package com.facebook.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public static final List<String> events = new ArrayList<>();

    public static void a(Context context) {
        events.add("fb_mobile_activate_app");
    }

    public static void b(Context context) {
        events.add("fb_mobile_deactivate_app");
    }
}
