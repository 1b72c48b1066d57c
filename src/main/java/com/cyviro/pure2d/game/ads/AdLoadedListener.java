/*
 * Banner ad listener that passes each onAdLoaded on to the owning AdManager's public adListener,
 * and does nothing while that field is null.
 */
package com.cyviro.pure2d.game.ads;

import com.google.android.gms.ads.AdListener;

final class AdLoadedListener extends AdListener {
	final AdManager owner;
	
	AdLoadedListener(AdManager owner) {
		super();
		this.owner = owner;
	}
	
    @Override
    public final void onAdLoaded() {
        if (owner.adListener != null) {
            owner.adListener.onAdLoaded();
        }
    }
}
