/*
 * Callback StarTickTask runs after the last counted star's animation ends.
 */
package com.cyviro.jetpack_kong.gameplay.reward;

public interface OnStarTickListener {
    void onTick();
}
