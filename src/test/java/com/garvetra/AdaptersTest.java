/*
 * Robolectric tests that render rows of FavTextAdapter and GhazalTitleAdapter into one shared
 * ListView parent and read back the index and title TextViews. The favorites test stores two rows
 * through the shared DataBaseHelper DAO and reads the newest two back by descending id, so it
 * checks only its own rows.
 */
package com.garvetra;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ListView parent = new ListView(context);

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void favTextAdapterNumbersSavedFavoritesAndSwapsItems() throws Exception {
        Dao<FavGhazalObject, Integer> dao = DataBaseHelper.getInstance(context).getFavGhazalDao();
        // The title has surrounding spaces, and the row shows it trimmed as "first".
        dao.create(new FavGhazalObject(" first \nrest", 0, " first "));
        dao.create(new FavGhazalObject("second", 0, "second"));
        // Descending id puts the later "second" at index 0 and " first " at index 1.
        List<FavGhazalObject> saved = dao.queryBuilder().orderBy("id", false).limit(2L).query();

        // subList(1, 2) holds only " first ", so position 0 shows the number "1", without the "- "
        // that GhazalTitleAdapter adds.
        FavTextAdapter adapter = new FavTextAdapter(context, saved.subList(1, 2));
        parent.setAdapter(adapter);
        View row = adapter.getView(0, null, parent);
        assertEquals("1", text(row, R.id.ghazalIndex));
        assertEquals("first", text(row, R.id.ghazalTitle));

        // After the swap, position 1 holds " first ". The old row is passed back as convertView,
        // so the same view must be rebound and not just returned.
        adapter.setItems(saved);
        adapter.notifyDataSetChanged();
        assertEquals(2, parent.getAdapter().getCount());
        row = adapter.getView(1, row, parent);
        assertEquals("2", text(row, R.id.ghazalIndex));
        assertEquals("first", text(row, R.id.ghazalTitle));
        assertEquals("second", text(adapter.getView(0, null, parent), R.id.ghazalTitle));

        // A null list must give a count of 0, not throw.
        adapter.setItems(null);
        adapter.notifyDataSetChanged();
        assertEquals(0, parent.getAdapter().getCount());
    }

    @Test
    public void ghazalTitleAdapterShowsIndexAndTitleWithTypeOnlyWhenGiven() {
        // The number comes from GhazalObject's index, not from the position: 5 shows as "- 5". The
        // empty type on 6 drops the parentheses.
        GhazalTitleAdapter adapter = new GhazalTitleAdapter(context, new ArrayList<GhazalObject>(Arrays.asList(
                new GhazalObject(5, "title", "type"), new GhazalObject(6, "bare", ""))));
        View row = adapter.getView(0, null, parent);
        assertEquals("- 5", text(row, R.id.ghazalIndex));
        assertEquals("title(type)", text(row, R.id.ghazalTitle));
        row = adapter.getView(1, row, parent);
        assertEquals("- 6", text(row, R.id.ghazalIndex));
        assertEquals("bare", text(row, R.id.ghazalTitle));
    }
}
