package com.selvolor.theme.neonglow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selvolor.theme.neonglow.licensing.DataObfuscator;
import com.selvolor.theme.neonglow.licensing.LicensePolicy;
import com.selvolor.theme.neonglow.util.LicenseStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LicenseActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private LicenseActivity launch() {
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		LicenseActivity activity = Robolectric.buildActivity(LicenseActivity.class, launcher).setup().get();
		// LicenseChecker posts its result to the main looper, so without this idle there would be
		// no dialog yet.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static MaterialDialog dialog() {
		return (MaterialDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void refusedLicenceOffersBuyWhichOpensTheStoreAndCloses() {
		// No licence is stored in the test environment, so the check refuses and the Buy dialog
		// appears.
		LicenseActivity activity = launch();
		assertEquals("Buy", dialog().getActionButton(DialogAction.POSITIVE).getText().toString());

		dialog().getActionButton(DialogAction.POSITIVE).performClick();

		Intent store = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The Buy button opens this package's store details page with ACTION_VIEW, finishes the
		// gate and leaves LicenseStore false.
		assertEquals("http://market.android.com/details?id=" + app.getPackageName(), store.getDataString());
		assertTrue(activity.isFinishing());
		assertFalse(LicenseStore.isLicensed(app));
	}

	@Test
	public void cancelClosesWithoutReachingMainActivity() {
		LicenseActivity activity = launch();
		dialog().getActionButton(DialogAction.NEGATIVE).performClick();

		assertTrue(activity.isFinishing());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void unreachableServiceOffersRetryWhichChecksAgain() {
		LicenseActivity activity = launch();
		// Calling dontAllow with RETRY directly stands in for an unreachable service and must
		// switch the button to Retry.
		activity.dontAllow(LicensePolicy.RETRY);
		assertEquals("Retry", dialog().getActionButton(DialogAction.POSITIVE).getText().toString());

		dialog().getActionButton(DialogAction.POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// The service answered again, refusing: the Buy dialog is back and the gate stays.
		assertEquals("Buy", dialog().getActionButton(DialogAction.POSITIVE).getText().toString());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void noAnswerReachesAGateDestroyedBeforeIt() {
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The gate is destroyed before the looper runs, so the answer posted during create must
		// not show a dialog.
		Robolectric.buildActivity(LicenseActivity.class, launcher).create().destroy();
		shadowOf(Looper.getMainLooper()).idle();

		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void storedLicenceForwardsToMainActivity() {
		// With a stored licence the check is skipped: the gate starts MainActivity, finishes and
		// shows no dialog.
		LicenseStore.setLicensed(app, true);
		LicenseActivity activity = launch();

		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void policyAllowsOnlyAfterALicensedAnswerItCanReadBack() {
		DataObfuscator obfuscator = new DataObfuscator(new byte[20], app.getPackageName(), "device");
		LicensePolicy policy = new LicensePolicy(app, obfuscator);
		assertFalse(policy.allowAccess());

		policy.processServerResponse(LicensePolicy.NOT_LICENSED);
		assertFalse(policy.allowAccess());
		policy.processServerResponse(LicensePolicy.LICENSED);
		assertTrue(policy.allowAccess());

		// Another device's key does not read the stored answer.
		assertFalse(new LicensePolicy(app, new DataObfuscator(new byte[20], app.getPackageName(), "other")).allowAccess());

		// A tampered stored value counts as no answer.
		SharedPreferences prefs = app.getSharedPreferences(LicensePolicy.class.getName(), 0);
		String stored = prefs.getString("lastResponse", null);
		// commit writes synchronously. Changing the first character alters the first cipher block,
		// which garbles the decrypted header.
		prefs.edit().putString("lastResponse", "A" + stored.substring(1)).commit();
		assertFalse(policy.allowAccess());
	}

	@Test
	public void obfuscatorRoundTripsAndRejectsWhatItDidNotMake() {
		DataObfuscator obfuscator = new DataObfuscator(new byte[20], app.getPackageName(), "device");
		String hidden = obfuscator.obfuscate("256", "key");

		assertNotEquals("256", hidden);
		assertEquals("256", obfuscator.unobfuscate(hidden, "key"));
		// The same ciphertext read under another name fails the header-and-name prefix test.
		assertNull(obfuscator.unobfuscate(hidden, "otherKey"));
		// Text that is not valid Base64 ends in the catch, which returns null.
		assertNull(obfuscator.unobfuscate("not base64 !", "key"));
	}
}
