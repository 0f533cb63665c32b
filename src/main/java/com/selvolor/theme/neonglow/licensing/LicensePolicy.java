package com.selvolor.theme.neonglow.licensing;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the licence service's last answer, obfuscated, and allows access only after a licensed
 * answer.
 */
public class LicensePolicy {

	public static final int LICENSED = 256;
	public static final int NOT_LICENSED = 561;
	/** The service could not be reached; the check may be tried again. */
	public static final int RETRY = 291;

	private static final String PREFS = "com.selvolor.theme.neonglow.licensing.LicensePolicy";
	private static final String KEY_LAST_RESPONSE = "lastResponse";

	private final SharedPreferences prefs;
	private final DataObfuscator obfuscator;

	public LicensePolicy(Context context, DataObfuscator obfuscator) {
		this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		this.obfuscator = obfuscator;
	}

	public void processServerResponse(int response) {
		prefs.edit()
				.putString(KEY_LAST_RESPONSE, obfuscator.obfuscate(Integer.toString(response), KEY_LAST_RESPONSE))
				.apply();
	}

	public boolean allowAccess() {
		String stored = prefs.getString(KEY_LAST_RESPONSE, null);
		return Integer.toString(LICENSED).equals(obfuscator.unobfuscate(stored, KEY_LAST_RESPONSE));
	}
}
