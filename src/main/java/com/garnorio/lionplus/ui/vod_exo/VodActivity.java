/*
 * Hosts video-on-demand playback: on a fresh start it places a TV or handheld player fragment in
 * the fragment container. Every key event goes first to that fragment's player view, so remote and
 * keypad input can drive the player controls before the activity's normal handling.
 */
package com.garnorio.lionplus.ui.vod_exo;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModelProvider;
import androidx.media3.ui.PlayerView;

import com.quanotec.plus.R;

import base.BaseActivity;
import base.BaseViewModel;

import di.ViewModelFactory;

import fragments.FragmentRegistry;
import fragments.FragmentTransactionRecord;
import fragments.HostedFragment;

import vod.BaseVodFragment;
import vod.VodFragment;
import vod.VodTvFragment;
import vod.VodViewModel;

public class VodActivity extends BaseActivity {

    public ViewModelFactory viewModelFactory;
    public VodViewModel playerViewModel;

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The cast assumes the container holds a BaseVodFragment, and anything else there throws
        // ClassCastException. A null result, with no fragment yet in the container, goes straight
        // to the default dispatch.
        BaseVodFragment playerFragment = (BaseVodFragment) getFragmentRegistry().findById(R.id.fragment_container);
        if (playerFragment != null) {
            PlayerView playerView = playerFragment.playerView;
            if (playerView != null) {
                // Let player view handle the event (e.g., DPAD for controls)
                // If player handles it (returns true), we stop here.
                if (playerView.dispatchKeyEvent(event)) {
                    // Returning true consumes the event, so the activity's default key handling
                    // never sees keys the player view accepted.
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // playerViewModel is set only in createViewModel, so that must have run during
        // super.onCreate before this attach.
        playerViewModel.attach(this);

        if (savedInstanceState == null) {
            // When configuration changes we don't need to recreate the fragment(s). 

            FragmentRegistry fm = getFragmentRegistry();
            FragmentTransactionRecord fragmentTransaction = new FragmentTransactionRecord(fm);
            HostedFragment fragment;
            if (isTvLayout()) {
                fragment = new VodTvFragment();
            } else {
                fragment = new VodFragment();
            }

            fragmentTransaction.replace(R.id.fragment_container, fragment);
            fragmentTransaction.commit(false);
        }

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_vod;
    }

    @Override
    public final BaseViewModel createViewModel() {
        playerViewModel = ViewModelProvider.create(this, viewModelFactory).get(VodViewModel.class);
        return playerViewModel;
    }

}
