/*
 * Stand-in for Google Analytics' tracker, which is not served: it logs each hit under the tag
 * "Analytics" and sends nothing.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
	private final String name;

	public Tracker(String name) {
		this.name = name;
	}

	/** Sends the hit; here, logs it. */
	public void send(Map<String, String> hit) {
		Log.i("Analytics", name + " " + hit.get("category") + "/" + hit.get("action") + "/" + hit.get("label"));
	}
}
