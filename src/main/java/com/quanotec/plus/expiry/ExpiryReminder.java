/*
 * Shows a once-per-day English and Arabic subscription-expiry dialog over the home activity.
 * Registered once through install, it tracks the resumed home activity in a weak reference and
 * polls it on the main thread two seconds after resume, then every minute, reading the
 * subscription preferences from that activity by reflection. ExpiryPolicy decides whether the
 * expiry is due and builds the texts, while this class's own preferences record the day the dialog
 * was shown for each subscription key. The dialog and its owning activity are held in fields so
 * pausing or destroying that activity dismisses it.
 */
package com.quanotec.plus.expiry;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class ExpiryReminder implements Application.ActivityLifecycleCallbacks {

  private static ExpiryReminder instance;
  private final Application app;
  private final Handler ui = new Handler(Looper.getMainLooper());
  /**
   * Weak, so a finished home activity can be collected even while a poll is still pending.
   */
  private WeakReference<Activity> current = new WeakReference<>(null);
  private AlertDialog dialog;
  private Activity owner;
  /**
   * Stops rescheduling itself once the activity is gone or finishing, and onActivityResumed starts
   * it again.
   */
  private final Runnable poll = new Runnable() {
    @Override
    public void run() {
      Activity activity = current.get();
      if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
        return;
      }
      check(activity);
      ui.postDelayed(this, 60_000L);
    }
  };

  private ExpiryReminder(Application app) {
    this.app = app;
    app.registerActivityLifecycleCallbacks(this);
  }

  /**
   * Synchronized and guarded by the static instance, so lifecycle callbacks are registered only
   * once per process even when install is called repeatedly.
   */
  public static synchronized void install(Application app) {
    if (instance == null) {
      instance = new ExpiryReminder(app);
    }
  }

  private SharedPreferences prefs() {
    return app.getSharedPreferences("plus_expiry_reminder", Context.MODE_PRIVATE);
  }

  private static Object call(Object target, String name) throws Exception {
    return target.getClass().getMethod(name).invoke(target);
  }

  private static boolean home(Activity activity) {
    return activity.getClass().getName().equals("com.garnorio.lionplus.ui.home.HomeActivity");
  }

  // Reaches the subscription preferences through the home activity's fields by reflection
  private static SharedPreferences subscription(Activity activity) throws Exception {
    // Each step reads a public field by name, T, then b, then b, then a; a missing field or a null
    // value throws, which check catches and logs.
    Object plus = activity.getClass().getField("T").get(activity);
    Object vm = plus.getClass().getField("b").get(plus);
    Object prefsHolder = vm.getClass().getField("b").get(vm);
    return (SharedPreferences) prefsHolder.getClass().getField("a").get(prefsHolder);
  }

  private void check(Activity activity) {
    // Skipped while a dialog is open or the window lacks focus, for example when something covers
    // it, and the next poll tries again.
    if (!home(activity) || dialog != null || !activity.hasWindowFocus()) {
      return;
    }
    try {
      SharedPreferences prefs = subscription(activity);
      // Identity joins host, username and active code, so the same expiry under a different
      // account gets its own shown marker.
      String identity = prefs.getString("PREF_KEY_HOST", "") + "|"
          + prefs.getString("PREF_KEY_USERNAME", "") + "|"
          + prefs.getString("PREF_KEY_ACTIVE_CODE", "");
      long expiry = ExpiryPolicy.parse(prefs.getString("PREF_KEY_EXPIRE", ""),
          prefs.getString("PREF_KEY_TIME_ZONE", "UTC"));
      showIfDue(activity, identity, expiry, System.currentTimeMillis());
    } catch (Exception ex) {
      // Only the exception class name is logged, without its message or any preference values.
      Log.w("SubscriptionExpiry", "Subscription reminder deferred: " + ex.getClass().getSimpleName());
    }
  }

  private boolean showIfDue(Activity activity, String identity, long expiry, long now) {
    // An unparsed expiry of -1 is never due, since due requires a future time.
    if (!ExpiryPolicy.due(expiry, now) || dialog != null || activity.isFinishing()
        || activity.isDestroyed()) {
      return false;
    }
    String shown = ExpiryPolicy.key(identity, expiry);
    String today = ExpiryPolicy.today(now);
    // Show at most once per day for the same subscription and expiry
    if (today.equals(prefs().getString(shown, ""))) {
      return false;
    }
    Context context = activity;

    LinearLayout content = new LinearLayout(context);
    content.setOrientation(LinearLayout.VERTICAL);
    // 22 dp in pixels: at density 2 that is 44 px at the sides, with 22 px above and below.
    int padding = Math.round(22 * activity.getResources().getDisplayMetrics().density);
    content.setPadding(padding, padding / 2, padding, padding / 2);

    TextView english = new TextView(context);
    TextView arabic = new TextView(context);
    english.setText(ExpiryPolicy.english(expiry, now));
    english.setTextDirection(View.TEXT_DIRECTION_LTR);
    english.setGravity(Gravity.LEFT);
    english.setTextSize(18);
    english.setTextColor(0xff102038);

    arabic.setText(ExpiryPolicy.arabic(expiry, now));
    arabic.setTextDirection(View.TEXT_DIRECTION_RTL);
    arabic.setGravity(Gravity.RIGHT);
    arabic.setTextSize(20);
    arabic.setTextColor(0xff102038);
    arabic.setPadding(0, padding, 0, 0);

    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each text fills the width and wraps its
    // height.
    content.addView(english, new LinearLayout.LayoutParams(-1, -2));
    content.addView(arabic, new LinearLayout.LayoutParams(-1, -2));

    ScrollView scrollView = new ScrollView(context);
    scrollView.addView(content);

    TextView centeredTitle = new TextView(context);
    centeredTitle.setText("Subscription reminder / تذكير الاشتراك");
    centeredTitle.setTextColor(0xff102038);
    centeredTitle.setTextSize(20);
    centeredTitle.setTypeface(Typeface.DEFAULT_BOLD);
    centeredTitle.setPadding(padding, padding, padding, padding / 2);

    // Recorded before show so onActivityPaused can dismiss the dialog when this activity pauses.
    owner = activity;
    dialog = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert)
        .setCustomTitle(centeredTitle)
        .setView(scrollView)
        .setPositiveButton("OK / حسناً", (proceedDialog, which) -> { })
        .create();
    dialog.setOnShowListener(showDialog -> {
      AlertDialog created = (AlertDialog) showDialog;
      // The marker is written only once the dialog is actually showing and still the current one,
      // so a failed show leaves the day unrecorded and a later poll can retry.
      if (dialog == created && created.isShowing()) {
        prefs().edit().putString(shown, today).apply();
        Button okButton = created.getButton(AlertDialog.BUTTON_POSITIVE);
        okButton.setTextColor(0xff806000);
        okButton.setFocusable(true);
        okButton.setFocusableInTouchMode(true);
        okButton.requestFocus();
      }
    });
    // State is cleared only if the dismissed dialog is the current one, so an older dialog's
    // dismissal can't wipe a newer one.
    dialog.setOnDismissListener(dismissDialog -> {
      if (dialog == dismissDialog) {
        dialog = null;
        owner = null;
      }
    });
    try {
      dialog.show();
    } catch (RuntimeException ex) {
      dialog = null;
      owner = null;
      return false;
    }
    return true;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    // Removing before posting keeps a single pending poll even when resume happens repeatedly.
    if (home(activity)) {
      current = new WeakReference<>(activity);
      ui.removeCallbacks(poll);
      ui.postDelayed(poll, 2_000L);
    }
  }

  @Override
  public void onActivityPaused(Activity activity) {
    // Polling stops only if the paused activity is the tracked one, so a different activity
    // pausing leaves it running.
    if (current.get() == activity) {
      current.clear();
      ui.removeCallbacks(poll);
    }
    if (owner == activity && dialog != null) {
      dialog.dismiss();
    }
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    // Reuses the pause cleanup so a destroyed activity never stays the poll target or the dialog
    // owner.
    onActivityPaused(activity);
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle state) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle state) {
  }

}
