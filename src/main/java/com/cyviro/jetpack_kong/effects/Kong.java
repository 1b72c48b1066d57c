/*
 * The player character, wired as listener of its motion and projectile behaviours. Their callbacks
 * turn velocity into animation, turning, wall bounces and ground stops, and rebuild the next
 * acceleration from thrust, gravity and drag. Once a hurt Kong lands, the projectile takes over,
 * and its other callbacks dispatch an event and spawn debris. The per-frame update emits jet smoke
 * and flames and feeds two trails, which the Kong adds to its own container when it is attached.
 * changeState, setShieldLevel and setThrust set the shared fields these callbacks read.
 * KongListener hears about bounces, flying changes and impacts.
 */
package com.cyviro.jetpack_kong.effects;

import android.graphics.PointF;
import android.graphics.RectF;

import com.funzio.pure2D.m_2;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.jetpack_kong.assets.AssetPaths;
import com.cyviro.jetpack_kong.hazard.HazardInstance;
import com.cyviro.jetpack_kong.hazard.HazardType;
import com.cyviro.jetpack_kong.obstacle.PulseEffect;
import com.cyviro.jetpack_kong.obstacle.SpinEffect;

public class Kong extends com.funzio.pure2D.c.c implements com.funzio.pure2D.a.c, com.funzio.pure2D.a.m {
	/**
	 * The start and end colours of each flame trail differ only in the top byte (0xFF versus
	 * 0x00).
	 */
	public static final com.funzio.pure2D.f.a_2 leftFlameStartColor = new com.funzio.pure2D.f.a_2(0xFFFFFFFF);
	public static final com.funzio.pure2D.f.a_2 leftFlameEndColor = new com.funzio.pure2D.f.a_2(0xFFFFFF);

	public static final com.funzio.pure2D.f.a_2 rightFlameStartColor = new com.funzio.pure2D.f.a_2(0xFFFFFFFF);
	public static final com.funzio.pure2D.f.a_2 rightFlameEndColor = new com.funzio.pure2D.f.a_2(0xFFFFFF);

	public static final float kongWidth = 120 * GameConstants.scale;
	public static final float kongHalfWidth = kongWidth * 0.5f;
	public static final float kongHeight = 158 * GameConstants.scale;
	public static final float kongHalfHeight = kongHeight * 0.5f;

	/**
	 * The half-width is 40% of the width and the half-height is 45% of the height, so the hit box
	 * is 80% by 90% of the sprite before the invincible 1.5x growth.
	 */
	public static final float hitWidth = kongWidth * 0.4f;
	public static final float hitHalfHeight = kongHeight * 0.45f;
	public static final float hitTopOffset = kongHeight * 0.55f;

	/**
	 * gravity is halved in SLOW_FALL and restored in IDLE. jetThrust and horizontalAccel come from
	 * setThrust and are folded into motion.a on each motion step.
	 */
	private float gravity = GameConstants.tinyScale10, horizontalAccel, jetThrust;

	/**
	 * Set while falling, so that the next rising frame restarts both trails at the current point.
	 */
	private boolean trailPending;
	/**
	 * Bit 2 means facing right. setThrust stores its gesture here, and bounceOffWall stores 1 or
	 * 2.
	 */
	private int wallContact;
	private boolean flying;
	/**
	 * 0 is no shield, 1 is shielded, and 2 is invincible (berserk particles, larger hit box).
	 */
	private int shieldLevel;

	/**
	 * The body centre in screen space, refreshed by a_. A zero length there is how a_ detects its
	 * first frame.
	 */
	private PointF screenCenter = new PointF();
	public boolean onGround;
	public float maxY; // track the highest point the player has reached
	private GameScene stage;
	private KongSprite animation;
	/**
	 * A 1x1 child whose bounds supply the point that particles and trails emit from. It is moved
	 * to the hit-box corner for the current facing on each motion step.
	 */
	private com.funzio.pure2D.h.d bodySprite;
	private com.funzio.pure2D.d.a.b leftTrail, rightTrail;
	public AngledSprite motion;
	private com.funzio.pure2D.a.o spinner;
	private com.funzio.pure2D.a.l projectile;
	private com.funzio.pure2D.a.e sparks;
	private ForcefieldEffect aura;

	public KongListener listener;
	private int state;
	private String characterName;

