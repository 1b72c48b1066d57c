package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.k.a_2;

final class StoreCloseListener extends a_2 {
	
		final StoreDialog owner;
		
		StoreCloseListener(StoreDialog storeDialog) {
			super();
			owner = storeDialog;
		}

		@Override
		public void a(boolean pressed) {
			if (pressed) {
				// Closing is deferred to StoreCloseTask, which calls close().
				owner.a(new StoreCloseTask(this));

				// play the sound
				owner.app.getGameScene().dispatch(11);
			}
		}
	}
