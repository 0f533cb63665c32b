/*
 * Stand-in for the status bar tinting helper, which is not served: it hands on to SystemBarTint
 * and tints the status bar with the theme's colorPrimary.
 */
package com.statusbar.tint;

import android.app.Activity;
import android.util.TypedValue;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class StatusBarTinter {
	private final Activity activity;
	private final SystemBarTintManager manager;

	public StatusBarTinter(Activity activity) {
		this.activity = activity;
		this.manager = new SystemBarTintManager(activity);
	}

	public void enableStatusBarTint() {
		manager.setStatusBarTintEnabled(true);
	}

	public void applyTint() {
		TypedValue color = new TypedValue();
		activity.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.colorPrimary, color, true);
		manager.setStatusBarTintColor(color.data);
	}
}
