/*
 * Shows the settings content and reloads it when told of an OK result, by detaching and
 * reattaching the fragment so its view is made again.
 */
package settingscontent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import fragments.HostedFragment;

import listeners.ResultListener;

/**
 * The settings content. A result that comes back OK reloads it.
 */
public class SettingsContentFragment extends HostedFragment {

    public ResultListener resultListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set in onCreate, so the listener is null until the fragment is created.
        resultListener = this::reload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** Makes the view anew: detached and attached again, each at once, as one transaction would cancel out. */
    private void reload() {
        // commitNow runs each step at once, and the state-loss variant lets it run even after the
        // host has saved its state.
        getFragmentManager().beginTransaction().detach(this).commitNowAllowingStateLoss();
        getFragmentManager().beginTransaction().attach(this).commitNowAllowingStateLoss();
    }
}
