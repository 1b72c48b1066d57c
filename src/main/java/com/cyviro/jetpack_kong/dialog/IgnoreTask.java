package com.cyviro.jetpack_kong.dialog;

final class IgnoreTask implements Runnable {
		
		final IgnoreListener owner;

		IgnoreTask(IgnoreListener ignoreListener) {
			owner = ignoreListener;
		}

		@Override
		public void run() {
			// Delegates entirely to the dialog's ignore(); this task holds no state of its own.
			owner.dialog.ignore();
		}
	}
