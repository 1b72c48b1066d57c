// Stand-in for the Facebook SDK's AccessToken: b holds the granted permissions, h the user id. The current
// token lives in memory for the process.
package com.facebook;

import java.util.Set;

public final class AccessToken {
    private static AccessToken current;
    public final Set<String> b;
    public final String h;

    public AccessToken(String userId, Set<String> permissions) {
        this.h = userId;
        this.b = permissions;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }
}
