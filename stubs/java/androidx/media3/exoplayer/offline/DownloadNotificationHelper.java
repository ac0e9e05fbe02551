// Replaces media3-exoplayer's DownloadNotificationHelper: it builds the download notifications.
package androidx.media3.exoplayer.offline;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import java.util.List;

public final class DownloadNotificationHelper {

    private final String channelId;

    public DownloadNotificationHelper(Context context, String channelId) {
        this.channelId = channelId;
    }

    /** An ongoing notification that names the current downloads, unless a message is given. */
    public Notification buildProgressNotification(Context context, int smallIcon, PendingIntent contentIntent,
            String message, List<Download> downloads, int notMetRequirements) {
        StringBuilder names = new StringBuilder();
        for (Download download : downloads) {
            names.append(names.length() == 0 ? "" : ", ").append(download.file.getName());
        }
        // Titles the notification with the download count and lists file names; media3 shows
        // overall progress under translated resource titles.
        return build(context, smallIcon, contentIntent, "Downloading " + downloads.size(),
                message != null ? message : names.toString(), true);
    }

    public Notification buildDownloadCompletedNotification(Context context, int smallIcon,
            PendingIntent contentIntent, String message) {
        return build(context, smallIcon, contentIntent, "Download completed", message, false);
    }

    public Notification buildDownloadFailedNotification(Context context, int smallIcon,
            PendingIntent contentIntent, String message) {
        return build(context, smallIcon, contentIntent, "Download failed", message, false);
    }

    private Notification build(Context context, int smallIcon, PendingIntent contentIntent, String title,
            String text, boolean ongoing) {
        return new Notification.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setContentIntent(contentIntent)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(ongoing)
                .setProgress(0, 0, ongoing)
                .build();
    }
}
