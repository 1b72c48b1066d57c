package com.cyviro.jetpack_kong.gameplay;

import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.pure2d.game.stage.GameStage;

/**
 * Base of the pages that play and pick levels (PlayPage, ChapterPage). scene is the stage the page was
 * last added to; it stays set after the page leaves it.
 */
public class BaseScreen extends com.funzio.pure2D.k.k {
    public final JetpackKongApplication context = JetpackKongApplication.getInstance();
    public GameStage scene;

    @Override
    public void a(com.funzio.pure2D.m_2 stage) {
        super.a(stage);
        scene = (GameStage) stage;
    }
}
