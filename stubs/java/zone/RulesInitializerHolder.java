// Replaces the time-zone library's slot for its one rules initializer, bundled under a renamed package.
package zone;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class RulesInitializerHolder {

    /** True once the rules have been loaded; no initializer may be installed after that. */
    public static final AtomicBoolean initialized = new AtomicBoolean();
    /** The one installed initializer, or null. */
    public static final AtomicReference initializer = new AtomicReference();

    private RulesInitializerHolder() {
    }
}
