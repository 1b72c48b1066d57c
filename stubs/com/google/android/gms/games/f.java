// Stand-in for Google Play Games' GamesOptions (obfuscated as games.f), built from its builder (games.g).
package com.google.android.gms.games;

public final class f {
    public final boolean b;
    public final int c;

    public f(g builder, byte unused) {
        this.b = builder.b;
        this.c = builder.c;
    }
}
