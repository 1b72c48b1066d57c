/*
 * Spawns pooled particle effects on two full-screen layers that share one texture from the
 * particles clip: brick and beam debris, smoke, rescued people and item sparkles. Each spawn
 * method takes a particle from its pool, gives it a sprite from particleGroup or particleSystem,
 * and places it. It then adds the particle to brickLayer or glowLayer and launches it at a random
 * direction and distance. spawnBricks, spawnBeams, spawnDebrisAndSmoke and spawnBeamBurst spawn
 * nothing while x is non-null and x.c() is below 45. stage must be set before spawnPeople or
 * spawnSparkles, which read its levelData and kong.
 */
package com.cyviro.jetpack_kong.effects;

import static com.cyviro.jetpack_kong.GameConstants.unit175;
import static com.cyviro.jetpack_kong.GameConstants.leftMargin;
import static com.cyviro.jetpack_kong.GameConstants.random;
import static com.cyviro.jetpack_kong.GameConstants.rightEdge;
import static com.cyviro.jetpack_kong.GameConstants.scale;
import static com.cyviro.jetpack_kong.GameConstants.scaledHeight;
import static com.cyviro.jetpack_kong.GameConstants.scaledWidth;

import com.funzio.pure2D.g_2;
import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.jetpack_kong.assets.AssetPaths;
import com.cyviro.jetpack_kong.gameplay.GameScreen;
import com.cyviro.jetpack_kong.game.layer.items.ItemType;
import com.cyviro.jetpack_kong.obstacle.MagnetEffect;
import com.cyviro.jetpack_kong.obstacle.PulseEffect;
import com.cyviro.jetpack_kong.obstacle.RescueEffect;
import com.cyviro.jetpack_kong.obstacle.SparkEffect;
import com.cyviro.jetpack_kong.obstacle.SpinEffect;

public class ExplosionEffects extends com.funzio.pure2D.c.c
{
	/**
	 * Read once when the class initializes, so the application instance must already exist by
	 * then.
	 */
	private static JetpackKongApplication app = JetpackKongApplication.getInstance();
	
	/**
	 * Must be assigned before spawnPeople or spawnSparkles is called.
	 */
	public GameScreen stage;
	
	ParticleLayer brickLayer;
	public ParticleLayer glowLayer;
	
