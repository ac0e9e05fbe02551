// Replaces AndroidX fragment's BackStackRecord; here it runs a platform android.app.FragmentTransaction.
package fragments;

import android.app.FragmentTransaction;

public final class FragmentTransactionRecord {

    private final FragmentTransaction transaction;

    public FragmentTransactionRecord(FragmentRegistry registry) {
        transaction = registry.manager.beginTransaction();
    }

    public FragmentTransactionRecord replace(int containerId, HostedFragment fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    /** Schedules the transaction; with {@code allowStateLoss} also after the state was saved. */
    public int commit(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
