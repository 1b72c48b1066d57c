// Stand-in for Google Play Games' Achievements API (Games.g): revealed and unlocked ids in memory for the process.
package com.google.android.gms.games;

import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public final class Achievements {
    public final Set<String> revealed = new HashSet<>();
    public final Set<String> unlocked = new HashSet<>();

    Achievements() {
    }

    public final Intent a(com.google.android.gms.common.api.g client) {
        return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
    }

    public final void a(com.google.android.gms.common.api.g client, String achievementId) {
        revealed.add(achievementId);
    }

    public final void b(com.google.android.gms.common.api.g client, String achievementId) {
        revealed.add(achievementId);
        unlocked.add(achievementId);
    }
}
