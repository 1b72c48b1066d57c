// Stands in for the Pure2D engine: reads an asset text file.
package com.funzio.pure2D.loaders.a;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class d extends f {
    private final AssetManager f;
    private final String g;
    private String h;

    public d(AssetManager assets, String path) {
        f = assets;
        g = path;
    }

    @Override
    protected boolean b() {
        try {
            final InputStream in = f.open(g);
            h = a(in);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    static String a(InputStream in) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        try {
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toString("UTF-8");
    }

    // the text, null until read
    public String d() {
        return h;
    }
}
