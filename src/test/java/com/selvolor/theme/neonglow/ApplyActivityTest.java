/*
 * Robolectric tests that reach ApplyActivity the way a user does. open builds MainActivity, clicks
 * the row with the given title, and builds ApplyActivity from the intent that click started. The
 * tests then check the cards, colours and floating button for an installed or a missing launcher,
 * the intent or dialog the button produces, and that the up arrow finishes the screen.
 */
package com.selvolor.theme.neonglow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selvolor.theme.neonglow.adapter.card.CardAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ApplyActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** Opens the launcher's screen from the main screen's list, as the app does. */
	private ApplyActivity open(String title) {
		// MainActivity sets its ListView as the whole content view, so it is the first child of
		// android.R.id.content.
		ListView list = (ListView) ((ViewGroup) Robolectric.buildActivity(MainActivity.class).setup().get()
				.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < list.getCount(); i++) {
			if (title.equals(list.getItemAtPosition(i))) {
				// The click listener ignores the view and id arguments, so null and the position
				// are enough.
				list.performItemClick(null, i, i);
			}
		}
		ApplyActivity activity = Robolectric.buildActivity(ApplyActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		// Idling the main looper runs any work the activity posted during setup before the test
		// inspects it.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static int fabIconColour(ApplyActivity activity) {
		ImageView fab = (ImageView) activity.findViewById(R.id.fab1);
		// The floating button's drawable must be a BitmapDrawable; the pixel at 24,24 is taken as
		// its icon colour.
		return ((BitmapDrawable) fab.getDrawable()).getBitmap().getPixel(24, 24);
	}

	@Test
	public void installedLauncherShowsItsCardsAndAppliesTheTheme() {
		PackageInfo nova = new PackageInfo();
		nova.packageName = "com.teslacoilsw.launcher";
		// Registering a package under the launcher's package name makes getInstallStatus report it
		// as installed, so the screen opens in its installed state.
		shadowOf(app.getPackageManager()).installPackage(nova);

		ApplyActivity activity = open("Nova");

		CardAdapter cards = (CardAdapter) ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter();
		// An installed launcher is expected to show these five cards in this order.
		String[] titles = {"Launcher installed", "About", "Icons", "Wallpaper", "Folders"};
		assertEquals(titles.length, cards.items.size());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], cards.items.get(i).title);
		}
		ImageView backdrop = (ImageView) activity.findViewById(R.id.backdrop);
		assertEquals(app.getResources().getColor(R.color.Nova), ((ColorDrawable) backdrop.getBackground()).getColor());
		assertTrue(backdrop.getDrawable() != null);
		assertEquals(0xFF2E7D32, fabIconColour(activity));

		activity.findViewById(R.id.fab1).performClick();

		// The click reaches PackageUtil.applyLauncher, whose branch for this launcher sets the
		// action, restricts delivery to the launcher's package and names this app as the icon
		// theme.
		Intent apply = shadowOf(app).getNextStartedActivity();
		assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", apply.getAction());
		assertEquals("com.teslacoilsw.launcher", apply.getPackage());
		assertEquals(app.getPackageName(), apply.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));
	}

	@Test
	public void missingLauncherOpensItsStorePageAndLogsTheDownload() {
		// Clearing the log first means only messages written during this test are searched.
		ShadowLog.clear();
		ApplyActivity activity = open("Apex");
		assertEquals("Launcher not installed",
				((CardAdapter) ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter()).items.get(0).title);
		assertEquals(0xFF1565C0, fabIconColour(activity));

		activity.findViewById(R.id.fab1).performClick();

		Intent store = shadowOf(app).getNextStartedActivity();
		assertEquals("https://play.google.com/store/apps/details?id=com.anddoes.launcher", store.getDataString());
		boolean logged = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
			// The test passes if any message under the Analytics tag ends with the download path
			// for this title.
			logged |= item.msg.endsWith("Download/launcher/Apex");
		}
		assertTrue(logged);
	}

	@Test
	public void missingCm12ExplainsInADialogThatOkCloses() {
		ApplyActivity activity = open("CM12");
		activity.findViewById(R.id.fab1).performClick();

		MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(app.getString(R.string.launcher_na_cm12), dialog.getContentView().getText().toString());
		// No activity is started when the dialog is shown instead.
		assertNull(shadowOf(app).getNextStartedActivity());

		dialog.getActionButton(DialogAction.NEGATIVE).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void upArrowClosesTheScreen() {
		ApplyActivity activity = open("Action");
		// android.R.id.home is the menu id of the up arrow.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
	}
}
