/*
 * Shows one saved password entry and lets the user copy, share, edit or soft-delete it. onCreate
 * reads the "id" extra and starts LoadPasswordTask, whose onPostExecute fills the text views and
 * sets originalPassword. The edit dialog, the delete confirmation and the toolbar save all write
 * through background tasks that set RESULT_OK and finish the activity. The password stays masked
 * as asterisks until togglePasswordVisibility shows the real value from originalPassword, and the
 * isPasswordVisible flag decides whether that text may be copied, saved or shared. While the
 * activity is in the foreground, a handler repeats a connectivity check every three seconds and
 * shows a dialog that cannot be cancelled while offline.
 */
package com.mb.passwordmanager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mb.passwordmanager.database.PasswordDatabase;
import com.mb.passwordmanager.models.Password;

public class PasswordDetailActivity extends AppCompatActivity {

    /**
     * Filled from originalPassword by LoadPasswordTask and by the edit dialog's save; saveChanges
     * and sharePasswordDetails read their current text back.
     */
    private TextView titleTextView, accountTextView, usernameTextView, passwordTextView, websiteTextView, notesTextView;
    private Button togglePasswordVisibilityButton;
    /**
     * True only while passwordTextView shows the real password instead of the eight-asterisk mask;
     * togglePasswordVisibility flips it, and the copy, save and share paths check it.
     */
    private boolean isPasswordVisible = false;
    /**
     * Null until LoadPasswordTask's onPostExecute runs; the toggle, the edit dialog and
     * saveChanges dereference it, so they rely on the load having finished first.
     */
    private Password originalPassword;
    private Toolbar toolbar;

    private AdView mAdView;
    private boolean adDisplayed = false;
    // Counter for banner ads
    private static int adDisplayCount = 0;

    private InterstitialAd mInterstitialAd;


    /**
     * Taken from the "id" intent extra, or -1 when the extra is absent; used both to load the row
     * and to delete it.
     */
    private int passwordId;
    /**
     * Holds the single no-connection dialog, so the periodic check can dismiss it and
     * showInternetConnectionDialog can avoid stacking a second one.
     */
    private AlertDialog internetDialog;


