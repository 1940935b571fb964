/*
 * Robolectric tests of the screen that shows one trashed entry, opened with an "id" extra. open()
 * stores one trashed entry, which gets id 1 in the fresh database, and waits until its title is
 * loaded into the layout. The tests then read the text views, the password's masking, the eye
 * icon's drawable resource and the clipboard, and compare them with values from ScreenTest's
 * string and latestToast helpers.
 */
package com.mb.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class TrashDetailActivityTest extends ScreenTest {

    /**
     * Set either by open() or directly by the unknown-id test.
     */
    private TrashDetailActivity activity;

    private Intent forEntry(int id) {
        return new Intent(context, TrashDetailActivity.class).putExtra("id", id);
    }

    private void open() throws Exception {
        // store derives account and notes from the title, which is why "Mail account" and "Mail
        // notes" are expected later.
        store("Mail", "ann", "hunter2", "https://mail.example", true);
        activity = Robolectric.buildActivity(TrashDetailActivity.class, forEntry(1)).setup().get();
        // The title is the signal that the background load has filled every field.
        waitFor(() -> title().equals("Mail"));
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.titleTextView)).getText().toString();
    }

    private TextView password() {
        return activity.findViewById(R.id.passwordTextView);
    }

    private int icon() {
        // getCreatedFromResId gives the resource the drawable was built from, which tells the on
        // and off icons apart.
        return shadowOf(((ImageView) activity.findViewById(R.id.showPasswordButton)).getDrawable()).getCreatedFromResId();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void showsTheEntryWithThePasswordMasked() throws Exception {
        open();
        assertEquals("Mail account", ((TextView) activity.findViewById(R.id.accountTextView)).getText().toString());
        assertEquals("ann", ((TextView) activity.findViewById(R.id.usernameTextView)).getText().toString());
        assertEquals("hunter2", password().getText().toString());
        assertEquals("https://mail.example", ((TextView) activity.findViewById(R.id.websiteTextView)).getText().toString());
        assertEquals("Mail notes", ((TextView) activity.findViewById(R.id.notesTextView)).getText().toString());
        assertTrue(password().getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.drawable.ic_visibility_off, icon());
        assertEquals(string(R.string.trash_details_title), activity.getSupportActionBar().getTitle());
    }

    @Test
    public void unknownIdLeavesTheLayoutAsItIs() throws Exception {
        // No row has id 9, since nothing was stored in this test's database.
        activity = Robolectric.buildActivity(TrashDetailActivity.class, forEntry(9)).setup().get();
        // The load runs on AsyncTask's serial executor: once a later task there has run, its answer is posted.
        CountDownLatch loaded = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(loaded::countDown);
        assertTrue(loaded.await(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        // With no entry found, the title keeps the layout's empty text.
        assertEquals("", title());
    }

    @Test
    public void toggleShowsAndMasksThePassword() throws Exception {
        open();
        tap(R.id.showPasswordButton);
        // The shown state drops the transformation entirely, so it is null rather than another
        // method.
        assertNull(password().getTransformationMethod());
        assertEquals(R.drawable.ic_visibility_on, icon());
        tap(R.id.showPasswordButton);
        assertTrue(password().getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.drawable.ic_visibility_off, icon());
    }

    @Test
    public void tappingAFieldCopiesItAndThePasswordOnlyWhileShown() throws Exception {
        open();
        tap(R.id.usernameTextView);
        assertEquals("ann", clipboardText());
        assertEquals(string(R.string.text_copied_to_clipboard), latestToast());
        tap(R.id.websiteTextView);
        assertEquals("https://mail.example", clipboardText());

        // While the password is masked, a tap only warns, and the clipboard still holds the
        // website from the tap before.
        tap(R.id.passwordTextView);
        assertEquals(string(R.string.password_hidden_message), latestToast());
        assertEquals("https://mail.example", clipboardText());
        tap(R.id.showPasswordButton);
        tap(R.id.passwordTextView);
        // After the toggle, the same tap copies the plain password.
        assertEquals("hunter2", clipboardText());
    }

    @Test
    public void upGoesBack() throws Exception {
        open();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        // Up is handled by finishing the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineWarning() throws Exception {
        // As in open(), the entry is stored before the screen is built with id 1.
        store("Mail", "ann", "hunter2", "", true);
        checkOfflineWarning(TrashDetailActivity.class, forEntry(1));
    }
}
