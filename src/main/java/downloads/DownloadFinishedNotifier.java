/*
 * Listens to the download manager and turns final download states into notifications. A completed
 * or failed download gets a notification titled with the file name, and every other state is
 * ignored. Ids come from one static counter shared by all instances, so within a process the
 * notifications do not replace one another.
 */
package downloads;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;

import com.quanotec.plus.R;

/**
 * Posts a notification, each with its own id, when a download completes or fails.
 */
public final class DownloadFinishedNotifier implements DownloadManager.Listener {

    /** Ids above the download service's foreground notification (id 1). */
    private static int nextNotificationId = 2;

    private final Context context;
    private final DownloadNotificationHelper notificationHelper;

    public DownloadFinishedNotifier(Context context, DownloadNotificationHelper notificationHelper) {
        // Keeps the application context so the listener does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.notificationHelper = notificationHelper;
    }

    @Override
    public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
        Notification notification;
        String name = download.file.getName();
        if (download.state == Download.STATE_COMPLETED) {
            notification = notificationHelper.buildDownloadCompletedNotification(context, R.drawable.ic_download_done, null, name);
        } else if (download.state == Download.STATE_FAILED) {
            notification = notificationHelper.buildDownloadFailedNotification(context, R.drawable.ic_download_done, null, name);
        } else {
            return;
        }
        // Example: the first notification uses id 2 and the next uses 3; the counter starts again
        // at 2 in a new process.
        context.getSystemService(NotificationManager.class).notify(nextNotificationId++, notification);
    }
}