	/**
	 * Builds the animation, the marker sprite, the behaviours and the aura, then loads the kong
	 * clip atlas. The trails are created here but join a container only in a(container).
	 */
	public Kong() {
		super();
		I = true;
		d(kongWidth, kongHeight);

		g_();
		animation = new KongSprite();
		animation.a(kongHalfWidth, kongHalfHeight);
		a(animation);

		bodySprite = new com.funzio.pure2D.h.d();
		bodySprite.d(1, 1);
		bodySprite.b(false);
		bodySprite.i();
		bodySprite.a(com.funzio.pure2D.f.a_2.e);
		bodySprite.I = true;
		a(bodySprite);

		leftTrail = new com.funzio.pure2D.d.a.b();
		leftTrail.a(GameConstants.trailPivot);
		leftTrail.b(10);
		leftTrail.E();
		leftTrail.h(10 * GameConstants.scale, GameConstants.scale);
		leftTrail.a(new com.funzio.pure2D.f.a_2[] { leftFlameStartColor, leftFlameEndColor });

		rightTrail = new com.funzio.pure2D.d.a.b();
		rightTrail.a(GameConstants.trailPivot);
		rightTrail.b(10);
		rightTrail.E();
		rightTrail.h(10 * GameConstants.scale, GameConstants.scale);
		rightTrail.a(new com.funzio.pure2D.f.a_2[] { rightFlameStartColor, rightFlameEndColor });

		motion = new AngledSprite();
		motion.a((com.funzio.pure2D.a.c) this);
		motion.g();
		a((com.funzio.pure2D.a.h) motion);

		spinner = new com.funzio.pure2D.a.o(GameConstants.decelerateInterpolator);
		a((com.funzio.pure2D.a.h) spinner);

		projectile = new com.funzio.pure2D.a.l();
		projectile.e(GameConstants.unit175);
		projectile.b(70 * GameConstants.scale);
		projectile.d(com.funzio.pure2D.a.l.o * GameConstants.scale);
		projectile.a((com.funzio.pure2D.a.c) this);
		a((com.funzio.pure2D.a.h) projectile);

		// effects
		sparks = new com.funzio.pure2D.a.e(null);
		sparks.a(com.funzio.pure2D.f.a_2.h, com.funzio.pure2D.f.a_2.e);
		sparks.f(100);
		sparks.g(1);
		a((com.funzio.pure2D.a.h) sparks);

		aura = new ForcefieldEffect();
		aura.b(false);
		a(aura, 0);

		characterName = "kong";

		// The atlas must be set before any playAnimation, because clips are looked up in it.
		animation.atlas = com.funzio.pure2D.k.s.a().e.a(AssetPaths.charClipPath(characterName), false);
		animation.playAnimation("idle_1");

		aura.setText(characterName);

		// Runs last because it touches the aura, sparks, motion and animation built above.
		resetState();
	}

	@Override
	public final void a(com.funzio.pure2D.c.a_2 container) {
		super.a(container);

		stage = (GameScene) container;

		container.a(leftTrail);
		container.a(rightTrail);
	}

	@Override
	public final void A() {
		super.A();

		// clean up
		leftTrail.u();
		rightTrail.u();
	}

	/**
	 * Goes back to no shield and IDLE, centred horizontally (half the screen minus half the Kong)
	 * at unit175, the line that the motion step treats as the ground.
	 */
	public final void resetState() {
		setShieldLevel(0);
		setState(KongAnimation.IDLE);

		a(GameConstants.halfScaledWidth - kongHalfWidth, GameConstants.unit175);
	}

	public final Kong setState(int value) {
		return changeState(value, null);
	}

	/**
	 * Applies the side effects of entering the new state, then stores it. hazard only matters for
	 * HIT and HIT_HARD, where a wire or laser picks the shocked clip. Unlisted values are just
	 * stored.
	 */
	public final Kong changeState(int value, HazardInstance hazard) {
		if (value == KongAnimation.IDLE) {
			maxY = GameConstants.unit175;
			onGround = true;
			gravity = GameConstants.tinyScale10;
			e(0);

			spinner.b();
			projectile.b();
			motion.b();
			motion.a(GameConstants.scale1);

			animation.playAnimation("idle_1");
		} else if (value == KongAnimation.PLAYING) {
			// place Kong's body to the point he starts drawing trail
			if (screenCenter.length() > 0) {
				leftTrail.b(screenCenter);
				rightTrail.b(screenCenter);
			}

			motion.d(0);
		} else if (value == KongAnimation.HIT || value == KongAnimation.HIT_HARD) {
			setThrust(0);

			if (hazard != null) {
				boolean isShocked = (hazard.type.isWire() || hazard.type == HazardType.LASER);

				if (isShocked) {
					animation.playAnimation("shocked");
				} else {
					animation.playAnimation("hit");
				}
			} else {
				animation.playAnimation("hit");
			}

			if (value == KongAnimation.HIT_HARD) {
				motion.a(Float.POSITIVE_INFINITY);
			}
		} else if (value == KongAnimation.SLOW_FALL) {
			setThrust(0);
			// Half gravity makes the descent slower than a normal fall.
			gravity = GameConstants.tinyScale10 * 0.5f;
		}

		state = value;
		return this;
	}

