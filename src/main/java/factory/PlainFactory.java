/*
 * Gives a new, empty concurrent map on every call; like any ConcurrentHashMap, it rejects null
 * keys and null values.
 */
package factory;

import inject.InstanceProvider;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Makes the session: an empty map of session values.
 */
public class PlainFactory implements InstanceProvider {

    @Override
    public Object get() {
        return new ConcurrentHashMap<String, Object>();
    }
}
