/*
 * Builds the shared Repository from four providers. Each get() call asks every provider for its
 * current value and wraps the four values in a new Repository. The context and the store are cast
 * to their types, so a provider that gives some other type fails with ClassCastException at get().
 * The session and the downloads value are kept as plain objects.
 */
package aggregate;

import android.content.Context;

import inject.InstanceProvider;

import storage.SettingsStore;

/**
 * Makes the repository from the context, the settings store, the session and the downloads folder.
 */
public class CombinedFactory implements InstanceProvider {

    private final InstanceProvider context;
    private final InstanceProvider store;
    private final InstanceProvider session;
    private final InstanceProvider downloads;

    public CombinedFactory(InstanceProvider context, InstanceProvider store, InstanceProvider session,
            InstanceProvider downloads) {
        this.context = context;
        this.store = store;
        this.session = session;
        this.downloads = downloads;
    }

    @Override
    public Object get() {
        // A new Repository is made on every call; whether its parts are shared between calls
        // depends on the providers.
        return new Repository((Context) context.get(), (SettingsStore) store.get(), session.get(), downloads.get());
    }

    /**
     * The data the view models share. The store's field is read by name (ExpiryReminder reaches
     * it by reflection).
     */
    public static class Repository {

        public final Context context;
        public final SettingsStore b;
        public final Object session;
        public final Object downloads;

        public Repository(Context context, SettingsStore b, Object session, Object downloads) {
            this.context = context;
            this.b = b;
            this.session = session;
            this.downloads = downloads;
        }
    }
}
