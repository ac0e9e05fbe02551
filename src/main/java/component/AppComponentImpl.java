/*
 * Plain holder of the graph's providers, which are filled in from outside. SwitchingProvider reads
 * localStoreProvider and repositoryProvider from it when it injects an activity.
 */
package component;

import inject.InstanceProvider;

/**
 * The application's dependency graph: the per-activity injector providers and the shared providers.
 */
public class AppComponentImpl {

    public InstanceProvider homeActivityProvider;
    public InstanceProvider introActivityProvider;
    public InstanceProvider seriesActivityProvider;
    public InstanceProvider seriesInfoActivityProvider;
    public InstanceProvider moviesActivityProvider;
    public InstanceProvider movieInfoActivityProvider;
    public InstanceProvider vodActivityProvider;
    public InstanceProvider liveActivityProvider;
    public InstanceProvider favouriteActivityProvider;
    public InstanceProvider continueWatchingActivityProvider;
    public InstanceProvider youTubePlayerActivityProvider;
    public InstanceProvider settingsActivityProvider;

    /**
     * SwitchingProvider casts what repositoryProvider gives to ViewModelFactory, so it must give a
     * factory, not the Repository itself.
     */
    public InstanceProvider contextProvider;
    public InstanceProvider localStoreProvider;
    public InstanceProvider sessionProvider;
    public InstanceProvider repositoryProvider;
}
