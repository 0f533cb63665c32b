/*
 * Robolectric tests of MainActivity. Its list must hold every launcher title followed by every
 * wallpaper name, and clicks must start ApplyActivity or WallpaperFullActivity with the expected
 * extras. Storing theme index 1 must turn the next MainActivity dark.
 */
package com.selvolor.theme.neonglow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.widget.ListView;

import com.selvolor.theme.neonglow.core.wallpaper.WallpaperData;
import com.selvolor.theme.neonglow.util.ThemeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Returns the activity the click started, taken off Robolectric's queue of started intents, or
	 * null when the click started none, so each call reads exactly one launch.
	 */
	private Intent click(ListView list, int position) {
		list.performItemClick(null, position, position);
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void listsLaunchersAndWallpapersAndOpensTheirScreens() {
		PackageInfo nova = new PackageInfo();
		nova.packageName = "com.teslacoilsw.launcher";
		// Registers the package so the package manager reports it installed; position 15 is
		// expected to be that launcher.
		shadowOf(app.getPackageManager()).installPackage(nova);
		String[] launchers = app.getResources().getStringArray(R.array.launcher_titles);
		String[] wallpapers = app.getResources().getStringArray(R.array.wallpaper_names);

		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = (ListView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// The count equals the two arrays together, so the list has no headers or extra rows.
		assertEquals(launchers.length + wallpapers.length, list.getCount());
		assertEquals("Action", list.getItemAtPosition(0));
		assertEquals(wallpapers[0], list.getItemAtPosition(launchers.length));

		Intent apply = click(list, 15);
		assertEquals(ApplyActivity.class.getName(), apply.getComponent().getClassName());
		assertEquals("Nova", apply.getStringExtra("extra_name"));
		assertTrue(apply.getBooleanExtra("extra_installed", false));
		// The default here is true, so the assertion passes only if the extra is present and false
		// for the first, uninstalled launcher.
		assertFalse(click(list, 0).getBooleanExtra("extra_installed", true));

		Intent wallpaper = click(list, launchers.length + 1);
		assertEquals(WallpaperFullActivity.class.getName(), wallpaper.getComponent().getClassName());
		WallpaperData data = (WallpaperData) wallpaper.getSerializableExtra("wallpaper_activity_data");
		assertEquals(wallpapers[1], data.name);
		// The URL is the wallpaper_server string with the file name appended directly.
		assertEquals(app.getString(R.string.wallpaper_server) + "neon_pink.png", data.url);
	}

	private static boolean isLight(Activity activity) {
		TypedValue light = new TypedValue();
		activity.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.isLightTheme, light, true);
		// If the theme lacks the attribute, resolveAttribute leaves data at 0, which counts as
		// dark.
		return light.data != 0;
	}

	@Test
	public void themeIndexZeroOrNoneIsLightAnyOtherIsDark() {
		assertTrue(isLight(Robolectric.buildActivity(MainActivity.class).setup().get()));

		// commit() writes synchronously, so the activity built next reads index 1.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(ThemeUtils.PREF_THEME, 1).commit();
		assertEquals(1, ThemeUtils.getThemeIndex(app));
		assertFalse(isLight(Robolectric.buildActivity(MainActivity.class).setup().get()));
	}
}
