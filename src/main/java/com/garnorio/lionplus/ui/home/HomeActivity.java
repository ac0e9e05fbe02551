package com.garnorio.lionplus.ui.home;

import androidx.lifecycle.p0_2;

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
        T = (HomeViewModel) p0_2.f(this, viewModelFactory).a(HomeViewModel.class);
        return T;
    }
}
