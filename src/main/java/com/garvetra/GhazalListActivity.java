/*
 * Lists all ghazal titles from MyDatabase in a ListView under a banner ad and opens
 * GhazalDetailActivity for the tapped one. The database and its cursor are opened in an AsyncTask
 * and handed to a GhazalTitleCursorAdapter on the main thread. The same cursor then serves clicks,
 * and both are closed when the activity is destroyed, either in onDestroy or, if loading finishes
 * later, in onPostExecute.
 */
package com.garvetra;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GhazalListActivity extends ActionBarActivity {
    private MyDatabase db;
    private Cursor ghazals;
    ListView indexList;
    AdView mAdView = null;
    // Set in onDestroy; a load that finishes after it closes what it opened.
    private boolean destroyed = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_ghazal_list);

	getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
	getSupportActionBar().setCustomView(R.layout.headerlayout);
	
	mAdView = (AdView) findViewById(R.id.adView);
	AdRequest adRequest = new AdRequest.Builder().build();
	mAdView.loadAd(adRequest);

	
	// Set an AdListener on the AdView to respond to lifecycle events.
	mAdView.setAdListener(new AdListener() {
	    @Override
	    public void onAdFailedToLoad(int e) {
	        super.onAdFailedToLoad(e);
		// A failed banner is hidden so it leaves no empty space.
		mAdView.setVisibility(View.GONE);
	    }
	    @Override
	    public void onAdLoaded() {
	        super.onAdLoaded();
	    }

	});
	
	
	TextView textViewheading = (TextView) findViewById(R.id.introHeading);
	textViewheading.setText("فہرست");
	indexList = (ListView) findViewById(R.id.listView);
	indexList.setOnItemClickListener(new OnItemClickListener() {
	    @Override
	    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		final Intent detailIntent = new Intent(GhazalListActivity.this, GhazalDetailActivity.class);

		// Rows exist only after the adapter is set, so the cursor is loaded by then. The detail
		// screen gets the row's text column and a 1-based number, so position 0 sends "1".
		if (ghazals.moveToPosition(position)) {
		    detailIntent.putExtra("text",
			    ghazals.getString(ghazals.getColumnIndex("text")));
		    detailIntent.putExtra("position", (position + 1) + "");

		    GhazalListActivity.this.startActivity(detailIntent);

		}

	    }
	});

	// Open the database and load the titles off the main thread
	new AsyncTask() {

	    @Override
	    protected void onPreExecute() {
		
	    }

	    @Override
	    protected void onPostExecute(Object o) {
		if (destroyed) {
		    ghazals.close();
		    db.close();
		    return;
		}
		GhazalTitleCursorAdapter adapter = new GhazalTitleCursorAdapter(GhazalListActivity.this, ghazals);
		indexList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	    }

	    @Override
	    protected Object doInBackground(Object[] params) {
		// This runs on a worker thread, and db and ghazals are read by onPostExecute, which
		// AsyncTask runs on the main thread after this returns.
		db = new MyDatabase(GhazalListActivity.this);
		ghazals = db.getGhazals();
		return null;
	    }
	}.execute();
		
    }


    @Override
    protected void onDestroy() {
	super.onDestroy();
	destroyed = true;
	// the loading task may not have finished yet; then onPostExecute closes the cursor and database
	if (ghazals != null) {
	    ghazals.close();
	}
	if (db != null) {
	    db.close();
	}
    }
    
    @Override
    protected void onPause() {
        // Pausing the banner before super.onPause and resuming it after super.onResume limits ad
        // activity to the time the screen is in front.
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

}
