/*
 * Callback CountdownText calls from its frame update once time runs out.
 */
package com.cyviro.jetpack_kong.gameplay.reward;

public interface OnCountdownEndListener {
    void onCountdownEnd();
}
