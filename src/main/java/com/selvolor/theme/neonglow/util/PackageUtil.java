/*
 * getInstallStatus turns a package lookup into one of two display strings, which MainActivity
 * compares to decide whether a launcher is installed. applyLauncher finds the launcher's package
 * from its title through the parallel launcher arrays. It then picks, by title, the intent or
 * broadcast that launcher accepts for an icon theme, passes this app's package name, and starts
 * the result as a new task. Launchers with no such intent, and two that take a broadcast, are
 * simply opened through their launch intent.
 */
package com.selvolor.theme.neonglow.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.selvolor.theme.neonglow.R;

import java.util.Arrays;

/**
 * Whether a launcher is installed, and applying this icon theme to it.
 */
public class PackageUtil {

	/** R.string.installed where the package is installed, R.string.launcher_notinstalled if not. */
	public static String getInstallStatus(Context context, String packageName) {
		try {
			// getPackageInfo throws NameNotFoundException for a package that is not installed;
			// flags 0 asks for no extra details.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return context.getString(R.string.installed);
		} catch (PackageManager.NameNotFoundException e) {
			return context.getString(R.string.launcher_notinstalled);
		}
	}

	private static boolean named(Context context, String appName, int titleRes) {
		// Compares against the localised title resource, so appName must match the launcher_titles
		// text exactly.
		return appName.equals(context.getString(titleRes));
	}

	/**
	 * Sends the launcher titled appName its own intent for applying an icon theme, naming this
	 * package. A launcher without one is opened.
	 */
	public static void applyLauncher(Context context, String appName) {
		Resources res = context.getResources();
		// The title's index in launcher_titles selects the package at the same index in
		// launcher_packages. A title that is not in the array gives index -1 and an
		// ArrayIndexOutOfBoundsException.
		String launcher = res.getStringArray(R.array.launcher_packages)[
				Arrays.asList(res.getStringArray(R.array.launcher_titles)).indexOf(appName)];
		String theme = context.getPackageName();
		// getLaunchIntentForPackage returns null for a package that is not installed, so every
		// branch that uses launch needs the launcher to be installed.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(launcher);
		Intent intent;
		if (named(context, appName, R.string.launcher_action)) {
			// This branch reuses the launch intent and adds the theme as an extra.
			intent = launch.putExtra("apply_icon_pack", theme);
		} else if (named(context, appName, R.string.launcher_adw)) {
			intent = new Intent("org.adw.launcher.SET_THEME").putExtra("org.adw.launcher.theme.NAME", theme);
		} else if (named(context, appName, R.string.launcher_adwex)) {
			intent = new Intent("org.adwfreak.launcher.SET_THEME").putExtra("org.adwfreak.launcher.theme.NAME", theme);
		} else if (named(context, appName, R.string.launcher_apex)) {
			intent = new Intent("com.anddoes.launcher.SET_THEME")
					.putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME", theme);
		} else if (named(context, appName, R.string.launcher_atom)) {
			// setPackage restricts delivery to the launcher's own package. The branches at
			// launcher_aviate and launcher_nova do the same.
			intent = new Intent("com.dlto.atom.launcher.intent.action.ACTION_VIEW_THEME_SETTINGS")
					.setPackage(launcher).putExtra("packageName", theme);
		} else if (named(context, appName, R.string.launcher_aviate)) {
			intent = new Intent("com.tul.aviate.SET_THEME").setPackage(launcher).putExtra("THEME_PACKAGE", theme);
		} else if (named(context, appName, R.string.launcher_cm12)) {
			// This branch names a ChooserActivity inside the launcher package as the component,
			// rather than relying on an action alone.
			intent = new Intent(Intent.ACTION_MAIN).putExtra("pkgName", theme)
					.setComponent(new ComponentName(launcher, launcher + ".ChooserActivity"));
		} else if (named(context, appName, R.string.launcher_go) || named(context, appName, R.string.launcher_next)) {
			// The launcher_go and launcher_next titles get the theme by broadcast with type 1, and
			// the launcher is then opened; the launcher_solo branch follows the same pattern.
			context.sendBroadcast(new Intent("com.gau.go.launcherex.MyThemes.mythemeaction")
					.putExtra("type", 1).putExtra("pkgname", theme));
			intent = launch;
		} else if (named(context, appName, R.string.launcher_inspire)) {
			intent = new Intent("com.bam.android.inspirelauncher.action.ACTION_SET_THEME")
					.putExtra("icon_pack_name", theme);
		} else if (named(context, appName, R.string.launcher_kk)) {
			// Besides the package, this branch also sends the app's display name from
			// R.string.app_name.
			intent = new Intent("com.kk.launcher.APPLY_ICON_THEME").putExtra("com.kk.launcher.theme.EXTRA_PKG", theme)
					.putExtra("com.kk.launcher.theme.EXTRA_NAME", context.getString(R.string.app_name));
		} else if (named(context, appName, R.string.launcher_lucid) || named(context, appName, R.string.launcher_lucidpro)) {
			intent = new Intent("com.powerpoint45.action.APPLY_THEME").putExtra("icontheme", theme);
		} else if (named(context, appName, R.string.launcher_nine) || named(context, appName, R.string.launcher_ninepro)) {
			intent = new Intent("com.gridappsinc.launcher.action.THEME").putExtra("iconpkg", theme)
					.putExtra("launch", true);
		} else if (named(context, appName, R.string.launcher_nova)) {
			intent = new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME").setPackage(launcher)
					.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO")
					.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", theme);
		} else if (named(context, appName, R.string.launcher_solo)) {
			context.sendBroadcast(new Intent("home.solo.launcher.free.APPLY_THEME")
					.putExtra("EXTRA_PACKAGENAME", theme)
					.putExtra("EXTRA_THEMENAME", context.getString(R.string.app_name)));
			intent = launch;
		} else if (named(context, appName, R.string.launcher_smart) || named(context, appName, R.string.launcher_smartpro)) {
			intent = new Intent("ginlemon.smartlauncher.setGSLTHEME").putExtra("package", theme);
		} else {
			// Themer, TSF and Unicon take no icon theme by intent: they are opened.
			intent = launch;
		}
		// Required because context may not be an Activity, and starting an activity from a
		// non-Activity context without this flag throws.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
