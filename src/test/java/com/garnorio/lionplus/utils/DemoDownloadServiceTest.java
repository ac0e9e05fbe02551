/*
 * Runs the download service against a local HTTP server that answers each path with its own text,
 * except /missing.bin, which gets a 404. After three add intents it checks the channel and the
 * foreground notification, waits for the finish notifications and then checks the written files.
 */
package com.garnorio.lionplus.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.media3.exoplayer.offline.DownloadService;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class DemoDownloadServiceTest {

    @Test
    public void downloadsArriveInTheForegroundAndEachFinishIsNotified() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back below to build the
        // URLs.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = ("content of " + path).getBytes(StandardCharsets.UTF_8);
            boolean found = !path.equals("/missing.bin");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            if (found) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        try {
            // create runs only onCreate; onStartCommand is then called by hand for each intent,
            // with start ids 1, 2 and 3.
            DemoDownloadService service = Robolectric.buildService(DemoDownloadService.class).create().get();
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            int startId = 1;
            for (String name : new String[] {"a.bin", "b.bin", "missing.bin"}) {
                service.onStartCommand(new Intent(DownloadService.ACTION_ADD_DOWNLOAD, Uri.parse(base + name)), 0, startId++);
            }
            ShadowNotificationManager notifications = shadowOf(service.getSystemService(NotificationManager.class));
            assertEquals("Downloads", service.getSystemService(NotificationManager.class).getNotificationChannel("download_channel").getName());
            assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
            // Download updates are posted to the main looper, which has not been idled yet, so all
            // three are still current and named in the order they were added.
            assertEquals("a.bin, b.bin, missing.bin", text(notifications.getNotification(1)));

            // The sleeps let the worker fetch, and idle delivers its posted changes; four means
            // the refreshed foreground notification plus three finished ones, and 500 tries of 20
            // ms cap the wait near 10 seconds.
            for (int tries = 0; notifications.size() < 4 && tries < 500; tries++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            List<String> finished = new ArrayList<>();
            for (Notification notification : notifications.getAllNotifications()) {
                finished.add(notification.extras.getString(Notification.EXTRA_TITLE) + ": " + text(notification));
            }
            // Sorting makes the check independent of the order in which the notifications were
            // posted.
            Collections.sort(finished);
            // The foreground notification was last rebuilt with no download current, which gives a
            // count of 0 and empty text.
            assertEquals("[Download completed: a.bin, Download completed: b.bin, Download failed: missing.bin, "
                    + "Downloading 0: ]", finished.toString());
            File folder = new File(service.getFilesDir(), "downloads");
            assertEquals("content of /b.bin", new String(Files.readAllBytes(new File(folder, "b.bin").toPath()), "UTF-8"));
            assertTrue(new File(folder, "a.bin").isFile());
        } finally {
            server.stop(0);
        }
    }

    /**
     * String.valueOf turns a missing text into "null" instead of throwing.
     */
    private static String text(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
