/*
 * Shows the hazard for one bound item and checks it against the player each frame. a(pos, item)
 * picks one of six prebuilt views from the item's type, binds the item (read back as Q) to that
 * view and caches the player from the item's scene; a null item detaches the view and drops the
 * player. a_ then asks the current view for a hit rectangle. On a hit it dispatches event 25 or
 * 26, saves the item on the scene, and either pauses for a revive or ends the game.
 */
package com.cyviro.jetpack_kong.hazard;

import android.graphics.RectF;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.jetpack_kong.gameplay.GameScreen;
import com.cyviro.jetpack_kong.effects.WeatherLayer;
import com.cyviro.jetpack_kong.layer.ItemGroup;

public class HazardController extends ItemGroup {
    /**
     * Cached from the first bound item's scene (kong) and cleared only by a null item; a_ calls
     * isShielded on it, so it has to be set whenever Q and currentView are.
     */
    private WeatherLayer player;

    public HazardController() {
        d(GameConstants.scaledWidth, GameConstants.unit400);
    }

    @Override
    public final boolean a(int pos, Object item) {
        // The cast runs before super.a, so any non-null item that is not a HazardInstance throws
        // ClassCastException.
        final HazardInstance info = (HazardInstance) item;

        // When super.a refuses the item, view and player stay as they were and false is returned.
        if (super.a(pos, info)) {
            if (info != null) {
                // change type
                if (info.type.isWire()) {
                    setActiveView(wireView);
                } else if (info.type.isSwing()) {
                    setActiveView(swingView);
                } else {
                    HazardType type = info.type;
                    boolean isFist = (type == HazardType.FIST_L || type == HazardType.FIST_R || type == HazardType.CLAW_L || type == HazardType.CLAW_R || type == HazardType.FIST_K_L || type == HazardType.FIST_K_R);
                    if (isFist) {
                        setActiveView(fistView);
                    } else {
                        type = info.type;
                        boolean isSaw = (type == HazardType.SAW_L || type == HazardType.SAW_R || type == HazardType.SAW_D1 || type == HazardType.SAW_D2 || type == HazardType.FAN_L || type == HazardType.FAN_R || type == HazardType.FAN_D1 || type == HazardType.FAN_D2);
                        if (isSaw) {
                            setActiveView(sawView);
                        } else {
                            type = info.type;
                            boolean isHammer = (type == HazardType.HAMMER_S_L || type == HazardType.HAMMER_S_R || type == HazardType.HAMMER_S_D || type == HazardType.HAMMER_G_L || type == HazardType.HAMMER_G_R || type == HazardType.HAMMER_G_D || type == HazardType.HAMMER_K_L || type == HazardType.HAMMER_K_R || type == HazardType.HAMMER_K_D || type == HazardType.GAMA_S_L || type == HazardType.GAMA_S_R || type == HazardType.GAMA_S_D || type == HazardType.GAMA_G_L || type == HazardType.GAMA_G_R || type == HazardType.GAMA_G_D);
                            if (isHammer) {
                                setActiveView(hammerView);
                            } else {
                                type = info.type;
                                boolean isLaser = (type == HazardType.LASER || type == HazardType.STAR_S || type == HazardType.STAR_L);
                                if (isLaser) {
                                    setActiveView(laserView);
                                }
                            }
                        }
                    }
                }

                // The view is bound to Q after any swap, so an item that keeps the same view is
                // rebound without the unbind and attach steps in setActiveView.
                if (currentView != null) {
                    currentView.bindHazard((HazardInstance) Q);
                }

                // The player is read once and reused across later items until a null item clears
                // it.
                if (player == null) {
                    player = ((HazardInstance) Q).layer.scene.kong;
                }
            } else {
                // A null item unbinds and detaches the current view, leaving no view until the
                // next item.
                setActiveView(null);
                player = null;
            }

            return true;
        }

        return false;
    }

    /**
     * Swaps only on a real change: the old view is unbound with bindHazard(null) and then has u()
     * called on it before the new view is attached with a(...); passing null leaves none attached.
     */
    private void setActiveView(HazardView view) {
        if (view != currentView) {
            // deactivate old view
            if (currentView != null) {
                currentView.bindHazard(null);
                currentView.u();
            }

            // activate new view
            currentView = view;
            if (view != null) {
                a((com.funzio.pure2D.n) view);
            }
        }
    }

    @Override
    protected final void a_(int deltaTime) {
        super.a_(deltaTime);

        // check if player has been hit
        if (Q != null && currentView != null && ((HazardInstance) Q).layer.scene.state.isStarted() && !player.isShielded()) {
            // This point is reached only with an item, a view, a started run and an unshielded
            // player; getHitRect returns null on a miss.
            RectF r = currentView.getHitRect(player);
            if (r != null) {
                // The hit rectangle goes to steerToward with factor 1.0f before any event or state
                // change.
                player.steerToward(r, 1.0f);

                // Event 25 is dispatched for wire hits and 26 for every other type.
                if (((HazardInstance) Q).type.isWire()) {
                    JetpackKongApplication.getInstance().getGameScene().dispatch(25);
                } else {
                    JetpackKongApplication.getInstance().getGameScene().dispatch(26);
                }

                // we've hit something, we're done
                GameScreen scene = ((HazardInstance) Q).layer.scene;
                // The hitting item is stored as savedState before either the pause or the end
                // branch runs.
                scene.savedState = (HazardInstance) Q;
                // Revive is offered only when not switched off, while the run is going and from 100 m
                // on. Each offer doubles the gem price (startLives), e.g. 2 becomes 4.
                // Otherwise the game ends.
                if (!GameConstants.debugIgnoreSave && scene.state.isStarted() && scene.distance >= 100.0f) {
                    scene.pauseGame();
                    scene.startLives *= 2;
                } else {
                    scene.endGame(false);
                }
                // The hit burst runs on both branches.
                scene.particleLayer.spawnBeams(scene.kong.e(), scene.kong.f(), 25);
            }
        }
    }

    /**
     * The view attached now; null before the first item and after a null item.
     */
    private HazardView currentView;

    /**
     * Six views built once and reused; setActiveView keeps at most one of them attached.
     */
    private WireHazardView wireView = new WireHazardView();
    private SwingHazardView swingView = new SwingHazardView();
    private FistHazard fistView = new FistHazard();
    private SawHazard sawView = new SawHazard();
    private HammerHazard hammerView = new HammerHazard();
    private LaserHazard laserView = new LaserHazard();

}
