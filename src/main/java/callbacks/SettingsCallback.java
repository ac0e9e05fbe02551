package callbacks;

/**
 * What the settings fragments may ask of their screen.
 */
public interface SettingsCallback {
}
