// Replaces the injection library's dispatching activity injector, bundled under a renamed package.
package dispatch;

import collect.CompactMap;

import inject.InstanceProvider;

import java.util.function.Consumer;

/** Injects an object with the injector that the map holds for its class. */
public final class InjectorDispatcher {

    private final CompactMap injectorProviders;

    /** {@code componentId} is what the generated code passes; nothing reads it. */
    public InjectorDispatcher(int componentId, CompactMap injectorProviders) {
        this.injectorProviders = injectorProviders;
    }

    @SuppressWarnings("unchecked")
    public void inject(Object instance) {
        InstanceProvider provider = (InstanceProvider) injectorProviders.get(instance.getClass());
        if (provider == null) {
            throw new IllegalArgumentException("No injector bound for " + instance.getClass().getName());
        }
        ((Consumer<Object>) provider.get()).accept(instance);
    }
}
