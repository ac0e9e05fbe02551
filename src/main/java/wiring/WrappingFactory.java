/*
 * At index 2, wraps the source's SharedPreferences in a new SettingsStore on each call; every
 * other index returns the source's value unchanged.
 */
package wiring;

import android.content.SharedPreferences;

import inject.InstanceProvider;

import module.AppModule;

import storage.SettingsStore;

/**
 * Wraps what another provider gives: alone or with index 1, unchanged; with index 2, the
 * preferences in a SettingsStore.
 */
public class WrappingFactory implements InstanceProvider {

    private final InstanceProvider source;
    private final int index;

    public WrappingFactory(InstanceProvider source) {
        // The module argument is unused; index 1 means pass-through.
        this(null, source, 1);
    }

    public WrappingFactory(AppModule module, InstanceProvider source, int index) {
        this.source = source;
        this.index = index;
    }

    @Override
    public Object get() {
        return index == 2 ? new SettingsStore((SharedPreferences) source.get()) : source.get();
    }
}
