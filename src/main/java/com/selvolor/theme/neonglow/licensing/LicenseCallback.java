/*
 * Implemented by whoever calls checkAccess; the reason values are LicensePolicy's codes.
 */
package com.selvolor.theme.neonglow.licensing;

/**
 * Receives the outcome of {@link LicenseChecker#checkAccess}, always on the main thread.
 */
public interface LicenseCallback {

	void allow(int reason);

	void dontAllow(int reason);

	void applicationError(int errorCode);
}
