package com.cyviro.jetpack_kong.activities;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.cyviro.jetpack_kong.gameplay.MainScene;
import com.funzio.pure2D.BaseStage;
import com.funzio.pure2D.DisplayObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the game as a player does: starts MainActivity, advances frames on the main looper, taps
 * display objects at their bounds and reads what is on screen.
 */
public final class Game {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;

    public Game() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle(3000);
    }

    public MainScene scene() {
        return activity.scene;
    }

    /** Advances the main looper frame by frame, giving worker threads (loaders) real time too. */
    public void idle(long ms) {
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public DisplayObject top() {
        return scene().pageStack.getTopPage();
    }

    /** The object with that id on the page or dialog on top. */
    public DisplayObject find(String id) {
        return (DisplayObject) top().a(id);
    }

    public void tap(String id) {
        tap(find(id));
    }

    /** Touches the middle of the object's bounds and lets go. */
    public void tap(DisplayObject object) {
        final RectF bounds = object.v();
        touch(MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.centerY());
        idle(50);
        touch(MotionEvent.ACTION_UP, bounds.centerX(), bounds.centerY());
        idle(50);
    }

    /** A touch at a scene point (y up), turned into view pixels as the stage turns them back. */
    public void touch(int action, float x, float y) {
        final BaseStage stage = activity.stage;
        final float height = stage.c != null ? stage.c.y : stage.b.height();
        final long now = SystemClock.uptimeMillis();
        final MotionEvent event = MotionEvent.obtain(now, now, action, x / stage.d.x, (height - y) / stage.d.y, 0);
        stage.onTouchEvent(event);
        event.recycle();
    }

    /** The texts shown under an object, depth first. */
    public static List<String> texts(DisplayObject object) {
        final List<String> out = new ArrayList<>();
        collect(object, out);
        return out;
    }

    private static void collect(DisplayObject object, List<String> out) {
        if (!object.s_2) {
            return;
        }
        if (object instanceof com.funzio.pure2D.j.d && !((com.funzio.pure2D.j.d) object).D().isEmpty()) {
            out.add(((com.funzio.pure2D.j.d) object).D());
        }
        for (DisplayObject child : children(object)) {
            collect(child, out);
        }
    }

    @SuppressWarnings("unchecked")
    public static List<DisplayObject> children(DisplayObject object) {
        try {
            final Field field = DisplayObject.class.getDeclaredField("children");
            field.setAccessible(true);
            final List<DisplayObject> list = (List<DisplayObject>) field.get(object);
            return list == null ? new ArrayList<DisplayObject>() : new ArrayList<>(list);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The page stack, bottom first, the top marked, with the texts shown on the top entry. */
    public String describe() {
        final StringBuilder out = new StringBuilder("Pages:");
        for (DisplayObject entry : children(scene().pageStack)) {
            out.append(' ').append(entry.getClass().getSimpleName()).append(entry == top() ? " (top)" : "");
        }
        out.append("\nShown on top: ").append(String.join(" | ", texts(top())));
        return out.toString();
    }
}
