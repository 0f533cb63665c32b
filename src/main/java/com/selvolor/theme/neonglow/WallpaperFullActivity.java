/*
 * Shows one wallpaper full screen and lets the user apply it through a crop screen or save it to
 * external storage. When the image is not in Universal Image Loader's disk cache, a download
 * dialog with byte progress is shown while it loads. Once the image has loaded, the screen size
 * and density choose a target size, and the image is scaled to that size or kept as it is. Apply
 * asks for the storage permission on Android 6 and later, then runs ApplyWallpaperTask, which
 * writes scaledBitmap and hands it to CropImageActivity with the target size. Save copies the
 * cached or freshly downloaded image bytes to the same folder and asks the media scanner to index
 * them. scaledBitmap, targetWidth and targetHeight are set only in the load callback, so tapping
 * Apply before loading finishes ends in an error snackbar.
 */
package com.selvolor.theme.neonglow;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.Palette;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.crashlytics.android.Crashlytics;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.gms.analytics.HitBuilders;
import com.selvolor.theme.neonglow.core.wallpaper.WallpaperData;
import com.selvolor.theme.neonglow.core.wallpaper.ConnectionUtils;
import com.selvolor.theme.neonglow.core.wallpaper.WallpaperSizeConfig;
import com.selvolor.theme.neonglow.core.wallpaper.crop.CropImageActivity;
import com.selvolor.theme.neonglow.core.wallpaper.crop.CropIntentBuilder;
import com.selvolor.theme.neonglow.core.wallpaper.scale.ScaleMode;
import com.selvolor.theme.neonglow.util.ThemeUtils;
import com.selvolor.theme.neonglow.util.DisplayUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.IoUtils;

import uk.co.senab.photoview.PhotoView;

public class WallpaperFullActivity extends AppCompatActivity {

    /**
     * Static, so the view outlives this activity instance; the download dialog's cancel button
     * also uses it to stop the loader's display task.
     */
    public static PhotoView wallpaperView;

    /**
     * Set in onLoadingComplete, either to a cropBitmap result or to the downloaded bitmap itself,
     * and written to disk by ApplyWallpaperTask.
     */
    Bitmap scaledBitmap;
    Bitmap originalBitmap;
    /**
     * The chosen wallpaper size from the wall_* integer resources, copied into WallpaperSizeConfig
     * when applying.
     */
    int targetWidth, targetHeight;

    /**
     * True only while the download dialog is showing, so the loader callbacks touch downloadDialog
     * only when it exists.
     */
    Boolean downloading = false;
    MaterialDialog downloadDialog;

    private WallpaperData wallpaperData;
    private File wallpaperDir;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ThemeUtils.applyTheme(this);
        super.onCreate(savedInstanceState);

        // Folder on external storage built from three resource strings, shared by apply and save;
        // both create it on demand.
        wallpaperDir = new File(Environment.getExternalStorageDirectory(),
                getResources().getString(R.string.main_external_storage_folder)
                + "/" + getResources().getString(R.string.theme_external_storage_folder)
                + "/" + getResources().getString(R.string.wallpaper_external_storage_folder));

        setContentView(R.layout.activity_wallpaper_full);

