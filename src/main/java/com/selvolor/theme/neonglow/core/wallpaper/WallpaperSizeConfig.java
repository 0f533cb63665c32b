/*
 * Static mutable fields shared across the app; both read 0 until assigned.
 */
package com.selvolor.theme.neonglow.core.wallpaper;

/**
 * The target wallpaper size in pixels, set by the apply task and read for the crop screen.
 */
public class WallpaperSizeConfig {

	public static int width;
	public static int height;
}
