/*
 * Pooled building column pieces. Building.obtain reuses an instance from the pool or creates one,
 * then calls a(layer, leftId, rightId), which looks up left, right and ground tile textures in the
 * layer's texture pack. onRecycle puts the instance back in the pool, so each layer regeneration
 * reuses the previous buildings.
 */
package com.cyviro.jetpack_kong.layer.building;

import com.funzio.pure2D.b.b;
import com.funzio.pure2D.b.c;
import com.funzio.pure2D.m.a_2;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.layer.LayerItem;

import java.util.Locale;
import java.util.Random;

public final class Building extends LayerItem {

	/**
	 * The pool capacity is GameConstants.columnCount, the same count BuildingLayer uses when there
	 * is no level.
	 */
	private static final a_2<Building> pool = new a_2<>(GameConstants.columnCount);
	public b leftTile, rightTile, groundTile;

	private Building() {
		super();
	}

	@Override
	public final void a(Object... args) {
		super.a(args);

		int leftId = (Integer) args[1];
		int rightId = (Integer) args[2];

		c texturePack = layer.texturePack;

		// A negative id on either side selects the top tiles. Otherwise the id is zero-padded to
		// two digits, so id 2 gives building_left_02.png.
		if (leftId >= 0 && rightId >= 0) {
			leftTile = texturePack.a(String.format(Locale.US, "building_left_%02d.png", leftId));
			rightTile = texturePack.a(String.format(Locale.US, "building_right_%02d.png", rightId));
		} else { // top tile
			leftTile = texturePack.a("building_left_top.png");
			rightTile = texturePack.a("building_right_top.png");
		}

		groundTile = texturePack.a("ground.png");
	}

	@Override
	public final void onRecycle() {
		super.onRecycle();

		pool.a(this);
	}

	public static Building obtain(BuildingLayer layer, int index, int total, Random random) {
		Building building = pool.a();
		if (building == null) {
			building = new Building();
		}

		// With total 5, index 0 gets ids (0, 0), index 4 gets the top tiles (-1, -1), and indexes
		// 1 to 3 get random ids.
		if (index == 0) {
			building.a(layer, 0, 0);

		} else if (index == total - 1) {
			building.a(layer, -1, -1);

		} else {
			// nextInt(3) + 1 yields 1, 2 or 3 independently for each side.
			building.a(layer, random.nextInt(3) + 1, random.nextInt(3) + 1);
		}

		return building;
	}

}
