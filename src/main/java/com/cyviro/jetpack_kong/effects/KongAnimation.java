package com.cyviro.jetpack_kong.effects;

/**
 * Kong's states, kept in Kong.state and set through Kong.setState / changeState.
 */
public final class KongAnimation {
	public static final int IDLE = 0;
	public static final int PLAYING = 1;
	public static final int HIT = 2;
	public static final int HIT_HARD = 3;
	public static final int SLOW_FALL = 4;
}
