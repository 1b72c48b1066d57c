package com.cyviro.jetpack_kong.dialog;

final class IgnoreTask implements Runnable {
		
		final IgnoreListener owner;

		IgnoreTask(IgnoreListener ignoreListener) {
			owner = ignoreListener;
		}

		@Override
		public void run() {
			// Ignoring declines the save: dismiss() ends the run through onDismiss.
			owner.dialog.dismiss();
		}
	}
