/*
 * Starts the app's screen activities under Robolectric and checks their wiring: each activity is
 * its view model's navigator, injected fields are set, and each container holds the expected
 * fragment class. checkScreens runs once with the default configuration and once with the
 * television qualifier, and only the expected fragment classes change between the two runs. The
 * other tests inject activities that have no screen, check which activity results reload the
 * settings content, and check that the player takes D-pad keys while back still finishes the
 * activity.
 */
package com.garnorio.lionplus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toolbar;

import com.garnorio.lionplus.QuickPlayerApp;
import com.garnorio.lionplus.ui.continue_watching.ContinueWatchingActivity;
import com.garnorio.lionplus.ui.favourite.FavouriteActivity;
import com.garnorio.lionplus.ui.intro.IntroActivity;
import com.garnorio.lionplus.ui.live.LiveActivity;
import com.garnorio.lionplus.ui.movie_info.MovieInfoActivity;
import com.garnorio.lionplus.ui.movies.MoviesActivity;
import com.garnorio.lionplus.ui.series.SeriesActivity;
import com.garnorio.lionplus.ui.series_info.SeriesInfoActivity;
import com.garnorio.lionplus.ui.settings.SettingsActivity;
import com.garnorio.lionplus.ui.vod_exo.VodActivity;
import com.garnorio.lionplus.ui.youtube.YouTubePlayerActivity;
import com.quanotec.plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import seriesinfo.SeriesInfoFragment;
import seriesinfo.SeriesInfoTvFragment;
import settingscontent.SettingsContentFragment;
import settingsui.SettingsFragment;
import settingsui.SettingsTvFragment;
import vod.BaseVodFragment;
import vod.VodFragment;
import vod.VodTvFragment;
import youtube.YouTubeFragment;
import youtube.YouTubeTvFragment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void phoneScreensAreInjectedAndShowTheirFragments() {
        checkScreens(false);
    }

    /**
     * The television qualifier changes the UI mode Robolectric reports, and under it the Tv
     * fragment variants are expected.
     */
    @Test
    @Config(qualifiers = "television")
    public void tvScreensShowTheirTvFragments() {
        checkScreens(true);
    }

    private void checkScreens(boolean tv) {
        // setupActivity takes the activity through create, start and resume, so injection and the
        // first fragment transactions must be done before the asserts below.
        SeriesInfoActivity seriesInfo = Robolectric.setupActivity(SeriesInfoActivity.class);
        assertSame(seriesInfo, seriesInfo.viewModel.navigator);
        assertNotNull(seriesInfo.viewModel.b);
        assertShows(seriesInfo, R.id.fragment_container, tv ? SeriesInfoTvFragment.class : SeriesInfoFragment.class);

        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        // This is assertSame, so the store must hold the very preferences object the activity gets
        // for the private file named settings.
        assertSame(settings.getSharedPreferences("settings", Context.MODE_PRIVATE), settings.settingsStore.a);
        assertNotNull(settings.viewModelFactory);
        assertNotNull(settings.getActionBar());
        assertEquals("QuickPlayer", ((Toolbar) settings.findViewById(R.id.toolbar)).getTitle());
        assertShows(settings, R.id.fragment_container, tv ? SettingsTvFragment.class : SettingsFragment.class);
        assertShows(settings, R.id.settings_content_container, SettingsContentFragment.class);

        VodActivity vod = Robolectric.setupActivity(VodActivity.class);
        assertSame(vod, vod.playerViewModel.navigator);
        assertShows(vod, R.id.fragment_container, tv ? VodTvFragment.class : VodFragment.class);
        // The cast needs both Vod fragment variants to extend BaseVodFragment, and its player view
        // must exist once the activity has resumed.
        assertNotNull(((BaseVodFragment) fragmentIn(vod, R.id.fragment_container)).playerView);

        YouTubePlayerActivity youTube = Robolectric.setupActivity(YouTubePlayerActivity.class);
        assertNotNull(youTube.viewModelFactory);
        assertShows(youTube, R.id.fragment_container, tv ? YouTubeTvFragment.class : YouTubeFragment.class);
    }

    @Test
    public void activitiesWithoutScreenHaveTheirOwnEmptyInjectors() {
        QuickPlayerApp app = (QuickPlayerApp) RuntimeEnvironment.getApplication();
        // These activities are built with new and never set up, so no lifecycle method runs, and
        // the test passes as long as inject throws for none of them.
        for (Activity activity : new Activity[] {new IntroActivity(), new SeriesActivity(), new MoviesActivity(),
                new MovieInfoActivity(), new LiveActivity(), new FavouriteActivity(), new ContinueWatchingActivity()}) {
            app.appComponent.inject(activity);
        }
    }

    @Test
    public void onlyAnOkResultForRequestOneReloadsTheSettingsContent() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        // The content fragment's view is a token: a reload shows up as a different View object in
        // the same container.
        View shown = fragmentIn(settings, R.id.settings_content_container).getView();

        // A cancelled result for request 1 and an OK result for request 2 must both keep that
        // view.
        settings.onActivityResult(1, Activity.RESULT_CANCELED, null);
        settings.onActivityResult(2, Activity.RESULT_OK, null);
        assertSame(shown, fragmentIn(settings, R.id.settings_content_container).getView());

        settings.onActivityResult(1, Activity.RESULT_OK, null);
        View reloaded = fragmentIn(settings, R.id.settings_content_container).getView();
        assertNotNull(reloaded);
        assertNotSame(shown, reloaded);
    }

    @Test
    public void thePlayerTakesDpadKeysAndBackGoesOn() {
        VodActivity vod = Robolectric.setupActivity(VodActivity.class);

        // A true return means dispatch consumed the key, and neither D-pad key may finish the
        // activity.
        assertTrue(vod.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)));
        assertTrue(vod.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)));
        assertFalse(vod.isFinishing());

        // Back is sent as a down and then an up event, since the platform activity acts on back
        // when a tracked key is released.
        vod.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        vod.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(vod.isFinishing());
    }

    private static Fragment fragmentIn(Activity activity, int containerId) {
        return activity.getFragmentManager().findFragmentById(containerId);
    }

    private static void assertShows(Activity activity, int containerId, Class<?> fragmentClass) {
        // The classes must match exactly, so a subclass fails; an empty container gives null, and
        // then getClass throws, which fails the test too.
        assertEquals(fragmentClass, fragmentIn(activity, containerId).getClass());
    }
}