        final FloatingActionButton fabApply = findViewById(R.id.fab_apply);
        fabApply.setIcon(R.drawable.app_ic_menu_set_as);
        fabApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyWallpaperCheck();
            }
        });

        final FloatingActionButton fabSave = findViewById(R.id.fab_save);
        fabSave.setIcon(R.drawable.app_ic_menu_save);
        fabSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveWallpaperCheck();
            }
        });

        final FloatingActionButton fabBack = findViewById(R.id.fab_back);
        fabBack.setIcon(R.drawable.app_ic_menu_exit);
        fabBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        wallpaperView = findViewById(R.id.wp_image);
        wallpaperView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Uses the same key that onSaveInstanceState writes; name and url from this object decide
        // the file names and the download source.
        wallpaperData = (WallpaperData) this.getIntent().getSerializableExtra("wallpaper_activity_data");

        assert wallpaperData != null;
        // Without a connection nothing is loaded; the dialog's OK button logs an analytics event
        // and closes the activity.
        if (!ConnectionUtils.isConnected(this)) {

            new MaterialDialog.Builder(this)
                    .title(getString(R.string.noconnection))
                    .content(getString(R.string.noconnection_msg))
                    .positiveText(R.string.okay)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public final void onPositive(MaterialDialog dialog) {
                            Analytics.getInstance().getTracker(Analytics.TrackerName.APP).send(
                                    new HitBuilders.EventBuilder("Event", "open")
                                            .setLabel("No Connection")
                                            .build());

                            dialog.dismiss();

                            finish();
                        }
                    })
                    .theme(getDialogTheme())
                    .build()
                    .show();
        } else {
            final ImageLoader imageLoader = ImageLoader.getInstance();

            // The loader fills wallpaperView and reports through the two listeners below: one for
            // start, fail and complete, and one for byte progress.
            imageLoader.displayImage(wallpaperData.url, new ImageViewAware(wallpaperView), null, new SimpleImageLoadingListener() {

                @Override
                public void onLoadingStarted(String imageUri, View view) {

                    // An image already in the disk cache loads without a dialog; only a missing or
                    // deleted cache file counts as a download.
                    File file = imageLoader.getDiskCache().get(imageUri);
                    if (file == null || !file.exists())
                        file = null;

                    if (file == null) {

                        downloading = true;
                        downloadDialog = new MaterialDialog.Builder(WallpaperFullActivity.this)
                                .title(R.string.wallpaper_dialog_downloading)
                                .negativeText(R.string.cancel)
                                .customView(R.layout.dialog_loading_full, false)
                                .callback(new MaterialDialog.ButtonCallback() {

                                    // Cancel stops the pending display task for wallpaperView
                                    // before finishing, so the load does not keep running for a
                                    // closed screen.
                                    public void onNegative(MaterialDialog dialog) {
                                        super.onNegative(dialog);

                                        dialog.dismiss();
                                        imageLoader.cancelDisplayTask(wallpaperView);
                                        finish();
                                    }
                                })
                                .cancelable(false)
                                .theme(getDialogTheme())
                                .build();

                        // The bar starts at zero and stays hidden until onProgressUpdate makes it
                        // and the KB counters visible.
                        final ProgressBar prog = downloadDialog.getCustomView().findViewById(R.id.progressHorizontal);
                        prog.setProgress(0);

                        downloadDialog.show();
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason fail) {
                    // The dialog exists only when a download was started, so it is dismissed only
                    // in that case; the error snackbar shows either way.
                    if (downloading) {
                        downloadDialog.dismiss();
                        downloading = false;
                    }
                    Snackbar.make(findViewById(android.R.id.content), getString(R.string.wallpaper_download_error), Snackbar.LENGTH_SHORT).show();
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {

                    if (downloading) {
                        downloadDialog.dismiss();
                        downloading = false;
                    }

                    // Runs in the background; the three buttons take the vibrant swatch colour and
                    // keep their colours when the palette has none.
                    Palette.generateAsync(bitmap, new Palette.PaletteAsyncListener() {
                        public void onGenerated(Palette palette) {
                            Palette.Swatch vibrantSwatch = palette.getVibrantSwatch();
                            if (vibrantSwatch != null) {
                                fabApply.setColorNormal(vibrantSwatch.getRgb());
                                fabBack.setColorNormal(vibrantSwatch.getRgb());
                                fabSave.setColorNormal(vibrantSwatch.getRgb());
                            }
                        }
                    });

                    Resources res = getResources();
                    int wallMaxWidth = res.getInteger(R.integer.wall_max_width);
                    int wallMaxHeight = res.getInteger(R.integer.wall_max_height);
                    int wallLargeWidth = res.getInteger(R.integer.wall_large_width);
                    int wallLargeHeight = res.getInteger(R.integer.wall_large_height);
                    int wallMediumWidth = res.getInteger(R.integer.wall_medium_width);
                    int wallMediumHeight = res.getInteger(R.integer.wall_medium_height);
                    int wallSmallWidth = res.getInteger(R.integer.wall_small_width);
                    int wallSmallHeight = res.getInteger(R.integer.wall_small_height);

                    // originalBitmap keeps the unscaled image for onSaveInstanceState. Below,
                    // small or normal screens at mdpi or hdpi get the small size, normal xhdpi
                    // gets medium, and normal xxhdpi gets large. Large or xlarge screens get
                    // medium at hdpi and large at xhdpi or xxhdpi. Every other combination,
                    // including any xxxhdpi or unknown value, gets the max size with the bitmap
                    // left uncropped.
                    originalBitmap = bitmap;

                    // pick the target wallpaper size from the screen size and density
                    if (DisplayUtils.getScreenSize(WallpaperFullActivity.this).equalsIgnoreCase("small")
                            && (DisplayUtils.getDensity(WallpaperFullActivity.this).equalsIgnoreCase("hdpi")
                            || DisplayUtils.getDensity(WallpaperFullActivity.this).equalsIgnoreCase("mdpi"))) {
                        targetHeight = wallSmallHeight;
                        targetWidth = wallSmallWidth;
                        scaledBitmap = cropBitmap(bitmap, targetWidth, targetHeight);
                    } else if (DisplayUtils.getScreenSize(WallpaperFullActivity.this).equalsIgnoreCase("normal")
                            && (DisplayUtils.getDensity(WallpaperFullActivity.this).equalsIgnoreCase("hdpi")
                            || DisplayUtils.getDensity(WallpaperFullActivity.this).equalsIgnoreCase("mdpi"))) {
                        targetHeight = wallSmallHeight;
                        targetWidth = wallSmallWidth;
                        scaledBitmap = cropBitmap(bitmap, targetWidth, targetHeight);
                    } else if (DisplayUtils.getScreenSize(WallpaperFullActivity.this).equalsIgnoreCase("normal")
                            && DisplayUtils.getDensity(WallpaperFullActivity.this).equalsIgnoreCase("xhdpi")) {
                        targetHeight = wallMediumHeight;
                        targetWidth = wallMediumWidth;
                        scaledBitmap = cropBitmap(bitmap, targetWidth, targetHeight);
                    } else if (DisplayUtils.getScreenSize(WallpaperFullActivity.this).equalsIgnoreCase("normal")
                            && DisplayUtils.getDensity(WallpaperFullActivity.this).equalsIgnoreCase("xxhdpi")) {
                        targetHeight = wallLargeHeight;
                        targetWidth = wallLargeWidth;
                        scaledBitmap = cropBitmap(bitmap, targetWidth, targetHeight);
                    } else if (!DisplayUtils.getScreenSize(WallpaperFullActivity.this).equalsIgnoreCase("normal")
                            || !DisplayUtils.getDensity(WallpaperFullActivity.this).equalsIgnoreCase("xxxhdpi")) {
                        // Reached for every pair except a normal screen at xxxhdpi, which falls to
                        // the final else and uses the max size.
                        if (DisplayUtils.getScreenSize(WallpaperFullActivity.this).equalsIgnoreCase("large")
                                && DisplayUtils.getDensity(WallpaperFullActivity.this).equalsIgnoreCase("hdpi")) {
                            targetHeight = wallMediumHeight;
                            targetWidth = wallMediumWidth;
                            scaledBitmap = cropBitmap(bitmap, targetWidth, targetHeight);
                        } else if (DisplayUtils.getScreenSize(WallpaperFullActivity.this).equalsIgnoreCase("large")
                                && (DisplayUtils.getDensity(WallpaperFullActivity.this).equalsIgnoreCase("xxhdpi")
                                || DisplayUtils.getDensity(WallpaperFullActivity.this).equalsIgnoreCase("xhdpi"))) {
                            targetHeight = wallLargeHeight;
                            targetWidth = wallLargeWidth;
                            scaledBitmap = cropBitmap(bitmap, targetWidth, targetHeight);
                        } else if (DisplayUtils.getScreenSize(WallpaperFullActivity.this).equalsIgnoreCase("large")
                                && (DisplayUtils.getDensity(WallpaperFullActivity.this).equalsIgnoreCase("xxxhdpi")
                                || DisplayUtils.getDensity(WallpaperFullActivity.this).equalsIgnoreCase("xxhdpi"))) {
                            // Max-size branches skip cropBitmap, so what is applied is the
                            // downloaded bitmap at its own resolution, while the target values
                            // still pass max_x and max_y to the crop screen.
                            targetHeight = wallMaxHeight;
                            targetWidth = wallMaxWidth;
                            scaledBitmap = bitmap;
                        } else if (DisplayUtils.getScreenSize(WallpaperFullActivity.this).equalsIgnoreCase("xlarge")
                                && DisplayUtils.getDensity(WallpaperFullActivity.this).equalsIgnoreCase("hdpi")) {
                            targetHeight = wallMediumHeight;
                            targetWidth = wallMediumWidth;
                            scaledBitmap = cropBitmap(bitmap, targetWidth, targetHeight);
                        } else if (DisplayUtils.getScreenSize(WallpaperFullActivity.this).equalsIgnoreCase("xlarge")
                                && (DisplayUtils.getDensity(WallpaperFullActivity.this).equalsIgnoreCase("xxhdpi")
                                || DisplayUtils.getDensity(WallpaperFullActivity.this).equalsIgnoreCase("xhdpi"))) {
                            targetHeight = wallLargeHeight;
                            targetWidth = wallLargeWidth;
                            scaledBitmap = cropBitmap(bitmap, targetWidth, targetHeight);
                        } else if (DisplayUtils.getScreenSize(WallpaperFullActivity.this).equalsIgnoreCase("xlarge")
                                && (DisplayUtils.getDensity(WallpaperFullActivity.this).equalsIgnoreCase("xxxhdpi")
                                || DisplayUtils.getDensity(WallpaperFullActivity.this).equalsIgnoreCase("xxhdpi"))) {
                            targetHeight = wallMaxHeight;
                            targetWidth = wallMaxWidth;
                            scaledBitmap = bitmap;
                        } else {
                            targetHeight = wallMaxHeight;
                            targetWidth = wallMaxWidth;
                            scaledBitmap = bitmap;
                        }
                    } else {
                        targetHeight = wallMaxHeight;
                        targetWidth = wallMaxWidth;
                        scaledBitmap = bitmap;
                    }

                    // Fades the image in once it is ready, after the size choice above.
                    YoYo.with(Techniques.FadeIn).duration(500).playOn(wallpaperView);
                }
            }, new ImageLoadingProgressListener() {

                @Override
                public void onProgressUpdate(String imageUri, View view, int progress, int total) {

                    // Progress callbacks can arrive for cached loads too; the flag limits updates
                    // to a download that has a dialog.
                    if (downloading) {
                        View dialog = downloadDialog.getCustomView();
                        TextView current = dialog.findViewById(R.id.current);
                        TextView tTotal = dialog.findViewById(R.id.total);
                        TextView slash = dialog.findViewById(R.id.slash);
                        ProgressBar prog = dialog.findViewById(R.id.progressHorizontal);
                        current.setVisibility(View.VISIBLE);
                        tTotal.setVisibility(View.VISIBLE);
                        slash.setVisibility(View.VISIBLE);
                        prog.setVisibility(View.VISIBLE);
                        // Percent of bytes received, for example 250000 of 1000000 gives 25.
                        int val = Math.round(100.0F * progress / total);
                        prog.setProgress(val);
                        // Theme index 0 is the light dialog theme (see getDialogTheme), so the
                        // counters use the dark text colour there.
                        if (ThemeUtils.getThemeIndex(WallpaperFullActivity.this) == 0) {
                            current.setTextColor(WallpaperFullActivity.this.getResources().getColor(R.color.mat_text_dark));
                            tTotal.setTextColor(WallpaperFullActivity.this.getResources().getColor(R.color.mat_text_dark));
                        } else {
                            current.setTextColor(WallpaperFullActivity.this.getResources().getColor(R.color.mat_text_light));
                            tTotal.setTextColor(WallpaperFullActivity.this.getResources().getColor(R.color.mat_text_light));
                        }
                        // Integer division by 1000, so 250000 of 1000000 bytes shows "250 KB" and
                        // "1000 KB", and anything under 1000 bytes shows 0.
                        int pro = progress / 1000;
                        int to = total / 1000;
                        current.setText(Integer.toString(pro) + " KB");
                        tTotal.setText(Integer.toString(to) + " KB");
                        ProgressBar spin = dialog.findViewById(R.id.wall_progressSpinner);
                        // The spinner is hidden once more than 5 bytes have arrived, leaving the
                        // bar as the only indicator.
                        if (progress > 5) {
                            spin.setVisibility(View.INVISIBLE);
                        }
                    }

                }
            });
        }
    }

    /**
     * Index 0 gives the light dialog theme and any other index the dark one; every dialog here is
     * built with this.
     */
    private Theme getDialogTheme() {
        return ThemeUtils.getThemeIndex(this) == 0
                ? Theme.LIGHT
                : Theme.DARK;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sends a screen-open event on every start, including when the activity returns to the
        // foreground.
        Analytics.getInstance().getTracker(Analytics.TrackerName.APP).send(
                new HitBuilders.EventBuilder("UX", "open")
                        .setLabel("wallpaperfull")
                        .build());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the data under the intent key and the unscaled bitmap, which is null until the
        // image has loaded.
        outState.putSerializable("wallpaper_activity_data", wallpaperData);
        outState.putParcelable("bitmap", originalBitmap);

        super.onSaveInstanceState(outState);
    }

    // scales the bitmap so it covers width x height, then center-crops any extra height
    static Bitmap cropBitmap(Bitmap bitmap, int width, int height)
    {
        // Scales by percentages. Example: a 1000x2000 bitmap with target 500x600 gives m = -50, fh
        // = 1000 and fw = 500; since 1000 is at least 600, the second pass is skipped.
        int w = bitmap.getWidth();
        int hgt = bitmap.getHeight();

        // m is the percent change that makes the width match the target width, and fh applies the
        // same change to the height.
        float m = (float) (width - w) / w * 100.0F;
        float fh = hgt * m / 100.0F + hgt;
        float fw = width;

        if (fh < height)
        {
            // If the height still falls short, the extra percent needed for the height is added to
            // m and both sides are recomputed. Example: 1000x800 with target 500x600 first gives
            // fh = 400, then m = -25, fh = 600 and fw = 750.
            m = (height - fh) / hgt * 100.0F + m;
            fh = hgt + hgt * m / 100.0F;
            fw = m * w / 100.0F + w;
        }

        // Truncates to whole pixels; the second example stays 750x600, wider than the target,
        // since only extra height is cropped at the end.
        int scaledHeight = (int) fh;
        int scaledWidth = (int) fw;

        Rect srcRect;
        int realWidth = bitmap.getWidth();
        int realHeight = bitmap.getHeight();
        // In CROP mode the source rectangle is centred and trimmed to the scaled ratio; in any
        // other mode the whole bitmap is drawn into the scaled size.
        if (ScaleMode.current == ScaleMode.CROP) {
            float viewRatio = (float) scaledWidth / scaledHeight;

            // If the bitmap is wider than the target, use the full bitmap height but
            // crop the bitmap's width to match the target ratio
            if ((float) realWidth / realHeight > viewRatio) {
                // Keeps the full height and takes a centred strip of width realHeight times the
                // ratio; integer truncation can lose a pixel.
                int adjustedWidth = (int) (realHeight * viewRatio);
                int offset = (realWidth - adjustedWidth) / 2;
                srcRect = new Rect(offset, 0, adjustedWidth + offset, realHeight);
            } else {
                // Otherwise keeps the full width and takes a centred band of height; for 1000x800
                // at ratio 1.25 the band is all 800 rows with offset 0.
                int adjustedHeight = (int) (realWidth / viewRatio);
                int offset = (realHeight - adjustedHeight) / 2;
                srcRect = new Rect(0, offset, realWidth, adjustedHeight + offset);
            }
        } else {
            srcRect = new Rect(0, 0, realWidth, realHeight);
        }

        final Rect dstRect = new Rect(0, 0, scaledWidth, scaledHeight);

        // A new ARGB_8888 bitmap of the scaled size; the source bitmap is not changed.
        Bitmap scaled = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaled);

        // Bitmap filtering smooths the resize while drawing the source rectangle into the whole
        // destination.
        canvas.drawBitmap(bitmap, srcRect, dstRect, new Paint(Paint.FILTER_BITMAP_FLAG));

        // crop
        if (scaled.getHeight() > height)
        {
            // Offsets that centre the target-sized window: 500x1000 scaled to a 500x600 target
            // gives x = 0 and y = 200.
            int x = (scaled.getWidth() - width) / 2;
            int y = (scaled.getHeight() - height) / 2;

            // Only extra height triggers this cut, and it needs the scaled width to be at least
            // the target width, which the scaling above produces.
            scaled = Bitmap.createBitmap(scaled, x, y, width, height);
        }
        return scaled;
    }

    /**
     * Request code 3 sends the result to onRequestPermissionsResult, which starts the same task
     * once the permission is granted; before Android 6 the permission comes with the install and
     * the task runs at once.
     */
    private void applyWallpaperCheck() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        3);
            } else {
                new ApplyWallpaperTask().execute();
            }
        } else {
            new ApplyWallpaperTask().execute();
        }
    }

    /**
     * This task writes scaledBitmap as a PNG to wallpaperDir. It then opens CropImageActivity on
     * that file, with a second file as the crop output, and closes this activity, unless its dialog
     * was cancelled.
     */
    final class ApplyWallpaperTask extends AsyncTask {

        /**
         * Non-cancelable dialog shown for the whole task; its cancel button is the only way to
         * stop it.
         */
        MaterialDialog progressDialog;

        @Override
        protected void onPreExecute() {

            progressDialog = new MaterialDialog.Builder(WallpaperFullActivity.this)
                    .title(R.string.wallpaper_dialog_apply)
                    .negativeText(getString(R.string.cancel))
                    .customView(R.layout.dialog_loading, false)
                    .callback(new MaterialDialog.ButtonCallback() {
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);

                            progressDialog.dismiss();
                            // cancel(false) does not interrupt the write, but a cancelled
                            // AsyncTask skips onPostExecute, so the crop screen is not opened and
                            // this activity stays open.
                            ApplyWallpaperTask.this.cancel(false);
                        }
                    })
                    .cancelable(false)
                    .theme(getDialogTheme())
                    .build();
            progressDialog.show();
        }

        @Override
        protected List<Uri> doInBackground(Object[] params) {

            // Stays empty when there is nothing to write or writing failed; onPostExecute treats
            // fewer than two entries as an error.
            List<Uri> uris = new ArrayList<Uri>();

            // Apply can be tapped before the image has loaded, when there is nothing to write.
            if (scaledBitmap == null) {
                return uris;
            }

            try {
                if (!wallpaperDir.exists()) {
                    wallpaperDir.mkdirs();
                }

                // Both files are named after the wallpaper, so applying the same wallpaper again
                // reuses the same paths.
                File image = new File(wallpaperDir, wallpaperData.name + ".png");
                File cropImage = new File(wallpaperDir, wallpaperData.name + "_crop.png");

                // Deleting the previous export and crop output means the crop screen never gets an
                // older result; the crop file is only deleted when the export exists.
                if (image.exists()) {
                    image.delete();
                    cropImage.delete();
                }
                // PNG at quality 100; the stream is closed in finally even when compress or flush
                // throws.
                FileOutputStream out = new FileOutputStream(image);
                try {
                    scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

                    out.flush();
                } finally {
                    out.close();
                }

                Uri fromuri = Uri.parse("file://" + image.toString());
                Uri touri = Uri.parse("file://" + cropImage.toString());

                // onPostExecute reads index 0 as the source and index 1 as the crop output. An
                // IOException, like a missing image, leaves the list empty, and the crop step is
                // then skipped for an error message.
                uris.add(0, fromuri);
                uris.add(1, touri);

                // Static fields shared with onPostExecute, which reads them for the crop ratio and
                // maximum size; they stay unchanged if writing fails.
                WallpaperSizeConfig.height = targetHeight;
                WallpaperSizeConfig.width = targetWidth;

            } catch (IOException e) {
                // The failure is printed and reported to Crashlytics; the task still returns
                // normally so onPostExecute can show the error.
                e.printStackTrace();
                Crashlytics.getInstance().core.logException(e);
            }

            return uris;
        }

        @Override
        protected void onPostExecute(Object result) {

            // The raw AsyncTask type passes the result as Object; doInBackground always returns a
            // List of Uri.
            List<Uri> uris = (List<Uri>) result;

            progressDialog.dismiss();

            // nothing to crop when writing the wallpaper failed
            if (uris.size() < 2) {
                Snackbar.make(findViewById(android.R.id.content), getString(R.string.wallpaper_error), Snackbar.LENGTH_SHORT).show();
                return;
            }

            Uri fromuri = uris.get(0);
            Uri touri = uris.get(1);

            // The target width and height become both the crop aspect ratio and the maximum output
            // size, so a 1080x1920 target asks for a 1080:1920 crop no larger than that.
            CropIntentBuilder builder = new CropIntentBuilder(fromuri);
            builder.intent.putExtra("output", touri);
            builder.intent.putExtra("aspect_x", WallpaperSizeConfig.width);
            builder.intent.putExtra("aspect_y", WallpaperSizeConfig.height);
            builder.intent.putExtra("max_x", WallpaperSizeConfig.width);
            builder.intent.putExtra("max_y", WallpaperSizeConfig.height);
            builder.intent.setClass(WallpaperFullActivity.this, CropImageActivity.class);
            WallpaperFullActivity.this.startActivityForResult(builder.intent, 6709);
            // This screen finishes right after starting the crop screen, which takes its place on
            // the back stack.
            WallpaperFullActivity.this.finish();
        }
    }

    /**
     * Saving may download the image, which Android forbids on the main thread, so the callers run
     * saveWallpaper through this in the background.
     */
    private final Runnable saveTask = new Runnable() {
        @Override
        public void run() {
            saveWallpaper();
        }
    };

    /**
     * Same permission flow as applyWallpaperCheck but with request code 2; saveTask runs on
     * AsyncTask's shared background executor.
     */
    private void saveWallpaperCheck() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        2);
            } else {
                AsyncTask.execute(saveTask);
            }
        } else {
            AsyncTask.execute(saveTask);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Each code requests one permission, so a granted result is exactly one GRANTED entry; an
        // empty array, as when the request is interrupted, counts as denied.
        if (requestCode == 2) {
            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AsyncTask.execute(saveTask);
            } else {
                Snackbar.make(findViewById(android.R.id.content), "Permission was Denied", Snackbar.LENGTH_LONG).show();
            }
        }
        if (requestCode == 3) {
            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new ApplyWallpaperTask().execute();
            } else {
                Snackbar.make(findViewById(android.R.id.content), "Permission was Denied", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Runs on a background thread through saveTask, so every snackbar it shows goes through
     * runOnUiThread.
     */
    public final void saveWallpaper() {

        // create wall dir
        if (!wallpaperDir.exists()) {
            wallpaperDir.mkdirs();
        }

        // create wallpaper inside it
        InputStream inputStream = null;
        OutputStream outputStream = null;
        // The saved file holds the original image bytes from the cache or the network, not
        // scaledBitmap.
        final File image = new File(wallpaperDir, wallpaperData.name + ".png");

        // An older save is removed first, so a failed download leaves no old file behind under
        // this name.
        if (image.exists()) {
            image.delete();
        }

        try {
            final ImageLoader imageLoader = ImageLoader.getInstance();
            // The disk cache is keyed by the wallpaper URL, the same key the image loader used to
            // display it.
            File f = imageLoader.getDiskCache().get(wallpaperData.url);
            if (f != null && f.exists()) {
                inputStream = new FileInputStream(f);
            } else {
                // download if not cached
                inputStream = new BaseImageDownloader(this).getStream(wallpaperData.url, null);
            }
            // Each stream is closed in its own finally, the output before the input, even if the
            // copy throws.
            if (inputStream != null) {
                try {
                    outputStream = new FileOutputStream(image);
                    try {
                        IoUtils.copyStream(inputStream, outputStream, null);
                        // The success message includes the saved path and is shown only after the
                        // copy returns without an exception.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Snackbar.make(getWindow().findViewById(android.R.id.content),
                                        getString(R.string.wallpaper_toast_saved) + image.toString(), Snackbar.LENGTH_LONG).show();
                            }
                        });
                    } finally {
                        outputStream.close();
                    }
                } finally {
                    inputStream.close();
                }
            }
        } catch (IOException | NullPointerException e) {
            // Both exception types get the same handling: printed, reported to Crashlytics, and a
            // short error snackbar on the UI thread.
            e.printStackTrace();
            Crashlytics.getInstance().core.logException(e);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Snackbar.make(findViewById(android.R.id.content), getString(R.string.wallpaper_error), Snackbar.LENGTH_SHORT).show();
                }
            });
        }

        // ask the system to rescan the wallpaper folder, or from 4.4 on, where only a file can be
        // scanned, the saved file
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // The scan request is sent whether or not the copy above succeeded.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + wallpaperDir.toString())));
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + image.toString())));
        }
    }

}
