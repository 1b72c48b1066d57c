// Stand-in for Google Play Games' Games (obfuscated as games.c): b is SCOPE_GAMES, c the API, and g, i, j, q
// the Achievements, Events, Leaderboards and Quests APIs, which keep their data in memory for the process.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.games.quest.Quests;

public final class c {
    public static final Scope b = new Scope("https://www.googleapis.com/auth/games");
    public static final com.google.android.gms.common.api.c c = new com.google.android.gms.common.api.c(b);
    public static final Achievements g = new Achievements();
    public static final Quests q = new Quests();
    public static final Events i = new Events(q);
    public static final Leaderboards j = new Leaderboards();
}
