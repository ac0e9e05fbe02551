/*
 * Callback for an OK result; SettingsContentFragment uses it to reload itself.
 */
package listeners;

/**
 * Told when an activity started for a result returns RESULT_OK.
 */
public interface ResultListener {
    void onResultOk();
}
