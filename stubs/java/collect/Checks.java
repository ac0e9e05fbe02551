// Replaces the collections library's argument checks, bundled under a renamed package.
package collect;

import com.google.common.base.Preconditions;

public final class Checks {

    private Checks() {
    }

    /** Returns {@code value}, or throws IllegalArgumentException when it is negative. */
    public static int checkNonNegative(int value, String name) {
        Preconditions.checkArgument(value >= 0, "%s cannot be negative but was: %s", name, value);
        return value;
    }
}
