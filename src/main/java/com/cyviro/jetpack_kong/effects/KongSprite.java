/*
 * An animated clip that plays named animations from an atlas set by its owner. It remembers the
 * current name, uses other blending and no tint while shocked, and moves on to fall when b reports
 * the hit or shocked clip.
 */
package com.cyviro.jetpack_kong.effects;

public final class KongSprite extends com.funzio.pure2D.h.a_2 {

	/**
	 * Must be set before playAnimation, which looks up clips in it.
	 */
	com.funzio.pure2D.b.d atlas;
	private String currentAnimation;

	public KongSprite() {
		super();

		a(com.funzio.pure2D.f.a.b.g);
	}

	@Override
	public final com.funzio.pure2D.f.a_2 p() {
		return "shocked".equals(currentAnimation) ? null : super.p();
	}

	@Override
	public final com.funzio.pure2D.f.a.a_2 q() {
		return "shocked".equals(currentAnimation) ? com.funzio.pure2D.f.a.b.a : com.funzio.pure2D.f.a.b.g;
	}

	public final void playAnimation(String animation) {
		currentAnimation = animation;
		// S is reset to 1 before the new clip is applied and restarted.
		S = 1;
		a(atlas.b(animation));
		super.i();
		super.F();
	}

	/**
	 * Kong uses this to hold off its f calls while hurt until the clip changes.
	 */
	public final boolean isDamaged() {
		return "shocked".equals(currentAnimation) || "hit".equals(currentAnimation);
	}

	@Override
	protected final void b(com.funzio.pure2D.b.c animation) {
		super.b(animation);

		if (animation == atlas.b("shocked")) {
			playAnimation("fall");
		} else if (animation == atlas.b("hit")) {
			playAnimation("fall");
		}
	}

}
