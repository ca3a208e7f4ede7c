/*
 * Opens MyDatabase, reads the first ghazal row, shows its name column in a toast, and shows its
 * text column in a selectable TextView built in code with the Nastaleeq font loaded straight from
 * assets. The cursor and database stay open until onDestroy closes them.
 */
package com.garvetra;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

public class TestActivity extends ActionBarActivity {
    private MyDatabase db;
    private Cursor ghazals;
    TextView textView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Create and open a database
        db = new MyDatabase(this);

        //Read values from the database.
        ghazals = db.getGhazals();

        // With no rows, no content view is set and the screen stays empty.
        if (ghazals.moveToFirst()) {
        	String name = ghazals.getString(ghazals.getColumnIndex("name"));
            Toast.makeText(this, name, Toast.LENGTH_SHORT).show();
            
           textView = new TextView(this);
           textView.setText(ghazals.getString(ghazals.getColumnIndex("text")));
          textView.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/Jameel Noori Nastaleeq.ttf"));
          textView.setTextIsSelectable(true);
          
          textView.setCustomSelectionActionModeCallback(new StyleCallback());
          
            setContentView(textView);


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ghazals.close();
        db.close();
    }

    class StyleCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            Log.d("lol", "onCreateActionMode");
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.style, menu);
            // Select all and copy are removed, leaving the items from R.menu.style beside the
            // system's remaining ones.
            menu.removeItem(android.R.id.selectAll);
            menu.removeItem(android.R.id.copy);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // False reports that the menu was left unchanged.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        	 Log.d("lol", String.format("onActionItemClicked item=%s/%d", item.toString(), item.getItemId()));

            // Returning false handles no item here, so each click falls back to the system's
            // default action.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
        }
    }




}
