/*
 * Fills one full-screen layer with 50 pooled Flyer particles chosen by a weather type. The
 * constructor prewarms the Flyer pool once, loads the particles clip and adds its group's b()
 * result to the layer. setWeather first calls H(), then passes one of two values of
 * com.funzio.pure2D.f.a.b to a() and picks a sprite family. It launches each particle with that
 * same type.
 */
package com.cyviro.jetpack_kong.effects;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.jetpack_kong.assets.AssetPaths;
import com.cyviro.jetpack_kong.gameplay.GameScreen;
import com.cyviro.jetpack_kong.obstacle.Flyer;

public class WeatherParticles extends ParticleLayer {

	private static JetpackKongApplication app = JetpackKongApplication.getInstance();

	public GameScreen stage;

	private com.funzio.pure2D.b.d weatherSystem;
	private com.funzio.pure2D.b.c weatherGroup;
	
	public WeatherParticles() {
		super();
		
		// The pool is prewarmed only the first time, so later instances reuse the already pooled
		// Flyers.
		if (!Flyer.hasPooled()) {
			Flyer.prewarm();
		}
		
		d(GameConstants.scaledWidth, GameConstants.scaledHeight);
		
		h(50);
		
		weatherSystem = com.funzio.pure2D.k.s.a().e.a(AssetPaths.clipPath("particles"), false);
		weatherGroup = weatherSystem.b();
		
		a(weatherGroup.b());
		
	}
	
	public final void setWeather(int type)
	{
		// Types 2 and 4 pass value b, while types 1 and 3 pass value a; leaf, dot, flake and
		// flower sprites follow in that type order.
		if (type == 2)
		{
			H();
			a(com.funzio.pure2D.f.a.b.b);
			
			for (int i=0; i<50; i++ )
			{
				Flyer particle = Flyer.obtain();
				
				int id = Math.round(GameConstants.random.nextFloat() * 2);
				particle.a(weatherGroup.a(String.format("leaf_%02d.png", id)));
	
				a(particle);
				
				particle.launch(type);
			}
		}
		else if (type == 1)
		{
			H();
			a(com.funzio.pure2D.f.a.b.a);
			
			for (int i=0; i<50; i++ )
			{
				Flyer particle = Flyer.obtain();
				
				int id = Math.round(GameConstants.random.nextFloat() * 2);
				particle.a(weatherGroup.a(String.format("dot_%02d.png", id)));
	
				a(particle);
				
				particle.launch(type);
			}
	
		}
		
		else if (type == 3)
		{
			H();
			a(com.funzio.pure2D.f.a.b.a);
			
			for (int i=0; i<50; i++ )
			{
				Flyer particle = Flyer.obtain();
				
				// Flakes draw ids 0..3, the others 0..2; e.g. 0.6 times 3 is 1.8, which rounds to
				// flake_02.png.
				int id = Math.round(GameConstants.random.nextFloat() * 3);
				particle.a(weatherGroup.a(String.format("flake_%02d.png", id)));
	
				a(particle);
				
				particle.launch(type);
			}
		
		}
		else if (type == 4)
		{
			H();
			a(com.funzio.pure2D.f.a.b.b);
			
			for (int i=0; i<50; i++ )
			{
				Flyer particle = Flyer.obtain();
				
				int id = Math.round(GameConstants.random.nextFloat() * 2);
				particle.a(weatherGroup.a(String.format("flower_%02d.png", id)));
	
				a(particle);
				
				particle.launch(type);
			}
		
		}
		else
		{
			// Any other type only calls H() and adds no particles.
			H();
		}
	}
	
}
