// Stands in for the Pure2D engine: reads an asset text file.
package com.funzio.pure2D.loaders.a;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class d extends f {
    private final AssetManager assets;
    private final String path;
    private String text;

    public d(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    @Override
    protected boolean b() {
        try {
            final InputStream in = assets.open(path);
            text = readText(in);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    static String readText(InputStream in) throws IOException {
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
        return text;
    }
}
