/*
 * Starts the process-wide application. It loads a native library and applies a stored language to
 * the base context. In onCreate it runs fixed startup steps in order: checks and reminders, the
 * static instance, a one-time time-zone rules registration, and a signing-certificate hash check
 * that decides whether key material goes to NativeDecryption. It then runs general startup, adds a
 * process lifecycle observer, and builds the providers and the activity-to-provider map held in
 * appComponent. Graph nodes are built in dependency order, because each factory takes providers
 * created before it.
 */
package com.garnorio.lionplus;

import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.garnorio.lionplus.ui.continue_watching.ContinueWatchingActivity;
import com.garnorio.lionplus.ui.favourite.FavouriteActivity;
import com.garnorio.lionplus.ui.home.HomeActivity;
import com.garnorio.lionplus.ui.intro.IntroActivity;
import com.garnorio.lionplus.ui.live.LiveActivity;
import com.garnorio.lionplus.ui.movie_info.MovieInfoActivity;
import com.garnorio.lionplus.ui.movies.MoviesActivity;
import com.garnorio.lionplus.ui.series.SeriesActivity;
import com.garnorio.lionplus.ui.series_info.SeriesInfoActivity;
import com.garnorio.lionplus.ui.settings.SettingsActivity;
import com.garnorio.lionplus.ui.vod_exo.VodActivity;
import com.garnorio.lionplus.ui.youtube.YouTubePlayerActivity;
import com.garnorio.lionplus.utils.FirebaseConfigManager;
import com.garnorio.lionplus.utils.NativeDecryption;
import com.quanotec.plus.expiry.ExpiryReminder;
import com.quanotec.protection.Seal;

import aggregate.CombinedFactory;

import base.BaseApplication;

import binding.BindingFactory;

import collect.Checks;
import collect.CompactMap;
import collect.MapBuilder;

import component.AppComponentImpl;
import component.SwitchingProvider;

import dispatch.InjectorDispatcher;

import factory.ModuleFactory;
import factory.PlainFactory;

import inject.InstanceProvider;

import injector.InjectorHolder;

import java.util.concurrent.atomic.AtomicReference;

import locale.LocaleHelper;

import module.AppModule;

import observer.AppLifecycleObserver;

import provision.CachingProvider;
import provision.ProvisionFactory;

import startup.AppStartup;

import timezone.AssetRulesInitializer;
import timezone.TimeZoneSetup;

import wiring.WrappingFactory;

import zone.RulesInitializerHolder;

public class QuickPlayerApp extends BaseApplication implements InjectorHolder {

    /**
     * Static handle to the running application, assigned in onCreate; on first creation it is
     * still null while Seal.check and ExpiryReminder.install run.
     */
    public static QuickPlayerApp instance;

    public static FirebaseConfigManager firebaseConfigManager;
    /**
     * Assigned only as the last step of onCreate, so it is null for any code that reads it earlier
     * during startup.
     */
    public InjectorDispatcher appComponent;

    static {
        // Runs once when the class is loaded, before attachBaseContext and onCreate; if the
        // library cannot be found, loading the class fails with UnsatisfiedLinkError.
        System.loadLibrary("app");
    }

    @Override
    public final void attachBaseContext(Context base) {
        // The language is looked up from the unwrapped base context, and super receives only the
        // wrapped context, so base itself is never attached directly.
        super.attachBaseContext(LocaleHelper.wrap(base, LocaleHelper.getLanguage(base)));
    }

