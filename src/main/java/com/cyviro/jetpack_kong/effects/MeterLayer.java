/*
 * Shows two distance boards: one at the target distance, and one that marks round hundreds as the
 * layer scrolls. setLevel must run first, because it hands each board its frame from the level's
 * theme atlas, which the boards' layout reads. scrollLeft turns the scroll position into design
 * units past the ground line. When a new multiple of 100 falls within the visible span, it moves
 * the meter board there unless that mark equals the target distance.
 */
package com.cyviro.jetpack_kong.effects;

import com.funzio.pure2D.f_2;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.assets.AssetPaths;
import com.cyviro.jetpack_kong.model.Theme;

public class MeterLayer extends SceneNode {
	private DistanceLabel meterBoard, targetBoard;
	public float targetDistance;

	public MeterLayer() {
		super();

		meterBoard = new DistanceLabel(false);
		a((f_2) meterBoard);

		targetBoard = new DistanceLabel(true);
		a((f_2) targetBoard);
	}

	@Override
	public final void reset() {
		super.reset();

		targetBoard.setValue(0);
		meterBoard.setValue(0);
	}

	@Override
	public final SceneNode setLevel(Theme level) {
		super.setLevel(level);

		// All frames of the level's theme atlas.
		com.funzio.pure2D.b.c atlas = com.funzio.pure2D.k.s.a().e.c(AssetPaths.themeClipPath(level.id));

		targetBoard.setTrackedTarget(atlas.a("target_board.png"));
		meterBoard.setTrackedTarget(atlas.a("meter_board.png"));

		return this;
	}

	public final MeterLayer setTargetDistance(float dist) {
		targetDistance = dist;
		targetBoard.setValue(dist);
		return this;
	}

	@Override
	public final void scrollLeft(float position) {
		super.scrollLeft(position);

		// For example, an offset converting to 950 and a far edge converting to 1350 give start 9
		// and end 13, so the board shows 1300.
		int startValue = (int) GameConstants.toDesignUnits(position - GameConstants.unit175) / 100;
		int endValue = (int) GameConstants.toDesignUnits(position - GameConstants.unit175 + GameConstants.scaledHeight + meterBoard.m()) / 100;
		if (endValue > startValue && endValue * 100 != targetDistance) {
			if (!meterBoard.s_2) {
				meterBoard.setValue(endValue * 100);
			}
		} else {
			// With no new hundred in range, or with the target itself in range, the meter board
			// gets b(false).
			meterBoard.b(false);
		}
	}

}
