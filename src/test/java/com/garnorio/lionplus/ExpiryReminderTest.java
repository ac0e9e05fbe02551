/*
 * Robolectric tests of the expiry reminder shown over the home screen, and of the saved language.
 * Each test resets the reminder singleton, installs it on this application and seeds the settings
 * it reads. The helpers store an expiry time as epoch seconds and resume the home screen while
 * advancing the main looper's clock.
 */
package com.garnorio.lionplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.garnorio.lionplus.ui.home.HomeActivity;
import com.quanotec.plus.expiry.ExpiryReminder;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExpiryReminderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the same preferences file that SettingsStore.PREFS_NAME names.
     */
    private final SharedPreferences settings = app.getSharedPreferences("settings", Context.MODE_PRIVATE);

    /** The reminder is a process singleton; tie it to this test's application, whatever ran before. */
    @Before
    public void installOnThisApplication() throws Exception {
        Field instance = ExpiryReminder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ExpiryReminder.install(app);
        // Host, user name and time zone are set here so that only the expiry varies between tests.
        settings.edit().putString("PREF_KEY_HOST", "http://host").putString("PREF_KEY_USERNAME", "user")
                .putString("PREF_KEY_TIME_ZONE", "UTC").apply();
    }

    private ActivityController<HomeActivity> resumeHomeFor(Duration waited) {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup().windowFocusChanged(true);
        // Advances the main looper's clock so that posts delayed up to that time run.
        shadowOf(Looper.getMainLooper()).idleFor(waited);
        return home;
    }

    private void expireIn(Duration left) {
        // The expiry is stored as epoch seconds in a string; for example, three days less five
        // minutes puts it 258,900 seconds ahead.
        long seconds = (System.currentTimeMillis() + left.toMillis()) / 1000;
        settings.edit().putString("PREF_KEY_EXPIRE", Long.toString(seconds)).apply();
    }

    @Test
    public void shownOnceADayTwoSecondsAfterResumeInBothLanguages() {
        expireIn(Duration.ofDays(3).minusMinutes(5));
        // At 1,900 ms there is no dialog yet; 100 ms more reaches the two-second mark, and the
        // dialog must then show.
        ActivityController<HomeActivity> home = resumeHomeFor(Duration.ofMillis(1900));
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String shown = StartupTest.shownText(dialog.getWindow().getDecorView());
        // Both an English and an Arabic sentence must appear; a little under three days is left,
        // and the text still reads 3 days.
        assertTrue(shown, shown.contains("Your subscription expires in 3 days."));
        assertTrue(shown, shown.contains("سينتهي اشتراكك خلال ٣ أيام."));

        dialog.dismiss();
        home.pause().resume().windowFocusChanged(true);
        // After a pause, a resume and two more minutes, the total stays at one, so the reminder is
        // not shown again the same day.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void notShownWhenExpiredFarOrMissing() {
        expireIn(Duration.ofDays(-1));
        // Each case waits three seconds, past the two-second delay, so any dialog would already
        // have shown.
        resumeHomeFor(Duration.ofSeconds(3));
        expireIn(Duration.ofDays(5).plusMinutes(5));
        resumeHomeFor(Duration.ofSeconds(3));
        settings.edit().remove("PREF_KEY_EXPIRE").apply();
        resumeHomeFor(Duration.ofSeconds(3));
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void theSavedLanguageIsTheAppsLanguage() {
        QuickPlayerApp started = new QuickPlayerApp();
        // commit writes at once, before attachBaseContext reads the language.
        settings.edit().putString("PREF_KEY_LANGUAGE", "ar").commit();
        started.attachBaseContext(app);
        assertEquals("ar", started.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
