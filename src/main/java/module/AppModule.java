/*
 * Root values of the dependency graph, looked up by index. The names come from SettingsStore and
 * DownloadUtil, so the graph and those classes agree.
 */
package module;

import android.os.Handler;
import android.os.Looper;

import downloads.DownloadUtil;

import storage.SettingsStore;

/**
 * The plain values the dependency graph starts from, by index.
 */
public class AppModule {

    /**
     * 0: the settings file name; 1: the name of the folder for downloaded files; 2: a handler on
     * the main thread for the view models.
     */
    public Object value(int index) {
        switch (index) {
            case 0:
                return SettingsStore.PREFS_NAME;
            case 1:
                return DownloadUtil.DOWNLOAD_FOLDER;
            case 2:
                // A new Handler is made on each call, always on the main looper.
                return new Handler(Looper.getMainLooper());
            default:
                throw new IllegalArgumentException("No module value " + index);
        }
    }
}
