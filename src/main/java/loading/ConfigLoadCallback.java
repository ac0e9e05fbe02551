/*
 * A single-method callback, so a lambda can serve, as AppStartup does.
 */
package loading;

/**
 * Told when the remote config has been loaded.
 */
public interface ConfigLoadCallback {
    void onLoaded();
}
