/*
 * A layer whose p() returns null instead of the inherited value while skipTexture is set.
 */
package com.cyviro.jetpack_kong.effects;

public class ParticleLayer extends com.funzio.pure2D.l.d
{

	boolean skipTexture = false;
	
	@Override
	public final com.funzio.pure2D.f.a_2 p() {
		
		if (skipTexture )
		{
			return null;
		}
		else
		{
			return super.p();
		}
		
	}
	
	
}
