/*
 * Text node that shows the whole seconds left of durationMs, measured from startTime with
 * SystemClock.elapsedRealtime(). resetCountdown only clears state and shows the rounded-up full
 * count; running and startTime are otherwise read here, never set. Each frame update redraws the
 * number only when the second changes, and calls endListener once time is up.
 */
package com.cyviro.jetpack_kong.gameplay.reward;

import android.os.SystemClock;

import com.cyviro.jetpack_kong.JetpackKongApplication;

public class CountdownText extends com.funzio.pure2D.j.d {
    public boolean running = false;
    public boolean finished = false;

    public int durationMs;
    public long startTime;
    public long pausedElapsed;
    public OnCountdownEndListener endListener;

    private int lastSecond;


    private static final com.funzio.pure2D.f.a_2 NORMAL_COLOR = new com.funzio.pure2D.f.a_2(0xffff1744);
    private static final com.funzio.pure2D.f.a_2 URGENT_COLOR = new com.funzio.pure2D.f.a_2(0xffff0000);

    @Override
    public final void b(boolean isVisible) {
        super.b(isVisible);
        // Any visibility change clears finished, which arms the end callback again.
        finished = false;

        a_(isVisible);
    }

    public final void resetCountdown() {
        running = false;
        finished = false;
        pausedElapsed = 0L;
        // Rounds up as the running display does, so 2500 ms shows 3.
        b(String.valueOf((int) Math.ceil(durationMs / 1000f)));
        a(NORMAL_COLOR);
    }

    @Override
    protected final void a_(int elapsedTimeMs) {
        super.a_(elapsedTimeMs);

        if (running && s_2 && !finished) {
            long elapsed = SystemClock.elapsedRealtime() - startTime;
            long timeLeft = durationMs - elapsed;
            // With durationMs 5000 and 4200 elapsed, timeLeft is 800 and ceil gives 1; a timeLeft
            // of -1500 gives -1, which is never shown.
            int secondsLeft = (int) Math.ceil(timeLeft / 1000f);

            if (secondsLeft != lastSecond && secondsLeft >= 0) {
                lastSecond = secondsLeft;
                b(String.valueOf(secondsLeft));
                a(secondsLeft > 10 ? NORMAL_COLOR : URGENT_COLOR);

                JetpackKongApplication.getInstance().getGameScene().dispatch(1);
            }

            if (timeLeft <= 0) {
                finished = true;
                if (endListener != null) {
                    endListener.onCountdownEnd();
                }
            }
        }
    }
}
