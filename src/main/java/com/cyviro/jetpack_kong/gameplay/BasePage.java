package com.cyviro.jetpack_kong.gameplay;

import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.pure2d.game.stage.GameStage;

/**
 * Base of the main page (MainPage), the Hidden Gems page and BaseScreen. scene is the stage the page was last
 * added to; it stays set after the page leaves it.
 */
public class BasePage extends com.funzio.pure2D.k.k {
    public final JetpackKongApplication app = JetpackKongApplication.getInstance();
    public GameStage scene;

    @Override
    public void a(com.funzio.pure2D.m_2 stage) {
        super.a(stage);
        scene = (GameStage) stage;
    }
}
