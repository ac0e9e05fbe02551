package base;

import android.app.Application;

/**
 * Base class of the application.
 */
public abstract class BaseApplication extends Application {
}
