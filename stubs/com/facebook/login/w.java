// Stand-in for the Facebook SDK's LoginResult (obfuscated as com.facebook.login.w): a is its access token.
package com.facebook.login;

import com.facebook.AccessToken;

public final class w {
    public final AccessToken a;

    public w(AccessToken token) {
        this.a = token;
    }
}