	public final boolean isHurt() {
		return (state == KongAnimation.HIT_HARD || state == KongAnimation.HIT);
	}

	public final boolean isShielded() {
		// Level 1 or higher is shielded, and level 2 is also invincible. debugCheats forces both.
		return shieldLevel > 0 || GameConstants.debugCheats;
	}

	public final boolean isInvincible() {
		return shieldLevel == 2 || GameConstants.debugCheats;
	}

	/**
	 * Level 2 plays invincible, starts sparks and sets motion to scale2, and in SLOW_FALL it also
	 * adds scale1 to motion.b.y. Level 1 and any other value play fly or stop, stop the sparks,
	 * clear the tint and set scale1.
	 */
	public final Kong setShieldLevel(int value) {
		shieldLevel = value;

		aura.g(shieldLevel);

		if (shieldLevel == 2) {
			animation.playAnimation("invincible");
			sparks.d(0);

			motion.a(GameConstants.scale2);

			if (state == KongAnimation.SLOW_FALL) {
				motion.b.y += GameConstants.scale1;
			}
		} else if (shieldLevel == 1) {
			animation.playAnimation("fly");
			sparks.b();

			a((com.funzio.pure2D.f.a_2) null);

			motion.a(GameConstants.scale1);
		} else {
			animation.playAnimation("stop");
			sparks.b();

			a((com.funzio.pure2D.f.a_2) null);

			motion.a(GameConstants.scale1);
		}

		return this;
	}

	/**
	 * Adds velocity pointing from the target's center toward Kong's center and
	 * returns twice the current unscaled speed.
	 */
	public final float steerToward(RectF target, float speed) {
		// Normalize to find direction
		float deltaX = J.centerX() - target.centerX();
		float deltaY = J.centerY() - target.centerY();
		float length = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);

		// Taken before the push, so it reflects the speed before this call. For example, |c| of
		// 3*scale returns 6.
		float duration = 2.0f * Math.abs(motion.c.length() / GameConstants.scale);
		motion.b.x += deltaX / length * (GameConstants.scale * speed);
		motion.b.y += deltaY / length * (GameConstants.scale * speed);

