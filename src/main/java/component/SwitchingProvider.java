/*
 * Per-activity injector: get() hands back a Consumer that, given an activity, casts it according
 * to the id and sets its fields from the component. Only ids 1, 2, 3, 6 and 9 set anything. The
 * factory and the store are fetched from the component's providers at each injection, not at
 * construction.
 */
package component;

import com.garnorio.lionplus.ui.home.HomeActivity;
import com.garnorio.lionplus.ui.series_info.SeriesInfoActivity;
import com.garnorio.lionplus.ui.settings.SettingsActivity;
import com.garnorio.lionplus.ui.vod_exo.VodActivity;
import com.garnorio.lionplus.ui.youtube.YouTubePlayerActivity;

import di.ViewModelFactory;

import inject.InstanceProvider;

import java.util.function.Consumer;

import storage.SettingsStore;

/**
 * Gives the injector of the activity with index {@code id}: 0 ContinueWatching, 1 YouTube,
 * 2 Settings, 3 Home, 4 Intro, 5 Series, 6 SeriesInfo, 7 Movies, 8 MovieInfo, 9 Vod, 10 Live,
 * 11 Favourite.
 */
public class SwitchingProvider implements InstanceProvider {

    private final AppComponentImpl component;
    private final int id;

    public SwitchingProvider(AppComponentImpl component, int id) {
        this.component = component;
        this.id = id;
    }

    @Override
    public Object get() {
        // Each call gives a new Consumer bound to this provider and its id; passing an activity of
        // a different class than the id names throws ClassCastException.
        return (Consumer<Object>) this::inject;
    }

    private void inject(Object activity) {
        switch (id) {
            case 1:
                ((YouTubePlayerActivity) activity).viewModelFactory = viewModelFactory();
                break;
            case 2:
                SettingsActivity settings = (SettingsActivity) activity;
                settings.viewModelFactory = viewModelFactory();
                // Settings is the only screen that also receives the SettingsStore.
                settings.settingsStore = (SettingsStore) component.localStoreProvider.get();
                break;
            case 3:
                ((HomeActivity) activity).viewModelFactory = viewModelFactory();
                break;
            case 6:
                ((SeriesInfoActivity) activity).viewModelFactory = viewModelFactory();
                break;
            case 9:
                ((VodActivity) activity).viewModelFactory = viewModelFactory();
                break;
            default:
                // The other activities have no members to inject.
                break;
        }
    }

    private ViewModelFactory viewModelFactory() {
        // This is a cast, so repositoryProvider must give a ViewModelFactory.
        return (ViewModelFactory) component.repositoryProvider.get();
    }
}
