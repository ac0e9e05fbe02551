package com.garnorio.lionplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnorio.lionplus.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    /** Also the README's start command: prints what the home screen shows. */
    @Test
    public void appStartsAndOpensHomeWithItsViewModelFromTheGraph() {
        QuickPlayerApp app = (QuickPlayerApp) RuntimeEnvironment.getApplication();
        assertSame(app, QuickPlayerApp.instance);
        assertNotNull(QuickPlayerApp.firebaseConfigManager);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertNotNull(home.T);
        assertSame(app, home.T.b.a);
        System.out.println("Home screen shows: " + shownText(home.findViewById(android.R.id.content)));
        assertEquals("QuickPlayer", shownText(home.findViewById(android.R.id.content)));
    }

    public static String shownText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(shownText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
