package com.cyviro.jetpack_kong.effects;

import static com.cyviro.jetpack_kong.GameConstants.scaledHeight;
import static com.cyviro.jetpack_kong.GameConstants.scaledWidth;

import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.jetpack_kong.Theme;
import com.cyviro.jetpack_kong.events.EventHandler;
import com.cyviro.jetpack_kong.gameplay.GameScreen;

public class SceneNode extends com.funzio.pure2D.c.c
{
	/**
	 * Both fields are read once, when the class first initializes, so the application must exist
	 * by then. A later change to app.tracker is not seen here.
	 */
	protected static final JetpackKongApplication app = JetpackKongApplication.getInstance();
	protected static final Theme theme = app.tracker;
	
	protected GameScreen sprite;
	protected EventHandler eventHandler;
	protected com.cyviro.jetpack_kong.model.Theme level;
	
	public SceneNode()
	{
		super();
		d(scaledWidth, scaledHeight); 
	}
	
	/**
	 * Empty hook for subclasses.
	 */
	public void reset()
	{
	
	}
	
	
	public final GameScreen getSprite()
	{
		return sprite;
	}

	
	public final SceneNode setSprite(GameScreen sprite)
	{
		this.sprite = sprite;
		return this;
	}

	public SceneNode setLevel(com.cyviro.jetpack_kong.model.Theme level)
	{
		this.level = level;
		return this;
	}

	public SceneNode setEventHandler(EventHandler handler)
	{
		this.eventHandler = handler;
		return this;
	}
	
	/**
	 * The move amount is passed to b negated.
	 */
	public void scrollLeft(float move)
	{
		b(-move);
	}
	
}
