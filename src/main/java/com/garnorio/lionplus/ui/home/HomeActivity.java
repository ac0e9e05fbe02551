/*
 * The home screen gets its HomeViewModel from the injected factory through ViewModelProvider.
 */
package com.garnorio.lionplus.ui.home;

import androidx.lifecycle.ViewModelProvider;

import com.quanotec.plus.R;

import base.BaseActivity;
import base.BaseViewModel;

import di.ViewModelFactory;

/**
 * The launcher screen.
 */
public class HomeActivity extends BaseActivity {

    public ViewModelFactory viewModelFactory;
    /** The view model; read by name (ExpiryReminder reaches it by reflection). */
    public HomeViewModel T;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // ViewModelProvider keeps the model in the activity's store, so the factory runs only when
        // no model exists there yet; viewModelFactory must already be injected.
        T = ViewModelProvider.create(this, viewModelFactory).get(HomeViewModel.class);
        return T;
    }
}
