package com.cyviro.jetpack_kong.gameplay;

/**
 * Base of the pages that play and pick levels (PlayPage, ChapterPage).
 */
public class BaseScreen extends BasePage {
}
