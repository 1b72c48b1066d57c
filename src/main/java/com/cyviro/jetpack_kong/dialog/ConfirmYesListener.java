/*
 * On press, hands a ConfirmYesRunnable to the dialog's a method; releases are ignored.
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.a_2;

final class ConfirmYesListener extends a_2 {

	final ConfirmDialog owner;

    ConfirmYesListener(ConfirmDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void a(boolean pressed) {
		if (pressed) {
			owner.a(new ConfirmYesRunnable(this));
		}
	}
}
