/*
 * Lists passwords whose deleted flag is set and lets the user open, restore, permanently delete,
 * or purge all of them. Every database call runs in an AsyncTask whose onPostExecute runs on the
 * UI thread and calls loadDeletedPasswords again, so the adapter and the empty-state layout are
 * rebuilt from the database after each change. Tapping a row opens TrashDetailActivity with the
 * row id under the "id" extra. While the activity is resumed, a runnable on the main-thread
 * handler checks connectivity every three seconds and shows a blocking dialog when offline. A
 * banner ad is requested only for the first three creations of this screen in the process.
 */
package com.mb.passwordmanager;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mb.passwordmanager.database.PasswordDatabase;
import com.mb.passwordmanager.models.Password;

import java.util.List;

public class TrashActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private PasswordAdapter passwordAdapter;
    /**
     * Layout shown in place of the list when the trash query returns an empty list, and hidden
     * when it returns rows.
     */
    private LinearLayout emptyTextView;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private boolean adDisplayed = false;
    /**
     * Static, so the count lasts across instances of this activity for the life of the process and
     * is kept apart from TrashDetailActivity's own counter. A configuration change that recreates
     * the activity also increments it.
     */
    private static int adDisplayCount = 0; // To track how many times the ad has been displayed

    /**
     * Built with the no-argument constructor on the thread that constructs the activity, so the
     * connectivity runnable runs on the main thread, where it may show and dismiss dialogs.
     */
    private final Handler handler = new Handler();
    /**
     * Holds the current no-connection dialog so that polling, retry and onDestroy can check
     * isShowing and dismiss it. It stays null until the first offline check.
     */
    private AlertDialog internetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trash);

        // Display the banner ad only a few times
        if (adDisplayCount < 3) {
            // The first three calls to onCreate load the ad and raise the counter to 3. From the
            // fourth call on, the AdView stays in the layout without any request.
            loadBannerAd();
            adDisplayCount++;
        }

        // Set up the Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.trash_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        recyclerView = findViewById(R.id.recyclerViewTrash);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyTextView = findViewById(R.id.emptyTextView);

        // The listener sends row taps to the detail screen and sends the two row buttons to
        // restore and to permanent delete.
        passwordAdapter = new PasswordAdapter(new PasswordAdapter.OnPasswordClickListener() {
            @Override
            public void onPasswordClick(Password password) {
                Intent intent = new Intent(TrashActivity.this, TrashDetailActivity.class);
                // The detail screen reads this int under the same "id" key and looks the row up by
                // it.
                intent.putExtra("id", password.getId());
                startActivity(intent);
            }

            @Override
            public void onRestoreClick(Password password) {
                restorePassword(password);
            }

            @Override
            public void onDeletePermanentlyClick(Password password) {
                deletePasswordPermanently(password);
            }
        }, true);

        recyclerView.setAdapter(passwordAdapter);

        // First load of the list. Later loads are triggered by each mutating task when it
        // finishes.
        loadDeletedPasswords();
    }

    private void loadDeletedPasswords() {
        new LoadDeletedPasswordsTask().execute();
    }

    private void restorePassword(Password password) {
        // Clears the flag on the adapter's own object before the write, so the update stores the
        // row as not deleted. The reload that follows then drops the row from this list.
        password.setDeleted(false);
        new UpdatePasswordTask().execute(password);
    }

    private void deletePasswordPermanently(Password password) {
        // Removes the row from the database instead of flagging it. The list refreshes when the
        // task completes.
        new DeletePasswordPermanentlyTask().execute(password);
    }

    private void emptyTrash() {
        // Nothing is deleted until the positive button is pressed. The negative button only closes
        // the dialog.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.empty_trash_title))
                .setMessage(getString(R.string.empty_trash_message))
                .setPositiveButton(getString(R.string.confirm_button_trash), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        new EmptyTrashTask().execute();
                    }
                })
                .setNegativeButton(getString(R.string.cancel_button_trash), null)
                .show();
    }

    private void showNoteDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.note_title))
                .setMessage(getString(R.string.note_message_delet))
                .setPositiveButton(getString(R.string.ok_button), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Do nothing
                    }
                })
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_trash, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_empty_trash) {
            emptyTrash();
            return true;
        } else if (item.getItemId() == R.id.action_note_trash) {
            showNoteDialog();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posts at once so the first check runs at resume time. The runnable then reschedules
        // itself.
        handler.post(internetCheckRunnable); // Bắt đầu kiểm tra kết nối
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Without this removal the loop would keep reposting itself and could show dialogs over a
        // screen that is no longer in front.
        handler.removeCallbacks(internetCheckRunnable); // Dừng kiểm tra kết nối
    }

    @Override
    protected void onDestroy() {
        // Dismisses before super.onDestroy so a dialog that is still showing is not left attached
        // to a destroyed activity.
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
            // Reposting at the end of every run, in both branches, keeps the loop alive until
            // onPause removes it.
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
        // Not cancelable, so back presses and outside touches cannot close it. It closes only from
        // retry when a connection exists, or from the next poll that finds one.
        internetDialog.setCancelable(false);
        internetDialog.setCanceledOnTouchOutside(false); // Ngăn tắt khi nhấn ra ngoài
        // The lambda reads the field at click time. That is this dialog, since a new one is built
        // only when none is showing.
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
        // Returns false when the service is unavailable or there is no active network. A network
        // that exists but is not connected also counts as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        }
        return false;
    }

    // Method to load banner ad
    private void loadBannerAd() {
        mAdView = findViewById(R.id.adView);
        // The keywords go with the request as targeting hints. A new request is built on each
        // call.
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
     * Runs the trash query off the main thread and applies the result on it. A null result leaves
     * the adapter and the empty-state layout as they were.
     */
    private class LoadDeletedPasswordsTask extends AsyncTask<Void, Void, List<Password>> {
        @Override
        protected List<Password> doInBackground(Void... voids) {
            return PasswordDatabase.getDatabase(getApplicationContext())
                    .passwordDao()
                    .getDeletedPasswords();
        }

        @Override
        protected void onPostExecute(List<Password> passwords) {
            if (passwords != null) {
                passwordAdapter.setPasswords(passwords);
                // An empty list shows the empty-state layout, and any rows hide it. The adapter is
                // updated first in both cases.
                if (passwords.isEmpty()) {
                    emptyTextView.setVisibility(View.VISIBLE);
                } else {
                    emptyTextView.setVisibility(View.GONE);
                }
                Log.d("TrashActivity", "Passwords set in adapter: " + passwords.size());
            }
        }
    }

    private class UpdatePasswordTask extends AsyncTask<Password, Void, Void> {
        @Override
        protected Void doInBackground(Password... passwords) {
            // Only the first argument is written. restorePassword passes exactly one.
            PasswordDatabase.getDatabase(getApplicationContext())
                    .passwordDao()
                    .update(passwords[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Reloads so the restored row leaves the trash list.
            loadDeletedPasswords();
        }
    }

    private class DeletePasswordPermanentlyTask extends AsyncTask<Password, Void, Void> {
        @Override
        protected Void doInBackground(Password... passwords) {
            PasswordDatabase.getDatabase(getApplicationContext())
                    .passwordDao()
                    .delete(passwords[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Reloads so the removed row disappears from the list.
            loadDeletedPasswords();
        }
    }

    private class EmptyTrashTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // Deletes every row whose deleted flag is set, in a single DAO call.
            PasswordDatabase.getDatabase(getApplicationContext())
                    .passwordDao()
                    .deleteAllDeletedPasswords();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            loadDeletedPasswords();
            // The success dialog is shown whenever the deletion returns, however many rows it
            // removed. The reload alongside it shows the empty-state layout once the query comes
            // back empty.
            new AlertDialog.Builder(TrashActivity.this)
                    .setMessage(getString(R.string.trash_empty_success_message))
                    .setPositiveButton(getString(R.string.ok_button), null)
                    .show();
        }
    }
}
