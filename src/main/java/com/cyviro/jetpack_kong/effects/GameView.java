package com.cyviro.jetpack_kong.effects;

import static com.cyviro.jetpack_kong.GameConstants.SCREEN_HEIGHT;
import static com.cyviro.jetpack_kong.GameConstants.SCREEN_WIDTH;

import com.funzio.pure2D.e_2;

/**
 * A view fixed to SCREEN_WIDTH x SCREEN_HEIGHT at construction.
 */
public final class GameView extends e_2
{
	public GameView()
	{
		super(SCREEN_WIDTH, SCREEN_HEIGHT);
	}
	
}
