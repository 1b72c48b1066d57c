// Stand-in for the Facebook SDK's GraphResponse (obfuscated as com.facebook.an): a is the JSON body, null
// when the request gave none.
package com.facebook;

import org.json.JSONObject;

public final class an {
    public final JSONObject a;

    public an(JSONObject body) {
        this.a = body;
    }
}
