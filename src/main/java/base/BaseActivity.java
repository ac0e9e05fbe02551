/*
 * Runs the same start-up order for every screen: injection first, then the view model, then the
 * layout, with a binding made only for the settings layout.
 */
package base;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toolbar;

import com.garnorio.lionplus.QuickPlayerApp;
import com.quanotec.plus.R;

import databinding.ActivitySettingsBinding;

import fragments.FragmentRegistry;

/**
 * Base of the screens: injects the activity, creates its view model and shows its layout.
 */
public abstract class BaseActivity extends Activity {

    /** The binding of the layout: an ActivitySettingsBinding for the settings layout, else null. */
    public Object binding;

    public abstract int getLayoutId();

    public abstract BaseViewModel createViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((QuickPlayerApp) getApplication()).appComponent.inject(this);
        super.onCreate(savedInstanceState);
        // This runs after injection, so a subclass's injected viewModelFactory is already set, and
        // before setContentView, so the view model exists before any view of the layout.
        createViewModel();
        setContentView(getLayoutId());
        if (getLayoutId() == R.layout.activity_settings) {
            // The binding looks up the toolbar under the content root, so it must come after
            // setContentView has put the layout in place.
            binding = new ActivitySettingsBinding(findViewById(android.R.id.content));
        }
    }

    public FragmentRegistry getFragmentRegistry() {
        return new FragmentRegistry(getFragmentManager());
    }

    /** True when the resources are those of a television. */
    public boolean isTvLayout() {
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK)
                == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public void setToolbar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