    @Override
    public final void onCreate() {

        // Runs before anything else.
        Seal.check(QuickPlayerApp.this);
        super.onCreate();

        ExpiryReminder.install(QuickPlayerApp.this);

        instance = QuickPlayerApp.this;

        // One-time time-zone rules setup; an initializer may be installed only once.
        registerTimeZoneRules:
        {
            // getAndSet(true) lets only the first call in the process enter; a second onCreate in
            // the same process reads true and skips the whole block.
            if (!TimeZoneSetup.initialized.getAndSet(true)) {
                AssetRulesInitializer rulesInitializer = new AssetRulesInitializer(QuickPlayerApp.this);
                // If the holder is already marked initialized, startup fails with
                // IllegalStateException instead of registering this initializer.
                if (RulesInitializerHolder.initialized.get()) {
                    throw new IllegalStateException("Already initialized");
                }
                AtomicReference initializerRef = RulesInitializerHolder.initializer;
                // Retries the compare-and-set while the slot reads null. On success the labeled
                // break leaves the block; if another initializer is already stored, the loop ends
                // and the exception below is thrown. Example: with an empty slot, the first
                // compare-and-set succeeds and nothing is thrown.
                do {
                    if (initializerRef.compareAndSet(null, rulesInitializer)) {
                        break registerTimeZoneRules;
                    }
                } while (initializerRef.get() == null);
                throw new IllegalStateException("Initializer was already set, possibly with a default during initialization");
            }
        }

        // ── Signing-certificate verification ──────────────────────────────────
        // Compare the SHA-256 of the installed signing certificate with the hash
        // held by the native library; on a match hand the certificate to it.
        try {
            // A null or empty result from getAppSignature skips the whole check, so setKeyMaterial
            // is never called.
            byte[] sig = getAppSignature();
            if (sig != null && sig.length > 0) {
                boolean valid = false;
                try {
                    java.security.MessageDigest md = java.security.MessageDigest.getInstance("SHA-256");
                    byte[] actual   = md.digest(sig);
                    byte[] expected = new NativeDecryption().getExpectedCertHash();
                    // SHA-256 always yields 32 bytes, so a null expected hash, or one of any other
                    // length, counts as a mismatch. isEqual compares every byte without stopping
                    // at the first difference.
                    valid = expected != null && expected.length == 32
                            && java.security.MessageDigest.isEqual(actual, expected);
                } catch (Exception ignored) {}
                if (valid) {
                    // Pass the raw signature bytes to the native side.
                    new NativeDecryption().setKeyMaterial(sig);
                }
            }
        } catch (Exception ignored) {}

        // Runs only after the certificate step has finished, whether or not the hashes matched.
        AppStartup.initialize(QuickPlayerApp.this);

        // The observer is registered on the process-wide lifecycle, not on any single activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver());

        // Wire the dependency graph and the per-activity injector map.
        AppModule appModule = new AppModule();
        // Each activity provider gets a distinct index from 0 to 11 on the same component; the
        // index is the only argument that tells these SwitchingProvider instances apart.
        AppComponentImpl component = new AppComponentImpl();
        component.homeActivityProvider = new SwitchingProvider(component, 3);
        component.introActivityProvider = new SwitchingProvider(component, 4);
        component.seriesActivityProvider = new SwitchingProvider(component, 5);
        component.seriesInfoActivityProvider = new SwitchingProvider(component, 6);
        component.moviesActivityProvider = new SwitchingProvider(component, 7);
        component.movieInfoActivityProvider = new SwitchingProvider(component, 8);
        component.vodActivityProvider = new SwitchingProvider(component, 9);
        component.liveActivityProvider = new SwitchingProvider(component, 10);
        component.favouriteActivityProvider = new SwitchingProvider(component, 11);
        component.continueWatchingActivityProvider = new SwitchingProvider(component, 0);
        component.youTubePlayerActivityProvider = new SwitchingProvider(component, 1);
        component.settingsActivityProvider = new SwitchingProvider(component, 2);
        ProvisionFactory applicationFactory = new ProvisionFactory(QuickPlayerApp.this);
        // The context provider is built first because both BindingFactory instances and
        // CombinedFactory below take it.
        InstanceProvider contextProvider = CachingProvider.wrap(new ProvisionFactory(appModule, applicationFactory, 1));
        component.contextProvider = contextProvider;
        ModuleFactory firstModuleFactory = new ModuleFactory(appModule, 0);
        BindingFactory firstBinding = new BindingFactory(appModule, firstModuleFactory, contextProvider);
        InstanceProvider firstBindingProvider = CachingProvider.wrap(firstBinding);
        WrappingFactory firstWrapper = new WrappingFactory(firstBindingProvider);
        InstanceProvider firstWrapperProvider = CachingProvider.wrap(firstWrapper);
        WrappingFactory storeFactory = new WrappingFactory(appModule, firstWrapperProvider, 2);
        // localStoreProvider ends the chain ModuleFactory 0, BindingFactory, WrappingFactory,
        // WrappingFactory with 2, and each step is wrapped by CachingProvider.wrap.
        component.localStoreProvider = CachingProvider.wrap(storeFactory);
        PlainFactory plainFactory = new PlainFactory();
        component.sessionProvider = CachingProvider.wrap(plainFactory);
        ModuleFactory secondModuleFactory = new ModuleFactory(appModule, 1);
        BindingFactory secondBinding = new BindingFactory(component.contextProvider, secondModuleFactory, 0);
        ProvisionFactory secondProvision = new ProvisionFactory(appModule, secondBinding, 2);
        InstanceProvider secondProvider = CachingProvider.wrap(secondProvision);
        // CombinedFactory takes contextProvider, localStoreProvider, sessionProvider and
        // secondProvider, so all four must exist before this line.
        CombinedFactory combined = new CombinedFactory(component.contextProvider, component.localStoreProvider,
                component.sessionProvider, secondProvider);
        InstanceProvider combinedProvider = CachingProvider.wrap(combined);
        WrappingFactory combinedWrapper = new WrappingFactory(appModule, combinedProvider, 1);
        InstanceProvider combinedWrapperProvider = CachingProvider.wrap(combinedWrapper);
        ModuleFactory thirdModuleFactory = new ModuleFactory(appModule, 2);
        BindingFactory finalBinding = new BindingFactory(combinedWrapperProvider, thirdModuleFactory, 1);
        // repositoryProvider ends the chain through combined, combinedWrapper and ModuleFactory 2,
        // so it depends on every provider built above except the activity providers.
        component.repositoryProvider = CachingProvider.wrap(finalBinding);

        // The 12 equals the number of put calls below; keep this value and the MapBuilder size in
        // step with those calls when an activity is added or removed.
        Checks.checkNonNegative(12, "expectedSize");
        MapBuilder activityInjectors = new MapBuilder(12);
        // Keys are activity classes and values are the providers assigned above; an activity not
        // listed here has no entry in injectorMap.
        activityInjectors.put(HomeActivity.class, component.homeActivityProvider);
        activityInjectors.put(IntroActivity.class, component.introActivityProvider);
        activityInjectors.put(SeriesActivity.class, component.seriesActivityProvider);
        activityInjectors.put(SeriesInfoActivity.class, component.seriesInfoActivityProvider);
        activityInjectors.put(MoviesActivity.class, component.moviesActivityProvider);
        activityInjectors.put(MovieInfoActivity.class, component.movieInfoActivityProvider);
        activityInjectors.put(VodActivity.class, component.vodActivityProvider);
        activityInjectors.put(LiveActivity.class, component.liveActivityProvider);
        activityInjectors.put(FavouriteActivity.class, component.favouriteActivityProvider);
        activityInjectors.put(ContinueWatchingActivity.class, component.continueWatchingActivityProvider);
        activityInjectors.put(YouTubePlayerActivity.class, component.youTubePlayerActivityProvider);
        activityInjectors.put(SettingsActivity.class, component.settingsActivityProvider);

        CompactMap injectorMap = activityInjectors.build(true);
        // Assigned only after the map is built, as the final step of onCreate.
        appComponent = new InjectorDispatcher(21, injectorMap);
    }

