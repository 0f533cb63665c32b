/*
 * Acts as a gate in front of MainActivity. When the license integer resource is 1 and LicenseStore
 * has no stored license, it runs a LicenseChecker; otherwise it forwards at once. The checker
 * reports back through allow, dontAllow or applicationError. allow stores the license and opens
 * MainActivity. The other two show a non-cancelable dialog offering retry or purchase.
 */
package com.selvolor.theme.neonglow;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.android.gms.analytics.HitBuilders;
import com.selvolor.theme.neonglow.licensing.DataObfuscator;
import com.selvolor.theme.neonglow.licensing.LicenseCallback;
import com.selvolor.theme.neonglow.licensing.LicenseChecker;
import com.selvolor.theme.neonglow.licensing.LicensePolicy;
import com.selvolor.theme.neonglow.util.LicenseStore;
import com.selvolor.theme.neonglow.util.ThemeUtils;

public class LicenseActivity extends Activity implements LicenseCallback {

	private static final byte[] SALT = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

	/**
	 * Stays null unless checkLicense ran, which is why onDestroy checks it.
	 */
	private LicenseChecker licenseChecker;
	/**
	 * Set in onCreate before any check starts, so dialogs shown from the callbacks always have a
	 * theme.
	 */
	Theme dialogTheme;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_donate);

		if (ThemeUtils.getThemeIndex(this) == 0) {
			dialogTheme = Theme.LIGHT;
		} else dialogTheme = Theme.DARK;

		Boolean licensed = LicenseStore.isLicensed(this);

		// Any value other than 1 skips licensing entirely.
		if(getResources().getInteger(R.integer.license) == 1) {
			if (!licensed) {
				this.checkLicense();
			} else {
				Intent intent = new Intent(this, MainActivity.class);
				// CLEAR_TOP together with finish keeps this gate off the back stack.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		} else {
			Intent intent = new Intent(this, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		Analytics.getInstance().getTracker(Analytics.TrackerName.APP)
				.send(new HitBuilders.EventBuilder("UI", "Open").setLabel("license").build());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (licenseChecker != null) {
			licenseChecker.onDestroy();
		}
	}

	private void checkLicense() {
		String id = Settings.Secure.getString(
				getContentResolver(),
				Settings.Secure.ANDROID_ID);
		// Built from the package name and the device's ANDROID_ID, so stored policy data is tied
		// to this app on this device.
		DataObfuscator obfuscator = new DataObfuscator(SALT, getPackageName(), id);

		LicensePolicy policy = new LicensePolicy(this, obfuscator);
		licenseChecker = new LicenseChecker(this, policy, "YOUR_BASE64_PUBLIC_KEY");
		// Returns before the result arrives; the outcome comes later through this activity's
		// LicenseCallback methods.
		licenseChecker.checkAccess(this);
	}

	@Override
	public final void allow(int reason) {
		Integer.toString(reason);
		if (isFinishing()) {
			// Don't update UI if Activity is finishing.
			return;
		}
		// Stored so that later launches take the already-licensed branch in onCreate.
		LicenseStore.setLicensed(this, true);
		Intent intent = new Intent(this, MainActivity.class);
		// The LICENSED extra is set only after a fresh successful check, not on the stored-license
		// path.
		intent.putExtra("LICENSED", 1);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	public final void dontAllow(int reason) {
		Integer.toString(reason);
		if (isFinishing()) {
			// Don't update UI if Activity is finishing.
			return;
		}

		// A reason of exactly 291 shows the retry dialog; any other reason shows the buy dialog.
		this.showDialog(reason == 291);
	}

	@Override
	public final void applicationError(int errorCode) {
		Integer.toString(errorCode);
		if (isFinishing()) {
			// Don't update UI if Activity is finishing.
			return;
		}
		this.showDialog(errorCode == 291);
	}

	private void showDialog(final boolean retry) {
		// Not cancelable, so the user must retry, buy or cancel, and cancel closes the activity.
		new MaterialDialog.Builder(this)
				.title(R.string.unlicensed_dialog_title)
				.cancelable(false)
				.theme(dialogTheme)
				.positiveText(retry ? R.string.retry : R.string.buy)
				.content(retry ? R.string.unlicensed_dialog_retry_body : R.string.unlicensed_dialog_body)
				.negativeText(R.string.cancel)
				.callback(new MaterialDialog.ButtonCallback() {
					@Override
					public final void onPositive(MaterialDialog dialog) {
						if (retry) {
							// Retry starts a new check through checkLicense, which replaces
							// licenseChecker with a fresh one.
							LicenseActivity.this.runOnUiThread(new Runnable() {
								@Override
								public final void run() {
									LicenseActivity.this.checkLicense();
								}
							});
						} else {
							// Opens the store listing for this app's own package name, then closes
							// the gate.
							Intent market = new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://market.android.com/details?id=" + LicenseActivity.this.getPackageName()));
							LicenseActivity.this.startActivity(market);
							LicenseActivity.this.finish();
						}
					}

					@Override
					public final void onNegative(MaterialDialog dialog) {
						LicenseActivity.this.finish();
					}
				})
				.build()
				.show();
	}
}
