/*
 * A list of JSON objects built around FacebookFriendItem.class; any exception from passing that
 * class to a is only logged.
 */
package com.cyviro.jetpack_kong.dialog;

import android.util.Log;

import com.funzio.pure2D.c.l;

import org.json.JSONObject;

public class FriendsListView extends l<JSONObject> {

	public FriendsListView() {
		super();

		try {
			a(FacebookFriendItem.class);
		} catch (Exception e) {
			Log.e(ao, null, e);
		}
	}

}
