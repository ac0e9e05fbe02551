// Replaces AndroidX fragment's FragmentManager; here it wraps the platform's android.app.FragmentManager.
package fragments;

import android.app.FragmentManager;

public final class FragmentRegistry {

    final FragmentManager manager;

    public FragmentRegistry(FragmentManager manager) {
        this.manager = manager;
    }

    /** The fragment shown in the container {@code id}, or null. */
    public HostedFragment findById(int id) {
        return (HostedFragment) manager.findFragmentById(id);
    }
}
