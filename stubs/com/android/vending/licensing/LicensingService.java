/*
 * Stand-in for Google Play's licence service, a server that can't be had here. It always refuses:
 * every check is answered NOT_LICENSED, unsigned, so no start, setting or test passes the licence
 * check through it.
 */
package com.android.vending.licensing;

import java.io.IOException;

public class LicensingService {

	public static final int LICENSED = 0;
	public static final int NOT_LICENSED = 1;

	public interface Listener {
		void verifyLicense(int responseCode, String signedData, String signature);
	}

	/** Throws IOException where the service can't be reached; this stand-in always answers. */
	public void checkLicense(long nonce, String packageName, Listener listener) throws IOException {
		// Ignores the nonce and package name, which the real service echoes in signed data.
		listener.verifyLicense(NOT_LICENSED, null, null);
	}
}
