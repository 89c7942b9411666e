package com.RalriNor.QuotesLibrary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Drives the app as a device would: starts MainActivity, lets the database build, and starts each
 * activity that the app asks for.
 */
final class AppDriver {

    private AppDriver() {
    }

    /** The next activity that the app asked for, or null. */
    static Intent nextStarted() {
        // Each call takes the intent off the queue, so a second call gives the next one, or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Picks an item of the screen's options menu and returns the activity that it asks for. */
    static Intent pickMenuItem(Activity screen, int itemId) {
        screen.onOptionsItemSelected(new RoboMenuItem(itemId));
        return nextStarted();
    }

    /** Runs what is queued on the main looper. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the screen's list to a row, lets it lay out, and returns that row's check box. */
    private static CheckBox rowBox(ListView list, int position) {
        // Only rows on screen have child views, so the list is scrolled to the row and laid out
        // before it is read.
        list.setSelection(position);
        idle();
        // Children are counted from the first visible row: position 10 with row 7 first visible is
        // child 3.
        return list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.cb);
    }

    /** The names of the ticked rows of the screen's list, as its laid-out rows show them. */
    static List<String> ticked(Activity screen) {
        ListView list = screen.findViewById(R.id.list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            CheckBox box = rowBox(list, i);
            if (box.isChecked()) {
                names.add(box.getText().toString());
            }
        }
        return names;
    }

    /** Ticks exactly the rows named, by clicking the check boxes of the list's laid-out rows. */
    static void tick(Activity screen, String... names) {
        ListView list = screen.findViewById(R.id.list);
        List<String> wanted = Arrays.asList(names);
        for (int i = 0; i < list.getCount(); i++) {
            CheckBox box = rowBox(list, i);
            // A click toggles the box, so only boxes whose state differs from the wanted one are
            // clicked. Names that match no row are ignored.
            if (box.isChecked() != wanted.contains(box.getText().toString())) {
                box.performClick();
            }
        }
    }

    /** Clicks the screen's "Select all" or "Deselect all" radio button and lets its list lay out. */
    static void selectAll(Activity screen, boolean all) {
        // The "Deselect all" button is taken to be the second child of the group holding "Select
        // all", so this depends on that layout order.
        View selectAll = screen.findViewById(R.id.selectAll);
        (all ? selectAll : ((ViewGroup) selectAll.getParent()).getChildAt(1)).performClick();
        idle();
    }

    /** Runs the main looper until the app asks for an activity, and returns that intent. */
    static Intent awaitStartedActivity() {
        // Idling once may not be enough, because the start can come only after work that is not
        // queued yet. The loop runs in real time and gives up after 60 s.
        long deadline = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("No activity was started");
    }

    /** Starts MainActivity, waits for the database, and starts the screen that it opens. */
    static Activity launch() {
        // setup() runs create, start and resume. MainActivity itself is not returned, only the
        // screen it starts.
        Robolectric.buildActivity(MainActivity.class).setup();
        return start(awaitStartedActivity()).get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> start(Intent intent) {
        try {
            // The class comes from the intent's component, so only explicit intents work here. The
            // cast is unchecked until the caller uses the result as T.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            // Work posted during setup has run before the test looks at the screen.
            shadowOf(Looper.getMainLooper()).idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
