/*
 * Holds the process-wide download manager and notification helper. Each is made lazily, once,
 * under the class lock, and kept in a static field.
 */
package downloads;

import android.content.Context;

import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;

import java.io.File;

/**
 * The one download manager and notification helper of the process.
 */
public final class DownloadUtil {

    public static final String DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_channel";
    /** The folder in the app's files that downloads are written to. */
    public static final String DOWNLOAD_FOLDER = "downloads";

    public static DownloadManager downloadManager;
    private static DownloadNotificationHelper notificationHelper;

    private DownloadUtil() {
    }

    /** Makes the download manager on first use; it writes into the app's files. */
    public static synchronized void ensureInitialized(Context context) {
        if (downloadManager == null) {
            // Downloads are written under files/downloads, the same folder name AppModule gives at
            // index 1. The application context is used so that no activity is held.
            downloadManager = new DownloadManager(new File(context.getApplicationContext().getFilesDir(), DOWNLOAD_FOLDER));
        }
    }

    public static synchronized DownloadNotificationHelper getNotificationHelper(Context context) {
        if (notificationHelper == null) {
            // Later calls return this first helper and ignore their context argument.
            notificationHelper = new DownloadNotificationHelper(context.getApplicationContext(),
                    DOWNLOAD_NOTIFICATION_CHANNEL_ID);
        }
        return notificationHelper;
    }
}
