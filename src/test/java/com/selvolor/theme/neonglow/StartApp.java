/*
 * Walks the app's start-up path under Robolectric. Each round builds the activity named by the
 * current intent, drains the main looper, and takes the next activity that one started, until none
 * is started or the intent leaves this package. It then prints the visible text of the last screen
 * and of any dialog still showing.
 */
package com.selvolor.theme.neonglow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command, not a test: launches the manifest's launcher activity as Android
 * would, follows the screens it forwards to, and prints what the screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = null;
		// An intent without a component or for another package ends the walk, so only this app's
		// activities are built.
		while (intent != null && intent.getComponent() != null
				&& app.getPackageName().equals(intent.getComponent().getPackageName())) {
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			activity = Robolectric.buildActivity(screen, intent).setup().get();
			// Runs posted main-thread work, so a screen that forwards from a posted task is still
			// followed.
			shadowOf(Looper.getMainLooper()).idle();
			intent = shadowOf(app).getNextStartedActivity();
		}
		System.out.println("== Screen: " + activity.getClass().getSimpleName()
				+ (activity.isFinishing() ? " (closed)" : ""));
		print(activity.getWindow().getDecorView());
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== Dialog");
			print(dialog.getWindow().getDecorView());
		}
	}

	private static void print(View view) {
		// An invisible view's whole subtree is skipped, not just its own text.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
