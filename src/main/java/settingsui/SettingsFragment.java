/*
 * Phone settings screen, also inherited by SettingsTvFragment. It inflates fragment_settings and,
 * on first creation, places a fresh SettingsContentFragment in the layout's container.
 */
package settingsui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanotec.plus.R;

import base.BaseActivity;

import fragments.FragmentTransactionRecord;
import fragments.HostedFragment;

import settingscontent.SettingsContentFragment;

/**
 * The settings screen for phones; it shows the settings content in its container through the
 * activity's fragment registry.
 */
public class SettingsFragment extends HostedFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    /**
     * The container is part of the inflated layout, so the content is placed here, once the view
     * exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // On recreation the restored content fragment stays.
        if (savedInstanceState == null) {
            // The host must be a BaseActivity, because its fragment registry carries the
            // transaction.
            FragmentTransactionRecord transaction =
                    new FragmentTransactionRecord(((BaseActivity) getActivity()).getFragmentRegistry());
            transaction.replace(R.id.settings_content_container, new SettingsContentFragment());
            transaction.commit(false);
        }
    }
}
