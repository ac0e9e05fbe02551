// Replaces media3-exoplayer's DownloadManager: it fetches each request over HTTP into a folder.
package androidx.media3.exoplayer.offline;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads one request at a time on a background thread. Listeners are told of each change on
 * the main thread, where the current downloads are kept.
 */
public final class DownloadManager {

    public interface Listener {
        /** {@code finalException} is the cause when the download failed, else null. */
        void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException);
    }

    private final File directory;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One thread, so downloads run one at a time; media3 runs up to three at once by default.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Uri, Download> current = new LinkedHashMap<>();

    /** Downloads go into {@code directory}, each named after the last segment of its URI. */
    public DownloadManager(File directory) {
        this.directory = directory;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** The downloads that are queued or running. */
    public List<Download> getCurrentDownloads() {
        return new ArrayList<>(current.values());
    }

    /** Queues a download of {@code uri}; call on the main thread. */
    public void addDownload(Uri uri) {
        // Takes a bare URI and writes a plain file, where media3 takes a DownloadRequest and fills
        // a cache.
        File file = new File(directory, String.valueOf(uri.getLastPathSegment()));
        changed(new Download(uri, file, Download.STATE_QUEUED), null);
        executor.execute(() -> fetch(uri, file));
    }

    private void fetch(Uri uri, File file) {
        mainHandler.post(() -> changed(new Download(uri, file, Download.STATE_DOWNLOADING), null));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            try {
                // Any non-2xx reply fails the download at once; media3 retries a failing download,
                // five times by default.
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + uri);
                }
                directory.mkdirs();
                try (InputStream in = connection.getInputStream()) {
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            } finally {
                connection.disconnect();
            }
            mainHandler.post(() -> changed(new Download(uri, file, Download.STATE_COMPLETED), null));
        } catch (IOException e) {
            mainHandler.post(() -> changed(new Download(uri, file, Download.STATE_FAILED), e));
        }
    }

    private void changed(Download download, Exception finalException) {
        if (download.state == Download.STATE_COMPLETED || download.state == Download.STATE_FAILED) {
            current.remove(download.uri);
        } else {
            current.put(download.uri, download);
        }
        for (Listener listener : listeners) {
            listener.onDownloadChanged(this, download, finalException);
        }
    }
}
