// Stands in for androidx.core.app.NotificationCompat.Builder as the code uses it (its fields set directly,
// setFlag(int), limitText); build() hands them to the real NotificationCompat.Builder.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public final class NotificationBuilder {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public String category;
    private final NotificationCompat.Builder builder;
    private int flags;

    public NotificationBuilder(Context context, String channelId) {
        builder = new NotificationCompat.Builder(context, channelId);
    }

    public static CharSequence limitText(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public void setFlag(int flag) {
        flags |= flag;
    }

    public Notification build() {
        // Only FLAG_ONGOING_EVENT reaches the real builder. Any other bit passed to setFlag is
        // dropped, and so is every field of notification except icon, whereas
        // NotificationCompat.Builder keeps each flag it is given.
        builder.setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setCategory(category)
                .setOngoing((flags & Notification.FLAG_ONGOING_EVENT) != 0);
        return builder.build();
    }
}
