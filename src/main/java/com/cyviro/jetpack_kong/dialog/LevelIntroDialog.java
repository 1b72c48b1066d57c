/*
 * Level-start banner with three public labels that callers fill along with level. onShow hands the
 * kept IntroAutoHideTask to x with a delay and dispatches event 6, and onHide passes that same
 * task to x.b before the superclass hide. animateIn and animateOut compute their targets from
 * x.k().
 */
package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.model.Level;

public class LevelIntroDialog extends BaseDialog {

    /**
     * One task for the dialog's life, so the object given to x on show is the one onHide later
     * passes back.
     */
    private Runnable hideTask = new IntroAutoHideTask(this);
    /**
     * Null until onShow runs with x set; onHide passes it to x.b even when still null.
     */
    private Runnable hideCallback;
    /**
     * Read only in onShow; null takes the 3000 delay.
     */
    public Level level;
    public com.funzio.pure2D.j.d chapterLabel;
    public com.funzio.pure2D.j.d labelText;
    public com.funzio.pure2D.j.d numberLabel;

    public LevelIntroDialog() {
        setDimmed(false);
    }

    public static LevelIntroDialog obtain() {
        return (LevelIntroDialog) com.funzio.pure2D.k.s.a().a(R.xml.pui_dialog_level_intro);
    }

    @Override
    public void a(com.funzio.pure2D.k.s xml) {
        super.a(xml);

        chapterLabel = (com.funzio.pure2D.j.d) a("txtChapter");
        labelText = (com.funzio.pure2D.j.d) a("txtLabel");
        numberLabel = (com.funzio.pure2D.j.d) a("txtNumber");
    }

    @Override
    public void onShow(boolean immediate) {
        super.onShow(immediate);

        if (x != null) {
            // Level 1 waits 5000 and other levels 3000. The task is kept so onHide can cancel
            // it; without a scene there is no auto-hide.
            x.a(hideCallback = hideTask, (level != null && level.number == 1) ? 5000 : 3000);
        }

        // Dispatched on every show, even when x is null and no delay was set.
        app.getGameScene().dispatch(6);

    }

    @Override
    public void onHide(boolean immediate) {
        // cancel previous calls
        if (x != null) {
            x.b(hideCallback);
        }

        super.onHide(immediate);
    }

    @Override
    protected void animateIn(boolean immediate) {
        // centerX is half of x.k().x and y is 0.6 of x.k().y, e.g. 1280 by 720 gives 640 and 432.
        float centerX = x.k().x * 0.5f;
        float y = x.k().y * 0.6f;
        moveAnimator.b();
        moveAnimator.a(GameConstants.decelerateInterpolator);
        moveAnimator.b(centerX, 0, centerX, y);
    }

    @Override
    protected void animateOut(boolean immediate) {
        // Nothing moves until w (the parent) is set.
        if (w != null) {
            moveAnimator.b();
            moveAnimator.a(GameConstants.accelerateInterpolator);

            // Keeps e_3's coordinates and targets x.k().y plus g_3.y, e.g. 720 + 100 gives 820.
            moveAnimator.b(e_3.x, e_3.y, e_3.x, x.k().y + g_3.y);
        }
    }
}
