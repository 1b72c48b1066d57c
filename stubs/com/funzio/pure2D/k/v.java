// Stands in for the Pure2D engine: the UI texture manager: the texture manager plus the fonts of the UI
// config (k.a.d) and the resources the UI pages are read from.
package com.funzio.pure2D.k;

import android.content.res.Resources;

import com.funzio.pure2D.m_2;

public class v extends com.funzio.pure2D.f.a.a.s {
    protected final Resources mResources;

    public v(m_2 scene, Resources res) {
        super(scene, res);
        mResources = res;
    }

    // font by name, null when the UI config has none
    public com.funzio.pure2D.g.a.a.b a(String name) {
        final com.funzio.pure2D.k.a.d config = s.a().d;
        if (config != null && config.d != null) {
            for (com.funzio.pure2D.g.a.a.b font : config.d) {
                if (font.e.equals(name)) {
                    return font;
                }
            }
        }
        return null;
    }
}
