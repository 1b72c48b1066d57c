// Stand-in for Google Play Services' Api (obfuscated as common.api.c): c holds the API's default scopes.
package com.google.android.gms.common.api;

import java.util.Arrays;
import java.util.List;

public final class c {
    public final List<Scope> c;

    public c(Scope... scopes) {
        this.c = Arrays.asList(scopes);
    }
}
