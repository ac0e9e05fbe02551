/*
 * Forwards to AppModule.value on each get(), so index 2 gives a new Handler every time, and an
 * unknown index throws only when a value is asked for.
 */
package factory;

import inject.InstanceProvider;

import module.AppModule;

/**
 * Gives the module's value at one index.
 */
public class ModuleFactory implements InstanceProvider {

    private final AppModule module;
    private final int index;

    public ModuleFactory(AppModule module, int index) {
        this.module = module;
        this.index = index;
    }

    @Override
    public Object get() {
        return module.value(index);
    }
}
