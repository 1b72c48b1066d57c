/*
 * Lists every hazard kind, each holding its image from the hazards clip, and groups them. isWire
 * and isSwing steer HazardController's choice of view and HazardInstance's offset. hazardPools
 * gives one list per difficulty tier; HazardInstance.obtain picks uniformly from a list, so a type
 * listed twice comes up twice as often.
 */
package com.cyviro.jetpack_kong.hazard;

import com.cyviro.jetpack_kong.assets.AssetPaths;

/**
 * Each texture is fetched once when the enum initialises, from the texture manager
 * com.funzio.pure2D.k.s.a().e, so that must be in place before HazardType is first used.
 */
public enum HazardType {
    /**
     * Kinds may share an image name, so WIRE_S and WIRE_M look alike and differ only in how obtain
     * and WireHazardView treat them.
     */
    WIRE_S("wire_short"),
    WIRE_M("wire_short"),
    WIRE_L("wire_long"),
    SWING("swing_ball"),
    SWING_D1("swing_ball"),
    SWING_D2("swing_ball"),
    WRECK_BALL("wreck_ball"),
    HAMMER_S_L("hammer_s"),
    HAMMER_S_R("hammer_s"),
    HAMMER_S_D("hammer_s"),
    HAMMER_G_L("hammer_g"),
    HAMMER_G_R("hammer_g"),
    HAMMER_G_D("hammer_g"),
    HAMMER_K_L("katana_1"),
    HAMMER_K_R("katana_1"),
    HAMMER_K_D("katana_1"),
    GAMA_S_L("gama_s"),
    GAMA_S_R("gama_s"),
    GAMA_S_D("gama_s"),
    GAMA_G_L("gama_g"),
    GAMA_G_R("gama_g"),
    GAMA_G_D("gama_g"),
    FIST_L("fist"),
    FIST_R("fist"),
    CLAW_L("claw"),
    CLAW_R("claw"),
    FIST_K_L("katana_2"),
    FIST_K_R("katana_2"),
    SAW_L("saw_2"),
    SAW_R("saw_2"),
    SAW_D1("saw_1"),
    SAW_D2("saw_1"),
    FAN_L("fan_2"),
    FAN_R("fan_2"),
    FAN_D1("fan_1"),
    FAN_D2("fan_1"),
    LASER("laser"),
    STAR_S("star_1"),
    STAR_L("star_2"),
    KATANA_S("katana_1"),
    KATANA_D("katana_1"),;

    HazardType(String imageName) {
        image = com.funzio.pure2D.k.s.a().e.a(AssetPaths.clipPath("hazards"), false, imageName);
    }

    public final boolean isWire() {
        return this == WIRE_S || this == WIRE_L || this == WIRE_M;
    }

    public final boolean isSwing() {
        // WRECK_BALL counts as a swing, so obtain gives it a swing offset and HazardController
        // shows it with the swing view.
        return this == SWING || this == WRECK_BALL || this == SWING_D1 || this == SWING_D2;
    }

    public final boolean isGoldHammer() {
        return this == HAMMER_G_L || this == HAMMER_G_R || this == HAMMER_G_D
                || this == GAMA_G_L || this == GAMA_G_R || this == GAMA_G_D;
    }

    public final boolean isKatana() {
        return this == KATANA_S || this == KATANA_D
                || this == HAMMER_K_L || this == HAMMER_K_R || this == HAMMER_K_D
                || this == FIST_K_L || this == FIST_K_R;
    }

    public static HazardType fromName(String name) {
        // valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
        // null.
        return valueOf(name);
    }

    public com.funzio.pure2D.b.c image;

    /**
     * 14 entries, with WIRE_S, WIRE_M and SWING listed twice, so WIRE_S comes up 2 times in 14 (1
     * in 7) against 1 in 14 for SAW_L.
     */
    private static final HazardType[] easyHazards = {
            SAW_L,
            SAW_R,
            SAW_D1,
            SAW_D2,
            HAMMER_S_L,
            HAMMER_S_R,
            HAMMER_G_L,
            HAMMER_G_R,
            WIRE_S,
            WIRE_S,
            WIRE_M,
            WIRE_M,
            SWING,
            SWING
    };

    /**
     * 18 entries: the 8 saws and hammers plus 10 more. This tier adds WRECK_BALL, WIRE_L, both
     * downward swings and LASER, while SWING drops to one entry.
     */
    private static final HazardType[] mediumHazards = {
            SAW_L,
            SAW_R,
            SAW_D1,
            SAW_D2,
            HAMMER_S_L,
            HAMMER_S_R,
            HAMMER_G_L,
            HAMMER_G_R,

            WIRE_S,
            WIRE_S,
            WIRE_M,
            WIRE_M,
            SWING,
            WRECK_BALL,
            WIRE_L,
            SWING_D1,
            SWING_D2,
            LASER // 10
    };

    /**
     * 26 entries; SWING is gone, and the fists, the claws and the two downward hammers join.
     */
    private static final HazardType[] hardHazards = {
            SAW_L,
            SAW_R,
            SAW_D1,
            SAW_D2,
            HAMMER_S_L,
            HAMMER_S_R,
            HAMMER_G_L,
            HAMMER_G_R, // 8

            WIRE_S,
            WIRE_S,
            WIRE_M,
            WIRE_M,
            WRECK_BALL,
            WRECK_BALL,
            WIRE_L,
            WIRE_L,
            SWING_D1,
            SWING_D2,
            LASER,
            LASER, // 12
            FIST_L,
            FIST_R,
            CLAW_L,
            CLAW_R,
            HAMMER_S_D,
            HAMMER_G_D
    };

    /**
     * From this tier on, no saws, sideways hammers or short and medium wires remain.
     */
    private static final HazardType[] harderHazards = {
            WIRE_L,
            WIRE_L,
            SWING_D1,
            SWING_D2,
            LASER,
            LASER,
            HAMMER_S_D,
            HAMMER_G_D
    };
    private static final HazardType[] hardestHazards = {
            SWING_D1,
            SWING_D2,
            HAMMER_S_D,
            HAMMER_G_D
    };
    /**
     * Single entry, so every hazard drawn at this tier is SWING_D1.
     */
    private static final HazardType[] extremeHazards = {
            SWING_D1
    };
    /**
     * Indexed by the tier from getTierIndex, 0 for easy up to 5 for extreme; a value outside 0..5
     * throws ArrayIndexOutOfBoundsException in obtain.
     */
    public static final HazardType[][] hazardPools = {easyHazards, mediumHazards, hardHazards, harderHazards, hardestHazards, extremeHazards};
}
