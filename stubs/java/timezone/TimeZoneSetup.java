// Replaces the time-zone backport's start-up flag, bundled under a renamed package.
package timezone;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeZoneSetup {

    /** Set by the first start-up that registers the time-zone rules. */
    public static final AtomicBoolean initialized = new AtomicBoolean();

    private TimeZoneSetup() {
    }
}
