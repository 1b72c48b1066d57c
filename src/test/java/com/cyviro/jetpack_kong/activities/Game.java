package com.cyviro.jetpack_kong.activities;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.jetpack_kong.effects.ExplosionEffects;
import com.cyviro.jetpack_kong.effects.SceneNode;
import com.cyviro.jetpack_kong.effects.WeatherParticles;
import com.cyviro.jetpack_kong.gameplay.MainScene;
import com.cyviro.jetpack_kong.layer.Layer;
import com.cyviro.jetpack_kong.layer.LayerItem;
import com.cyviro.jetpack_kong.model.Chapter;
import com.cyviro.jetpack_kong.model.GameConfig;
import com.cyviro.jetpack_kong.model.Level;
import com.funzio.pure2D.BaseStage;
import com.funzio.pure2D.DisplayObject;
import com.google.android.gms.ads.AdView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import sun.misc.Unsafe;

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
        rebindStatics();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle(3000);
    }

    /**
     * Robolectric makes a new app for each test but keeps one class loader, so what the game built once per process
     * still holds the first test's app: static fields, and the chapters and levels in GameConstants. They are pointed
     * at this test's app. Each app's onCreate also scales the shared UI config again, so it is read afresh and scaled
     * once, as onCreate does.
     */
    public static void rebindStatics() {
        final JetpackKongApplication app = JetpackKongApplication.getInstance();
        final com.funzio.pure2D.k.a.d config = new com.funzio.pure2D.k.a.d(app.getAssets(), "ui/config.json");
        config.a *= GameConstants.scale;
        for (com.funzio.pure2D.k.a.a_2 view : config.c) {
            view.r = GameConstants.scale;
        }
        for (com.funzio.pure2D.g.a.a.b font : config.d) {
            font.a(GameConstants.scale);
        }
        try {
            final Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            final Unsafe unsafe = (Unsafe) theUnsafe.get(null);
            final Object[][] fields = {{Layer.class, "app", app}, {Layer.class, "game", app.prefs}, {LayerItem.class, "app", app},
                    {LayerItem.class, "game", app.prefs}, {SceneNode.class, "app", app}, {SceneNode.class, "theme", app.tracker},
                    {ExplosionEffects.class, "app", app}, {WeatherParticles.class, "app", app},
                    {GameConfig.class, "uiConfig", config}};
            for (Object[] entry : fields) {
                final Field field = ((Class<?>) entry[0]).getDeclaredField((String) entry[1]);
                unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), entry[2]);
            }
            final Field chapterApp = Chapter.class.getDeclaredField("app");
            final Field levelApp = Level.class.getDeclaredField("app");
            chapterApp.setAccessible(true);
            levelApp.setAccessible(true);
            for (Chapter chapter : GameConstants.chapters) {
                chapterApp.set(chapter, app);
                for (Level level : chapter.levels) {
                    levelApp.set(level, app);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

    /** The ad banner wherever it is in the view tree, or null. */
    public static AdView banner(View view) {
        if (view instanceof AdView) {
            return (AdView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            final AdView found = banner(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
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
