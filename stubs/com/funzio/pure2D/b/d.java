// Stands in for the Pure2D engine: an atlas, read from a JSON file with its PNG beside it.
// Format (this stand-in's own): {"frames": [{"name": "gem", "x": 0, "y": 0, "w": 64, "h": 64}, ...],
//                                "sets": {"gem_spin": ["gem_1", "gem_2", ...], ...}}
// "frames" lists every frame in order (the whole set, b()); "sets" names frame sets (b(String)), each
// an ordered list of frame names. The image is the same path with ".png" for ".json".
package com.funzio.pure2D.b;

import android.graphics.RectF;

import com.funzio.pure2D.f.a.a.p;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class d {
    public final p a;
    private final c allFrames;
    private final Map<String, c> frameSets = new HashMap<String, c>();

    public d(String json, p texture) throws JSONException {
        a = texture;
        final JSONObject root = new JSONObject(json);
        allFrames = new c("", texture);
        final JSONArray frames = root.getJSONArray("frames");
        for (int i = 0; i < frames.length(); i++) {
            final JSONObject frame = frames.getJSONObject(i);
            final float x = (float) frame.getDouble("x");
            final float y = (float) frame.getDouble("y");
            allFrames.d.add(new b(frame.getString("name"), new RectF(x, y, x + (float) frame.getDouble("w"), y + (float) frame.getDouble("h")), allFrames));
        }
        final JSONObject sets = root.optJSONObject("sets");
        if (sets != null) {
            for (Iterator<String> it = sets.keys(); it.hasNext(); ) {
                final String name = it.next();
                final JSONArray names = sets.getJSONArray(name);
                final c set = new c(name, texture);
                for (int i = 0; i < names.length(); i++) {
                    set.d.add(allFrames.a(names.getString(i)));
                }
                frameSets.put(name, set);
            }
        }
    }

    // all frames
    public c b() {
        return allFrames;
    }

    // named frame set, null when none
    public c b(String name) {
        return frameSets.get(name);
    }
}
