/*
 * Runs media downloads as a Media3 foreground service. It takes the download manager that
 * DownloadUtil builds and shares, shows a progress notification on the download channel, and on
 * Lollipop and later uses the platform job scheduler so downloads can resume once their
 * requirements are met again.
 */
package com.garnorio.lionplus.utils;

import android.app.Notification;
import android.os.Build;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.media3.exoplayer.scheduler.PlatformScheduler;
import androidx.media3.exoplayer.scheduler.Scheduler;

import com.quanotec.plus.R;

import downloads.DownloadFinishedNotifier;
import downloads.DownloadUtil;

import java.util.List;

public class DemoDownloadService extends DownloadService {

    public DemoDownloadService() {
        // Foreground notification id 1 on channel download_channel, and the final 0 passes no
        // channel description resource.
        super(
                1,
                DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
                "download_channel",
                R.string.exo_download_notification_channel_name,
                0);
    }

    @Override
    public final DownloadManager getDownloadManager() {

        DownloadManager downloadManager;
        // Locking on DownloadUtil.class makes initialization and the read of its static
        // downloadManager one step, so a concurrent caller can't read the field before it is set.
        synchronized (DownloadUtil.class) {
            DownloadUtil.ensureInitialized(this);
            downloadManager = DownloadUtil.downloadManager;
        }

        DownloadNotificationHelper downloadNotificationHelper = DownloadUtil.getNotificationHelper(this);
        downloadManager.addListener(
                new DownloadFinishedNotifier(
                        this, downloadNotificationHelper));

        return downloadManager;
    }

    @Override
    public final Scheduler getScheduler() {
        // PlatformScheduler uses JobScheduler with job id 1; below Lollipop null means no
        // scheduler, so downloads wait until the service is started again.
        return Util.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new PlatformScheduler(this, 1) : null;
    }

    @Override
    public final Notification getForegroundNotification(List downloads, int notMetRequirements) {
        // Rebuilt as downloads progress; notMetRequirements lets the notification reflect
        // requirements, such as network, that are currently blocking them.
        return DownloadUtil.getNotificationHelper(this)
                .buildProgressNotification(
                        this,
                        R.drawable.ic_download_done,
                        /* contentIntent= */ null,
                        /* message= */ null,
                        downloads,
                        notMetRequirements);
    }

}
