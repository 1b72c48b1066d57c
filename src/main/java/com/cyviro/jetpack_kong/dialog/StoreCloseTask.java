package com.cyviro.jetpack_kong.dialog;

final class StoreCloseTask implements Runnable {
	
	final StoreCloseListener owner;

	StoreCloseTask(StoreCloseListener storeCloseListener) {
		owner = storeCloseListener;
	}

	@Override
	public void run() {
		// Posted by StoreCloseListener; close() is its only step.
		owner.owner.close();
	}
}
