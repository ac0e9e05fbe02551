/*
 * Hosts the YouTube player screen: on a fresh start it places a TV or handheld player fragment in
 * the fragment container, and the view model is obtained through createViewModel without being
 * kept in a field.
 */
package com.garnorio.lionplus.ui.youtube;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.quanotec.plus.R;

import base.BaseActivity;
import base.BaseViewModel;

import di.ViewModelFactory;

import fragments.FragmentRegistry;
import fragments.FragmentTransactionRecord;
import fragments.HostedFragment;

import youtube.YouTubeFragment;
import youtube.YouTubeTvFragment;
import youtube.YouTubeViewModel;

public class YouTubePlayerActivity extends BaseActivity {

    public ViewModelFactory viewModelFactory;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If this is a new instance of the app (i.e not a result of a rotation),
        // add the initial fragment.
        if (savedInstanceState == null) {
            final HostedFragment fragment;
            if (isTvLayout()) {
                fragment = new YouTubeTvFragment();
            } else {
                fragment = new YouTubeFragment();
            }
            FragmentRegistry fm = getFragmentRegistry();
            FragmentTransactionRecord fragmentTransaction = new FragmentTransactionRecord(fm);
            fragmentTransaction.replace(R.id.fragment_container, fragment);
            fragmentTransaction.commit(false);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_youtube;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // viewModelFactory must be set before this runs, since ViewModelProvider.create uses it to
        // build YouTubeViewModel.
        return ViewModelProvider.create(this, viewModelFactory).get(YouTubeViewModel.class);
    }
}
