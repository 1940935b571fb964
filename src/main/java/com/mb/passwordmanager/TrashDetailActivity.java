/*
 * Shows the stored fields of one trashed password, looked up by the int "id" extra that
 * TrashActivity sets. The lookup runs in LoadPasswordDetailsTask; when it returns, the views are
 * filled and updatePasswordVisibility applies the state held in isPasswordVisible. That flag
 * starts false, so the password arrives masked. Tapping the username or website copies its text to
 * the clipboard, while the password is copied only when unmasked. Like the trash list, this screen
 * checks connectivity every three seconds while resumed and requests a banner ad only on its first
 * three creations in the process.
 */
package com.mb.passwordmanager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mb.passwordmanager.database.PasswordDatabase;
import com.mb.passwordmanager.models.Password;

public class TrashDetailActivity extends AppCompatActivity {
    private TextView titleTextView, accountTextView, usernameTextView, passwordTextView, websiteTextView, notesTextView;
    private ImageView showPasswordButton;
    /**
     * The only record of masking. togglePasswordVisibility flips it, and updatePasswordVisibility
     * only applies it.
     */
    private boolean isPasswordVisible = false;
    private Toolbar toolbar;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private boolean adDisplayed = false;
    /**
     * Static and separate from TrashActivity's counter, so each screen loads ads on its own first
     * three creations in the process.
     */
    private static int adDisplayCount = 0; // Để theo dõi số lần quảng cáo đã hiển thị

