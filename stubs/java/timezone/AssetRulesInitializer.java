// Replaces the time-zone backport's initializer that reads the rules from the app's assets.
package timezone;

import android.content.Context;

public final class AssetRulesInitializer {

    private final Context context;

    public AssetRulesInitializer(Context context) {
        // Stored only; no assets read.
        this.context = context;
    }
}
