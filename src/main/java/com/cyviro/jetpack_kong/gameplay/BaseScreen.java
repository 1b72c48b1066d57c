package com.cyviro.jetpack_kong.gameplay;

import com.cyviro.jetpack_kong.JetpackKongApplication;

/**
 * Base of the pages that play and pick levels (PlayPage, ChapterPage): a BasePage whose callers name the
 * application context.
 */
public class BaseScreen extends BasePage {
    public final JetpackKongApplication context = app;
}
