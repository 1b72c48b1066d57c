/*
 * Loads the app's resources under a plain Application and checks that formats, the server URL, the
 * leaderboard ids and the gem SKU names have the shapes their callers use.
 */
package com.cyviro.jetpack_kong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void valuesHaveTheFormsTheirCallersNeed() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // The float 137.4 must be formatted as "137 m".
        assertEquals("137 m", res.getString(R.string.m, 137.4f));
        assertEquals("World 2", res.getString(R.string.chapter, 2));
        assertTrue(res.getString(R.string.SERVER_URL).endsWith("/"));
        assertEquals(8, res.getStringArray(R.array.gg_leaderboards).length);
        // Each SKU must end in an underscore and a number; parseInt throws on anything else and
        // fails the test.
        for (String sku : res.getStringArray(R.array.sku_gems)) {
            Integer.parseInt(sku.substring(sku.lastIndexOf('_') + 1));
        }
    }
}