    private final Handler handler = new Handler();
    private AlertDialog internetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trash_detail);

        // Display the banner ad only a few times
        if (adDisplayCount < 3) {
            // Creations one to three load the ad. Later creations leave the AdView without a
            // request.
            loadBannerAd();
            adDisplayCount++;
        }

        // Set up the Toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.trash_details_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        titleTextView = findViewById(R.id.titleTextView);
        accountTextView = findViewById(R.id.accountTextView);
        usernameTextView = findViewById(R.id.usernameTextView);
        passwordTextView = findViewById(R.id.passwordTextView);
        websiteTextView = findViewById(R.id.websiteTextView);
        notesTextView = findViewById(R.id.notesTextView);
        showPasswordButton = findViewById(R.id.showPasswordButton);

        // Without the extra no query runs, and the views keep their layout text.
        if (getIntent() != null && getIntent().hasExtra("id")) {
            // getIntExtra returns -1 when the value under "id" is not an int, and that -1 is still
            // passed to the lookup.
            int passwordId = getIntent().getIntExtra("id", -1);
            loadPasswordDetails(passwordId);
        }

        // The copy listener set here on passwordTextView is replaced below, because a view holds a
        // single click listener. Only username and website keep plain copy-on-tap.
        setCopyOnClick(usernameTextView);
        setCopyOnClick(passwordTextView);
        setCopyOnClick(websiteTextView);

        showPasswordButton.setOnClickListener(v -> togglePasswordVisibility());

        // While the password is masked, a tap only shows a message, so hidden text is never copied
        // without the user seeing it.
        passwordTextView.setOnClickListener(v -> {
            if (isPasswordVisible) {
                copyToClipboard(passwordTextView);
            } else {
                Toast.makeText(this, getString(R.string.password_hidden_message), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadPasswordDetails(int passwordId) {
        new LoadPasswordDetailsTask().execute(passwordId);
    }

    private void setCopyOnClick(TextView textView) {
        textView.setOnClickListener(v -> copyToClipboard(textView));
    }

    private void copyToClipboard(TextView textView) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // getText returns the underlying text, not the masking dots, so the clipboard receives the
        // real value whatever the view displays.
        ClipData clip = ClipData.newPlainText("label", textView.getText().toString());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, getString(R.string.text_copied_to_clipboard), Toast.LENGTH_SHORT).show();
    }

    /**
     * Applies the opposite of the current state and then flips the flag. For example, starting
     * from false, it removes the mask, shows the on icon and leaves the flag true.
     */
    private void togglePasswordVisibility() {
        if (isPasswordVisible) {
            passwordTextView.setTransformationMethod(new PasswordTransformationMethod());
            showPasswordButton.setImageResource(R.drawable.ic_visibility_off); // Change to off icon
        } else {
            passwordTextView.setTransformationMethod(null);
            showPasswordButton.setImageResource(R.drawable.ic_visibility_on); // Change to on icon
        }
        isPasswordVisible = !isPasswordVisible;
    }

    /**
     * Applies the current state without changing it. It is used after loading so that the mask and
     * icon match the flag.
     */
    private void updatePasswordVisibility() {
        if (isPasswordVisible) {
            passwordTextView.setTransformationMethod(null);
            showPasswordButton.setImageResource(R.drawable.ic_visibility_on); // Change to on icon
        } else {
            passwordTextView.setTransformationMethod(new PasswordTransformationMethod());
            showPasswordButton.setImageResource(R.drawable.ic_visibility_off); // Change to off icon
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posts at once so the first check runs at resume time. The runnable then keeps
        // rescheduling itself.
        handler.post(internetCheckRunnable); // Bắt đầu kiểm tra kết nối
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the reposting loop so no dialog is shown while the screen is not in front.
        handler.removeCallbacks(internetCheckRunnable); // Dừng kiểm tra kết nối
    }

    @Override
    protected void onDestroy() {
        // Dismisses before super.onDestroy so a dialog that is still showing does not outlive the
        // activity's window.
        if (internetDialog != null && internetDialog.isShowing()) {
            internetDialog.dismiss();
        }
        super.onDestroy();
    }

    private final Runnable internetCheckRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isInternetConnected()) {
                showInternetConnectionDialog();
            } else if (internetDialog != null && internetDialog.isShowing()) {
                internetDialog.dismiss();
            }
            // Reposting in both branches keeps the check running until onPause removes it.
            handler.postDelayed(this, 3000); // Kiểm tra lại sau 3 giây
        }
    };

    private void showInternetConnectionDialog() {
        if (internetDialog != null && internetDialog.isShowing()) {
            return; // Dialog đã hiển thị, không cần hiển thị lại
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_no_internet, null);
        builder.setView(view);
        internetDialog = builder.create();
        // Back presses and outside touches cannot close it. Only retry with a connection, or a
        // later successful poll, dismisses it.
        internetDialog.setCancelable(false);
        internetDialog.setCanceledOnTouchOutside(false); // Ngăn tắt khi nhấn ra ngoài
        // The lambda reads the field when clicked, which refers to this dialog because a new one
        // is created only when none is showing.
        view.findViewById(R.id.btn_retry).setOnClickListener(v -> {
            if (isInternetConnected()) {
                internetDialog.dismiss();
            } else {
                Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            }
        });
        internetDialog.show();
    }

    private boolean isInternetConnected() {
        // Counts a missing service, no active network, or an active network that is not connected
        // as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        }
        return false;
    }

    // Phương thức để tải quảng cáo banner
    private void loadBannerAd() {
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
        mAdView.loadAd(adRequest);
    }

    /**
     * Runs the id lookup off the main thread and fills the views on it. A null result leaves every
     * view untouched.
     */
    private class LoadPasswordDetailsTask extends AsyncTask<Integer, Void, Password> {
        @Override
        protected Password doInBackground(Integer... params) {
            return PasswordDatabase.getDatabase(getApplicationContext())
                    .passwordDao()
                    .getPasswordById(params[0]);
        }

        @Override
        protected void onPostExecute(Password password) {
            if (password != null) {
                titleTextView.setText(password.getTitle());
                accountTextView.setText(password.getAccount());
                usernameTextView.setText(password.getUsername());
                passwordTextView.setText(password.getPassword());
                websiteTextView.setText(password.getWebsite());
                notesTextView.setText(password.getNotes());

                // Reapplies the mask and icon for the current flag after the new text is set, so
                // the password shows according to isPasswordVisible.
                updatePasswordVisibility();
            }
        }
    }
}
