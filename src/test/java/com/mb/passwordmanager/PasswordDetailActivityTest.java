/*
 * Exercises the details screen for one stored entry. It covers display with the password masked,
 * the visibility toggle, copying fields to the clipboard, the edit dialog, moving to the trash,
 * saving, the help note, sharing, leaving and the offline warning. Each test stores a row first,
 * opens the screen with that row's id as the "id" extra and waits until the title appears before
 * reading fields. Writes are checked by reading the row back once the activity is finishing.
 */
package com.mb.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mb.passwordmanager.models.Password;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PasswordDetailActivityTest extends ScreenTest {

    private PasswordDetailActivity activity;

    /**
     * Builds the same intent the main list sends: the entry's primary key under the "id" extra.
     */
    private Intent forEntry(int id) {
        return new Intent(context, PasswordDetailActivity.class).putExtra("id", id);
    }

    /** Stores an entry as id 1 and opens it as the list of entries would. */
    private void open(String username, String website) throws Exception {
        // As the only row stored, this entry gets id 1, which forEntry(1) relies on.
        store("Bank", username, "pa55word", website, false);
        activity = Robolectric.buildActivity(PasswordDetailActivity.class, forEntry(1)).setup().get();
        // Polls until the title shows, so every field has been filled before the test reads it.
        waitFor(() -> text(R.id.titleTextView).equals("Bank"));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void showsTheEntryWithThePasswordMasked() throws Exception {
        open("bob", "https://bank.example");
        // Account and notes are not passed to store; the test expects them as the title followed
        // by the words account and notes.
        assertEquals("Bank account", text(R.id.accountTextView));
        assertEquals("bob", text(R.id.usernameTextView));
        // The masked form is a row of asterisks. The toggle below swaps it with the real password
        // and flips the button text between show and hide.
        assertEquals("********", text(R.id.passwordTextView));
        assertEquals("https://bank.example", text(R.id.websiteTextView));
        assertEquals("Bank notes", text(R.id.notesTextView));
    }

    @Test
    public void toggleShowsAndHidesThePassword() throws Exception {
        open("bob", "");
        tap(R.id.togglePasswordVisibilityButton);
        assertEquals("pa55word", text(R.id.passwordTextView));
        assertEquals(string(R.string.hide_password), text(R.id.togglePasswordVisibilityButton));
        tap(R.id.togglePasswordVisibilityButton);
        assertEquals("********", text(R.id.passwordTextView));
        assertEquals(string(R.string.show_password), text(R.id.togglePasswordVisibilityButton));
    }

    @Test
    public void tappingAFieldCopiesIt() throws Exception {
        open("bob", "https://bank.example");
        tap(R.id.usernameTextView);
        assertEquals("bob", clipboardText());
        tap(R.id.websiteTextView);
        assertEquals("https://bank.example", clipboardText());

        // While masked, tapping the password copies nothing and shows a toast, so the clipboard
        // still holds the website. After unmasking, the same tap copies the real password.
        tap(R.id.passwordTextView);
        assertEquals(string(R.string.password_hidden_copy_error), latestToast());
        assertEquals("https://bank.example", clipboardText());
        tap(R.id.togglePasswordVisibilityButton);
        tap(R.id.passwordTextView);
        assertEquals("pa55word", clipboardText());
    }

    @Test
    public void emptyFieldsAreNotCopied() throws Exception {
        // An empty username and an empty website each show their own toast, and nothing reaches
        // the clipboard, which stays null.
        open("", "");
        tap(R.id.usernameTextView);
        assertEquals(string(R.string.username_empty), latestToast());
        tap(R.id.websiteTextView);
        assertEquals(string(R.string.website_empty), latestToast());
        assertNull(clipboardText());
    }

    @Test
    public void editSavesTheSixFields() throws Exception {
        open("bob", "https://bank.example");
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        Dialog edit = latestDialog();
        EditText password = edit.findViewById(R.id.editPassword);
        assertEquals("Bank", ((EditText) edit.findViewById(R.id.editTitle)).getText().toString());
        assertEquals("pa55word", password.getText().toString());
        // Only the variation bits are compared, because the input type also carries the class and
        // possibly other flags.
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType() & InputType.TYPE_MASK_VARIATION);
        Button toggle = edit.findViewById(R.id.togglePasswordVisibilityButton);
        toggle.performClick();
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType() & InputType.TYPE_MASK_VARIATION);
        assertEquals(string(R.string.hide_password), toggle.getText().toString());

        ((EditText) edit.findViewById(R.id.editTitle)).setText("Savings");
        ((EditText) edit.findViewById(R.id.editAccount)).setText("Joint");
        ((EditText) edit.findViewById(R.id.editUsername)).setText("carol");
        password.setText("n3w");
        ((EditText) edit.findViewById(R.id.editWebsite)).setText("https://savings.example");
        ((EditText) edit.findViewById(R.id.editNotes)).setText("moved");
        // Save closes the dialog and updates the shown title at once. The activity then finishes
        // with RESULT_OK, and all six fields are read back from row 1.
        edit.findViewById(R.id.buttonSave).performClick();
        assertFalse(edit.isShowing());
        assertEquals("Savings", text(R.id.titleTextView));
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        Password saved = stored(1);
        assertEquals("Savings", saved.getTitle());
        assertEquals("Joint", saved.getAccount());
        assertEquals("carol", saved.getUsername());
        assertEquals("n3w", saved.getPassword());
        assertEquals("https://savings.example", saved.getWebsite());
        assertEquals("moved", saved.getNotes());
    }

    @Test
    public void cancelledEditChangesNothing() throws Exception {
        open("bob", "");
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        Dialog edit = latestDialog();
        ((EditText) edit.findViewById(R.id.editTitle)).setText("Savings");
        // Cancel closes the dialog without touching the screen or the database, and the activity
        // stays open.
        edit.findViewById(R.id.buttonCancel).performClick();
        assertFalse(edit.isShowing());
        assertEquals("Bank", text(R.id.titleTextView));
        assertFalse(activity.isFinishing());
        assertEquals("Bank", stored(1).getTitle());
    }

    @Test
    public void deleteMovesTheEntryToTheTrash() throws Exception {
        open("bob", "");
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        Dialog ask = latestDialog();
        assertEquals(string(R.string.confirm_deletion_message), textOf(ask, android.R.id.message).toString());
        // Declining the confirmation keeps the entry active. Confirming sets its deleted flag
        // rather than removing the row, so the trash query then finds exactly this one entry.
        press(ask, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        assertFalse(stored(1).isDeleted());

        shadowOf(activity).clickMenuItem(R.id.action_delete);
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(stored(1).isDeleted());
        // The DAO call is wrapped in inBackground because Room refuses queries on the main thread.
        assertEquals(1, inBackground(() -> dao().getDeletedPasswords()).size());
    }

    @Test
    public void saveKeepsTheStoredPasswordWhileMasked() throws Exception {
        open("bob", "");
        ((TextView) activity.findViewById(R.id.notesTextView)).setText("checked");
        // The notes view is changed directly while the password still shows masked. The save must
        // store the changed notes but keep the real password rather than the asterisks.
        shadowOf(activity).clickMenuItem(R.id.action_save);
        waitFor(activity::isFinishing);
        assertEquals("pa55word", stored(1).getPassword());
        assertEquals("checked", stored(1).getNotes());
    }

    @Test
    public void noteShowsTheHtmlMessage() throws Exception {
        open("bob", "");
        shadowOf(activity).clickMenuItem(R.id.action_note_trash);
        Dialog note = latestDialog();
        String message = textOf(note, android.R.id.message).toString();
        // Only the opening words of the rendered message are compared, plus the positive button's
        // label.
        assertTrue(message, message.startsWith("Tap the username, the password"));
        assertEquals(string(R.string.positive_button_text),
                ((androidx.appcompat.app.AlertDialog) note).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void shareSendsTheLabelledFields() throws Exception {
        open("bob", "https://bank.example");
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(string(R.string.share_via), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Each field goes on its own labelled line. While the password is masked the shared text
        // carries the asterisks, and after the toggle it carries the real password.
        assertEquals("Title: Bank\nAccount: Bank account\nUsername: bob\nPassword: ********\n"
                + "Website: https://bank.example\nNotes: Bank notes", send.getStringExtra(Intent.EXTRA_TEXT));

        tap(R.id.togglePasswordVisibilityButton);
        shadowOf(activity).clickMenuItem(R.id.action_share);
        send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Password: pa55word\n"));
    }

    @Test
    public void cancelAndUpGoBack() throws Exception {
        open("bob", "");
        shadowOf(activity).clickMenuItem(R.id.action_cancel);
        // Both the cancel action and the Up button finish the screen without asking.
        assertTrue(activity.isFinishing());
        PasswordDetailActivity other = Robolectric.buildActivity(PasswordDetailActivity.class, forEntry(1)).setup().get();
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
    }

    @Test
    public void offlineWarning() throws Exception {
        // A row is stored first so the screen has an entry to load for the id it is given.
        store("Bank", "bob", "pa55word", "", false);
        checkOfflineWarning(PasswordDetailActivity.class, forEntry(1));
    }
}
