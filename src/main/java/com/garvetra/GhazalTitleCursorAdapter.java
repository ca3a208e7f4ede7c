/*
 * Binds the rows of a Cursor, such as the one MyDatabase.getGhazals returns, to inflated
 * ghazal_rowview rows: the name column becomes the title, and the cursor position, not _id,
 * becomes the shown number. CursorAdapter needs an _id column in the cursor, which getGhazals
 * selects.
 */
package com.garvetra;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

public class GhazalTitleCursorAdapter extends CursorAdapter {

    public GhazalTitleCursorAdapter(Context context, Cursor cursor) {
        // Flags 0 registers no content observer, so the list changes only when the cursor is
        // changed or swapped.
        super(context, cursor, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.ghazal_rowview, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view.findViewById(R.id.ghazalTitle)).setText(cursor.getString(cursor.getColumnIndex("name")));
        // The shown index is 1-based, as in GhazalTitleAdapter: the first row displays "- 1".
        ((TextView) view.findViewById(R.id.ghazalIndex)).setText("- " + (cursor.getPosition() + 1));
    }
}
