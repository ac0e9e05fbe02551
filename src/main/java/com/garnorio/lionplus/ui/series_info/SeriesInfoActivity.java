/*
 * Hosts the series-info screen and acts as its navigator: it attaches itself to the view model,
 * then on a fresh start puts a TV or handheld fragment into the fragment container.
 */
package com.garnorio.lionplus.ui.series_info;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.quanotec.plus.R;

import base.BaseActivity;
import base.BaseViewModel;

import di.ViewModelFactory;

import fragments.FragmentRegistry;
import fragments.FragmentTransactionRecord;
import fragments.HostedFragment;

import seriesinfo.SeriesInfoFragment;
import seriesinfo.SeriesInfoNavigator;
import seriesinfo.SeriesInfoTvFragment;

public class SeriesInfoActivity extends BaseActivity implements SeriesInfoNavigator {

    public ViewModelFactory viewModelFactory;
    public SeriesInfoViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // viewModel is assigned only in createViewModel, so that method must already have run
        // inside super.onCreate or this call throws a NullPointerException.
        viewModel.attach(this);

        // Only a first creation builds the fragment; on recreation the saved state is left to
        // supply it, so the container does not get a second one.
        if (savedInstanceState == null) {
            FragmentRegistry fm = getFragmentRegistry();
            FragmentTransactionRecord fragmentTransaction = new FragmentTransactionRecord(fm);

            HostedFragment fragment;
            if (isTvLayout()) {
                fragment = new SeriesInfoTvFragment();
            } else {
                fragment = new SeriesInfoFragment();

            }
            fragmentTransaction.replace(R.id.fragment_container, fragment);
            fragmentTransaction.commit(false);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_series_info;
    }

    @Override
    public final BaseViewModel createViewModel() {
        viewModel = ViewModelProvider.create(this, viewModelFactory).get(SeriesInfoViewModel.class);
        return viewModel;
    }

}
