/*
 * Checks that two inflations of headerlayout give TextViews holding the very same custom Typeface
 * object. It also checks that TestActivity shows the first bundled ghazal, toasts its first line
 * and replaces the platform's text selection menu with its own share and fav items.
 */
package com.garvetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FontAndTestActivityTest {

    @Test
    public void nastaleeqViewsShareTheFontLoadedOnceFromTheAssets() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        Typeface first = ((TextView) inflater.inflate(R.layout.headerlayout, null)).getTypeface();
        Typeface second = ((TextView) inflater.inflate(R.layout.headerlayout, null)).getTypeface();
        assertNotNull(first);
        assertNotEquals(Typeface.DEFAULT, first);
        // assertSame, not assertEquals, is what proves that one loaded font is shared and not
        // created again.
        assertSame(first, second);
    }

    @Test
    public void testActivityShowsFirstGhazalWithStyleMenuOnly() {
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);
        TextView textView = activity.textView;
        assertTrue(textView.getText().toString().startsWith("ہزاروں خواہشیں ایسی کہ ہر خواہش پہ دم نکلے\n"));
        // The toast carries the text's first line, everything before the first line break.
        assertEquals("ہزاروں خواہشیں ایسی کہ ہر خواہش پہ دم نکلے", ShadowToast.getTextOfLatestToast());
        // A non-default typeface shows the custom font also reaches the ghazal text.
        assertNotEquals(Typeface.DEFAULT, textView.getTypeface());

        ActionMode.Callback callback = textView.getCustomSelectionActionModeCallback();
        ActionMode mode = textView.startActionMode(callback);
        Menu menu = mode.getMenu();
        // The menu is refilled with platform copy and select all items, so the callback has
        // something to remove.
        menu.clear();
        menu.add(Menu.NONE, android.R.id.copy, Menu.NONE, "copy");
        menu.add(Menu.NONE, android.R.id.selectAll, Menu.NONE, "select all");
        callback.onCreateActionMode(mode, menu);
        // Two items remain, share and fav, and copy is gone, so the callback cleared the platform
        // items before adding its own.
        assertEquals(2, menu.size());
        assertNotNull(menu.findItem(R.id.share));
        assertNotNull(menu.findItem(R.id.fav));
        assertNull(menu.findItem(android.R.id.copy));
    }
}
