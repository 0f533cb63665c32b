/*
 * Stand-in for the crash reporter, which is not served: core.logException(throwable) logs the
 * throwable instead of reporting it.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
	private static final Crashlytics INSTANCE = new Crashlytics();

	public final Core core = new Core();

	public static Crashlytics getInstance() {
		return INSTANCE;
	}

	public static class Core {
		/** Reports a caught throwable; here, logs it. */
		public void logException(Throwable throwable) {
			Log.e("CrashReporter", "caught", throwable);
		}
	}
}
