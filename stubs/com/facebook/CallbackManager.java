// Stand-in for the Facebook SDK's CallbackManager. The stand-in login starts no activity, so no activity
// result belongs to it.
package com.facebook;

import android.content.Intent;

public final class CallbackManager {
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
