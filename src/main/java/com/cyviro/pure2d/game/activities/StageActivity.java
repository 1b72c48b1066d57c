package com.cyviro.pure2d.game.activities;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.funzio.pure2D.BaseStage;
import com.funzio.pure2D.c.c;
import com.funzio.pure2D.loaders.a.f;
import com.cyviro.pure2d.game.ads.AdService;
import com.cyviro.pure2d.game.app.GameApplication;
import com.cyviro.pure2d.game.stage.GameStage;
import com.cyviro.pure2d.game.ui.dialog.GameDialog;

/**
 * 
 * An activity showing a game stage: the GL stage in a StageLayout, with a splash over it until the
 * first load finishes
 * 
 */
public abstract class StageActivity extends Activity implements com.funzio.pure2D.loaders.b {
    public static final String TAG = StageActivity.class.getSimpleName();

    protected GameApplication gameApp;
    public BaseStage stage;
    public StageLayout stageLayout;
    public Handler handler;
    /**
     * While true the system bars are hidden again whenever they come back.
     */
    protected boolean immersiveMode = false;
    GameStage gameStage;
    private View splash;
    private final Runnable fpsLogTask = new FpsLogTask(this);

    /**
     * Called once from onCreate(), with stage already made; the result becomes the stage's
     * renderer.
     */
    protected abstract GameStage createGameStage();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameApp = (GameApplication) getApplication();
        handler = new Handler();

        stage = new BaseStage(this);
        stageLayout = new StageLayout(this);
        stageLayout.addView(stage);
        setContentView(stageLayout);

        gameStage = createGameStage();
        stage.setRenderer(gameStage);

        initSplash();
    }

    /**
     * Shows the layout "splash" over the stage until the first load finishes.
     * 
     * @return false when the app has no splash layout
     */
    protected boolean initSplash() {
        final int layout = getResources().getIdentifier("splash", "layout", getPackageName());
        if (layout == 0) {
            return false;
        }
        splash = getLayoutInflater().inflate(layout, stageLayout, false);
        stageLayout.addView(splash);
        return true;
    }

    /**
     * @param checkGlError check for a GL error after every GL call
     * @param fps log the frame rate every second
     */
    public final void setDebugFlags(boolean checkGlError, boolean fps) {
        stage.setDebugFlags(checkGlError ? GLSurfaceView.DEBUG_CHECK_GL_ERROR : 0);
        handler.removeCallbacks(fpsLogTask);
        if (fps) {
            handler.postDelayed(fpsLogTask, 1000);
        }
    }

    /**
     * A load task ended: the splash goes.
     */
    @Override
    public void a(f loader) {
        if (splash != null) {
            stageLayout.removeView(splash);
            splash = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        stage.onResume();
        final AdService adService = gameApp.getAdService();
        if (adService != null) {
            adService.resumeBanner();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stage.onPause();
        final AdService adService = gameApp.getAdService();
        if (adService != null) {
            adService.pauseBanner();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(fpsLogTask);
        final AdService adService = gameApp.getAdService();
        if (adService != null) {
            adService.destroyBanner();
        }
    }

    /**
     * Back goes to the dialog on top of the stage, or takes the page on top off when a page is under
     * it; on the first page, the activity handles it.
     */
    @Override
    public void onBackPressed() {
        final c top = gameStage.pageStack.getTopPage();
        if (top instanceof GameDialog || gameStage.pageStack.c(top) > 0) {
            gameStage.queueEvent(new BackPressTask(gameStage.pageStack));
        } else {
            super.onBackPressed();
        }
    }
}
