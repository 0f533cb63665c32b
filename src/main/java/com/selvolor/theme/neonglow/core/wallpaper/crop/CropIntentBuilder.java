/*
 * Exposes its Intent, so callers add the target component, the crop extras and the output Uri
 * themselves.
 */
package com.selvolor.theme.neonglow.core.wallpaper.crop;

import android.content.Intent;
import android.net.Uri;

/**
 * Starts the intent for CropImageActivity, with the image to crop as its data.
 */
public class CropIntentBuilder {

	public final Intent intent = new Intent();

	public CropIntentBuilder(Uri source) {
		intent.setData(source);
	}
}
