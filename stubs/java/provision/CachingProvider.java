// Replaces the injection library's scoping provider; the work is done by Dagger's DoubleCheck.
package provision;

import dagger.internal.DoubleCheck;

import inject.InstanceProvider;

public final class CachingProvider {

    private CachingProvider() {
    }

    /** A provider that asks {@code delegate} once, on first use, and then keeps that instance. */
    public static InstanceProvider wrap(InstanceProvider delegate) {
        dagger.internal.Provider<Object> once = DoubleCheck.provider((dagger.internal.Provider<Object>) delegate::get);
        return once::get;
    }
}
