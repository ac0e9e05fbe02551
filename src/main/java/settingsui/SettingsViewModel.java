package settingsui;

import base.BaseViewModel;

/**
 * View model of the settings screen.
 */
public class SettingsViewModel extends BaseViewModel {
}
