/*
 * Robolectric tests of the trash list screen. Each test seeds its own fresh database through
 * ScreenTest's store, builds the activity, and then runs the main looper until the list's adapter
 * reports the expected count, because the load answers asynchronously. Row actions are driven by
 * long-pressing a laid-out row and firing the popup menu's listener directly. Each test then
 * checks both what the screen shows and what the database holds afterwards, read back with
 * stored(id).
 */
package com.mb.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

public class TrashActivityTest extends ScreenTest {

    /**
     * Set by open() and read by every helper below, so a helper called before open() fails on a
     * null.
     */
    private TrashActivity activity;
    private RecyclerView list;

    /** Ids 1 and 3 are in the trash, 2 is not. */
    private void openWithTrash() throws Exception {
        // The inserts run in this order, so the ids are 1, 2 and 3; only the deleted ones, 1 and
        // 3, belong in the list, hence the wait for a count of 2.
        store("Mail", "ann", "one", "", true);
        store("Bank", "bob", "two", "", false);
        store("Shop", "cid", "three", "", true);
        open();
        // The wait is needed because setup() returns before the background load has posted its
        // result.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    private void open() {
        activity = Robolectric.buildActivity(TrashActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerViewTrash);
    }

    private View row(int position) {
        return rowOf(list, position);
    }

    private void chooseFromRowMenu(int position, int item) {
        // performLongClick returns true only if a long-click listener handled it, and that handler
        // is what opens the popup read next as the latest.
        assertTrue(row(position).performLongClick());
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The item goes straight to the menu's listener rather than through a tap on a drawn menu,
        // so the popup never has to be laid out.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    private boolean emptyShown() {
        return activity.findViewById(R.id.emptyTextView).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listsOnlyTheTrash() throws Exception {
        openWithTrash();
        // The test expects the rows in id order: Mail (id 1) at position 0 and Shop (id 3) at
        // position 1.
        assertEquals("Mail", ((TextView) row(0).findViewById(R.id.titleTextView)).getText().toString());
        assertEquals("ann", ((TextView) row(0).findViewById(R.id.usernameTextView)).getText().toString());
        assertEquals("Shop", ((TextView) row(1).findViewById(R.id.titleTextView)).getText().toString());
        assertFalse(emptyShown());
    }

    @Test
    public void emptyTrashShowsTheEmptyState() throws Exception {
        store("Bank", "bob", "two", "", false);
        open();
        // The visible empty view is the condition here, since a count of 0 already holds before
        // the load answers.
        waitFor(this::emptyShown);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void tappingARowOrViewDetailsOpensTheEntry() throws Exception {
        openWithTrash();
        // Position 1 is Shop, so the started intent must carry the entry id 3, not the row
        // position.
        row(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrashDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("id", -1));

        chooseFromRowMenu(0, R.id.action_view_details);
        // getNextStartedActivity hands out each started intent once, so this reads the one the
        // menu started.
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("id", -1));
    }

    @Test
    public void restoreTakesTheEntryOutOfTheTrash() throws Exception {
        openWithTrash();
        chooseFromRowMenu(0, R.id.action_restore);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Restore clears the deleted flag of id 1 only; id 3 stays in the trash.
        assertFalse(stored(1).isDeleted());
        assertTrue(stored(3).isDeleted());
    }

    @Test
    public void deletePermanentlyRemovesTheEntry() throws Exception {
        openWithTrash();
        chooseFromRowMenu(1, R.id.action_delete_permanently);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Permanent delete removes id 3 from the table itself, so stored returns null, while id 1
        // is untouched.
        assertNull(stored(3));
        assertNotNull(stored(1));
    }

    @Test
    public void emptyTrashDeletesEveryTrashedEntryOnConfirm() throws Exception {
        openWithTrash();
        shadowOf(activity).clickMenuItem(R.id.action_empty_trash);
        Dialog ask = latestDialog();
        assertEquals(string(R.string.empty_trash_message), textOf(ask, android.R.id.message).toString());
        // The negative button cancels, so nothing is deleted.
        press(ask, DialogInterface.BUTTON_NEGATIVE);
        assertNotNull(stored(1));

        shadowOf(activity).clickMenuItem(R.id.action_empty_trash);
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        // After confirming, only trashed rows go: Bank (id 2) remains, and a second dialog reports
        // success.
        waitFor(this::emptyShown);
        assertEquals(0, list.getAdapter().getItemCount());
        assertNull(stored(1));
        assertNull(stored(3));
        assertEquals("Bank", stored(2).getTitle());
        assertEquals(string(R.string.trash_empty_success_message), textOf(latestDialog(), android.R.id.message).toString());
    }

    @Test
    public void noteExplainsTheTrash() {
        open();
        shadowOf(activity).clickMenuItem(R.id.action_note_trash);
        Dialog note = latestDialog();
        // The title is read under appcompat's id because the note is an appcompat AlertDialog.
        assertEquals(string(R.string.note_title), textOf(note, androidx.appcompat.R.id.alertTitle).toString());
        assertEquals(string(R.string.note_message_delet), textOf(note, android.R.id.message).toString());
    }

    @Test
    public void upGoesBack() {
        open();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineWarning() {
        // An empty intent is enough, as this screen reads no extras.
        checkOfflineWarning(TrashActivity.class, new Intent());
    }
}
