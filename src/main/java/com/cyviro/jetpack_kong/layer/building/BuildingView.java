package com.cyviro.jetpack_kong.layer.building;

import android.graphics.PointF;

import com.funzio.pure2D.l.h;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.layer.ItemGroup;

public class BuildingView extends ItemGroup {

	private h topSprite;
	private h leftSprite;
	private h rightSprite;

	public BuildingView() {
		super();

		d(GameConstants.scaledWidth, GameConstants.unit500);

		// ground sprite
		topSprite = new h();
		a(topSprite);

		// left sprite
		leftSprite = new h();
		a(leftSprite);

		// right sprite
		rightSprite = new h();
		a(rightSprite);
	}

	@Override
	public final boolean a(int index, Object object) {
		Building item = (Building) object;
		if (super.a(index, item)) {
			if (item != null) {
				// left tile
				leftSprite.a(item.leftTile);
				// Both side tiles stick out scale5 past the view's edges, matching the
				// scroller's ±scale5 range.
				leftSprite.a(-GameConstants.scale5, g_3.y - leftSprite.m());
				// right tile
				rightSprite.a(item.rightTile);
				rightSprite.a(GameConstants.scaledWidth - rightSprite.l() + GameConstants.scale5, g_3.y - rightSprite.m());

				// Only index 0 shows the ground.
				if (index == 0) {
					topSprite.a(item.groundTile);
					topSprite.a(-GameConstants.scale5);
					PointF pos = item.groundTile.b();
					// The ground is widened by 2 × scale5 to cover both overhangs.
					topSprite.d(pos.x + GameConstants.scale5 * 2, pos.y);
					topSprite.b(true);
				} else {
					// Views are reused across indexes, so the ground must be hidden again here.
					topSprite.b(false);
				}

			}

			return true;
		} else {
			return false;
		}
	}

}
