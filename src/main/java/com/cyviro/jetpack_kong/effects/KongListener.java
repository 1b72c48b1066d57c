/*
 * Callbacks a Kong sends to its listener: wall bounces, switches between rising and falling, and
 * impacts.
 */
package com.cyviro.jetpack_kong.effects;

public interface KongListener {

	void onWallBounce(Kong kong);

	void onFlyingChanged(Kong kong, boolean flying);

	void onImpact(Kong kong);

}
