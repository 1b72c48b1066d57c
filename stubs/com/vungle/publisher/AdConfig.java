// Stand-in for the Vungle Publisher SDK's AdConfig: the per-play options.
package com.vungle.publisher;

public final class AdConfig {
    public boolean incentivized;
    public boolean soundEnabled = true;

    public final void setIncentivized(boolean incentivized) {
        this.incentivized = incentivized;
    }

    public final void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }
}
