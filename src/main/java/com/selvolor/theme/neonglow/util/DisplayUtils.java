/*
 * Maps the configuration's screen layout and the display's densityDpi to resource-qualifier names.
 */
package com.selvolor.theme.neonglow.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * The screen's size class and density bucket, as the names of their resource qualifiers.
 */
public class DisplayUtils {

	public static String getScreenSize(Context context) {
		// The mask keeps only the size bits. NORMAL and undefined sizes both fall through to the
		// default.
		switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
			case Configuration.SCREENLAYOUT_SIZE_SMALL:
				return "small";
			case Configuration.SCREENLAYOUT_SIZE_LARGE:
				return "large";
			case Configuration.SCREENLAYOUT_SIZE_XLARGE:
				return "xlarge";
			default:
				return "normal";
		}
	}

	public static String getDensity(Context context) {
		int dpi = context.getResources().getDisplayMetrics().densityDpi;
		// Each threshold rounds up to the next bucket: 200 dpi gives hdpi, 400 gives xxhdpi, and
		// anything above the xxhigh density gives xxxhdpi.
		if (dpi <= DisplayMetrics.DENSITY_LOW) return "ldpi";
		if (dpi <= DisplayMetrics.DENSITY_MEDIUM) return "mdpi";
		if (dpi <= DisplayMetrics.DENSITY_HIGH) return "hdpi";
		if (dpi <= DisplayMetrics.DENSITY_XHIGH) return "xhdpi";
		if (dpi <= DisplayMetrics.DENSITY_XXHIGH) return "xxhdpi";
		return "xxxhdpi";
	}
}
