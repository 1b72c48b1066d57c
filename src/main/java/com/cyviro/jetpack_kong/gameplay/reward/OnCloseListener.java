/*
 * Callback that ClosePopupTask calls after it deactivates a RewardLayer.
 */
package com.cyviro.jetpack_kong.gameplay.reward;

public interface OnCloseListener {
    void onClose();
}
