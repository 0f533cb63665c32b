/*
 * Application subclass that, when the process starts, stores itself in a static field for
 * getInstance and sets up the shared image loader with memory and disk caching. getTracker then
 * hands out one Tracker per TrackerName, creating it on the first request and reusing it after
 * that.
 */
package com.selvolor.theme.neonglow;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.HashMap;

/**
 * The application: hands out one analytics tracker per name and sets up the image loader that the
 * wallpaper screen uses.
 */
public class Analytics extends Application {

	public enum TrackerName {
		APP
	}

	/**
	 * Set in onCreate, so getInstance returns null until the application has been created.
	 */
	private static Analytics instance;
	private final HashMap<TrackerName, Tracker> trackers = new HashMap<>();

	public static Analytics getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;

		// Downloaded wallpapers are kept on disk so they can be saved without fetching them again.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
		// ImageLoader must be initialised once before any image is displayed through it, which is
		// why this runs at application start.
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
				.defaultDisplayImageOptions(options)
				.build());
	}

	/**
	 * Synchronized so that two threads asking for the same name at once cannot each create a
	 * Tracker. APP yields a Tracker built with the string "APP".
	 */
	public synchronized Tracker getTracker(TrackerName name) {
		if (!trackers.containsKey(name)) {
			trackers.put(name, new Tracker(name.name()));
		}
		return trackers.get(name);
	}
}
