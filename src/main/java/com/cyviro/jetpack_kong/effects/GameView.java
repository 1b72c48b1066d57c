package com.cyviro.jetpack_kong.effects;

import static com.cyviro.jetpack_kong.GameConstants.scaledHeight;
import static com.cyviro.jetpack_kong.GameConstants.scaledWidth;

import com.funzio.pure2D.e_2;

/**
 * A view fixed to scaledWidth x scaledHeight at construction.
 */
public final class GameView extends e_2
{
	public GameView()
	{
		super(scaledWidth, scaledHeight);
	}
	
}
