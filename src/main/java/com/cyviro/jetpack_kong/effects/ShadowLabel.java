/*
 * A label subtype that keeps a final reference to the DistanceLabel that builds it.
 */
package com.cyviro.jetpack_kong.effects;

public final class ShadowLabel extends com.funzio.pure2D.j.d {
	final DistanceLabel owner;

	public ShadowLabel(DistanceLabel owner) {
		super();

		this.owner = owner;
	}
}
