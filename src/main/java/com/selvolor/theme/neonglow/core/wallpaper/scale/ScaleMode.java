/*
 * Holds a scale-mode constant and a static current mode that starts at CROP.
 */
package com.selvolor.theme.neonglow.core.wallpaper.scale;

/**
 * How a wallpaper is scaled to its target size.
 */
public class ScaleMode {

	/** Keep the aspect ratio and crop what overflows. */
	public static final int CROP = 0;

	public static int current = CROP;
}
