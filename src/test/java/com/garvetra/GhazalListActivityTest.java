/*
 * Starts GhazalListActivity with its AsyncTask work held in a paused executor, then runs that work
 * and drains the main looper, so the list is filled before each test reads it. The tests check the
 * heading, the three bundled titles numbered from 1, and that tapping a row opens the detail
 * screen with that ghazal's number and text.
 */
package com.garvetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class GhazalListActivityTest {

    private GhazalListActivity activity;
    private ListView list;

    @Before
    public void startList() {
        // The override must come before setup, so that the AsyncTask the activity starts lands in
        // this executor. runAll then does the background work, and idling the main looper delivers
        // the result to the list. Without these steps the adapter could still be empty.
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        activity = Robolectric.setupActivity(GhazalListActivity.class);
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        list = (ListView) activity.findViewById(R.id.listView);
    }

    @Test
    public void listShowsHeadingAndNumberedBundledTitles() {
        assertEquals("فہرست", ((TextView) activity.findViewById(R.id.introHeading)).getText().toString());
        // The bundled database holds three ghazals.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        // Position 1 shows "- 2", so numbering is 1-based.
        assertEquals("- 2", ((TextView) row.findViewById(R.id.ghazalIndex)).getText().toString());
        assertEquals("دل ناداں تجھے ہوا کیا ہے", ((TextView) row.findViewById(R.id.ghazalTitle)).getText().toString());
    }

    @Test
    public void tappingRowOpensDetailWithNumberAndText() {
        // Row 2 is the third ghazal. Its detail heading reads "3 -  غزل", with two spaces.
        shadowOf(list).performItemClick(2);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GhazalDetailActivity.class.getName(), opened.getComponent().getClassName());

        // Building the detail screen from only the captured intent proves that its extras carry
        // the number and the text.
        GhazalDetailActivity detail = Robolectric.buildActivity(GhazalDetailActivity.class, opened).setup().get();
        assertEquals("3 -  غزل", ((TextView) detail.findViewById(R.id.introHeading)).getText().toString());
        String text = ((TextView) detail.findViewById(R.id.ghazalText)).getText().toString();
        assertTrue(text.startsWith("یہ نہ تھی ہماری قسمت کہ وصال یار ہوتا\n"));
        assertTrue(text.endsWith("کہ خوشی سے مر نہ جاتے اگر اعتبار ہوتا"));
        // The text must be selectable, or the share and fav selection menu could never appear.
        assertTrue(((TextView) detail.findViewById(R.id.ghazalText)).isTextSelectable());
    }
}
