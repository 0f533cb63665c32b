/*
 * Shows the details screen for one launcher, chosen by the name passed in the "extra_name" intent
 * extra. onCreate finds that name in the launcher_titles resource array and uses the same index
 * into several parallel resource arrays to fill the backdrop icon and colour and to build five
 * info cards for a RecyclerView. The fields appName, packageName and installed are set in onCreate
 * and read later by the floating button's click listener. That listener applies the theme, shows a
 * dialog, or opens the store page.
 */
package com.selvolor.theme.neonglow;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.android.gms.analytics.HitBuilders;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.selvolor.theme.neonglow.adapter.card.CardAdapter;
import com.selvolor.theme.neonglow.adapter.card.CardItem;
import com.selvolor.theme.neonglow.util.PackageUtil;
import com.selvolor.theme.neonglow.util.ThemeUtils;

import java.util.ArrayList;

public class ApplyActivity extends AppCompatActivity {
	/**
	 * Filled only inside onCreate's matching loop, five cards per matching title, then copied into
	 * the adapter.
	 */
	final ArrayList<CardItem> cards = new ArrayList<>();
	private String appName = null;
	ImageView backdrop;
	/**
	 * Set only when a title matches appName, so it stays null if none does; the store link built
	 * in the click listener reads it.
	 */
	private String packageName;
	/**
	 * Comes from the "extra_installed" extra (default false) and decides only what the button
	 * does; the button icon and first card come from PackageUtil.getInstallStatus instead.
	 */
	private Boolean installed;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate and setContentView so the layout inflated below uses the
		// selected theme.
		ThemeUtils.applyTheme(this);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_apply);

		Intent intent = getIntent();
		// Must be non-null: it is dereferenced with equals in the loop below and in the click
		// listener.
		appName = intent.getStringExtra("extra_name");
		installed = intent.getBooleanExtra("extra_installed", false);

		setSupportActionBar(findViewById(R.id.toolbar));
		// Safe to dereference here because the toolbar was installed as the action bar on the
		// previous line.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Getting tintManager to set color to status bar for api <= 19
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			WindowManager.LayoutParams winParams = window.getAttributes();
			winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			window.setAttributes(winParams);
			SystemBarTintManager tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);

			TypedValue colorPrimary = new TypedValue();
			// With resolveRefs true, data holds the final colour value even when the attribute
			// points at a colour resource.
			getTheme().resolveAttribute(R.attr.colorPrimary, colorPrimary, true);
			tintManager.setStatusBarTintColor(colorPrimary.data);
		}

		// set the app name on the collapsing toolbar
		CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.collapsing_toolbar);
		collapsingToolbar.setTitle(appName);

		// define arrays
		String launcherTitles[] = getResources().getStringArray(R.array.launcher_titles);
		// These arrays are read by the same index i, so every array must list launchers in the
		// same order as launcher_titles and be at least as long, or the loop reads mismatched
		// entries or throws.
		String launcherPackages[] = getResources().getStringArray(R.array.launcher_packages);
		String launcherAbout[] = getResources().getStringArray(R.array.launcher_about);
		String launcherHelpIcons[] = getResources().getStringArray(R.array.launcher_help_icons);
		String launcherHelpWallpaper[] = getResources().getStringArray(R.array.launcher_help_wallpaper);
		String launcherHelpFolders[] = getResources().getStringArray(R.array.launcher_help_folders);
		// Must be recycled once the icon ids are read; that happens after the adapter is set up.
		TypedArray launcherIcons = getResources().obtainTypedArray(R.array.launcher_icons);

		backdrop = findViewById(R.id.backdrop);
		FloatingActionButton apply = findViewById(R.id.fab1);

		// Initializing Cards for each selected item
		for (int i = 0; i < launcherTitles.length; i++) {
			// Each title is compared in turn; a duplicate title would add five more cards and
			// overwrite packageName, and no match leaves the list empty.
			if (appName.equals(launcherTitles[i])) {
				packageName = launcherPackages[i];
				Resources res = getResources();

				// setting the launcher icon and background color on the backdrop
				backdrop.setImageResource(launcherIcons.getResourceId(i, -1));
				// The Lucid Pro, Nine Pro and Smart Pro titles reuse their base launcher's colour;
				// a title matching none of these leaves the backdrop background unchanged.
				if (launcherTitles[i].equals(getString(R.string.launcher_action)))
					backdrop.setBackgroundColor(res.getColor(R.color.Action));
				else if (launcherTitles[i].equals(getString(R.string.launcher_adw)))
					backdrop.setBackgroundColor(res.getColor(R.color.ADW));
				else if (launcherTitles[i].equals(getString(R.string.launcher_adwex)))
					backdrop.setBackgroundColor(res.getColor(R.color.ADWEX));
				else if (launcherTitles[i].equals(getString(R.string.launcher_apex)))
					backdrop.setBackgroundColor(res.getColor(R.color.Apex));
				else if (launcherTitles[i].equals(getString(R.string.launcher_atom)))
					backdrop.setBackgroundColor(res.getColor(R.color.Atom));
				else if (launcherTitles[i].equals(getString(R.string.launcher_aviate)))
					backdrop.setBackgroundColor(res.getColor(R.color.Aviate));
				else if (launcherTitles[i].equals(getString(R.string.launcher_cm12)))
					backdrop.setBackgroundColor(res.getColor(R.color.CM12));
				else if (launcherTitles[i].equals(getString(R.string.launcher_go)))
					backdrop.setBackgroundColor(res.getColor(R.color.GO));
				else if (launcherTitles[i].equals(getString(R.string.launcher_inspire)))
					backdrop.setBackgroundColor(res.getColor(R.color.Inspire));
				else if (launcherTitles[i].equals(getString(R.string.launcher_kk)))
					backdrop.setBackgroundColor(res.getColor(R.color.KK));
				else if (launcherTitles[i].equals(getString(R.string.launcher_lucid)))
					backdrop.setBackgroundColor(res.getColor(R.color.Lucid));
				else if (launcherTitles[i].equals(getString(R.string.launcher_lucidpro)))
					backdrop.setBackgroundColor(res.getColor(R.color.Lucid));
				else if (launcherTitles[i].equals(getString(R.string.launcher_next)))
					backdrop.setBackgroundColor(res.getColor(R.color.Next));
				else if (launcherTitles[i].equals(getString(R.string.launcher_nine)))
					backdrop.setBackgroundColor(res.getColor(R.color.Nine));
				else if (launcherTitles[i].equals(getString(R.string.launcher_ninepro)))
					backdrop.setBackgroundColor(res.getColor(R.color.Nine));
				else if (launcherTitles[i].equals(getString(R.string.launcher_nova)))
					backdrop.setBackgroundColor(res.getColor(R.color.Nova));
				else if (launcherTitles[i].equals(getString(R.string.launcher_solo)))
					backdrop.setBackgroundColor(res.getColor(R.color.Solo));
				else if (launcherTitles[i].equals(getString(R.string.launcher_smart)))
					backdrop.setBackgroundColor(res.getColor(R.color.Smart));
				else if (launcherTitles[i].equals(getString(R.string.launcher_smartpro)))
					backdrop.setBackgroundColor(res.getColor(R.color.Smart));
				else if (launcherTitles[i].equals(getString(R.string.launcher_themer)))
					backdrop.setBackgroundColor(res.getColor(R.color.Themer));
				else if (launcherTitles[i].equals(getString(R.string.launcher_tsf)))
					backdrop.setBackgroundColor(res.getColor(R.color.TSF));
				else if (launcherTitles[i].equals(getString(R.string.launcher_unicon)))
					backdrop.setBackgroundColor(res.getColor(R.color.Unicon));

				CardItem card = null;
				// The status string is compared with the installed string resource, so both must
				// use the same text.
				if (PackageUtil.getInstallStatus(this, launcherPackages[i]).equals(getString(R.string.installed))) {
					apply.setImageResource(R.drawable.app_ic_drawer_apply_dark);
					card = new CardItem(getResources().getString(R.string.launcher_installed), getResources().getString(R.string.launcher_installed_note));
				} else { // not installed
					apply.setImageResource(R.drawable.app_ic_card_play_download_dark);
					card = new CardItem(getResources().getString(R.string.launcher_notinstalled), getResources().getString(R.string.launcher_notinstalled_note));
				}
				// The card order is fixed: status, then about, icons, wallpaper and folders help,
				// each taken from index i.
				cards.add(card);

				card = new CardItem(getString(R.string.launcher_card_title2), launcherAbout[i]);
				cards.add(card);

				card = new CardItem(getString(R.string.launcher_card_title3), launcherHelpIcons[i]);
				cards.add(card);

				card = new CardItem(getString(R.string.launcher_card_title4), launcherHelpWallpaper[i]);
				cards.add(card);

				card = new CardItem(getString(R.string.launcher_card_title5), launcherHelpFolders[i]);
				cards.add(card);
			}
		}

		// specify an adapter
		RecyclerView recyclerView = findViewById(R.id.recycler_view);
		// Lets RecyclerView skip re-measuring itself when the adapter's contents change.
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		CardAdapter adapter = new CardAdapter(this);
		// Clearing first makes the adapter hold exactly the cards built above.
		adapter.items.clear();
		adapter.items.addAll(cards);
		adapter.notifyDataSetChanged();
		recyclerView.setAdapter(adapter);
		recyclerView.setItemAnimator(new DefaultItemAnimator()); // Done for animation
		// Recycled only after the loop, because getResourceId needs the array to be open.
		launcherIcons.recycle();

		apply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unboxing is safe because getBooleanExtra with a default never yields null.
				if (installed) {
					PackageUtil.applyLauncher(ApplyActivity.this, appName);
				} else {
					// CM12 gets an informational dialog instead of a store link. The dialog style
					// follows the selected theme, with 0 mapping to Theme.LIGHT and anything else to Theme.DARK.
					if (appName.equals(getString(R.string.launcher_cm12))) {
						new MaterialDialog.Builder(ApplyActivity.this)
								.title(getString(R.string.launcher_na))
								.content(R.string.launcher_na_cm12)
								.theme(ThemeUtils.getThemeIndex(ApplyActivity.this) == 0 ? Theme.LIGHT : Theme.DARK)
								.negativeText(R.string.okay)
								.callback(new MaterialDialog.ButtonCallback() {
									@Override
									public final void onNegative(MaterialDialog dialog) {
										dialog.dismiss();
									}
								})
								.build()
								.show();
					} else {
						// The download event is sent before the store is opened, labelled with the
						// launcher name.
						Analytics.getInstance().getTracker(Analytics.TrackerName.APP)
								.send(new HitBuilders.EventBuilder("Download", "launcher").setLabel(appName).build());
						// packageName is appended as the id query parameter of the store details
						// page.
						Intent i_goStore = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
						startActivity(i_goStore);
					}
				}
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The toolbar's up arrow closes this screen rather than navigating elsewhere.
			case android.R.id.home:
				finish();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}
}
