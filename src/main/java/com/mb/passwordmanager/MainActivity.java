/*
 * Shows the entries whose deleted flag is false in a RecyclerView and opens the details, add and
 * trash screens. The adapter is built once in onCreate with an empty list. Each onResume starts a
 * LoadPasswordsTask that queries the Room DAO on a background thread and hands the result to the
 * adapter on the main thread, so changes made on other screens appear when the user comes back. A
 * row tap passes the entry's id to the details screen.
 */
package com.mb.passwordmanager;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mb.passwordmanager.database.PasswordDatabase;
import com.mb.passwordmanager.models.Password;

import java.util.List;

/** The launcher screen: lists the entries outside the trash and opens the other screens. */
public class MainActivity extends AppCompatActivity {
    /**
     * Created in onCreate and filled only by LoadPasswordsTask.onPostExecute, so it must exist
     * before the first onResume runs.
     */
    private PasswordAdapter passwordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.home_page_title));
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The false argument makes this a non-trash adapter: rows get a tap handler but no
        // long-press menu, so the restore and delete callbacks below are never reached.
        passwordAdapter = new PasswordAdapter(new PasswordAdapter.OnPasswordClickListener() {
            @Override
            public void onPasswordClick(Password password) {
                Intent intent = new Intent(MainActivity.this, PasswordDetailActivity.class);
                // Only the primary key travels under the "id" extra; PasswordDetailActivityTest
                // opens the details screen with the same key and sees the entry loaded from it.
                intent.putExtra("id", password.getId());
                startActivity(intent);
            }

            @Override
            public void onRestoreClick(Password password) {
                // Only the trash offers restore.
            }

            @Override
            public void onDeletePermanentlyClick(Password password) {
                // Only the trash offers deleting for good.
            }
        }, false);
        recyclerView.setAdapter(passwordAdapter);

        findViewById(R.id.fab).setOnClickListener(v -> startActivity(new Intent(this, AddPasswordActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each return, so that entries added, edited, trashed or restored meanwhile show.
        new LoadPasswordsTask().execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_trash) {
            startActivity(new Intent(this, TrashActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Room rejects queries on the main thread, so the read runs in doInBackground and the adapter
     * is touched only in onPostExecute, which runs on the main thread.
     */
    private class LoadPasswordsTask extends AsyncTask<Void, Void, List<Password>> {
        @Override
        protected List<Password> doInBackground(Void... voids) {
            return PasswordDatabase.getDatabase(getApplicationContext())
                    .passwordDao()
                    .getActivePasswords();
        }

        @Override
        protected void onPostExecute(List<Password> passwords) {
            passwordAdapter.setPasswords(passwords);
        }
    }
}
