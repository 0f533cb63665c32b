/*
 * Serializable, so a WallpaperData can travel as an intent extra, as MainActivity sends it.
 */
package com.selvolor.theme.neonglow.core.wallpaper;

import java.io.Serializable;

/**
 * One wallpaper: its name, which also names its saved file, and the URL it downloads from.
 */
public class WallpaperData implements Serializable {

	public final String name;
	public final String url;

	public WallpaperData(String name, String url) {
		this.name = name;
		this.url = url;
	}
}
