/*
 * Drives GhazalDetailActivity under Robolectric. Each test opens it with the position and text
 * extras, selects a span of the text and clicks a menu item through the view's selection callback.
 * It then checks the clipboard, the started share intent, the favorites DAO, or the open counter
 * in shared preferences.
 */
package com.garvetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Selection;
import android.text.Spannable;
import android.view.ActionMode;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GhazalDetailActivityTest {

    /**
     * Offsets: "first line" is 0 to 10, with the newline at 10. "second line" is 11 to 22, the two
     * newlines are 22 and 23, and "last line" is 24 to 33, the full length.
     */
    private static final String TEXT = "first line\nsecond line\n\nlast line";

    /** Opens the detail screen with the extras that GhazalListActivity hands on. */
    private GhazalDetailActivity open() {
        // The position travels as a String, "1", not as an int.
        Intent intent = new Intent().putExtra("position", "1").putExtra("text", TEXT);
        return Robolectric.buildActivity(GhazalDetailActivity.class, intent).setup().get();
    }

    /** Selects start..end in the ghazal text and clicks the item through the screen's selection callback. */
    private void select(GhazalDetailActivity activity, int start, int end, int itemId) {
        TextView ghazalText = (TextView) activity.findViewById(R.id.ghazalText);
        // The cast relies on the selectable TextView holding its text as a Spannable.
        Selection.setSelection((Spannable) ghazalText.getText(), start, end);
        ActionMode.Callback callback = ghazalText.getCustomSelectionActionModeCallback();
        ActionMode mode = ghazalText.startActionMode(callback);
        // The item is clicked by calling the callback directly, the way a tap on the selection
        // menu would.
        callback.onActionItemClicked(mode, mode.getMenu().findItem(itemId));
    }

    @Test
    public void everySixthOpeningShowsAnInterstitialAndItsClosingResetsTheCount() {
        List<Integer> counts = new ArrayList<Integer>();
        // Seven openings give the counts 1, 2, 3, 4, 5, 0, 1. The sixth shows the interstitial,
        // and the stub closes it at once, so its close resets the counter to 0. The seventh starts
        // over at 1.
        for (int i = 0; i < 7; i++) {
            GhazalDetailActivity activity = open();
            // A default of -1 tells a missing key apart from a reset count of 0.
            counts.add(activity.getSharedPreferences("your_prefs", Context.MODE_PRIVATE).getInt("your_int_key", -1));
        }
        assertEquals(List.of(1, 2, 3, 4, 5, 0, 1), counts);
    }

    @Test
    public void shareCopiesAndSendsTheSelection() {
        GhazalDetailActivity activity = open();
        // Offsets 11 to 22 select exactly "second line", without the newlines on either side.
        select(activity, 11, 22, R.id.share);

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("second line", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("ٹیکسٹ کاپی ہو چکا ہے"));
        // The share item wraps an ACTION_SEND intent in a chooser. The inner intent carries the
        // selection as EXTRA_TEXT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("second line", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void favStoresSelectionsTitledWithTheirFirstLineButNotBareLineBreaks() throws Exception {
        GhazalDetailActivity activity = open();
        Dao<FavGhazalObject, Integer> dao = DataBaseHelper.getInstance(activity).getFavGhazalDao();
        // The count is taken relative to before, since the DAO may already hold rows.
        long before = dao.countOf();

        // 0 to 22 spans two lines. The stored title is only "first line", the part before the
        // first break.
        select(activity, 0, 22, R.id.fav);
        assertEquals("Added to Favorites", ShadowToast.getTextOfLatestToast());
        // 24 to 33 is "last line" with no break, so the whole selection becomes the title.
        select(activity, 24, TEXT.length(), R.id.fav);
        // 22 to 24 is only the two newlines. It is refused and nothing is stored, which leaves the
        // count at before + 2.
        select(activity, 22, 24, R.id.fav);
        assertEquals("Unable to add to Favorites", ShadowToast.getTextOfLatestToast());

        // Descending id puts the last row saved, "last line", first.
        List<FavGhazalObject> saved = dao.queryBuilder().orderBy("id", false).limit(2L).query();
        assertEquals(before + 2, dao.countOf());
        assertEquals("last line", saved.get(0).getTitle());
        assertEquals("first line", saved.get(1).getTitle());
    }

    @Test
    public void upgradeKeepsTheSavedFavorites() throws Exception {
        DataBaseHelper helper = DataBaseHelper.getInstance(open());
        Dao<FavGhazalObject, Integer> dao = helper.getFavGhazalDao();
        dao.create(new FavGhazalObject("text", 0, "title"));
        long saved = dao.countOf();

        // Calls onUpgrade directly, from version 3 to 4, on the live helper. The favorites count
        // afterwards must equal the count before.
        helper.onUpgrade(helper.getWritableDatabase(), helper.getConnectionSource(), 3, 4);
        assertEquals(saved, dao.countOf());
    }
}
