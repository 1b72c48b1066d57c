/*
 * Finishes a remove-ads purchase. It needs the dialog's x to be a MainScene and asks that scene to
 * spend the listener's gem price. Only when spendGems returns true does it store ADS_PURCHASED,
 * post HideAdsTask to the activity's handler, dismiss the dialog and show the shared alert with
 * the congratulation text and sparkle. A null x or a false return does nothing more here.
 */
package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.GameContext;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.activities.HideAdsTask;
import com.cyviro.jetpack_kong.activities.MainActivity;
import com.cyviro.jetpack_kong.gameplay.MainScene;

final class RemoveAdsPurchaseTask implements Runnable {
    final RemoveAdsPurchaseListener listener;

    RemoveAdsPurchaseTask(RemoveAdsPurchaseListener removeAdsPurchaseListener) {
        listener = removeAdsPurchaseListener;
    }

    @Override
    public void run() {
        MainScene mainScene = (MainScene) listener.dialog.x;
        if (mainScene != null) {
            // buy the product
            if (mainScene.spendGems(listener.gemPrice)) {

                // Purchased
                GameContext context = (GameContext) listener.dialog.app.prefs;
                // Written and committed before any UI change.
                context.editor.putBoolean("ADS_PURCHASED", true);
                context.commitChanges();

                // hide ad view
                MainActivity activity = (MainActivity) mainScene.host;
                // HideAdsTask is posted through activity.handler rather than run here.
                activity.handler.post(new HideAdsTask(activity));

                // hide dialog
                listener.dialog.dismiss();

                // show alert
                String message = GameConstants.resources.getString(R.string.congrats_ads_removed);
                // Created once on the scene and reused.
                if (mainScene.alertPage == null) {
                    mainScene.alertPage = AlertDialog.createAlert();
                }
                AlertDialog alert = mainScene.alertPage;
                alert.message = message;
                // Without a bound messageText only the message field is set.
                if (alert.messageText != null) {
                    alert.messageText.b(message);
                }
                mainScene.alertPage.sparkleEffect.b(true);
                mainScene.showPage(mainScene.alertPage);
                AlertDialog shownAlert = mainScene.alertPage;
            }
        }
    }
}