    /**
     * The no-argument Handler binds to the looper of the thread building the activity, which is
     * the main thread, so the runnable may touch dialogs directly.
     */
    private final Handler handler = new Handler();
    /**
     * Reschedules itself every 3000 ms whatever the result; onResume starts the loop and onPause
     * removes it, so it runs only while the activity is in the foreground.
     */
    private final Runnable internetCheckRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isInternetConnected()) {
                showInternetConnectionDialog();
            } else {
                // The null and isShowing checks skip the dismiss when no dialog has been created
                // yet, for example when the very first check finds the device online.
                if (internetDialog != null && internetDialog.isShowing()) {
                    internetDialog.dismiss();
                }
            }
            // Ripeti il controllo della connessione ogni 3 secondi.
            handler.postDelayed(this, 3000);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_detail);

        // caricamento ufficiale banner ma solo per le prime 3 volte
        if (adDisplayCount < 3) {

            // adDisplayCount is static, so the count is shared by every instance of this activity
            // in the same process; the first three creations load a banner, and the fourth and
            // later ones skip it.
            loadBannerAd();
            adDisplayCount++;

        }


        // Initialize views
        titleTextView = findViewById(R.id.titleTextView);
        accountTextView = findViewById(R.id.accountTextView);
        usernameTextView = findViewById(R.id.usernameTextView);
        passwordTextView = findViewById(R.id.passwordTextView);
        websiteTextView = findViewById(R.id.websiteTextView);
        notesTextView = findViewById(R.id.notesTextView);
        toolbar = findViewById(R.id.toolbar);
        togglePasswordVisibilityButton = findViewById(R.id.togglePasswordVisibilityButton);

        // Set up the Toolbar
        setSupportActionBar(toolbar);
        // Guards against a null action bar before setting the title and enabling the back arrow.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.password_details_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); // Shows the back arrow.
        }

        // Get password ID from Intent
        passwordId = getIntent().getIntExtra("id", -1);

        // Load the password data from the database
        new LoadPasswordTask().execute(passwordId);

        togglePasswordVisibilityButton.setOnClickListener(v -> togglePasswordVisibility());

        // Add listeners to TextViews for copying content to clipboard

        usernameTextView.setOnClickListener(v -> {
            // An empty field gives a toast instead of copying, so nothing empty is placed on the
            // clipboard.
            String username = usernameTextView.getText().toString();
            if (!username.isEmpty()) {
                // copyToClipboard shows its own toast as well, so a successful copy here produces
                // two toasts in a row.
                copyToClipboard(getString(R.string.label_username), username); // Usa stringa localizzata
                Toast.makeText(PasswordDetailActivity.this, getString(R.string.copy_username_to_clipboard), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(PasswordDetailActivity.this, getString(R.string.username_empty), Toast.LENGTH_SHORT).show(); // Localizza il messaggio
            }
        });

        passwordTextView.setOnClickListener(v -> {
            // While hidden, the view holds only the asterisk mask, so the copy is refused rather
            // than copying the mask.
            if (isPasswordVisible) {
                copyToClipboard(getString(R.string.label_password), passwordTextView.getText().toString()); // Usa stringa localizzata
                Toast.makeText(PasswordDetailActivity.this, getString(R.string.copy_password_to_clipboard), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(PasswordDetailActivity.this, getString(R.string.password_hidden_copy_error), Toast.LENGTH_SHORT).show(); // Localizza il messaggio
            }
        });

        websiteTextView.setOnClickListener(v -> {
            String website = websiteTextView.getText().toString();
            if (!website.isEmpty()) {
                copyToClipboard(getString(R.string.label_website), website); // Usa stringa localizzata
                Toast.makeText(PasswordDetailActivity.this, getString(R.string.copy_website_to_clipboard), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(PasswordDetailActivity.this, getString(R.string.website_empty), Toast.LENGTH_SHORT).show(); // Localizza il messaggio
            }
        });


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
            getMenuInflater().inflate(R.menu.toolbar_menu, menu);
            return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each branch compares the item id and consumes the event; an id not listed here falls
        // through to the superclass.
        if (item.getItemId() == R.id.action_edit) {
            openEditDialog();
            return true;
        } else if (item.getItemId() == R.id.action_delete) {
            confirmDeletion();
            return true;
        } else if (item.getItemId() == R.id.action_save) {
            saveChanges();
            return true;
        } else if (item.getItemId() == R.id.action_cancel) {
            // Cancel and the home arrow both just go back, without writing anything.
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_note_trash) {
            showNoteDialog();
            return true;
        } else if (item.getItemId() == R.id.action_share) {
            sharePasswordDetails();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed(); // Handle back arrow click.

            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void showNoteDialog() {
        // Ottieni il messaggio dalla stringa tradotta
        String message = getString(R.string.note_dialog_message);
        new AlertDialog.Builder(this)
                .setMessage(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY))
                .setPositiveButton(getString(R.string.positive_button_text), new DialogInterface.OnClickListener() { // Localizzato il testo del bottone
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Il bottone chiude solo l'AlertDialog, senza azioni aggiuntive
                    }
                })
                .show();

    }


    private void openEditDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_edit_password, null);
        dialogBuilder.setView(dialogView);

        AlertDialog alertDialog = dialogBuilder.create();
        // getWindow can return null, so the custom background is applied only when a window
        // exists.
        if (alertDialog.getWindow() != null) {
            // Imposta il drawable personalizzato come sfondo
            alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
        }
        alertDialog.show();

        // Initialize edit fields
        EditText editTitle = dialogView.findViewById(R.id.editTitle);
        EditText editAccount = dialogView.findViewById(R.id.editAccount);
        EditText editUsername = dialogView.findViewById(R.id.editUsername);
        EditText editPassword = dialogView.findViewById(R.id.editPassword);
        EditText editWebsite = dialogView.findViewById(R.id.editWebsite);
        EditText editNotes = dialogView.findViewById(R.id.editNotes);
        Button togglePasswordButton = dialogView.findViewById(R.id.togglePasswordVisibilityButton);
        Button buttonSave = dialogView.findViewById(R.id.buttonSave);
        Button buttonCancel = dialogView.findViewById(R.id.buttonCancel);

        // Set values from original password
        editTitle.setText(originalPassword.getTitle());
        editAccount.setText(originalPassword.getAccount());
        editUsername.setText(originalPassword.getUsername());
        editPassword.setText(originalPassword.getPassword());
        editWebsite.setText(originalPassword.getWebsite());
        editNotes.setText(originalPassword.getNotes());

        // A one-element array is used because the lambda can only capture effectively final
        // locals; it is separate from the field of the same name, so the dialog always starts
        // hidden.
        final boolean[] isPasswordVisible = {false}; // Variable to track visibility

        // Logic for the toggle password button
        togglePasswordButton.setOnClickListener(v -> {
            if (isPasswordVisible[0]) {
                // Switching back to the password variation masks the typed text; the cursor is
                // then moved to the end after the input type change.
                editPassword.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
                togglePasswordButton.setText(getString(R.string.show_password)); // Localizza il testo
            } else {
                editPassword.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                togglePasswordButton.setText(getString(R.string.hide_password)); // Localizza il testo
            }
            isPasswordVisible[0] = !isPasswordVisible[0]; // Toggle state
            editPassword.setSelection(editPassword.getText().length()); // Move cursor to the end
        });

        // Logic for the Save button
        buttonSave.setOnClickListener(v -> {
            // These setters change the same object held in originalPassword, so the screen and
            // later writes see the edits before the database update finishes.
            originalPassword.setTitle(editTitle.getText().toString());
            originalPassword.setAccount(editAccount.getText().toString());
            originalPassword.setUsername(editUsername.getText().toString());
            originalPassword.setPassword(editPassword.getText().toString());
            originalPassword.setWebsite(editWebsite.getText().toString());
            originalPassword.setNotes(editNotes.getText().toString());

            // Instead of calling saveChanges(), update the original UI components
            titleTextView.setText(originalPassword.getTitle());
            accountTextView.setText(originalPassword.getAccount());
            usernameTextView.setText(originalPassword.getUsername());
            passwordTextView.setText(originalPassword.getPassword());
            websiteTextView.setText(originalPassword.getWebsite());
            notesTextView.setText(originalPassword.getNotes());

            // Update the database
            new UpdatePasswordTask().execute(originalPassword);

            alertDialog.dismiss(); // Close the dialog
        });

        // Logic for the Cancel button
        buttonCancel.setOnClickListener(v -> {
            alertDialog.dismiss(); // Close the dialog without saving changes
        });
    }


    private void confirmDeletion() {
        // Create the AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.confirm_deletion_title));  // Titolo localizzato
        builder.setMessage(getString(R.string.confirm_deletion_message));  // Messaggio localizzato

        // Set the positive button
        builder.setPositiveButton(getString(R.string.delete), (dialog, which) -> {
            // If the user confirms deletion, call the deletePassword method
            deletePassword();
        });

        // Set the negative button
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            // If the user cancels, just dismiss the dialog
            dialog.dismiss();
        });

        // Show the dialog
        AlertDialog alert = builder.create();
        alert.show();
    }


    private void deletePassword() {
        // Mark the password as deleted in the database
        new DeletePasswordTask().execute(passwordId);
    }


    private void saveChanges() {
        // Values come from the displayed text views rather than the edit dialog; those views are
        // filled by the load or by the dialog's save.
        originalPassword.setTitle(titleTextView.getText().toString());
        originalPassword.setAccount(accountTextView.getText().toString());
        originalPassword.setUsername(usernameTextView.getText().toString());
        // While hidden the view only shows the mask, so the stored password is kept
        if (isPasswordVisible) {
            originalPassword.setPassword(passwordTextView.getText().toString());
        }
        originalPassword.setWebsite(websiteTextView.getText().toString());
        originalPassword.setNotes(notesTextView.getText().toString());

        // Update the database asynchronously
        new UpdatePasswordTask().execute(originalPassword);
    }


    // share password info like whatsapp, messenger, mail ecc..
    private void sharePasswordDetails() {
        // The password line uses the view text only when it is visible; otherwise it uses a fixed
        // "********", so a hidden password is never placed in the shared text.
        String passwordDetails = getString(R.string.title_label) + titleTextView.getText().toString() + "\n"
                + getString(R.string.account_label) + accountTextView.getText().toString() + "\n"
                + getString(R.string.username_label) + usernameTextView.getText().toString() + "\n"
                + getString(R.string.password_label) + (isPasswordVisible ? passwordTextView.getText().toString() : "********") + "\n"
                + getString(R.string.website_label) + websiteTextView.getText().toString() + "\n"
                + getString(R.string.notes_label) + notesTextView.getText().toString();

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, passwordDetails);
        // createChooser makes the system show the app picker on every share instead of reusing a
        // default target.
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)));
    }


    private class LoadPasswordTask extends AsyncTask<Integer, Void, Password> {
        @Override
        protected Password doInBackground(Integer... params) {
            // Runs on a worker thread and returns the row whose id matches params[0], which is the
            // id passed from onCreate.
            return PasswordDatabase.getDatabase(getApplicationContext()).passwordDao().getPasswordById(params[0]);
        }

        @Override
        protected void onPostExecute(Password password) {
            originalPassword = password;
            titleTextView.setText(password.getTitle());
            accountTextView.setText(password.getAccount());
            usernameTextView.setText(password.getUsername());
            // The password is not shown at first; the mask is always eight asterisks whatever the
            // real length, and the real value stays in originalPassword.
            passwordTextView.setText("********");
            websiteTextView.setText(password.getWebsite());
            notesTextView.setText(password.getNotes());
        }
    }


    private class DeletePasswordTask extends AsyncTask<Integer, Void, Void> {
        @Override
        protected Void doInBackground(Integer... params) {
            // The row is re-read and written back with the flag set; a null result, such as for id
            // -1, skips the update but still finishes the activity.
            Password password = PasswordDatabase.getDatabase(getApplicationContext()).passwordDao().getPasswordById(params[0]);
            if (password != null) {
                password.setDeleted(true); // Mark as deleted
                PasswordDatabase.getDatabase(getApplicationContext()).passwordDao().update(password);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // RESULT_OK tells the caller the stored entries may have changed.
            setResult(RESULT_OK); // Imposta il risultato
            finish(); // Chiudi l'activity
        }
    }


    private class UpdatePasswordTask extends AsyncTask<Password, Void, Void> {
        @Override
        protected Void doInBackground(Password... params) {
            // params[0] is the shared originalPassword instance, so the whole object with every
            // edited field is written.
            PasswordDatabase.getDatabase(getApplicationContext()).passwordDao().update(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            setResult(RESULT_OK); // Imposta il risultato
            finish(); // Chiudi l'activity
        }
    }


    private void togglePasswordVisibility() {
        if (isPasswordVisible) {
            // Hiding restores the fixed mask, and showing always re-reads the real value from
            // originalPassword, so the view never has to remember the password.
            passwordTextView.setText("********");
            togglePasswordVisibilityButton.setText(getString(R.string.show_password)); // Localizza il testo

        } else {
            passwordTextView.setText(originalPassword.getPassword());
            togglePasswordVisibilityButton.setText(getString(R.string.hide_password)); // Localizza il testo

        }
        // The flag is flipped only after the view is updated, so the branch above tests the
        // previous state.
        isPasswordVisible = !isPasswordVisible;
    }


    private void copyToClipboard(String label, String text) {
        // The label becomes the description label of the plain-text ClipData that is set as the
        // primary clip.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, text);
        clipboard.setPrimaryClip(clip);
        // Show a toast message with the localized label
        Toast.makeText(this, getString(R.string.copy_to_clipboard_message, label), Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Avviare il controllo periodico della connessione
        handler.post(internetCheckRunnable);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Rimuovere i callback per evitare esecuzioni inutili quando l'Activity non è in primo piano.
        handler.removeCallbacks(internetCheckRunnable);
    }


    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window does not outlive the
        // activity.
        if (internetDialog != null && internetDialog.isShowing()) {
            internetDialog.dismiss();
        }
        super.onDestroy();
    }


    private void showInternetConnectionDialog() {
        // Verifica se una dialog è già visibile
        if (internetDialog != null && internetDialog.isShowing()) {
            return; // Evita di creare una nuova dialog se già presente
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);

        View dialogView = getLayoutInflater().inflate(R.layout.dialog_no_internet, null);

        builder.setView(dialogView);

        internetDialog = builder.create();
        // Back presses and outside touches cannot close the dialog; it closes through the retry
        // button when connected or through the runnable once connectivity returns.
        internetDialog.setCancelable(false);
        internetDialog.setCanceledOnTouchOutside(false); // Evita chiusure accidentali

        View retryButton = dialogView.findViewById(R.id.btn_retry);
        // Retry dismisses the dialog only if the device is connected again; otherwise it shows a
        // toast and leaves the dialog open.
        retryButton.setOnClickListener(view -> {
            if (isInternetConnected()) {
                internetDialog.dismiss();
            } else {
                Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            }
        });


        internetDialog.show();
    }


    private boolean isInternetConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // getActiveNetworkInfo returns null when there is no active network, so both null and
            // not-connected count as offline.
            NetworkInfo network = connectivityManager.getActiveNetworkInfo();
            return network != null && network.isConnected();
        }
        return false;
    }


    // Method to load the banner ad
    private void loadBannerAd() {
        // Initialize AdView
        mAdView = findViewById(R.id.adView);

        // Request a banner ad
        AdRequest adRequest = new AdRequest.Builder()
                .addKeyword("games")
                .addKeyword("technology")
                .addKeyword("sports")
                .addKeyword("music")
                .addKeyword("news")
                .addKeyword("movies")
                .addKeyword("health")
                .addKeyword("travel")
                .addKeyword("food")
                .addKeyword("fashion")
                .addKeyword("education")
                .addKeyword("finance")
                .addKeyword("fitness")
                .addKeyword("books")
                .addKeyword("art")
                .addKeyword("photography")
                .addKeyword("politics")
                .addKeyword("computer_science")
                .addKeyword("environment")
                .addKeyword("software_development")
                .addKeyword("space")
                .addKeyword("history")
                .addKeyword("literature")
                .addKeyword("psychology")
                .addKeyword("philosophy")
                .addKeyword("business")
                .addKeyword("e_commerce")
                .addKeyword("emerging_technologies")
                .addKeyword("advertising")
                .addKeyword("public_relations")
                .addKeyword("social_responsibility")
                .addKeyword("cyber_security")
                .addKeyword("self_development")
                .addKeyword("wellness")
                .addKeyword("alternative_medicine")
                .addKeyword("culture")
                .addKeyword("current_events")
                .build();
        // Loading is asynchronous, and no listener is attached here, so the outcome of the request
        // is not observed.
        mAdView.loadAd(adRequest);
    }




}
