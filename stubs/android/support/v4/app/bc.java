// Stand-in for support-v4's NotificationCompat.Builder (obfuscated as android.support.v4.app.bc): the code
// sets its fields (b title, c text, d content intent, g large icon, B the base notification's icon and
// flags) itself; a() builds a real Notification through Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public final class bc {
    private static final int MAX_LENGTH = 5 * 1024;
    final Context context;
    public CharSequence b;
    public CharSequence c;
    public PendingIntent d;
    public Bitmap g;
    public final Notification B = new Notification();

    public bc(Context context) {
        this.context = context;
        B.when = System.currentTimeMillis();
    }

    public static CharSequence a(CharSequence text) {
        if (text != null && text.length() > MAX_LENGTH) {
            return text.subSequence(0, MAX_LENGTH);
        }
        return text;
    }

    public final Notification a() {
        Notification notification = new Notification.Builder(context)
                .setWhen(B.when)
                .setSmallIcon(B.icon)
                .setContentTitle(b)
                .setContentText(c)
                .setContentIntent(d)
                .setLargeIcon(g)
                .build();
        notification.flags |= B.flags;
        return notification;
    }
}
