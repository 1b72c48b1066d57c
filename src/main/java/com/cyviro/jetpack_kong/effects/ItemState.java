/*
 * Six lifecycle states; the helpers test for STARTED, CLEARED, PAUSED and ENDED, and there is no
 * test for PENDING or CELEBRATED.
 */
package com.cyviro.jetpack_kong.effects;

public enum ItemState {
    PENDING, STARTED, CLEARED, PAUSED, ENDED, CELEBRATED;

    public final boolean isStarted() {
        return this == ItemState.STARTED;
    }

    public final boolean isCleared() {
        return this == ItemState.CLEARED;
    }

    public final boolean isPaused() {
        return this == ItemState.PAUSED;
    }

    public final boolean isEnded() {
        return this == ItemState.ENDED;
    }
}
