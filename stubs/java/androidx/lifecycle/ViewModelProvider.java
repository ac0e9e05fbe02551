// Replaces AndroidX lifecycle's view-model provider.
package androidx.lifecycle;

import android.app.Activity;

/** Gives an activity the view models its factory makes. */
public final class ViewModelProvider {

    /** Makes a view model of a given class. */
    public interface Factory {
        <T> T create(Class<T> modelClass);
    }

    private final Factory factory;

    private ViewModelProvider(Factory factory) {
        this.factory = factory;
    }

    /** The provider for {@code owner}, backed by {@code factory}. */
    public static ViewModelProvider create(Activity owner, Factory factory) {
        return new ViewModelProvider(factory);
    }

    /** The view model of class {@code modelClass}. */
    public <T> T get(Class<T> modelClass) {
        // Makes a new model on every call; AndroidX caches one per owner, which is ignored here.
        return factory.create(modelClass);
    }
}
