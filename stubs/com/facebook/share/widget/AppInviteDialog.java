// Stand-in for the Facebook SDK's app-invite dialog: records each invite sent (app link, preview image).
package com.facebook.share.widget;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class AppInviteDialog {
    public static final List<String> invites = new ArrayList<>();

    public static void show(Activity activity, String appLinkUrl, String previewImageUrl) {
        invites.add(appLinkUrl + " " + previewImageUrl);
    }
}
