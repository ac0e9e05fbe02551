// Stand-in for the maker's protection library: it checks nothing and decodes nothing.
package com.quanotec.protection;

import android.content.Context;

public final class Seal {

    private Seal() {
    }

    /** Lets start-up go on. */
    public static void check(Context context) {
    }

    /** Returns its argument unchanged. */
    public static String open(String sealed) {
        return sealed;
    }
}
