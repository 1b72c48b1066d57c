package com.cyviro.pure2d.game.stage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.view.MotionEvent;

import com.funzio.pure2D.BaseStage;
import com.funzio.pure2D.c.c;
import com.funzio.pure2D.f.a.a.s;
import com.funzio.pure2D.f_2;
import com.funzio.pure2D.k.k;
import com.funzio.pure2D.k.v;
import com.funzio.pure2D.m_2;
import com.google.android.gms.ads.AdView;
import com.cyviro.pure2d.game.activities.StageActivity;
import com.cyviro.pure2d.game.ui.dialog.GameDialog;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 
 * The game's scene: a stack of pages and dialogs loaded from UI pages, shown on the activity's stage
 * 
 */
public abstract class GameStage extends m_2 {
    protected static final String TAG = GameStage.class.getSimpleName();

    public final StageActivity host;
    public final Context context;
    public final PageStack pageStack = new PageStack(this);
    public final PageManager pageManager = new PageManager();
    /**
     * The ad banner over the stage, null while there is none.
     */
    protected AdView adView;
    private boolean pagesLoaded = false;
    private MotionEvent touchEvent;
    private final PointF pointer = new PointF();

    public GameStage(StageActivity activity) {
        this.host = activity;
        this.context = activity;
        a((f_2) pageStack);
    }

    /**
     * @return the texture manager the pages load their textures with
     */
    protected abstract s createTextureManager();

    /**
     * Loads and shows the first pages, once the surface exists.
     */
    protected abstract void loadPages();

    /**
     * Called after the game's data changed from outside the pages (a backup restore); a subclass
     * shows the new data.
     */
    public void refreshPages() {
    }

    /**
     * Called when a page becomes the page on top.
     */
    public void onPageShown(k page) {
    }

    public void setAdView(AdView view) {
        this.adView = view;
    }

    /**
     * Puts a page, or a dialog over the page, on top.
     */
    public void showPage(c page) {
        pageStack.push(page);
        if (page instanceof GameDialog) {
            ((GameDialog) page).onShow(false);
        } else if (page instanceof k) {
            onPageShown((k) page);
        }
    }

    /**
     * Runs the task on the stage's GL thread, before its next frame.
     */
    public final void queueEvent(Runnable task) {
        host.stage.queueEvent(task);
    }

    /**
     * @return the scene point of the given pointer of the touch being handled
     */
    public final PointF getPointer(int index) {
        final BaseStage view = host.stage;
        final float height = view.c != null ? view.c.y : view.b.height();
        pointer.set(touchEvent.getX(index) * view.d.x, height - touchEvent.getY(index) * view.d.y);
        return pointer;
    }

    @Override
    public boolean a(MotionEvent event) {
        touchEvent = event;
        return super.a(event);
    }

    /**
     * Reads the last frame back from GL; call it on the GL thread.
     * 
     * @return the frame scaled to the given size, null before the surface has a size
     */
    public final Bitmap captureScreen(int width, int height) {
        final int frameWidth = (int) k().x;
        final int frameHeight = (int) k().y;
        if (frameWidth <= 0 || frameHeight <= 0) {
            return null;
        }
        final IntBuffer pixels = IntBuffer.allocate(frameWidth * frameHeight);
        GLES20.glReadPixels(0, 0, frameWidth, frameHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        // GL rows go bottom up, each pixel R,G,B,A in memory (ABGR as an int)
        final int[] argb = new int[frameWidth * frameHeight];
        for (int y = 0; y < frameHeight; y++) {
            for (int x = 0; x < frameWidth; x++) {
                final int pixel = pixels.get(y * frameWidth + x);
                argb[(frameHeight - 1 - y) * frameWidth + x] = (pixel & 0xff00ff00) | ((pixel & 0xff) << 16) | ((pixel >> 16) & 0xff);
            }
        }
        final Bitmap frame = Bitmap.createBitmap(argb, frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
        final Bitmap scaled = Bitmap.createScaledBitmap(frame, width, height, true);
        if (scaled != frame) {
            frame.recycle();
        }
        return scaled;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        super.onSurfaceCreated(gl, config);
        if (!pagesLoaded) {
            pagesLoaded = true;
            com.funzio.pure2D.k.s.a().e = (v) createTextureManager();
            loadPages();
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        final com.funzio.pure2D.f.a_2 color = pageStack.backgroundColor;
        if (color != null) {
            GLES20.glClearColor(((color.a >> 16) & 0xff) / 255f, ((color.a >> 8) & 0xff) / 255f, (color.a & 0xff) / 255f, ((color.a >>> 24) & 0xff) / 255f);
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        super.onDrawFrame(gl);
    }
}
