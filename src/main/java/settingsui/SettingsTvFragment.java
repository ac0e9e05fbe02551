package settingsui;

/**
 * The settings screen for televisions.
 */
public class SettingsTvFragment extends SettingsFragment {
}
