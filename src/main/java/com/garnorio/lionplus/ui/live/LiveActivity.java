package com.garnorio.lionplus.ui.live;

import android.app.Activity;

/**
 * A screen that this part of the app does not include; it has a place in the injector map only.
 */
public class LiveActivity extends Activity {
}
