/*
 * On press, hands a ConfirmNoRunnable to the dialog's a method; releases are ignored.
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.a_2;

final class ConfirmNoListener extends a_2 {

	final ConfirmDialog owner;

    ConfirmNoListener(ConfirmDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void a(boolean pressed) {
		if (pressed) {
			owner.a(new ConfirmNoRunnable(this));
		}
	}
}
