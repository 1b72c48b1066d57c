// Stands in for the Pure2D engine: the texture manager. Textures are asset PNGs (only their size is read,
// from the bitmap bounds); atlases are JSON files (format in b.d) with their PNG beside them.
// Paths are "asset://dir/name.ext" or a plain asset path; both are cached by path.
package com.funzio.pure2D.f.a.a;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.funzio.pure2D.b.c;
import com.funzio.pure2D.b.d;
import com.funzio.pure2D.m_2;

import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class s {
    public final m_2 b;
    protected final AssetManager assets;
    private final Map<String, p> textures = new HashMap<String, p>();
    private final Map<String, d> atlases = new HashMap<String, d>();

    public s(m_2 scene, Resources resources) {
        b = scene;
        assets = resources.getAssets();
    }

    private static String assetPath(String uri) {
        return uri.startsWith("asset://") ? uri.substring(8) : uri;
    }

    private static void readSize(InputStream in, p texture) throws IOException {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        texture.c.set(options.outWidth, options.outHeight);
        if (p.b_3) {
            Log.d("Pure2D", "texture " + texture.a + " " + options.outWidth + "x" + options.outHeight);
        }
    }

    // texture from an asset PNG
    public p b(String uri) {
        final String path = assetPath(uri);
        p texture = textures.get(path);
        if (texture == null) {
            texture = new p(path);
            try {
                readSize(assets.open(path), texture);
            } catch (IOException e) {
                Log.w("Pure2D", "texture not found: " + path);
            }
            textures.put(path, texture);
        }
        return texture;
    }

    // atlas from an asset JSON (loaded at once whether async or not), null when missing
    public d a(String uri, boolean async) {
        final String path = assetPath(uri);
        d atlas = atlases.get(path);
        if (atlas == null) {
            try {
                final InputStream in = assets.open(path);
                final ByteArrayOutputStream out = new ByteArrayOutputStream();
                final byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
                atlas = new d(out.toString("UTF-8"), b(path.substring(0, path.lastIndexOf('.')) + ".png"));
            } catch (IOException | JSONException e) {
                Log.w("Pure2D", "atlas not loaded: " + path, e);
                return null;
            }
            atlases.put(path, atlas);
        }
        return atlas;
    }

    // named frame set of an atlas
    public c a(String uri, boolean async, String set) {
        return a(uri, async).b(set);
    }

    // all frames of an atlas
    public c c(String uri) {
        return a(uri, false).b();
    }

    // texture from a URL; its size is read off the main thread when async
    public p d(final String url, Object options, boolean async) {
        final p texture = new p(url);
        final Runnable load = new Runnable() {
            @Override
            public void run() {
                try {
                    readSize(new URL(url).openStream(), texture);
                } catch (IOException e) {
                    Log.w("Pure2D", "texture not loaded: " + url);
                }
            }
        };
        if (async) {
            new Thread(load).start();
        } else {
            load.run();
        }
        return texture;
    }
}
