// Replaces media3-common's Util (media3 ships only as AARs that Debian's aapt cannot link).
package androidx.media3.common.util;

import android.os.Build;

public final class Util {

    /** The platform's API level. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }
}
