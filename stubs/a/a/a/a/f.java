// Stand-in for Fabric (obfuscated as a.a.a.a.f): a(Context, Kit...) is Fabric.with; it keeps the kits it
// was started with.
package a.a.a.a;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public final class f {
    private static f instance;
    public final List<Kit> kits;

    private f(Kit[] kits) {
        this.kits = Arrays.asList(kits);
    }

    public static synchronized f a(Context context, Kit... kits) {
        if (instance == null) {
            instance = new f(kits);
        }
        return instance;
    }
}
