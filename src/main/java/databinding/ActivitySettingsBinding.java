/*
 * Holds the toolbar found under the given root; it is null if the root has no view with that id.
 */
package databinding;

import android.view.View;
import android.widget.Toolbar;

import com.quanotec.plus.R;

/**
 * The views of the layout activity_settings.
 */
public class ActivitySettingsBinding {

    public final Toolbar toolbar;

    public ActivitySettingsBinding(View root) {
        toolbar = root.findViewById(R.id.toolbar);
    }
}
