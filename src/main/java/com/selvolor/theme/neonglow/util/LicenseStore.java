/*
 * Static helpers over a private preferences file that holds one boolean. It reads false until
 * setLicensed stores true.
 */
package com.selvolor.theme.neonglow.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers that a licence check allowed access, so later launches skip the check.
 */
public class LicenseStore {

	private static final String PREFS = "license";
	private static final String KEY_LICENSED = "licensed";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static boolean isLicensed(Context context) {
		return prefs(context).getBoolean(KEY_LICENSED, false);
	}

	public static void setLicensed(Context context, boolean licensed) {
		// apply writes asynchronously, but later reads in this process see the new value at once.
		prefs(context).edit().putBoolean(KEY_LICENSED, licensed).apply();
	}
}
