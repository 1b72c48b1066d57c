// Stand-in for Google Play Games' GamesOptions.Builder (obfuscated as games.g): b is showConnectingPopup,
// c the popup gravity; the code sets both itself.
package com.google.android.gms.games;

public final class g {
    public boolean b = true;
    public int c = 49;

    public g(byte unused) {
    }
}
