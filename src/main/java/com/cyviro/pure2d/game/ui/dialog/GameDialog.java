package com.cyviro.pure2d.game.ui.dialog;

import android.view.MotionEvent;

import com.funzio.pure2D.a.b;
import com.funzio.pure2D.a.h;
import com.funzio.pure2D.a.i;
import com.funzio.pure2D.c.c;

/**
 * 
 * A panel shown over the stage's pages (GameStage.showPage()), read from a UI page. It slides in and
 * out with moveAnimator; a modal one takes every touch, a dimmed one darkens what is under it.
 * 
 */
public class GameDialog extends c implements com.funzio.pure2D.a.c {
    private static final com.funzio.pure2D.f.a_2 DIM_COLOR = new com.funzio.pure2D.f.a_2(0x99000000);

    /**
     * Moves the dialog in and out (animateIn / animateOut). The dialog leaves the stage when the
     * move out ends.
     */
    public final i moveAnimator = new i(null);
    /**
     * Back may close it (see canClose()).
     */
    public boolean cancelable = false;
    private boolean dimmed = false;
    private c dimLayer;
    private boolean closing = false;
    private boolean dismissing = false;

    public GameDialog() {
        super();
        i();
        moveAnimator.f(300);
        moveAnimator.a(this);
        a((h) moveAnimator);
    }

    /**
     * The set-up of a standard dialog: Back closes it.
     */
    protected void initialize() {
        cancelable = true;
    }

    /**
     * @param dimmed darken the stage under the dialog while it shows
     */
    public void setDimmed(boolean dimmed) {
        this.dimmed = dimmed;
    }

    /**
     * Called when the stage shows the dialog; it moves in.
     */
    public void onShow(boolean immediate) {
        if (dimmed && w != null && x != null) {
            if (dimLayer == null) {
                dimLayer = new c();
                dimLayer.a(DIM_COLOR);
            }
            dimLayer.u();
            dimLayer.d(x.k().x, x.k().y);
            w.a(dimLayer, w.c(this));
        }
        animateIn(immediate);
    }

    /**
     * Called when the dialog starts to close; it moves out.
     */
    public void onHide(boolean immediate) {
        animateOut(immediate);
    }

    /**
     * Puts the dialog in place; the default is the centre of the scene, at once.
     */
    protected void animateIn(boolean immediate) {
        if (x != null) {
            a(x.k().x * 0.5f, x.k().y * 0.5f);
        }
    }

    /**
     * Moves the dialog out with moveAnimator; the default leaves it where it is.
     */
    protected void animateOut(boolean immediate) {
    }

    /**
     * Called once the dialog has closed, before it leaves the stage.
     */
    public void onDismiss() {
    }

    /**
     * @return whether Back may close the dialog now
     */
    protected boolean canClose() {
        return cancelable;
    }

    /**
     * Back was pressed while the dialog was on top.
     */
    public void onBackPressed() {
        if (canClose()) {
            dismiss();
        }
    }

    /**
     * Takes the dialog down: it moves out, then leaves the stage, without onDismiss().
     */
    public void close() {
        takeDown(false);
    }

    /**
     * Closes the dialog: it moves out, then onDismiss() is called and it leaves the stage.
     */
    public void dismiss() {
        takeDown(true);
    }

    private void takeDown(boolean dismissing) {
        if (closing || w == null) {
            return;
        }
        closing = true;
        this.dismissing = dismissing;
        onHide(false);
        if (!moveAnimator.f()) {
            leave();
        }
    }

    private void leave() {
        closing = false;
        if (dismissing) {
            onDismiss();
        }
        if (dimLayer != null) {
            dimLayer.u();
        }
        u();
    }

    /**
     * Taken off the stage while moving out (a page under it was popped to): the close ends here.
     */
    @Override
    public void A() {
        super.A();
        if (closing) {
            leave();
        }
    }

    /**
     * A modal dialog takes every touch its children leave.
     */
    @Override
    public boolean a(MotionEvent event) {
        return super.a(event) || modal;
    }

    /**
     * An animator ended: the end of the move out takes the dialog off the stage.
     */
    @Override
    public void a(b animator) {
        if (animator == moveAnimator && closing) {
            leave();
        }
    }

    /**
     * An animator stepped.
     */
    @Override
    public void a(b animator, float value) {
    }
}
