// Stands in for the Pure2D engine: the application base; it creates the sound manager on start.
package com.funzio.pure2D.app;

import android.app.Application;
import android.widget.Toast;

public abstract class Pure2DApplication extends Application {
    private com.funzio.pure2D.i.f soundManager;

    @Override
    public void onCreate() {
        super.onCreate();
        soundManager = createScene();
    }

    protected abstract com.funzio.pure2D.i.f createScene();

    public com.funzio.pure2D.i.f getScene() {
        return soundManager;
    }

    // shows a short message for about the given time
    public void a(String message, int durationMs) {
        Toast.makeText(this, message, durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
