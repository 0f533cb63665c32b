/*
 * Reads an int stored under "theme" in the default preferences, 0 when unset, and sets the
 * matching style on an activity.
 */
package com.selvolor.theme.neonglow.util;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import com.selvolor.theme.neonglow.R;

/**
 * The app's light (index 0) and dark themes, picked by the stored theme index.
 */
public class ThemeUtils {

	public static final String PREF_THEME = "theme";

	public static int getThemeIndex(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(PREF_THEME, 0);
	}

	/** Call before setContentView. */
	public static void applyTheme(Activity activity) {
		// Any index other than 0 selects the dark style. MainActivity calls this before
		// super.onCreate.
		activity.setTheme(getThemeIndex(activity) == 0 ? R.style.AppTheme_Light : R.style.AppTheme_Dark);
	}
}
