/*
 * Shows one ghazal's text under a heading with its 1-based number, both taken from the starting
 * intent's extras, beside a banner ad and an interstitial that appears on every sixth open. An
 * open counter kept in shared preferences is raised in onCreate and reset to zero when the
 * interstitial is closed. Selecting text brings up a custom action menu whose items either share
 * the selection, by copying it to the clipboard and opening a send chooser, or store it as a
 * favorite through the singleton DataBaseHelper.
 */
package com.garvetra;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class GhazalDetailActivity extends ActionBarActivity {
    TextView ghazalText;
    AdView mAdView = null;
    InterstitialAd mInterstitialAd;
    int openCount = 0;
    public static final int OPENS_PER_INTERSTITIAL = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_ghazal_detail);

	// The counter lives in preferences so it survives across activity instances, and commit writes
	// it before the rest of onCreate runs.
	SharedPreferences mSharedPreferences = getSharedPreferences("your_prefs", Context.MODE_PRIVATE);

	openCount = mSharedPreferences.getInt("your_int_key", 0);
	openCount = openCount + 1;
	System.out.println("******* COUNT: " + openCount);
	SharedPreferences.Editor mEditor = mSharedPreferences.edit();
	mEditor.putInt("your_int_key", openCount);
	mEditor.commit();

	getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
	getSupportActionBar().setCustomView(R.layout.headerlayout);

	mAdView = (AdView) findViewById(R.id.adView);
	AdRequest adRequest = new AdRequest.Builder().build();

	mAdView.loadAd(adRequest);

	// Create an ad.
	mInterstitialAd = new InterstitialAd(this);
	mInterstitialAd.setAdUnitId(getString(R.string.inter_ad_unit_id));

	// With OPENS_PER_INTERSTITIAL 6, an interstitial is requested on opens 6, 12, 18 and so on.
	// If it never closes, the counter keeps climbing to the next multiple.
	if (openCount % OPENS_PER_INTERSTITIAL == 0) {
	    // Load the interstitial ad.
	    requestNewInterstitial();
	}

	// Set an AdListener on the AdView to respond to lifecycle events.
	mAdView.setAdListener(new AdListener() {
	    @Override
	    public void onAdFailedToLoad(int e) {
		super.onAdFailedToLoad(e);
		// A banner that fails to load is hidden so it takes no space.
		mAdView.setVisibility(View.GONE);
	    }

	    @Override
	    public void onAdLoaded() {
		super.onAdLoaded();
	    }

	});

	TextView textViewheading = (TextView) findViewById(R.id.introHeading);
	textViewheading.setText(getIntent().getExtras().getString("position") + " -  غزل");

	ghazalText = (TextView) findViewById(R.id.ghazalText);

	ghazalText.setText(getIntent().getExtras().getString("text"));
	ghazalText.setTextIsSelectable(true);
	// The text must be selectable for the custom selection callback to be used.
	ghazalText.setCustomSelectionActionModeCallback(new StyleCallback());

	// The interstitial is shown as soon as it finishes loading, and closing it resets the stored
	// count, so the next one comes six opens later.
	mInterstitialAd.setAdListener(new AdListener() {
	    @Override
	    public void onAdClosed() {

		SharedPreferences mSharedPreferences = getSharedPreferences("your_prefs", Context.MODE_PRIVATE);

		SharedPreferences.Editor mEditor = mSharedPreferences.edit();
		mEditor.putInt("your_int_key", 0);
		mEditor.commit();
		System.out.println("AD CLOSED");
	    }

	    @Override
	    public void onAdLoaded() {
		super.onAdLoaded();
		mInterstitialAd.show();
	    }
	});

    }

    private void requestNewInterstitial() {
	AdRequest adRequest = new AdRequest.Builder().build();

	mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Returns true once a favorite row is created, with the first line of the selection as its
     * title, so "a\nb" is saved with title "a". Only SQLException is caught.
     */
    public boolean saveFav(String fav) {
	boolean done = false;
	DataBaseHelper databaseHelper = DataBaseHelper.getInstance(GhazalDetailActivity.this);
	try {
	    int lines = fav.split("\\r?\\n").length;
	    // Java's split drops trailing empty strings, so a selection made only of line breaks gives
	    // zero lines and is not saved.
	    if (lines != 0) {
		Dao<FavGhazalObject, Integer> favDao = databaseHelper.getFavGhazalDao();
		FavGhazalObject favGhazal = new FavGhazalObject(fav, 0, fav.split("\\r?\\n")[0]);
		favDao.create(favGhazal);
		done = true;
	    }

	} catch (SQLException e) {

	    e.printStackTrace();
	}
	return done;
    }

    @Override
    protected void onPause() {
	// The banner is paused before and resumed after the superclass calls, following the activity
	// lifecycle.
	if (mAdView != null) {
	    mAdView.pause();
	}
	super.onPause();
    }

    @Override
    protected void onResume() {

	super.onResume();

	if (mAdView != null) {
	    mAdView.resume();
	}
    }

    class StyleCallback implements ActionMode.Callback {
	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
	    Log.d("lol", "onCreateActionMode");
	    MenuInflater inflater = mode.getMenuInflater();
	    inflater.inflate(R.menu.style, menu);
	    menu.removeItem(android.R.id.selectAll);
	    menu.getItem(0).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
	    menu.getItem(1).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
	    if (menu.size() > 2)
		menu.getItem(2).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
	    return true;
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
	    // Returning false tells the system the menu was not changed.
	    return false;
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
	    Log.d("lol", String.format("onActionItemClicked item=%s/%d", item.toString(), item.getItemId()));
	    boolean handled = true;
	    // The selection bounds are read once before the switch, so both actions use the same
	    // substring.
	    int start = ghazalText.getSelectionStart();
	    int end = ghazalText.getSelectionEnd();
	    switch (item.getItemId()) {
	    case R.id.share:
		ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("label", ghazalText.getText().toString().substring(start, end));
		clipboard.setPrimaryClip(clip);
		Toast.makeText(GhazalDetailActivity.this, "ٹیکسٹ کاپی ہو چکا ہے، آپ اسے Facebookپہ پیسٹ کر سکتے ہیں", Toast.LENGTH_LONG).show();

		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, ghazalText.getText().toString().substring(start, end));
		sendIntent.setType("text/plain");
		startActivity(Intent.createChooser(sendIntent, "Share"));
		break;
	    case R.id.fav:
		if (saveFav(ghazalText.getText().toString().substring(start, end))) {
		    Toast.makeText(GhazalDetailActivity.this, "Added to Favorites", Toast.LENGTH_SHORT).show();
		} else {
		    Toast.makeText(GhazalDetailActivity.this, "Unable to add to Favorites", Toast.LENGTH_SHORT)
			    .show();
		}
		break;
	    // Returning false for any other item lets the system handle it, such as its own copy.
	    default:
		handled = false;
		break;
	    }

	    return handled;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
	}
    }

}
