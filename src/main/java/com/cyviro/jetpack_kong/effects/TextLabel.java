/*
 * Holds a text string set through a chaining setter and overrides g(int) to do nothing.
 */
package com.cyviro.jetpack_kong.effects;

public class TextLabel extends com.funzio.pure2D.h.a_2 {

	protected String text;
	
	public TextLabel setText( String text)
	{
		this.text = text;
		return this;
	}
	
	@Override
	public void g(int value) {
	
	}
	
}
