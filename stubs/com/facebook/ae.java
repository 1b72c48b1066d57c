// Stand-in for the Facebook SDK's GraphRequest.Callback (obfuscated as com.facebook.ae): a() is onCompleted.
package com.facebook;

public interface ae {
    void a(an response);
}