	/**
	 * Loaded particles clip; spawnPeople and spawnSparklesAt fetch named groups from it with
	 * b(String).
	 */
	private com.funzio.pure2D.b.d particleSystem;
	/**
	 * Group whose a(String) looks up single frames such as brick_06.png for the spark and smoke
	 * methods.
	 */
	public com.funzio.pure2D.b.c particleGroup;
	
	
	public ExplosionEffects()
	{
		super();
		
		// Only SparkEffect's pool is checked, but all three pools are prewarmed together, so once
		// SparkEffect has pooled objects none is prewarmed here again.
		if (!SparkEffect.hasPooled())
		{
			SparkEffect.prewarm();
			PulseEffect.prewarm();
			MagnetEffect.prewarm();
		}
		
		d(scaledWidth, scaledHeight);
		
		brickLayer = new ParticleLayer();
		brickLayer.a_("particle_layer_1");
		brickLayer.h(200);
		a(brickLayer);
		
		glowLayer = new ParticleLayer();
		glowLayer.a_("particle_layer_2");
		glowLayer.h(200);
		// Unlike brickLayer, the glow layer gets this value and skipTexture, so its p() returns
		// null.
		glowLayer.a(com.funzio.pure2D.f.a.b.a);
		glowLayer.skipTexture = true;
		a(glowLayer);
		
		particleSystem = com.funzio.pure2D.k.s.a().e.a(AssetPaths.clipPath("particles"), false);
		particleGroup = particleSystem.b();
		
		// Both layers get the result of particleGroup.b(), so the clip must be loaded before this
		// point.
		brickLayer.a(particleGroup.b());
		glowLayer.a(particleGroup.b());
		
	}

	
	
	
	/**
	 * Sprays count particles from the left or right screen edge at height y; returns count, or 0
	 * when suppressed.
	 */
	public final int spawnBricks(float y, boolean right, int count, float length, boolean glow, float angle)
	{
		// nothing is spawned while x.c() is below 45
		if (x != null && x.c() < 45)
		{
			count = 0;
		}
		else
		{
			
			// start x
			float _x = right ? rightEdge : leftMargin;
			
			int id;
			ParticleLayer layer;
			float expand;

			for (int i = 0; i < count; i++)
			{
				// obtain
				SparkEffect particle = SparkEffect.obtain();

				layer = brickLayer;
				expand = length;

				// With glow set, odd indices become beams on glowLayer with double distance, so
				// count 6 gives 3 bricks and 3 beams.
				if (glow && i % 2 != 0)
				{
					// beam
					id = Math.round(random.nextFloat() * 2);
					particle.a(particleGroup.a(String.format("beam_%02d.png", id)));
					layer = glowLayer;
					expand *= 2;
				}
				else
				{
					// brick
					id = Math.round(random.nextFloat() * 15);
					// round(nextFloat()*15) yields 0..15, with both end ids half as likely as the
					// others; e.g. 0.4 gives 6 and brick_06.png.
					particle.a(particleGroup.a(String.format("brick_%02d.png", id)));
				}

				particle.a(_x, y);
				layer.a(particle);

				// Right-edge sprays aim between π/2 and π, left ones between 0 and π/2, then angle
				// is added; e.g. right, random 0.5, angle 0 gives 3π/4.
				float end = (right ? 1 : -1) * ((float) (Math.PI / 2) * random.nextFloat()) + (float) (Math.PI / 2) + angle;

				// Distance runs from expand up to 1.5 times expand.
				particle.spawnAt(expand + expand * random.nextFloat() * 0.5f, end);

			}
		}

		return count;

	}
	
	
	/**
	 * Bursts count alternating bricks and beams from one point, all on glowLayer; returns count,
	 * or 0 when suppressed.
	 */
	public final int spawnBeams(float x, float y, int count)
	{
		// nothing is spawned while x.c() is below 45
		if (this.x != null && this.x.c() < 45)
		{
			count = 0;
		}
		else
		{
			int id;
			ParticleLayer layer = glowLayer;
			
			for (int i = 0; i < count; i++)
			{
				// obtain
				SparkEffect particle = SparkEffect.obtain();

				// brick
				if (i % 2 == 0)
				{
					id = Math.round(random.nextFloat() * 15);
					particle.a(particleGroup.a(String.format("brick_%02d.png", id)));
				}
				// beam
				else
				{
					id = Math.round(random.nextFloat() * 2);
					particle.a(particleGroup.a(String.format("beam_%02d.png", id)));
				}

				
				particle.a(x, y);
				layer.a(particle);
				
				// Directions span only 0..π, and the distance of 35..70 is not multiplied by
				// scale.
				float end = random.nextFloat() * (float) Math.PI;

				particle.spawnAt(35 + random.nextFloat() * 35, end, SparkEffect.RANGE_MEDIUM);

			}
		}

		return count;

	}
	
	

	
	/**
	 * Always spawns 30 alternating bricks and beams at height unit175, with no suppression check,
	 * and returns 0.
	 */
	public final int spawnBrickBurst(float x, float length)
	{
		float y = unit175;
		
		int count = 30;
		
		int id;
		ParticleLayer layer = glowLayer;
		
		for (int i = 0; i < count; i++)
		{
			// obtain
			SparkEffect particle = SparkEffect.obtain();

			// brick
			if(i % 2  == 0)
			{
				// Brick ids here stop at 8, unlike the 0..15 range in spawnBricks.
				id = Math.round(random.nextFloat() * 8);
				particle.a(particleGroup.a(String.format("brick_%02d.png", id)));
			}
			// beam
			else
			{
				id = Math.round(random.nextFloat() * 2);
				particle.a(particleGroup.a(String.format("beam_%02d.png", id)));
			}

			
			particle.a(x, y);
			layer.a(particle);

			float end = (float) (random.nextFloat() * Math.PI);

			particle.spawnAt(length + random.nextFloat() * length, end);

		}
		
		return 0;
		
	}
	
	
	/**
	 * Throws bricks in every direction on brickLayer, then a tenth as many smoke puffs on
	 * glowLayer; always returns 0.
	 */
	public final int spawnDebrisAndSmoke(float x, float y, float count, float length)
	{
		// nothing is spawned while x.c() is below 45
		if (this.x == null || this.x.c() >= 45)
		{
			int id;
			ParticleLayer layer = brickLayer;
			float start;

			// count is a float, so fractions round up: 25 gives 25 bricks, then 2.5 gives 3 smoke
			// puffs.
			for (int i = 0; i < count; i++)
			{
				SparkEffect particle = SparkEffect.obtain();

				id = Math.round(random.nextFloat() * 8);
				particle.a(particleGroup.a(String.format("brick_%02d.png", id)));

				particle.a(x, y);
				layer.a(particle);

				float end = random.nextFloat() * (float) (2 * Math.PI); // random
																		// direction

				particle.spawnAt(length + random.nextFloat() * length, end);

			}

			layer = glowLayer;
			count = count / 10;

			for (int i = 0; i < count; i++)
			{
				SpinEffect particle = SpinEffect.obtain();

				id = Math.round(random.nextFloat() * 2);
				particle.a(particleGroup.a(String.format("smoke_%02d.png", id)));

				particle.a(x, y);
				layer.a(particle);

				// Before scaling this is 50 up to 50+length; e.g. length 100, random 0.5 and scale
				// 2 give 200.
				start = 50 + random.nextFloat() * length;

				start *= scale;

				particle.clockwise = false;
				particle.a((com.funzio.pure2D.f.a_2) null);

				particle.tween.a(0, start);

				particle.tween.d(0);
			}
		}
		return 0;
		
	}
	
	
	/**
	 * The one random value rnd drives the sprite id (hazardLevel or hazardLevel+1), the y offset,
	 * the angle and the distance, so these vary together. stage must be set first.
	 */
	public final int spawnPeople(float y, float y_spread, boolean right, int count, float length)
	{
		
		// start x
		float _x = right ? rightEdge : leftMargin;

		int id;
		float start;

		// Each person also adds two non-glow debris bricks at its own height, and the check in
		// spawnBricks can drop those bricks.
		for (int i = 0; i < count; i++)
		{
			RescueEffect particle = RescueEffect.obtain(stage);
			
			float rnd = random.nextFloat();
			
			// random guy
			id = stage.levelData.hazardLevel + Math.round(rnd);
			particle.a(particleSystem.b("people_" + id));
			
			// y and spread
			float _y = y + rnd * y_spread;
			particle.a(_x, _y);

			brickLayer.a(particle);

			// random shoot out
			float end = right ? (float) (Math.PI * 0.875 - (float) (Math.PI / 4) * rnd) : (float) (Math.PI / 8) + (float) (Math.PI / 4) * rnd;

			// The angle spans 5π/8..7π/8 from the right edge and π/8..3π/8 from the left, so rnd
			// 0.5 gives 3π/4 or π/4; distance is length to 1.5 times length, then scaled.
			start = length + rnd * length * 0.5f;

			float speedRand = RescueEffect.RESCUE_RANGE;
			particle.mover.d(speedRand);
			particle.mover.a(start * scale, end);

			// Each launch is posted 100..399 ms later on the scene's task queue.
			x.a(particle.statsTask, (int) (Math.random() * 300) + 100);
			
			// add some debris
			 spawnBricks(_y, right, 2, length, false, 0);
		}
		
		// Returns count even when the extra debris bricks were suppressed.
		return count;
		

	}
	
	
	/**
	 * Beam ids here run 0..8. The fireworks sound (12) plays only when the burst is not suppressed.
	 */
	public final void spawnBeamBurst(float x, float y, int count, boolean fadeOut)
	{
		// nothing is spawned while x.c() is below 45
		if ((this.x == null || this.x.c() >= 45))
		{
			int id;
			ParticleLayer layer;
			float start;

			for (int i = 0; i < count; i++)
			{
				SparkEffect particle = SparkEffect.obtain();

				layer = glowLayer;

				id = Math.round(random.nextFloat() * 8);
				particle.a(particleGroup.a(String.format("beam_%02d.png", id)));

				// Distance is a third of particle.l() plus up to a quarter more, so l() of 300
				// gives 100..125.
				start = particle.l() / 3;
				particle.a(x, y);
				layer.a(particle);

				float end = random.nextFloat() * (float) (2 * Math.PI); // random
																		// direction

				particle.mover.b(3000);

				// tiny
				particle.spawnAt(start + random.nextFloat() * start * 0.25f, end, SparkEffect.RANGE_TINY);

			}
			
			// Event 12 is dispatched to the game scene only when fadeOut is true.
			if (fadeOut)
			{
				app.getGameScene().dispatch(12);
			}
			
		}
	}
	
	
	/**
	 * Sends the sparkles toward stage.kong, so stage must be set first.
	 */
	public final void spawnSparkles(float x, float y, ItemType type, int count)
	{
		spawnSparklesAt(x, y, type, count, stage.kong);
	}

	
	public final void spawnSparklesAt(float x, float y, ItemType type, int count, g_2 to)
	{
		float start;

		ParticleLayer layer = brickLayer;
		
		// The sprite group is looked up once by the item type's key and shared by all count
		// particles.
		com.funzio.pure2D.b.c group = particleSystem.b(type.key);

		for (int i = 0; i < count; i++)
		{
			MagnetEffect particle = MagnetEffect.obtain();

			particle.a(group);

			particle.a(x, y);
			layer.a(particle);

			// Distance is 80..129 before scale, the angle spans π/4..3π/4, and mover.b gets
			// 800..1199.
			start = 80 + random.nextInt(50);
			float end = (float) (Math.PI / 4) + random.nextFloat() * (float) (Math.PI / 2);

			start *= scale;

			float speed = MagnetEffect.FAR_RANGE;
			particle.target = to;
			particle.mover.d(speed);
			particle.mover.b(800 + random.nextInt(400));
			particle.mover.a(start, end);
			
		}

	}
	
	
	
}
