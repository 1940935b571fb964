/*
 * Checks the main screen against entries put straight into the database. It covers which rows
 * appear, what each row and the add and trash controls start, and whether the list refreshes after
 * the details screen trashes an entry. Loading runs on a background task, so each test polls the
 * adapter's item count with waitFor before reading rows.
 */
package com.mb.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends ScreenTest {

    /**
     * Reads a row's title from the view RecyclerView laid out for that position.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) rowOf(list, position).findViewById(R.id.titleTextView)).getText().toString();
    }

    @Test
    public void listsEntriesOutsideTheTrashAndOpensEachScreen() throws Exception {
        // Inserted in this order, these get ids 1, 2 and 3. The second carries the last argument
        // true and is the one missing from the list, so Shop, with id 3, sits at row 1.
        store("Mail", "ann", "one", "", false);
        store("Bank", "bob", "two", "", true);
        store("Shop", "cid", "three", "", false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Mail", title(list, 0));
        assertEquals("Shop", title(list, 1));
        assertEquals("cid", ((TextView) rowOf(list, 1).findViewById(R.id.usernameTextView)).getText().toString());

        rowOf(list, 1).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(PasswordDetailActivity.class.getName(), details.getComponent().getClassName());
        // The tapped row's primary key, not its position, is sent as the id extra.
        assertEquals(3, details.getIntExtra("id", -1));

        activity.findViewById(R.id.fab).performClick();
        assertEquals(AddPasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.nav_trash);
        assertEquals(TrashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** An entry moved to the trash on the details screen leaves the list when the user comes back. */
    @Test
    public void comingBackReloadsTheList() throws Exception {
        store("Mail", "ann", "one", "", false);
        store("Shop", "cid", "three", "", false);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = main.get().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        rowOf(list, 0).performClick();
        // Pausing and stopping the main screen mimics leaving it for the details screen, which is
        // built from the intent the row tap started.
        main.pause().stop();
        PasswordDetailActivity details = Robolectric.buildActivity(PasswordDetailActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        shadowOf(details).clickMenuItem(R.id.action_delete);
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        waitFor(details::isFinishing);

        // Restarting and resuming runs onResume, whose reload must drop the trashed entry.
        main.restart().start().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Shop", title(list, 0));
    }
}
