/*
 * Drives the add-entry screen under Robolectric through its views, menu and dialogs, then checks
 * what reached the database and the screen. Each test starts from a freshly built activity created
 * in open, with the main looper idled so posted work has already run. Inherited helpers are used
 * to read entries back by id, fetch the latest dialog or toast, press dialog buttons and poll with
 * waitFor.
 */
package com.mb.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.mb.passwordmanager.models.Password;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class AddPasswordActivityTest extends ScreenTest {

    private AddPasswordActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(AddPasswordActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private CharSequence text(int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }

    /**
     * Reads, through the drawable's Robolectric shadow, the resource id the ImageView's image was
     * created from, so icons can be compared with R.drawable constants.
     */
    private int imageOf(int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Opens the website list dialog and clicks the row at index which. Indexes 0, 7 and 23 pick
     * named sites whose addresses the tests assert, and 24 is the entry for typing an address.
     */
    private void chooseWebsite(int which) {
        activity.findViewById(R.id.selectWebsiteButton).performClick();
        ((AlertDialog) latestDialog()).getListView().performItemClick(null, which, which);
    }

    @Test
    public void saveStoresTheEntryWithTheChosenWebsiteAndCloses() throws Exception {
        type(R.id.titleEditText, "Code");
        type(R.id.accountEditText, "Work");
        type(R.id.usernameEditText, "ann");
        type(R.id.passwordEditText, "s3cret!");
        type(R.id.notesEditText, "2FA on");
        chooseWebsite(7);
        shadowOf(activity).clickMenuItem(R.id.action_save);
        // Polls until the activity is finishing and only then reads entry 1, the first key Room
        // assigns.
        waitFor(activity::isFinishing);

        Password saved = stored(1);
        assertEquals("Code", saved.getTitle());
        assertEquals("Work", saved.getAccount());
        assertEquals("ann", saved.getUsername());
        assertEquals("s3cret!", saved.getPassword());
        assertEquals("https://www.github.com", saved.getWebsite());
        assertEquals("2FA on", saved.getNotes());
        assertFalse(saved.isDeleted());
    }

    @Test
    public void blankTitleIsRefused() throws Exception {
        // A title of spaces only counts as blank. The save is refused with a toast, the screen
        // stays open and no row 1 exists.
        type(R.id.titleEditText, "   ");
        type(R.id.passwordEditText, "secret");
        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertEquals(string(R.string.password_title_error), latestToast());
        assertFalse(activity.isFinishing());
        assertNull(stored(1));
    }

    @Test
    public void strengthFollowsTheLength() {
        // Strength depends on length alone: 0 to 5 characters are weak, 6 to 11 medium and 12 or
        // more strong. For example, 5 characters give weak and 12 give strong.
        Object[][] cases = {{"", R.string.weak_password}, {"12345", R.string.weak_password},
                {"123456", R.string.medium_password}, {"12345678901", R.string.medium_password},
                {"123456789012", R.string.strong_password}};
        for (Object[] c : cases) {
            type(R.id.passwordEditText, (String) c[0]);
            assertEquals((String) c[0], string((Integer) c[1]), text(R.id.passwordStrengthTextView).toString());
        }
    }

    @Test
    public void generateFillsTwelveCharactersFromTheSet() {
        activity.findViewById(R.id.passwordGenerateButton).performClick();
        String generated = text(R.id.passwordEditText).toString();
        // The generated value must be exactly 12 characters from letters, digits and the listed
        // symbols, which by the length rule also rates as strong.
        assertTrue(generated, generated.matches("[A-Za-z0-9!@#$%^&*()_+\\[\\]{}|;:,.<>?]{12}"));
        assertEquals(string(R.string.strong_password), text(R.id.passwordStrengthTextView).toString());
        activity.findViewById(R.id.passwordGenerateButton).performClick();
        // Two random draws are expected to differ; equal values are possible but very unlikely.
        assertFalse(generated.equals(text(R.id.passwordEditText).toString()));
    }

    @Test
    public void visibilityToggleShowsAndMasksThePassword() {
        EditText password = activity.findViewById(R.id.passwordEditText);
        int plain = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        int masked = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        // The field starts masked with the eye-on icon, and each toggle click swaps both the input
        // type and the icon.
        assertEquals(masked, password.getInputType());
        assertEquals(R.drawable.ic_visibility_on, imageOf(R.id.passwordVisibilityToggle));

        activity.findViewById(R.id.passwordVisibilityToggle).performClick();
        assertEquals(plain, password.getInputType());
        assertEquals(R.drawable.ic_visibility_off, imageOf(R.id.passwordVisibilityToggle));

        activity.findViewById(R.id.passwordVisibilityToggle).performClick();
        assertEquals(masked, password.getInputType());
        assertEquals(R.drawable.ic_visibility_on, imageOf(R.id.passwordVisibilityToggle));
    }

    @Test
    public void websiteListOffersTheSitesThenTypedAddress() {
        activity.findViewById(R.id.selectWebsiteButton).performClick();
        AlertDialog list = (AlertDialog) latestDialog();
        assertEquals(string(R.string.choose_location), textOf(list, androidx.appcompat.R.id.alertTitle).toString());
        // There are 25 choices, with the first and the one at index 23 checked by name. Index 24
        // opens the address dialog tested below.
        assertEquals(25, list.getListView().getAdapter().getCount());
        assertEquals("Facebook", list.getListView().getAdapter().getItem(0));
        assertEquals("Adobe", list.getListView().getAdapter().getItem(23));

        chooseWebsite(23);
        // Choosing a site fills both the address text and its icon, and a later choice replaces
        // both.
        assertEquals("https://www.adobe.com", text(R.id.websiteTextView).toString());
        assertEquals(R.drawable.ic_adobe, imageOf(R.id.websiteImageView));
        chooseWebsite(0);
        assertEquals("https://www.facebook.com", text(R.id.websiteTextView).toString());
        assertEquals(R.drawable.ic_facebook, imageOf(R.id.websiteImageView));
    }

    @Test
    public void typedAddressIsTakenAndAnEmptyOneRefused() {
        // Index 24 opens a second dialog for a typed address instead of setting one.
        chooseWebsite(24);
        AlertDialog entry = (AlertDialog) latestDialog();
        assertEquals(string(R.string.enter_website_url), textOf(entry, androidx.appcompat.R.id.alertTitle).toString());
        // Confirming with the field empty shows the invalid-address toast and leaves the website
        // text empty.
        press(entry, DialogInterface.BUTTON_POSITIVE);
        assertEquals(string(R.string.invalid_url_message), latestToast());
        assertEquals("", text(R.id.websiteTextView).toString());

        chooseWebsite(24);
        entry = (AlertDialog) latestDialog();
        EditText address = (EditText) ((android.view.ViewGroup) entry.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        address.setText("https://intranet.example");
        press(entry, DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://intranet.example", text(R.id.websiteTextView).toString());
        // An address not in the list keeps the typed text and gets the placeholder icon.
        assertEquals(R.drawable.placeholder_image, imageOf(R.id.websiteImageView));
    }

    @Test
    public void leavingWithUnsavedTypingAsksFirst() {
        type(R.id.titleEditText, "Draft");
        // With unsaved typing, back asks before leaving and the negative button keeps the screen
        // open. The same question from the Up button, confirmed with the positive button, finishes
        // the screen.
        activity.onBackPressed();
        AlertDialog ask = (AlertDialog) latestDialog();
        assertEquals(string(R.string.ignore_changes_message), textOf(ask, android.R.id.message).toString());
        press(ask, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingWithoutTypingOrByCancelIsImmediate() {
        Dialog before = latestDialog();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(before, latestDialog());

        AddPasswordActivity other = Robolectric.buildActivity(AddPasswordActivity.class).setup().get();
        ((EditText) other.findViewById(R.id.titleEditText)).setText("Draft");
        // The cancel action leaves at once even when a title has been typed.
        shadowOf(other).clickMenuItem(R.id.action_cancel);
        assertTrue(other.isFinishing());
    }

    @Test
    public void offlineWarning() {
        checkOfflineWarning(AddPasswordActivity.class, new Intent());
    }

    @Test
    public void adsGoThroughTheStandIn() {
        // The ad view must show the text Ad, and the activity must log the full-screen ad message
        // at debug level exactly once.
        assertEquals("Ad", ((AdView) activity.findViewById(R.id.adView)).getText().toString());
        long shown = ShadowLog.getLogsForTag("AddPasswordActivity").stream()
                .filter(log -> log.type == Log.DEBUG && log.msg.equals("Ad showed fullscreen content.")).count();
        assertEquals(1, shown);
    }
}
