/*
 * Robolectric tests of WallpaperFullActivity, each opened as a user would, by clicking the first
 * wallpaper row in MainActivity. Before each test a local HTTP server serves files from
 * stubs/wallpapers at the host and port of the wallpaper_server string, and the gate latch lets a
 * test hold every response back. waitFor pumps the main looper while worker threads download, save
 * and crop. stop() releases the gate, stops the server and tears down the ImageLoader singleton so
 * tests share no cached images.
 */
package com.selvolor.theme.neonglow;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvolor.theme.neonglow.core.wallpaper.crop.CropImageActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperFullActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/** The first wallpaper in MainActivity's list: the one openWallpaper() clicks. */
	private final String name = app.getResources().getStringArray(R.array.wallpaper_names)[0];
	/**
	 * The file the server returns for the first wallpaper; the save tests compare the written
	 * bytes with it.
	 */
	private final File served = new File("stubs/wallpapers", app.getResources().getStringArray(R.array.wallpaper_files)[0]);
	private HttpServer server;
	/** The server answers once this is open, so a test can hold a download back. */
	private volatile CountDownLatch gate = new CountDownLatch(0);

	@Before
	public void serveWallpapers() throws Exception {
		// wallpaper_server needs an explicit host and port: getPort() gives -1 when none is
		// written, and InetSocketAddress rejects that.
		Uri base = Uri.parse(app.getString(R.string.wallpaper_server));
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(base.getHost()), base.getPort()), 0);
		server.createContext("/", exchange -> {
			try {
				// Reads gate on each request, after the test may have replaced it; volatile makes
				// that replacement visible to the server thread.
				gate.await();
			} catch (InterruptedException e) {
				// handle() may throw only IOException, so the interruption is wrapped.
				throw new IOException(e);
			}
			// The request path minus its leading slash names a file under stubs/wallpapers, e.g.
			// /neon_pink.png maps to stubs/wallpapers/neon_pink.png.
			File file = new File("stubs/wallpapers", exchange.getRequestURI().getPath().substring(1));
			byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
			// A length of -1 tells HttpExchange there is no body (0 would mean chunked): a missing
			// file gets 404 and an empty file 200, both without a body.
			exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length > 0 ? body.length : -1);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	@After
	public void stop() {
		// Opens any held gate first so a blocked handler can return before the server stops.
		gate.countDown();
		server.stop(0);
		// Robolectric makes a new Analytics per test, but ImageLoader is a per-process singleton
		// that ignores a second init(): without this the next test gets this one's memory cache.
		ImageLoader.getInstance().destroy();
	}

	@Test
	public void showsDownloadedWallpaperSizedForNormalMdpi() throws Exception {
		WallpaperFullActivity screen = openAndLoad();

		MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
		// The latest dialog is the download one, and it is closed by the time the image is set.
		assertEquals("Downloading wallpaper", dialog.getTitleView().getText().toString());
		assertFalse(dialog.isShowing());
		assertNotNull(((ImageView) screen.findViewById(R.id.wp_image)).getDrawable());
		// The default configuration gives 720 by 1280; under xxhdpi the apply test expects 1440 by
		// 2560.
		assertEquals(720, screen.targetWidth);
		assertEquals(1280, screen.targetHeight);
	}

	@Test
	public void savesDownloadedBytesOnlyWithStoragePermission() throws Exception {
		WallpaperFullActivity screen = openAndLoad();
		File saved = new File(wallpaperDir(), name + ".png");

		screen.findViewById(R.id.fab_save).performClick();
		ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
		// The save click asks for storage with request code 2, which the result below must repeat.
		assertEquals(2, request.requestCode);
		assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
		// Simulates the user's denial by calling the result callback directly.
		screen.onRequestPermissionsResult(2, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
		waitFor(() -> hasText(screen.getWindow().getDecorView(), "Permission was Denied"));
		assertFalse(saved.exists());

		shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
		// With the permission now granted, the same click goes on to write the file.
		screen.findViewById(R.id.fab_save).performClick();
		// The message is the wallpaper_toast_saved string followed directly by the file path.
		waitFor(() -> hasText(screen.getWindow().getDecorView(), app.getString(R.string.wallpaper_toast_saved) + saved));
		// Equal bytes show the file is the PNG as served, not a re-encoded bitmap.
		assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(saved.toPath()));
	}

	@Test
	public void saveDownloadsUncachedWallpaperOffMainThread() throws Exception {
		shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
		WallpaperFullActivity screen = openAndLoad();
		File saved = new File(wallpaperDir(), name + ".png");
		// Clearing the disk cache forces the save to fetch from the server again.
		ImageLoader.getInstance().getDiskCache().clear();
		// A closed latch: every request now blocks until the countDown below.
		gate = new CountDownLatch(1);

		// The server answers only after the click returns, so a download on the main thread fails.
		screen.findViewById(R.id.fab_save).performClick();
		gate.countDown();
		waitFor(() -> hasText(screen.getWindow().getDecorView(), app.getString(R.string.wallpaper_toast_saved) + saved));
		assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(saved.toPath()));
	}

	@Test
	@Config(qualifiers = "xxhdpi", shadows = RecordingWallpaperManager.class)
	public void applyCropsToNormalXxhdpiSizeAndSetsWallpaper() throws Exception {
		shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
		WallpaperFullActivity screen = openAndLoad();

		screen.findViewById(R.id.fab_apply).performClick();
		// Apply starts the crop screen and then finishes this one.
		waitFor(screen::isFinishing);
		Intent crop = shadowOf(app).getNextStartedActivity();
		File source = new File(wallpaperDir(), name + ".png");
		File output = new File(wallpaperDir(), name + "_crop.png");
		assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
		assertEquals(Uri.parse("file://" + source), crop.getData());
		assertEquals(Uri.parse("file://" + output), crop.getParcelableExtra("output"));
		// The aspect ratio and the maximum output both equal the target size.
		for (String key : new String[] {"aspect_x", "max_x"}) {
			assertEquals(key, 1440, crop.getIntExtra(key, 0));
		}
		for (String key : new String[] {"aspect_y", "max_y"}) {
			assertEquals(key, 2560, crop.getIntExtra(key, 0));
		}
		// The saved source already has the target size before the crop screen runs.
		assertPng(source, 1440, 2560);

		CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
		// Checked without waitFor, so the output file and the wallpaper must be done when the
		// click returns.
		cropper.findViewById(R.id.crop_done).performClick();
		assertPng(output, 1440, 2560);
		Bitmap wallpaper = RecordingWallpaperManager.system;
		assertEquals(1440, wallpaper.getWidth());
		assertEquals(2560, wallpaper.getHeight());
		assertTrue(cropper.isFinishing());
	}

	@Test
	public void applyBeforeWallpaperLoadsShowsErrorAndStays() throws Exception {
		shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
		// The held gate keeps the image from loading, so apply runs with nothing to save.
		gate = new CountDownLatch(1);
		WallpaperFullActivity screen = openWallpaper();

		screen.findViewById(R.id.fab_apply).performClick();
		waitFor(() -> hasText(screen.getWindow().getDecorView(), app.getString(R.string.wallpaper_error)));
		assertFalse(screen.isFinishing());
		assertFalse(new File(wallpaperDir(), name + ".png").exists());
	}

	@Test
	public void withoutConnectionOkClosesScreen() {
		// A null active network is how the screen is made to see no connection.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		WallpaperFullActivity screen = openWallpaper();

		MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
		assertEquals("No connection", dialog.getTitleView().getText().toString());
		assertTrue(dialog.isShowing());
		dialog.getActionButton(DialogAction.POSITIVE).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void cropBitmapCoversTargetAndKeepsCentre() {
		// A 2000 by 1000 red bitmap with a green band over the middle third, from x 667 to 1333.
		Bitmap wide = Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888);
		wide.eraseColor(Color.RED);
		Canvas canvas = new Canvas(wide);
		canvas.clipRect(667, 0, 1333, 1000);
		canvas.drawColor(Color.GREEN);

		// The cover scale is max(1440/2000, 2560/1000) = max(0.72, 2.56) = 2.56, giving 5120 by
		// 2560.
		Bitmap cropped = WallpaperFullActivity.cropBitmap(wide, 1440, 2560);

		// Scaled to cover the target; only extra height is cropped, so the width stays 5120.
		assertEquals(5120, cropped.getWidth());
		assertEquals(2560, cropped.getHeight());
		// Pixel (2560, 1280) maps back to (1000, 500), inside the green band; x = 10 maps back to
		// about 4, in the red.
		assertEquals(Color.GREEN, cropped.getPixel(2560, 1280));
		assertEquals(Color.RED, cropped.getPixel(10, 1280));
	}

	/**
	 * Robolectric 4.18.1's ShadowWallpaperManager declares members of type WallpaperDescription,
	 * which SDK 35 lacks, so WallpaperManager fails to load with it; this one records setBitmap.
	 */
	@Implements(WallpaperManager.class)
	public static class RecordingWallpaperManager {
		/**
		 * The last bitmap set for the system wallpaper; it is static so the test can read it, and
		 * reset() clears it between tests.
		 */
		static Bitmap system;

		@Implementation
		protected int setBitmap(Bitmap image, Rect visibleCropHint, boolean allowBackup, int which) {
			// Only calls whose flags include the system screen are recorded; calls for the lock
			// screen alone are ignored.
			if ((which & WallpaperManager.FLAG_SYSTEM) != 0) {
				system = image;
			}
			// A non-zero id, as the platform returns on success.
			return 1;
		}

		@Resetter
		public static void reset() {
			// Robolectric calls this resetter after each test, so a bitmap can't leak into the
			// next one.
			system = null;
		}
	}

	/** Clicks the first wallpaper after the launchers in MainActivity and opens the intent it starts. */
	private WallpaperFullActivity openWallpaper() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		// The first wallpaper row sits right after the last launcher row.
		int position = app.getResources().getStringArray(R.array.launcher_titles).length;
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(WallpaperFullActivity.class.getName(), intent.getComponent().getClassName());
		// Built with the captured intent so the screen gets its WallpaperData extra.
		return Robolectric.buildActivity(WallpaperFullActivity.class, intent).setup().get();
	}

	private WallpaperFullActivity openAndLoad() throws InterruptedException {
		WallpaperFullActivity screen = openWallpaper();
		ImageView image = screen.findViewById(R.id.wp_image);
		// Both conditions are awaited, since callers read targetWidth and the image right after.
		waitFor(() -> image.getDrawable() != null && screen.targetWidth > 0);
		return screen;
	}

	/** Runs the main looper until done holds, while loader, AsyncTask and Palette threads work. */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// A 30-second limit; each round drains the main looper so callbacks posted by worker
		// threads run, then sleeps 20 ms to let those threads progress.
		long deadline = System.currentTimeMillis() + 30_000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			// Fails the test with "timed out" once the deadline passes without done holding.
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			Thread.sleep(20);
		}
	}

	private File wallpaperDir() {
		// Three folder names from string resources, nested under external storage; the save and
		// apply tests look for their files here.
		return new File(Environment.getExternalStorageDirectory(), app.getString(R.string.main_external_storage_folder)
				+ "/" + app.getString(R.string.theme_external_storage_folder)
				+ "/" + app.getString(R.string.wallpaper_external_storage_folder));
	}

	private static void assertPng(File file, int width, int height) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		// Decodes only the header: no pixels are allocated, but the MIME type and size are filled
		// in.
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getPath(), bounds);
		assertEquals("image/png", bounds.outMimeType);
		assertEquals(width, bounds.outWidth);
		assertEquals(height, bounds.outHeight);
	}

	private static boolean hasText(View view, String text) {
		// Searches depth-first and stops at the first match; unlike StartApp.print, it also
		// searches hidden views.
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			return true;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (hasText(((ViewGroup) view).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}
}
