package com.mb.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mb.passwordmanager.database.PasswordDao;
import com.mb.passwordmanager.database.PasswordDatabase;
import com.mb.passwordmanager.models.Password;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** What the screen tests share: a fresh database, the background thread Room asks for, and the app's dialogs. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    private static final ExecutorService DATABASE_THREAD = Executors.newSingleThreadExecutor();

    protected final Context context = RuntimeEnvironment.getApplication();

    /** Each test gets its own database: the shared instance of the last test is closed and dropped. */
    @Before
    public void freshDatabase() throws Exception {
        Field instance = PasswordDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        PasswordDatabase database = (PasswordDatabase) instance.get(null);
        if (database != null) {
            database.close();
        }
        instance.set(null, null);
    }

    /** The screens count their banners per process: each test starts as a new process would. */
    @Before
    public void noBannerCountedYet() throws Exception {
        for (Class<?> screen : new Class<?>[] {AddPasswordActivity.class, PasswordDetailActivity.class, TrashActivity.class, TrashDetailActivity.class}) {
            Field count = screen.getDeclaredField("adDisplayCount");
            count.setAccessible(true);
            count.set(null, 0);
        }
    }

    /** Room refuses the main thread, as the screens' AsyncTasks do not use it either. */
    protected static <T> T inBackground(Callable<T> work) throws Exception {
        return DATABASE_THREAD.submit(work).get();
    }

    protected PasswordDao dao() {
        return PasswordDatabase.getDatabase(context).passwordDao();
    }

    /** Stores an entry; ids count up from 1 in each test's database. */
    protected void store(String title, String username, String password, String website, boolean deleted) throws Exception {
        Password entry = new Password();
        entry.setTitle(title);
        entry.setAccount(title + " account");
        entry.setUsername(username);
        entry.setPassword(password);
        entry.setWebsite(website);
        entry.setNotes(title + " notes");
        entry.setDeleted(deleted);
        inBackground(() -> {
            dao().insert(entry);
            return null;
        });
    }

    protected Password stored(int id) throws Exception {
        return inBackground(() -> dao().getPasswordById(id));
    }

    /** Runs the main looper until the screens' background work has answered. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Lays the list out on a phone-sized screen and gives the row at that position. */
    protected static View rowOf(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 480);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps one of an AlertDialog's buttons; the dialog hands the tap on through the main looper. */
    protected static void press(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static CharSequence textOf(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText();
    }

    protected String string(int id) {
        return context.getString(id);
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected String clipboardText() {
        ClipData clip = ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        return clip == null ? null : clip.getItemAt(0).getText().toString();
    }

    protected void setOnline(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * The offline warning each screen carries: shown by the periodic check, closed neither by Back nor by an
     * outside tap, Retry answers no_internet_connection while offline and closes it online, and the check
     * closes it when the network returns.
     */
    protected void checkOfflineWarning(Class<? extends Activity> screen, Intent intent) {
        setOnline(false);
        Robolectric.buildActivity(screen, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog warning = latestDialog();
        assertTrue(warning.isShowing());
        assertFalse(shadowOf(warning).isCancelable());
        assertFalse(shadowOf(warning).isCancelableOnTouchOutside());
        warning.onBackPressed();
        assertTrue(warning.isShowing());

        warning.findViewById(R.id.btn_retry).performClick();
        assertEquals(string(R.string.no_internet_connection), latestToast());
        assertTrue(warning.isShowing());
        setOnline(true);
        warning.findViewById(R.id.btn_retry).performClick();
        assertFalse(warning.isShowing());

        setOnline(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog again = latestDialog();
        assertTrue(again.isShowing());
        setOnline(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(again.isShowing());
    }
}
