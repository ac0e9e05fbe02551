/*
 * Provider with three modes chosen by index: a fixed instance, the application context of another
 * provider's context, or that provider's value passed through unchanged.
 */
package provision;

import android.content.Context;

import inject.InstanceProvider;

import module.AppModule;

/**
 * Gives a fixed instance, or, by index, 1: the application context of the given context; 2: what
 * the given provider gives.
 */
public class ProvisionFactory implements InstanceProvider {

    private final Object instance;
    private final InstanceProvider source;
    private final int index;

    public ProvisionFactory(Object instance) {
        this.instance = instance;
        this.source = null;
        this.index = 0;
    }

    /**
     * The module is not kept, and instance stays null, so index 0 with this constructor gives
     * null.
     */
    public ProvisionFactory(AppModule module, InstanceProvider source, int index) {
        this.instance = null;
        this.source = source;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0:
                return instance;
            case 1:
                return ((Context) source.get()).getApplicationContext();
            default:
                // Any index other than 0 or 1 passes the source's value through unchanged.
                return source.get();
        }
    }
}
