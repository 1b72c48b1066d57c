// Stand-in for Google Mobile Ads' AdSize: SMART_BANNER is full width (-1) and automatic height (-2).
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
