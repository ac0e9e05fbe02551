/*
 * Robolectric start-up tests. They check that the application starts, publishes itself and its
 * config manager, and gives the home screen a view model whose repository holds the application
 * context. They also check that a second onCreate with an unexpected signing certificate still
 * rebuilds the graph. shownText gathers the visible text of a view tree for these checks.
 */
package com.garnorio.lionplus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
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
        // This shows that the view model came through ViewModelFactory with the graph's
        // repository.
        assertSame(app, home.T.b.context);
        System.out.println("Home screen shows: " + shownText(home.findViewById(android.R.id.content)));
        assertEquals("QuickPlayer", shownText(home.findViewById(android.R.id.content)));
    }

    @Test
    public void startUpGoesOnWithAMismatchingCertificate() {
        QuickPlayerApp app = (QuickPlayerApp) RuntimeEnvironment.getApplication();
        byte[] certificate = {1, 2, 3};
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signingInfo = new SigningInfo();
        // Replaces the package's signing certificate with three arbitrary bytes.
        shadowOf(info.signingInfo).setSignatures(new Signature[] {new Signature(certificate)});
        Object startedDispatcher = app.appComponent;

        app.onCreate();

        assertArrayEquals(certificate, app.getAppSignature());
        // The component from the first start is replaced, so onCreate builds a new graph and does
        // not stop on the mismatch.
        assertNotSame(startedDispatcher, app.appComponent);
        assertNotNull(Robolectric.setupActivity(HomeActivity.class).T);
    }

    public static String shownText(View view) {
        if (view instanceof TextView) {
            // A TextView's text is returned without looking any further; other views that are not
            // groups add nothing.
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            // The tree is walked depth-first with children in order; for example, a layout with
            // TextViews "Quick" and "Player" gives "QuickPlayer".
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(shownText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
