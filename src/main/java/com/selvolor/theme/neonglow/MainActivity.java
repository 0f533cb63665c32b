/*
 * Builds one list in code: the launcher titles come first and the wallpaper names fill the
 * remaining rows, all read from string arrays. Clicking a launcher row opens ApplyActivity with
 * that title and whether its package is installed. Clicking a wallpaper row opens
 * WallpaperFullActivity with a WallpaperData whose URL is the server string joined to the file
 * name.
 */
package com.selvolor.theme.neonglow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selvolor.theme.neonglow.core.wallpaper.WallpaperData;
import com.selvolor.theme.neonglow.util.PackageUtil;
import com.selvolor.theme.neonglow.util.ThemeUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the launchers, then the wallpapers. A launcher opens ApplyActivity and a wallpaper opens
 * WallpaperFullActivity.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ThemeUtils.applyTheme(this);
		super.onCreate(savedInstanceState);

		// launcher_packages must be in the same order as launcher_titles, and wallpaper_files in
		// the same order as wallpaper_names, because each pair is indexed by one position.
		final String[] launcherTitles = getResources().getStringArray(R.array.launcher_titles);
		final String[] launcherPackages = getResources().getStringArray(R.array.launcher_packages);
		final String[] wallpaperNames = getResources().getStringArray(R.array.wallpaper_names);
		final String[] wallpaperFiles = getResources().getStringArray(R.array.wallpaper_files);

		ArrayList<String> items = new ArrayList<>(Arrays.asList(launcherTitles));
		items.addAll(Arrays.asList(wallpaperNames));

		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent;
				// With three launcher titles, position 2 is the last launcher and position 4 is
				// the wallpaper at index 1.
				if (position < launcherTitles.length) {
					intent = new Intent(MainActivity.this, ApplyActivity.class);
					intent.putExtra("extra_name", launcherTitles[position]);
					// The flag is true only when getInstallStatus returns exactly the
					// R.string.installed text.
					intent.putExtra("extra_installed", PackageUtil.getInstallStatus(MainActivity.this,
							launcherPackages[position]).equals(getString(R.string.installed)));
				} else {
					int i = position - launcherTitles.length;
					intent = new Intent(MainActivity.this, WallpaperFullActivity.class);
					intent.putExtra("wallpaper_activity_data", new WallpaperData(wallpaperNames[i],
							getString(R.string.wallpaper_server) + wallpaperFiles[i]));
				}
				startActivity(intent);
			}
		});
		setContentView(list);
	}
}
