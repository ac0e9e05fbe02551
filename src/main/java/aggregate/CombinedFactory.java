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
        return new Repository((Context) context.get(), (SettingsStore) store.get(), session.get(), downloads.get());
    }

    /**
     * The data the view models share. Its fields are read by name (ExpiryReminder reaches the
     * store by reflection).
     */
    public static class Repository {

        public final Context a;
        public final SettingsStore b;
        public final Object c;
        public final Object d;

        public Repository(Context a, SettingsStore b, Object c, Object d) {
            this.a = a;
            this.b = b;
            this.c = c;
            this.d = d;
        }
    }
}
