/*
 * Hosts the settings screen: on a fresh start it puts a TV or handheld settings fragment into the
 * fragment container, and it forwards a successful result for request code 1 to the listener held
 * by the fragment in the settings content container. The toolbar is read from the binding cast to
 * ActivitySettingsBinding, which matches the layout returned by getLayoutId.
 */
package com.garnorio.lionplus.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.quanotec.plus.R;

import base.BaseActivity;
import base.BaseViewModel;

import callbacks.SettingsCallback;

import databinding.ActivitySettingsBinding;

import di.ViewModelFactory;

import fragments.FragmentRegistry;
import fragments.FragmentTransactionRecord;
import fragments.HostedFragment;

import listeners.ResultListener;

import settingscontent.SettingsContentFragment;

import settingsui.SettingsFragment;
import settingsui.SettingsTvFragment;
import settingsui.SettingsViewModel;

import storage.SettingsStore;

public class SettingsActivity extends BaseActivity implements SettingsCallback {

    public ViewModelFactory viewModelFactory;
    public SettingsStore settingsStore;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the only one handled here, and any other code is left to super. The
        // listener is called only if the content container holds a SettingsContentFragment with a
        // non-null resultListener and resultCode is RESULT_OK, so cancelled results are dropped
        // without notice.
        if (requestCode == 1) {
            HostedFragment fragment = getFragmentRegistry().findById(R.id.settings_content_container);
            if (fragment instanceof SettingsContentFragment) {
                SettingsContentFragment browser = (SettingsContentFragment) fragment;
                ResultListener resultListener = browser.resultListener;
                if (resultListener != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        resultListener.onResultOk();
                    } 
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        //set toolbar
        setToolbar(((ActivitySettingsBinding) binding).toolbar);
        
        // Fragments are built only on first creation, so a recreated activity doesn't put a second
        // fragment into the container.
        if (savedInstanceState == null) {
            FragmentRegistry fm = getFragmentRegistry();
            FragmentTransactionRecord fragmentTransaction = new FragmentTransactionRecord(fm);

            HostedFragment fragment;
            if (isTvLayout()) {
                fragment = new SettingsTvFragment();
            } else {
                fragment = new SettingsFragment();
            }
            fragmentTransaction.replace(R.id.fragment_container, fragment);
            fragmentTransaction.commit(false);
        }
        
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // Unlike the other screens, the view model is not kept in a field here, so the returned
        // instance is the only reference this class hands out.
        return ViewModelProvider.create(this, viewModelFactory).get(SettingsViewModel.class);
    }
    
}
