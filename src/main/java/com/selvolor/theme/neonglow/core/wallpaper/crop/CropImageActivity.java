/*
 * Decodes the image file named by the intent's data Uri into source and shows it. Done passes
 * source and the intent's aspect and size extras to crop, writes the result to the output file and
 * hands it to WallpaperManager. crop takes the largest centred region of the requested aspect that
 * fits, then scales it down only when it exceeds the limits.
 */
package com.selvolor.theme.neonglow.core.wallpaper.crop;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;
import com.selvolor.theme.neonglow.R;
import com.selvolor.theme.neonglow.util.ThemeUtils;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the image in the intent's data. Done crops its centred region of the aspect given by
 * "aspect_x" and "aspect_y", scales that to at most "max_x" by "max_y", writes it as PNG to the
 * "output" Uri, sets it as the system wallpaper and closes. Cancel closes.
 */
public class CropImageActivity extends Activity {

	/**
	 * Decoded once in onCreate and reused by Done. BitmapFactory.decodeFile returns null when the
	 * path cannot be decoded.
	 */
	private Bitmap source;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ThemeUtils.applyTheme(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop_image);

		source = BitmapFactory.decodeFile(getIntent().getData().getPath());
		((ImageView) findViewById(R.id.crop_image)).setImageBitmap(source);

		findViewById(R.id.crop_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.crop_done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The size limits default to the source's own size, and the region is never larger
				// than the source, so without max_x and max_y no scaling happens.
				Bitmap cropped = crop(source,
						getIntent().getIntExtra("aspect_x", 1), getIntent().getIntExtra("aspect_y", 1),
						getIntent().getIntExtra("max_x", source.getWidth()), getIntent().getIntExtra("max_y", source.getHeight()));
				Uri output = getIntent().getParcelableExtra("output");
				try {
					FileOutputStream out = new FileOutputStream(output.getPath());
					try {
						// PNG is lossless, so the quality argument is ignored. The finally block
						// closes the stream even if compress throws.
						cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
					} finally {
						out.close();
					}
					// Called only after the file has been written. An IOException from either step
					// is logged, and the screen still finishes.
					WallpaperManager.getInstance(CropImageActivity.this).setBitmap(cropped);
				} catch (IOException e) {
					e.printStackTrace();
					Crashlytics.getInstance().core.logException(e);
				}
				finish();
			}
		});
	}

	/** The centred region of bitmap with the aspect aspectX:aspectY, at most maxX by maxY. */
	static Bitmap crop(Bitmap bitmap, int aspectX, int aspectY, int maxX, int maxY) {
		int width = bitmap.getWidth();
		// The long cast keeps width times aspectY from overflowing int. aspectX and aspectY must
		// be non-zero, since integer division by zero throws ArithmeticException.
		int height = (int) ((long) width * aspectY / aspectX);
		// Example: a 1000x800 bitmap at aspect 9:16 first asks for height 1777, which is too tall.
		// Height becomes 800 and width 450, cut from x 275, y 0.
		if (height > bitmap.getHeight()) {
			height = bitmap.getHeight();
			width = (int) ((long) height * aspectX / aspectY);
		}
		Bitmap region = Bitmap.createBitmap(bitmap,
				(bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
		// Continuing the example with maxX 300 and maxY 600, scale is min(0.667, 0.75), so the
		// result is 300x533. Math.max keeps each side at least 1 pixel.
		float scale = Math.min((float) maxX / width, (float) maxY / height);
		if (scale >= 1) {
			return region;
		}
		return Bitmap.createScaledBitmap(region,
				Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
	}
}
