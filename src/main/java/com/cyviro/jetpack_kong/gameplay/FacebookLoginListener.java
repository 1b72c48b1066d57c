/*
 * Receives the Facebook login result started by MainScene.requestFriendsLogin. On success it saves
 * the user id to preferences under FACEBOOK_ID and queues a task that opens the friends dialog.
 * The no-argument callback logs out of the score board, and b only logs an error.
 */
package com.cyviro.jetpack_kong.gameplay;

import android.util.Log;

import com.facebook.login.w;
import com.cyviro.pure2d.game.app.GamePrefs;

final class FacebookLoginListener implements com.facebook.m {
   final MainScene scene;

   FacebookLoginListener(MainScene scene) {
      this.scene = scene;
   }

   @Override
   public final void a(Object result) {
      w loginResult = (w)result;
      String tag = MainScene.TAG;
      GamePrefs prefs = this.scene.app.prefs;
      String userId = loginResult.a.h;
      prefs.editor.putString("FACEBOOK_ID", userId);
      // The id is committed before the dialog task is queued, so it persists whether or not the
      // dialog later opens.
      prefs.commitChanges();
      this.scene.queueEvent(new OverlayOpenAfterLoginTask(this));
   }

   @Override
   public final void a() {
      String tag = MainScene.TAG;
      this.scene.app.getScoreBoard().logout();
   }

   @Override
   public final void b() {
      Log.e(MainScene.TAG, "LoginResult.onError");
   }
}