		return duration;
	}

	/**
	 * A positive gesture turns on the jet. Bits 1 and 2 together (3) give no sideways push.
	 * Otherwise the push is smallScaleAlt, with its sign chosen later from facing. A changed
	 * gesture stops the spinner and becomes the new facing. Zero or a negative value cuts both.
	 */
	public final Kong setThrust(int gesture) {
		if (gesture > 0) {
			jetThrust = GameConstants.smallScale;

			if ((gesture & 3) == 3) {
				horizontalAccel = 0;
			} else {
				horizontalAccel = GameConstants.smallScaleAlt;
			}

			if (wallContact != gesture) {
				spinner.b();

				wallContact = gesture;
			}
		} else {
			jetThrust = 0;
			horizontalAccel = 0;
		}

		return this;
	}

	private boolean facesRight() {
		return (wallContact & 2) != 0;
	}

	@Override
	public final RectF v() {
		super.v();

		float cx = J.centerX();
		float cy = J.centerY();

		float sc = (isInvincible() ? 1.5f : 1);
		float w = hitWidth * sc;
		float h = sc * hitHalfHeight;
		J.set(cx - w, cy - h, cx + w, h + cy);
		return J;
	}

	@Override
	public final void b(com.funzio.pure2D.a.b source) {
		if (source == projectile) {
			JetpackKongApplication.getInstance().getGameScene().dispatch(50);
		}
	}

	@Override
	public final void a(com.funzio.pure2D.a.b source) {
		if (source == projectile) {
			ExplosionEffects ex = stage.getSprite().particleLayer;

			float groundY = e_3.y;
			ex.spawnBrickBurst(e_3.x + g_3.x * 0.5f, 50);

			float peopleRange = 500 * GameConstants.scale;
			float baseVX = Math.abs(projectile.h().y / GameConstants.scale);
			// An int is compared with a float, so a fraction rounds up. For example, baseVX 2.5
			// spawns for i = 0, 1 and 2.
			float maxPeople = Math.min(5, baseVX);

			for (int i = 0; i < maxPeople; i++) {
				boolean fromLeft = (i % 2 == 0);
				float sx = groundY + peopleRange;
				float vx = 4 * maxPeople + GameConstants.random.nextFloat() * 30;

				ex.spawnPeople(sx, peopleRange, fromLeft, 1, vx);
			}

			if (listener != null) {
				listener.onImpact(this);
			}
		}
	}

	@Override
	public final void a(com.funzio.pure2D.a.b source, float timeInterval) {
		// Read before any bounce this step, since a bounce rewrites wallContact. Facing is read
		// again at the end.
		boolean facingRight = facesRight();

		if (source == motion) {
			PointF v = motion.c;

			if (motion.isMovingUp()) {
				spinner.b();

				if (isHurt()) {
					if (!animation.isDamaged()) {
						// Only once the hit or shocked clip has ended does f get the speed,
						// negated when facing right.
						f((facingRight ? -1 : 1) * v.length());
					}
				} else {
					if (!isShielded()) {
						animation.playAnimation("fly");
					}

					// track max Y
					if (maxY < e_3.y) {
						maxY = e_3.y;
					}

					float angle = motion.angle * 57.295776f; // RAD_TO_DEG;

					if (angle < 30) { // avoid horizontal angle
						angle = 30;
					} else if (angle > 150) {
						angle = 150;
					}

					// Straight up (90) maps to 0, and the clamp keeps the target within -60 to 60.
					float targetAngle = angle - 90;
					float newAngle = j_3;
					// Moves 1% of the gap per time unit. For example, j_3 0, target 40 and
					// timeInterval 16 give 6.4.
					newAngle += 0.01f * (targetAngle - j_3) * timeInterval;
					e(newAngle);
				}

				// Changes only on transitions, so the listener hears each switch once.
				if (!flying) {
					flying = true;
					notifyFlyingChanged();
				}
			} else {
				if (isHurt()) {
					float angle = v.length();

					if (!animation.isDamaged()) {
						f((facingRight ? 0.2f : -0.2f) * angle);
					}

					// Overwrites motion.b.x with a tiny value in the facing direction,
					// proportional to speed.
					motion.b.x = (facingRight ? 0.001f : -0.001f) * angle;
				} else {
					if (!isShielded()) {
						animation.playAnimation("stop");
					}

					// A falling Kong settles 45 degrees toward its facing. j_3's sign is flipped
					// first so the spin starts on the target's side.
					float targetAngle = facingRight ? 45 : -45;
					if ((facingRight && j_3 < 0) || (!facingRight && j_3 > 0)) {
						j_3 = -j_3;
					}

					// A spin starts only when spinner.f() is false. Its length argument is 5 per
					// degree of gap, so going from 10 to 45 passes 175.
					if (!spinner.f()) {
						spinner.a(GameConstants.decelerateInterpolator);
						j_3 %= 360;
						spinner.f((int) Math.abs(targetAngle - j_3) * 5);
						spinner.b(j_3, targetAngle);
					}
				}

				if (GameConstants.debugAntiGravity) {
					motion.i();
				}

				if (flying) {
					flying = false;
					notifyFlyingChanged();
				}
			}

			// boundaries
			boolean hitWall = false;
			if (J.left < GameConstants.leftMargin) {
				bounceOffWall(false);
				hitWall = true;
			} else if (J.right > GameConstants.rightEdge) {
				bounceOffWall(true);
				hitWall = true;
			}

			// Below unit175 the Kong is snapped back to it. While PLAYING, motion and spin stop.
			// While hurt, it lands: motion stops and the projectile launches at the same speed in
			// the reversed direction (angle plus pi).
			if (e_3.y < GameConstants.unit175) {
				b(GameConstants.unit175);

				// stop him
				if (state == KongAnimation.PLAYING) {
					motion.i();

					spinner.b();
					e(0);
				} else if (isHurt()) {
					onGround = true;

					// stop the motion
					motion.b();
					spinner.b();

					projectile.a(v.length(), motion.angle + (float) Math.PI);

					// spawn explosion
					ExplosionEffects ex = stage.getSprite().particleLayer;
					ex.spawnBrickBurst(e_3.x + g_3.x * 0.5f, Math.abs(v.y));

					if (listener != null) {
						listener.onImpact(this);
					}
				}
			} else if (e_3.y > GameConstants.unit175 && !isHurt()) {
				onGround = false;
			}

			// Outside IDLE the acceleration is rebuilt every step. The push takes the facing sign,
			// and drag opposes horizontal velocity unless a wall was hit this step. The push is
			// full while rising and halved and reversed while falling. Vertical is thrust minus
			// gravity.
			if (state != KongAnimation.IDLE) {
				if (facingRight) {
					horizontalAccel = Math.abs(horizontalAccel);
				} else {
					horizontalAccel = -Math.abs(horizontalAccel);
				}

				float vXAccel = 0;
				if (!hitWall) { // neutralize the horizontal velocity if workable
					if (v.x > 0) { // going right
						vXAccel = -GameConstants.quarterSmallScale;
					} else if (v.x < 0) { // going left
						vXAccel = GameConstants.quarterSmallScale;
					}
				}

				motion.a.x = vXAccel + (motion.isMovingUp() ? horizontalAccel : -horizontalAccel * 0.5f);
				motion.a.y = jetThrust - gravity;
			}

			// update the collision box info
			facingRight = facesRight();

			animation.e(facingRight ? 1 : -1, 1);

			// Places the marker at the hit-box offset, mirrored across width g_3.x when facing
			// left. At scale 1, not invincible, w = 60 - 48 = 12 and h = 79 - 71.1 = 7.9.
			float sc = (isInvincible() ? 1.5f : 1);

			float w = kongHalfWidth - sc * hitWidth;
			float h = kongHalfHeight - sc * hitHalfHeight;

			if (facingRight) {
				bodySprite.a(w, h);
			} else {
				bodySprite.a(g_3.x - w, h);
			}
		} else if (source == projectile) {
			// After a landing, speed above 10 scaled units plays fall. Otherwise panic passes 10%
			// of the gap to 0 or 360. For example, facing right at 300 passes 6.
			PointF v = projectile.h();
			if (v.y > 10 * GameConstants.scale) { // fall down
				animation.playAnimation("fall");

				f(v.length() * (facingRight ? 1 : -1));
			} else { // panic
				animation.playAnimation("panic");

				// keep it vertical
				float currentAngle = j_3 % 360;
				f(((facingRight ? 360 : 0) - (currentAngle < 0 ? (currentAngle + 360) : currentAngle)) * 0.1f);
			}
		}
	}

	@Override
	protected final void a_(int elapsedTime) {
		super.a_(elapsedTime);

		// Read before screenCenter is overwritten, so it is true on the first frame.
		boolean justStarted = (screenCenter.length() == 0);

		RectF r = bodySprite.J;
		screenCenter.x = r.centerX();
		screenCenter.y = r.centerY();
		w.b(screenCenter, screenCenter);

		if (jetThrust > 0 || (!onGround && isHurt())) {
			ExplosionEffects ex = stage.getSprite().particleLayer;
			float cx = screenCenter.x;
			float cy = screenCenter.y;
			float angle = j_3 - 90;
			boolean ignited = !isHurt();
			boolean berserk = (shieldLevel == 2);

			m_2 bricks = x;
			// Effects spawn only when berserk, when there is no scene, or when the scene's c() is
			// at least 45.
			if (berserk || bricks == null || bricks.c() >= 45) {
				// Berserk gives 3 puffs per frame on the glow layer, with longer travel (200 to
				// 700 scaled) and mixed colours. Otherwise there is 1 puff of 50 to 150 on the
				// brick layer.
				int n = (berserk ? 3 : 1);
				for (int i = 0; i < n; i++) {
					SpinEffect smokePuff = SpinEffect.obtain();
					// The random index is rounded, so smoke picks 00 to 02 and beams pick 00 to
					// 08.
					smokePuff.a(ex.particleGroup.a(String.format("smoke_%02d.png", Math.round(GameConstants.random.nextFloat() * 2))));
					smokePuff.a(cx, cy);

					if (berserk) {
						ex.glowLayer.a(smokePuff);
					} else {
						ex.brickLayer.a(smokePuff);
					}

					smokePuff.clockwise = berserk;
					if (berserk) {
						smokePuff.a(Math.random() > 0.5 ? com.funzio.pure2D.f.a_2.e : com.funzio.pure2D.f.a_2.i);
						// Travel goes along -angle, with up to 45 degrees of random spread either
						// way.
						smokePuff.tween.a((200 + (float) Math.random() * 500) * GameConstants.scale, (int) (-angle + ((float) Math.random() * 90 - 45)));
					} else {
						smokePuff.a(com.funzio.pure2D.f.a_2.e);
						smokePuff.tween.a((50 + (float) Math.random() * 100) * GameConstants.scale, (int) (-angle + ((float) Math.random() * 90 - 45)));
					}
					smokePuff.tween.d(0);
				}

				// Two flames per frame, only while not hurt and not berserk. Each travels 1 to 2
				// times four times flame.i.x.
				if (ignited && !berserk) {
					for (int i = 0; i < 2; i++) {
						PulseEffect flame = PulseEffect.obtain();
						flame.a(ex.particleGroup.a(String.format("beam_%02d.png", Math.round(GameConstants.random.nextFloat() * 8))));
						flame.a(cx, cy);

						ex.glowLayer.a(flame);

						float flameAngle = (float) Math.random() * 10 - 5 + angle;
						float range = flame.i.x * 4;
						flame.e(flameAngle);
						flame.tween.a((range + (float) Math.random() * range) * GameConstants.scale, (int) flameAngle);
						flame.tween.f(500);
						flame.tween.d(0);
					}
				}
			}
		}

		// Trails grow only while rising, with points 5 scaled units either side of centre. The
		// first frame and the first rise after a fall restart them instead of joining across the
		// gap.
		if (state == KongAnimation.PLAYING) {
			if (justStarted) {
				leftTrail.b(screenCenter);
				rightTrail.b(screenCenter);
			} else {
				if (motion.isMovingUp()) {
					if (trailPending) {
						leftTrail.b(screenCenter);
						rightTrail.b(screenCenter);
						trailPending = false;
					} else {
						leftTrail.a(screenCenter.x - 5 * GameConstants.scale, screenCenter.y);
						rightTrail.a(screenCenter.x + 5 * GameConstants.scale, screenCenter.y);
					}
				} else {
					trailPending = true;
				}
			}
		}
	}

	/**
	 * positive means the right wall. A rising Kong throws 10 bricks outward, plus people when fast
	 * enough. Then the Kong is pushed inward, turned away from the wall, and the listener is
	 * notified.
	 */
	private void bounceOffWall(boolean positive) {
		if (motion.isMovingUp()) {
			// Debris speed is 3.5 times the horizontal speed, doubled again (with people size 2)
			// when invincible. People spawn from 30 scaled units up, so |c.x| of 9 gives 31.5.
			float vx = Math.abs(motion.c.x) * 3.5f;
			int sizeFactor = 1;

			if (isInvincible()) {
				sizeFactor = 2;
				vx *= 2;
			}

			ExplosionEffects ex = stage.getSprite().particleLayer;
			float groundY = e_3.y + g_3.y * 0.7f;
			int numBricks = 10;
			ex.spawnBricks(groundY, positive, numBricks, vx * 2, false, 0);

			if (vx >= 30 * GameConstants.scale) { // spawn some bricks, bodies
				float peopleRange = 400 * GameConstants.scale;
				ex.spawnPeople(e_3.y + peopleRange, peopleRange, positive, sizeFactor, vx);
			}
		}

		if (positive) { // wall on the right
			// The push is the overlap or half the width, whichever is larger, so even a slight
			// touch moves the Kong well clear.
			e_3.x = e_3.x - Math.max(J.right - GameConstants.rightEdge, kongHalfWidth);

			motion.b.x = -Math.abs(motion.b.x);
			motion.a.x = -Math.abs(motion.a.x);
			// 1 clears bit 2, so facesRight becomes false. 2 sets it.
			wallContact = 1;
		} else { // wall on the left
			e_3.x = e_3.x + Math.max(GameConstants.leftMargin - J.left, kongHalfWidth);

			motion.b.x = Math.abs(motion.b.x);
			motion.a.x = Math.abs(motion.a.x);
			wallContact = 2;
		}

		if (listener != null) {
			listener.onWallBounce(this);
		}
	}

	private void notifyFlyingChanged() {
		if (listener != null) {
			listener.onFlyingChanged(this, flying);
		}
	}
}
