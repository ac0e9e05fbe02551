/*
 * Base for player fragments whose whole view is a new PlayerView, kept in a public field for
 * subclasses.
 */
package vod;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.PlayerView;

import fragments.HostedFragment;

/**
 * The VOD player fragment; its view is the player view.
 */
public abstract class BaseVodFragment extends HostedFragment {

    public PlayerView playerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The player view is replaced each time the view is made, and is null before the first
        // onCreateView.
        playerView = new PlayerView(inflater.getContext());
        return playerView;
    }
}
