package com.cyviro.jetpack_kong.dialog;

import java.util.List;

final class StoreLoadedTask implements Runnable {
	
	final StoreDialog dialog;
	final List items;

	StoreLoadedTask(StoreDialog storeDialog, List inv) {
		dialog = storeDialog;
		items = inv;
	}

	@Override
	public void run() {
		// Posted from StoreQueryTask, so the list is filled through a(Runnable).
		dialog.itemList.a(items);
	}
}
