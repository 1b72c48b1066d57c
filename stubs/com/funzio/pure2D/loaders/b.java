// Stands in for the Pure2D engine: told when a load task ends.
package com.funzio.pure2D.loaders;

import com.funzio.pure2D.loaders.a.f;

public interface b {
    void a(f task);
}
