// Replaces AndroidX lifecycle's view-model provider, bundled under a renamed (shrunk) name.
package androidx.lifecycle;

import android.app.Activity;

/** Gives an activity the view models its factory makes. */
public final class p0_2 {

    /** Makes a view model of a given class. */
    public interface Factory {
        <T> T create(Class<T> modelClass);
    }

    private final Factory factory;

    private p0_2(Factory factory) {
        this.factory = factory;
    }

    /** The provider for {@code owner}, backed by {@code factory}. */
    public static p0_2 f(Activity owner, Factory factory) {
        return new p0_2(factory);
    }

    /** The view model of class {@code modelClass}. */
    public <T> T a(Class<T> modelClass) {
        return factory.create(modelClass);
    }
}
