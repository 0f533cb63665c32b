/*
 * Stand-in for the crash reporter, which is not served: d() is its instance and c_3.a(throwable)
 * logs the throwable instead of reporting it.
 */
package com.a.a;

import android.util.Log;

public class a_2 {
	private static final a_2 INSTANCE = new a_2();

	public final Core c_3 = new Core();

	public static a_2 d() {
		return INSTANCE;
	}

	public static class Core {
		/** Reports a caught throwable; here, logs it. */
		public void a(Throwable throwable) {
			Log.e("CrashReporter", "caught", throwable);
		}
	}
}
