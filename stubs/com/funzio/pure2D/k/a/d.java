// Stands in for the Pure2D engine: the UI config, a JSON asset (this stand-in's own format):
//   {"scale": 1,
//    "fonts": [{"name": "font_ui_2_shadow", "size": 40}, ...],
//    "views": [{"tag": "Button", "width": 200, "height": 80}, ...]}
// scale (a): UI page positions and sizes are in design units times this; fonts (d): the fonts texts take
// by name, size in pixels; views (c): default size of a tag when a page gives none. Reading one makes it
// the UI manager's config (k.s.a().d).
package com.funzio.pure2D.k.a;

import android.content.res.AssetManager;

import com.funzio.pure2D.k.s;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class d {
    public float a;
    public a_2[] c;
    public com.funzio.pure2D.g.a.a.b[] d;

    public d(AssetManager assets, String path) {
        try {
            final InputStream in = assets.open(path);
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            in.close();
            final JSONObject root = new JSONObject(out.toString("UTF-8"));
            a = (float) root.optDouble("scale", 1);
            final JSONArray fonts = root.optJSONArray("fonts");
            d = new com.funzio.pure2D.g.a.a.b[fonts == null ? 0 : fonts.length()];
            for (int i = 0; i < d.length; i++) {
                final JSONObject font = fonts.getJSONObject(i);
                d[i] = new com.funzio.pure2D.g.a.a.b(font.getString("name"), (float) font.getDouble("size"));
            }
            final JSONArray views = root.optJSONArray("views");
            c = new a_2[views == null ? 0 : views.length()];
            for (int i = 0; i < c.length; i++) {
                final JSONObject view = views.getJSONObject(i);
                c[i] = new a_2(view.getString("tag"), (float) view.getDouble("width"), (float) view.getDouble("height"));
            }
        } catch (Exception e) {
            throw new IllegalStateException("UI config " + path, e);
        }
        s.a().d = this;
    }
}
