// Replaces media3-exoplayer's DownloadService: a foreground service that adds downloads to its manager.
package androidx.media3.exoplayer.offline;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.media3.exoplayer.scheduler.Scheduler;

import java.util.List;

/**
 * Runs in the foreground while started. An {@link #ACTION_ADD_DOWNLOAD} intent adds a download of
 * its data URI; the foreground notification is rebuilt on every change of a download.
 */
public abstract class DownloadService extends Service {

    public static final long DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL = 1000;
    public static final String ACTION_ADD_DOWNLOAD = "androidx.media3.exoplayer.downloadService.action.ADD_DOWNLOAD";

    private final int foregroundNotificationId;
    private final String channelId;
    private final int channelNameResourceId;
    private final int channelDescriptionResourceId;
    private final DownloadManager.Listener refresher = (manager, download, finalException) -> refreshForeground();
    private DownloadManager downloadManager;
    private Scheduler scheduler;
    private boolean foreground;

    /** The notification is refreshed on each change, so {@code updateInterval} is not needed here. */
    protected DownloadService(int foregroundNotificationId, long updateInterval, String channelId,
            int channelNameResourceId, int channelDescriptionResourceId) {
        this.foregroundNotificationId = foregroundNotificationId;
        this.channelId = channelId;
        this.channelNameResourceId = channelNameResourceId;
        this.channelDescriptionResourceId = channelDescriptionResourceId;
    }

    public abstract DownloadManager getDownloadManager();

    /** Restarts the service when its requirements are met, or null for none. */
    public abstract Scheduler getScheduler();

    public abstract Notification getForegroundNotification(List<Download> downloads, int notMetRequirements);

    @Override
    public void onCreate() {
        NotificationChannel channel = new NotificationChannel(channelId, getString(channelNameResourceId),
                NotificationManager.IMPORTANCE_LOW);
        if (channelDescriptionResourceId != 0) {
            channel.setDescription(getString(channelDescriptionResourceId));
        }
        getSystemService(NotificationManager.class).createNotificationChannel(channel);
        downloadManager = getDownloadManager();
        // Stored but never used; media3 uses it to restart the service when requirements are met.
        scheduler = getScheduler();
        downloadManager.addListener(refresher);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Handles only the add action, read from the data URI; media3 reads a DownloadRequest
        // extra and also handles remove, pause, resume and requirements actions.
        if (intent != null && ACTION_ADD_DOWNLOAD.equals(intent.getAction())) {
            downloadManager.addDownload(intent.getData());
        }
        // Never leaves the foreground or stops; media3 stops once its downloads are idle.
        startForeground(foregroundNotificationId, foregroundNotification());
        foreground = true;
        return START_STICKY;
    }

    private Notification foregroundNotification() {
        return getForegroundNotification(downloadManager.getCurrentDownloads(), 0);
    }

    private void refreshForeground() {
        if (foreground) {
            getSystemService(NotificationManager.class).notify(foregroundNotificationId, foregroundNotification());
        }
    }

    @Override
    public void onDestroy() {
        downloadManager.removeListener(refresher);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
