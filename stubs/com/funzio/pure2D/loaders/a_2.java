// Stands in for the Pure2D engine: runs load tasks in order off the main thread and tells its listener
// about each on the main looper.
package com.funzio.pure2D.loaders;

import android.os.Handler;
import android.os.Looper;

import com.funzio.pure2D.loaders.a.f;

public class a_2<T> {
    public b a;

    public void a(final f[] tasks) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (final f task : tasks) {
                    task.a();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (a != null) {
                                a.a(task);
                            }
                        }
                    });
                }
            }
        }).start();
    }
}
