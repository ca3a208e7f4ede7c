/*
 * Resolves the launcher activity through the package manager instead of naming a class, so it
 * follows whatever the manifest marks as the launcher. Like GhazalListActivityTest, it holds the
 * AsyncTask work in a paused executor, runs it and idles the main looper before reading the
 * heading and the list rows.
 */
package com.garvetra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app as the launcher does, under Robolectric as its host, and prints what the screen
 * shows. Run by the README's start command; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        // This is null if no activity of com.garvetra has a launcher intent filter, and the next
        // line would then throw.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.garvetra");
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println(((TextView) activity.findViewById(R.id.introHeading)).getText());
        ListView list = (ListView) activity.findViewById(R.id.listView);
        // Each row is built fresh, with no convertView, and prints its index and title two spaces
        // apart.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            System.out.println(((TextView) row.findViewById(R.id.ghazalIndex)).getText() + "  "
                    + ((TextView) row.findViewById(R.id.ghazalTitle)).getText());
        }
    }
}
