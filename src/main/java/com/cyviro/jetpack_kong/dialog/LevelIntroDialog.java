package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.model.Level;

/**
 * Intro card before a level. It dismisses itself after a delay unless it is hidden first.
 */
public class LevelIntroDialog extends BaseDialog {

    private Runnable hideTask = new IntroAutoHideTask(this);
    private Runnable hideCallback;
    public Level level;
    public com.funzio.pure2D.j.d chapterLabel;
    public com.funzio.pure2D.j.d labelText;
    public com.funzio.pure2D.j.d numberLabel;

    public LevelIntroDialog() {
        d(false);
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

        if (scene != null) {
            // Level 1 waits 5000 and other levels 3000. The handle is kept so onHide can cancel
            // it; without a scene there is no auto-hide.
            hideCallback = scene.a(hideTask, (level != null && level.number == 1) ? 5000 : 3000);
        }

        app.sounds().play(6);

    }

    @Override
    public void onHide(boolean immediate) {
        // cancel previous calls
        if (scene != null) {
            // Cancelling stops a pending auto-hide from dismissing a later showing of this dialog.
            scene.b(hideCallback);
        }

        super.onHide(immediate);
    }

    @Override
    protected void onDrawShow(boolean immediate) {
        float x = scene.k().x * 0.5f;
        float y = scene.k().y * 0.6f;
        graphics.b();
        graphics.a(GameConstants.introLineColor);
        graphics.b(x, 0, x, y);
    }

    @Override
    protected void onDrawHide(boolean immediate) {
        // Nothing is drawn until panel is set.
        if (panel != null) {
            graphics.b();
            graphics.a(GameConstants.curtainColor);

            graphics.b(origin.x, origin.y, origin.x, scene.k().y + offset.y);
        }
    }
}
