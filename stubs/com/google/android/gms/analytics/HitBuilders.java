/*
 * Stand-in for Google Analytics (before AndroidX), which is not served: builds an event hit as a
 * map of its fields, for the stand-in Tracker to log.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

	public static class EventBuilder {
		private final Map<String, String> hit = new HashMap<>();

		public EventBuilder(String category, String action) {
			// The real EventBuilder uses the keys &ec, &ea and &el, not these.
			hit.put("category", category);
			hit.put("action", action);
		}

		/** Sets the event's label. */
		public EventBuilder setLabel(String label) {
			hit.put("label", label);
			return this;
		}

		/** The hit, built. */
		public Map<String, String> build() {
			return new HashMap<>(hit);
		}
	}
}
