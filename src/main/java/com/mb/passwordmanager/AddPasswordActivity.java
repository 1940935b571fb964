/*
 * Screen for creating one saved password entry: it collects title, account, username, password,
 * notes and a website, then writes a Password row on a background task and closes when the insert
 * finishes. Two text watchers share the form: one marks the form as edited so Back or Up can ask
 * before discarding, the other re-rates the password after every keystroke. Generated passwords
 * and website picks feed the same fields that saving reads. While the screen is resumed, a handler
 * polls connectivity every three seconds and shows a blocking dialog while offline. Banner and
 * interstitial ads load from onCreate.
 */
package com.mb.passwordmanager;

import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mb.passwordmanager.database.PasswordDatabase;
import com.mb.passwordmanager.models.Password;

import java.security.SecureRandom;

public class AddPasswordActivity extends AppCompatActivity {

    /**
     * Tag for every Log call in this class, including the debug line written after each insert.
     */
    private static final String TAG = "AddPasswordActivity";
    private EditText titleEditText, accountEditText, usernameEditText, passwordEditText, notesEditText;
    private TextView passwordStrengthTextView;
    private ImageView passwordVisibilityToggle;
    private ImageView passwordGenerateButton;
    /**
     * Tracks the eye toggle; starts false to match a password field that begins masked, and flips
     * on each tap.
     */
    private boolean isPasswordVisible = false;
    private TextView websiteTextView;
    private Button selectWebsiteButton;
    private ImageView websiteImageView;
    /**
     * Set only by the preset website choices; the manual entry path changes the URL and image but
     * not this field.
     */
    private Drawable selectedWebsiteLogo;
    private String selectedWebsiteUrl;
    private AlertDialog discardChangesDialog;
    /**
     * Set by any keystroke in the five text fields and never reset, so once the user types, Back
     * always asks before discarding.
     */
    private boolean isDataChanged = false;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    /**
     * Makes sure the interstitial is shown at most once per activity instance, even though the ad
     * is reloaded after each dismissal.
     */
    private boolean adDisplayed = false;
    /**
     * Static, so it counts across every instance of this screen in the process; after three
     * creations no further banner or interstitial is requested until the process restarts.
     */
    private static int adDisplayCount = 0;
    private AlertDialog internetDialog;
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * UI thread and may touch dialogs directly.
     */
    private final Handler handler = new Handler();
    /**
     * Self-rescheduling connectivity poll: offline shows the dialog (which refuses to stack),
     * online dismisses it if open.
     */
    private final Runnable internetCheckRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isInternetConnected()) {
                showInternetConnectionDialog();
            } else {
                if (internetDialog != null && internetDialog.isShowing()) {
                    internetDialog.dismiss();
                }
            }
            // Re-posts itself, so the check repeats every 3000 ms until onPause removes it.
            handler.postDelayed(this, 3000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_password);

        // Each creation below three loads ads and bumps the shared count; for example, the fourth
        // time this screen opens, it shows no banner.
        if (adDisplayCount < 3) {
            loadBannerAd();
            adDisplayCount++;
        }

        titleEditText = findViewById(R.id.titleEditText);
        accountEditText = findViewById(R.id.accountEditText);
        usernameEditText = findViewById(R.id.usernameEditText);
        passwordEditText = findViewById(R.id.passwordEditText);
        notesEditText = findViewById(R.id.notesEditText);
        passwordStrengthTextView = findViewById(R.id.passwordStrengthTextView);
        passwordVisibilityToggle = findViewById(R.id.passwordVisibilityToggle);
        passwordGenerateButton = findViewById(R.id.passwordGenerateButton);
        websiteTextView = findViewById(R.id.websiteTextView);
        selectWebsiteButton = findViewById(R.id.selectWebsiteButton);
        websiteImageView = findViewById(R.id.websiteImageView);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.new_password_title));
        }

        // One watcher instance is shared by all five fields; only onTextChanged matters, and it
        // fires for programmatic setText as well, so a generated password also counts as an edit.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                isDataChanged = true;
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        };

        titleEditText.addTextChangedListener(textWatcher);
        accountEditText.addTextChangedListener(textWatcher);
        usernameEditText.addTextChangedListener(textWatcher);
        passwordEditText.addTextChangedListener(textWatcher);
        notesEditText.addTextChangedListener(textWatcher);

        if (passwordVisibilityToggle != null) {
            passwordVisibilityToggle.setOnClickListener(v -> {
                isPasswordVisible = !isPasswordVisible;
                if (isPasswordVisible) {
                    // Changing the input type swaps between plain and masked display, and the icon
                    // shows the action the next tap will take.
                    passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordVisibilityToggle.setImageResource(R.drawable.ic_visibility_off);
                } else {
                    passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordVisibilityToggle.setImageResource(R.drawable.ic_visibility_on);
                }
                // Setting the input type moves the cursor to the start, so it is put back at the
                // end of the current text.
                passwordEditText.setSelection(passwordEditText.getText().length());
            });
        }

        if (passwordGenerateButton != null) {
            passwordGenerateButton.setOnClickListener(v -> {
                // A fixed length of 12 always lands in the strongest band of getPasswordStrength;
                // setText fires both watchers on this field, so the strength label is also updated
                // through the watcher.
                String generatedPassword = generateRandomPassword(12);
                passwordEditText.setText(generatedPassword);
                String strength = getPasswordStrength(generatedPassword);
                passwordStrengthTextView.setText(strength);
            });
        }

        // Second watcher on the password field only, re-rating the text on every change, including
        // clearing it to empty, which rates as weak.
        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String password = charSequence.toString();
                String strength = getPasswordStrength(password);
                passwordStrengthTextView.setText(strength);
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        if (selectWebsiteButton != null) {
            // The website is chosen only through dialogs; the result lands in websiteTextView,
            // which savePassword reads.
            selectWebsiteButton.setOnClickListener(v -> showWebsiteSelectionDialog());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_password, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save returns early with a toast when validation fails, leaving the screen open; Cancel
        // finishes at once without the discard prompt.
        if (item.getItemId() == R.id.action_save) {
            savePassword();
            return true;
        } else if (item.getItemId() == R.id.action_cancel) {
            finish();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            // Up is routed through onBackPressed so it gets the same unsaved-changes check as the
            // hardware Back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Once isDataChanged is true, Back opens the prompt instead of closing.
        if (isDataChanged) {
            showDiscardChangesDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds a fresh dialog on each call and keeps it in a field so onDestroy can dismiss it if
     * still open.
     */
    private void showDiscardChangesDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.ignore_changes_message))
                .setPositiveButton(getString(R.string.yes_button), (dialogInterface, i) -> {
                    // Calls the superclass directly, skipping this class's override, so confirming
                    // closes the screen instead of reopening the prompt.
                    super.onBackPressed();
                })
                .setNegativeButton(getString(R.string.no_button), (dialogInterface, i) -> dialogInterface.dismiss());
        discardChangesDialog = builder.create();
        discardChangesDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Open dialogs are dismissed before the window goes away so they do not outlive the
        // activity's window.
        if (discardChangesDialog != null && discardChangesDialog.isShowing()) {
            discardChangesDialog.dismiss();
        }
        if (internetDialog != null && internetDialog.isShowing()) {
            internetDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Only the title is required; every other field may be empty and is stored as the empty
     * string, not null.
     */
    private void savePassword() {
        String title = titleEditText.getText().toString();
        String account = accountEditText.getText().toString();
        String username = usernameEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        // The website comes from the label text, so a preset pick, a manual URL, or nothing chosen
        // (whatever the layout's initial text is) are all saved the same way.
        String website = websiteTextView.getText().toString();
        String notes = notesEditText.getText().toString();

        // Whitespace-only titles are rejected too, e.g. "   " trims to empty; the untrimmed title
        // is what gets stored when it passes.
        if (title.trim().isEmpty()) {
            Toast.makeText(this, getString(R.string.password_title_error), Toast.LENGTH_SHORT).show();
            return;
        }

        Password passwordObj = new Password();
        passwordObj.setTitle(title);
        passwordObj.setAccount(account);
        passwordObj.setUsername(username);
        passwordObj.setPassword(password);
        passwordObj.setWebsite(website);
        passwordObj.setNotes(notes);

        // The insert runs off the UI thread; finish() happens only after the background step
        // returns.
        new InsertPasswordTask().execute(passwordObj);
    }

    /**
     * Rates by length alone, ignoring character mix: under 6 is weak, 6 to 11 medium, 12 or more
     * strong. For example, "abc12" (5) is weak, "abcdef" (6) is medium, and "aaaaaaaaaaaa" (12) is
     * strong.
     */
    private String getPasswordStrength(String password) {
        if (password.length() < 6) {
            return getString(R.string.weak_password);
        } else if (password.length() < 12) {
            return getString(R.string.medium_password);
        } else {
            return getString(R.string.strong_password);
        }
    }

    private String generateRandomPassword(int length) {
        // 86 symbols: 26 upper, 26 lower, 10 digits and 24 punctuation marks.
        String characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!@#$%^&*()_+[]{}|;:,.<>?";
        SecureRandom random = new SecureRandom();
        StringBuilder password = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(86) picks an index from 0 to 85 uniformly for each position independently,
            // so characters may repeat; a length of 0 returns the empty string.
            password.append(characters.charAt(random.nextInt(characters.length())));
        }
        return password.toString();
    }

    private void showWebsiteSelectionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.choose_location));

        String[] websites = getResources().getStringArray(R.array.websites_list);

        // The last entry of the resource array opens manual entry; each earlier index maps to a
        // preset URL and icon, so the switch cases must stay in the same order as the array
        // entries.
        builder.setItems(websites, (dialog, which) -> {
            // For example, with 25 entries indices 0–23 take the preset branch and index 24 goes
            // to manual entry; an index with no matching case leaves the previous selection in
            // place.
            if (which < websites.length - 1) {
                switch (which) {
                    case 0:
                        selectedWebsiteUrl = "https://www.facebook.com";
                        selectedWebsiteLogo = getDrawable(R.drawable.ic_facebook);
                        break;
                    case 1:
                        selectedWebsiteUrl = "https://www.twitter.com";
                        selectedWebsiteLogo = getDrawable(R.drawable.ic_twitter);
                        break;
                    case 2:
                        selectedWebsiteUrl = "https://www.google.com";
                        selectedWebsiteLogo = getDrawable(R.drawable.ic_google);
                        break;
                    case 3:
                        selectedWebsiteUrl = "https://www.linkedin.com";
                        selectedWebsiteLogo = getDrawable(R.drawable.ic_linkedin);
                        break;
                    case 4:
                        selectedWebsiteUrl = "https://www.instagram.com";
                        selectedWebsiteLogo = getDrawable(R.drawable.ic_instagram);
                        break;
                    case 5:
                        selectedWebsiteUrl = "https://www.youtube.com";
                        selectedWebsiteLogo = getDrawable(R.drawable.ic_youtube);
                        break;
                    case 6:
                        selectedWebsiteUrl = "https://www.reddit.com";
                        selectedWebsiteLogo = getDrawable(R.drawable.ic_reddit);
                        break;
                    case 7:
                        selectedWebsiteUrl = "https://www.github.com";
                        selectedWebsiteLogo = getDrawable(R.drawable.ic_github);
                        break;
                    case 8:
                        selectedWebsiteUrl = "https://www.pinterest.com";
                        selectedWebsiteLogo = getDrawable(R.drawable.ic_pinterest);
                        break;
                    case 9:
                        selectedWebsiteUrl = "https://www.tumblr.com";
                        selectedWebsiteLogo = getDrawable(R.drawable.ic_tumblr);
                        break;
                    case 10:
                        selectedWebsiteUrl = "https://www.snapchat.com";
                        selectedWebsiteLogo = getDrawable(R.drawable.ic_snapchat);
                        break;
                    case 11:
                        selectedWebsiteUrl = "https://www.whatsapp.com";
                        selectedWebsiteLogo = getDrawable(R.drawable.ic_whatsapp);
                        break;
                    case 12:
                        selectedWebsiteUrl = "https://www.slack.com";
                        selectedWebsiteLogo = getDrawable(R.drawable.ic_slack);
                        break;
                    case 13:
                        selectedWebsiteUrl = "https://www.tiktok.com";
                        selectedWebsiteLogo = getDrawable(R.drawable.ic_tiktok);
                        break;
                    case 14:
                        selectedWebsiteUrl = "https://www.spotify.com";
                        selectedWebsiteLogo = getDrawable(R.drawable.ic_spotify);
                        break;
                    case 15:
                        selectedWebsiteUrl = "https://www.netflix.com";
                        selectedWebsiteLogo = getDrawable(R.drawable.ic_netflix);
                        break;
                    case 16:
                        selectedWebsiteUrl = "https://www.amazon.com";
                        selectedWebsiteLogo = getDrawable(R.drawable.ic_amazon);
                        break;
                    case 17:
                        selectedWebsiteUrl = "https://www.microsoft.com";
                        selectedWebsiteLogo = getDrawable(R.drawable.ic_microsoft);
                        break;
                    case 18:
                        selectedWebsiteUrl = "https://www.apple.com";
                        selectedWebsiteLogo = getDrawable(R.drawable.ic_apple);
                        break;
                    case 19:
                        selectedWebsiteUrl = "https://www.ebay.com";
                        selectedWebsiteLogo = getDrawable(R.drawable.ic_ebay);
                        break;
                    case 20:
                        selectedWebsiteUrl = "https://www.wordpress.com";
                        selectedWebsiteLogo = getDrawable(R.drawable.ic_wordpress);
                        break;
                    case 21:
                        selectedWebsiteUrl = "https://www.medium.com";
                        selectedWebsiteLogo = getDrawable(R.drawable.ic_medium);
                        break;
                    case 22:
                        selectedWebsiteUrl = "https://www.salesforce.com";
                        selectedWebsiteLogo = getDrawable(R.drawable.ic_salesforce);
                        break;
                    case 23:
                        selectedWebsiteUrl = "https://www.adobe.com";
                        selectedWebsiteLogo = getDrawable(R.drawable.ic_adobe);
                        break;
                }
                // The label and icon are refreshed from the fields after the switch, so they show
                // the latest preset selection.
                websiteTextView.setText(selectedWebsiteUrl);
                if (websiteImageView != null) {
                    websiteImageView.setImageDrawable(selectedWebsiteLogo);
                }
            } else {
                // Manual entry opens as a second dialog; the list dialog has already closed when
                // an item is tapped.
                showManualEntryDialog();
            }
        });

        builder.setNegativeButton(getString(R.string.cancel_button), (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showManualEntryDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.enter_website_url));

        // The input view is created fresh on each call and read only from the confirm callback.
        final EditText input = new EditText(this);
        input.setHint(getString(R.string.hint_enter_website_url));
        builder.setView(input);

        builder.setPositiveButton(getString(R.string.confirm_button), (dialog, which) -> {
            String customUrl = input.getText().toString();
            // Only emptiness is checked; any non-blank text is accepted as-is, without URL
            // validation or trimming.
            if (!customUrl.trim().isEmpty()) {
                selectedWebsiteUrl = customUrl;
                websiteTextView.setText(customUrl);
                // A custom URL always gets the generic placeholder image.
                websiteImageView.setImageDrawable(getDrawable(R.drawable.placeholder_image));
            } else {
                Toast.makeText(this, getString(R.string.invalid_url_message), Toast.LENGTH_SHORT).show();
            }
        });

        builder.setNegativeButton(getString(R.string.cancel_button), (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Inner class, so it holds the activity and can call finish() from onPostExecute on the UI
     * thread.
     */
    private class InsertPasswordTask extends AsyncTask<Password, Void, Void> {
        @Override
        protected Void doInBackground(Password... passwords) {
            // Only the first element is inserted; savePassword always passes exactly one.
            PasswordDatabase database = PasswordDatabase.getDatabase(getApplicationContext());
            database.passwordDao().insert(passwords[0]);
            Log.d(TAG, "Password saved: " + passwords[0].getTitle());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Closes the screen after the insert completes.
            finish();
        }
    }

    /**
     * Started from loadBannerAd, so it runs only when the banner limit allows; the ad is shown
     * straight from the load callback instead of being kept for later.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitial_ad_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                setInterstitialAdCallback();
                // The first successful load shows the ad and sets the flag, so reloads after
                // dismissal take the else branch and are only logged.
                if (!adDisplayed && mInterstitialAd != null) {
                    mInterstitialAd.show(AddPasswordActivity.this);
                    adDisplayed = true;
                } else {
                    Log.e(TAG, "InterstitialAd is null or already displayed. Cannot show ad.");
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.e(TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                // Clears the reference on failure so no earlier ad object is reused.
                mInterstitialAd = null;
            }
        });
    }

    /**
     * The callback must be attached before show() is called, which is why onAdLoaded sets it
     * first.
     */
    private void setInterstitialAdCallback() {
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Ad dismissed fullscreen content.");
                    // Dismissal and show failure both trigger a new load, which then hits the
                    // adDisplayed guard.
                    loadInterstitialAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    Log.e(TAG, "Ad failed to show fullscreen content.");
                    loadInterstitialAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d(TAG, "Ad showed fullscreen content.");
                }
            });
        } else {
            Log.e(TAG, "InterstitialAd is null. Cannot set full screen content callback.");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polling starts on every resume, beginning with an immediate check.
        handler.post(internetCheckRunnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the runnable stops the three-second loop while the screen is in the background
        // and prevents double posting on the next resume.
        handler.removeCallbacks(internetCheckRunnable);
    }

    private void showInternetConnectionDialog() {
        // Keeps the three-second poll from stacking a new dialog on every tick while offline.
        if (internetDialog != null && internetDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_no_internet, null);
        builder.setView(dialogView);

        internetDialog = builder.create();
        // Neither Back nor outside taps close it; it closes when the retry button finds a
        // connection, or when the poll does.
        internetDialog.setCancelable(false);
        internetDialog.setCanceledOnTouchOutside(false);

        View retryButton = dialogView.findViewById(R.id.btn_retry);

        retryButton.setOnClickListener(v -> {
            // Retry checks again right away instead of waiting for the next poll tick.
            if (isInternetConnected()) {
                internetDialog.dismiss();
            } else {
                Toast.makeText(AddPasswordActivity.this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            }
        });

        internetDialog.show();
    }

    /**
     * No connectivity service or no active network both count as offline; a connected active
     * network counts as online.
     */
    private boolean isInternetConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        }
        return false;
    }

    private void loadBannerAd() {
        // The view is looked up here rather than in onCreate, so mAdView stays null when the
        // banner limit skips this method.
        mAdView = findViewById(R.id.adView);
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
        // The banner request carries a fixed list of interest keywords, and the interstitial load
        // is chained right after, so both ads share the same three-creation limit.
        mAdView.loadAd(adRequest);

        loadInterstitialAd();
    }
}
