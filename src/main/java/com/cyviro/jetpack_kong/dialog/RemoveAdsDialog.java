package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.Theme;
import com.cyviro.jetpack_kong.activities.MainActivity;
import com.cyviro.jetpack_kong.gameplay.MainScene;

/**
 * Modal offer to remove ads for gems.
 */
public class RemoveAdsDialog extends BaseDialog {
    private CounterView gemCounter;
    private com.funzio.pure2D.k.b removeButton;
    private com.funzio.pure2D.k.b continueButton;

    public RemoveAdsDialog() {
        initialize();

        // config
        modal = true;
        setDimmed(true);
    }


    public static RemoveAdsDialog obtain() {
        return (RemoveAdsDialog) com.funzio.pure2D.k.s.a().a(R.xml.pui_dialog_remove_ads);
    }

    @Override
    public void a(com.funzio.pure2D.k.s xml) {
        super.a(xml);

        gemCounter = (CounterView) a("currencyGem");
        Theme theme = app.tracker;
        int gemPrice;
        // Without a config the price is 300. The same value is shown on the counter and
        // passed to the purchase listener, so the two always match.
        if (theme.config == null) {
            gemPrice = 300;
        } else {
            gemPrice = theme.config.gemsPerRemoveAds;
        }
        gemCounter.setValue(gemPrice);

        removeButton = (com.funzio.pure2D.k.b) a("btnRemove");
        removeButton.a(new RemoveAdsPurchaseListener(this, gemPrice));
        continueButton = (com.funzio.pure2D.k.b) a("btnContinue");
        continueButton.a(new RemoveAdsContinueListener(this));
    }

    @Override
    public void onDismiss() {
        super.onDismiss();

        MainScene mainScene = (MainScene) x;
        // The current track is played again only when there is a scene with a current track.
        if (mainScene != null && app.getGameScene().sceneName != null) {
            app.getGameScene().loadScene(app.getGameScene().sceneName);
        }
    }
}
