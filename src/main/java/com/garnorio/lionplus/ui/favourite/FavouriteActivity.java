package com.garnorio.lionplus.ui.favourite;

import android.app.Activity;

/**
 * A screen that this part of the app does not include; it has a place in the injector map only.
 */
public class FavouriteActivity extends Activity {
}