    /** Returns the encoded primary signing certificate of the installed package,
     *  or {@code null} if it cannot be read. */
    public final byte[] getAppSignature() {
        // Only the first signer is returned, so any further signers are ignored. Any exception,
        // such as the package not being found, falls through to null.
        try {
            android.content.pm.PackageManager pm = getPackageManager();
            // From API 28 (P) the signing-info API is used; older versions read the deprecated
            // signatures field instead.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                android.content.pm.PackageInfo pi = pm.getPackageInfo(
                        getPackageName(),
                        android.content.pm.PackageManager.GET_SIGNING_CERTIFICATES);
                android.content.pm.SigningInfo si = pi.signingInfo;
                // signingInfo can be null, in which case the method falls through to return null.
                if (si != null) {
                    android.content.pm.Signature[] sigs = si.getApkContentsSigners();
                    if (sigs != null && sigs.length > 0) return sigs[0].toByteArray();
                }
            } else {
                @SuppressWarnings("deprecation")
                android.content.pm.PackageInfo pi = pm.getPackageInfo(
                        getPackageName(),
                        android.content.pm.PackageManager.GET_SIGNATURES);
                @SuppressWarnings("deprecation")
                android.content.pm.Signature[] sigs = pi.signatures;
                if (sigs != null && sigs.length > 0) return sigs[0].toByteArray();
            }
        } catch (Exception ignored) {}
        return null;
    }


}
