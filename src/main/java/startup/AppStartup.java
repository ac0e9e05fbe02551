/*
 * Creates the remote config manager and gives it its decryption and its store. It then publishes
 * the manager on QuickPlayerApp and starts loading the config.
 */
package startup;

import android.content.Context;
import android.util.Log;

import com.garnorio.lionplus.QuickPlayerApp;
import com.garnorio.lionplus.utils.FirebaseConfigManager;
import com.garnorio.lionplus.utils.NativeDecryption;

import config.ConfigStore;

/**
 * Start-up work that needs the application: creates the remote config manager and loads its config.
 */
public final class AppStartup {

    private AppStartup() {
    }

    public static void initialize(Context context) {
        FirebaseConfigManager configManager = new FirebaseConfigManager();
        configManager.nativeDecryption = new NativeDecryption();
        configManager.configStore = new ConfigStore();
        // The manager is published before loading starts, so it can be reached while the load
        // runs; the load callback only logs.
        QuickPlayerApp.firebaseConfigManager = configManager;
        configManager.loadConfig(() -> Log.i("AppStartup", "Remote config loaded"));
    }
}
