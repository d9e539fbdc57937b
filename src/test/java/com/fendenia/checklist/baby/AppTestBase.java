package com.fendenia.checklist.baby;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingManager;
import app.data.Converters;
import app.data.InsertNoteTask;
import app.data.ItemRepository;
import app.data.LoadNoteByIdQuery;
import app.executor.AppContainer;
import app.model.Checklist;
import app.model.ChecklistItem;
import app.prefs.AppPreferences;

import c.a.a.a.d_2;

import com.fendenia.checklist.baby.activities.LaunchActivity;
import com.fendenia.checklist.baby.activities.MainActivity;
import com.fendenia.checklist.baby.database.AppRoomDatabase;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomappbar.BottomAppBar;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user does and waits for its background work; each test starts from a
 * fresh install (the app's singletons and the stand-ins' test settings are cleared).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public abstract class AppTestBase {

    public App app;
    /**
     * Each controller is kept so that leave can drive the lifecycle of the same activity.
     */
    public final Map<Activity, ActivityController<?>> screens = new HashMap<>();

    @Before
    public void freshInstall() throws Exception {
        // Lifecycle keeps the first Application it saw for every later view model; a device has
        // only one, each test here a new one.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // With null here, the next ViewModelProvider call builds a factory for this test's App.
        factory.set(null, null);
        // Cleared so App builds new singletons and a new database for this test.
        AppPreferences.instance = null;
        ItemRepository.instance = null;
        AppContainer.instance = null;
        AppRoomDatabase.instance = null;
        BillingManager.instance = null;
        ConsentInformation.instance = null;
        // These consent choices apply to every test; a test that needs others sets them after
        // this.
        ConsentForm.choice = ConsentStatus.NON_PERSONALIZED;
        ConsentForm.choiceAdFree = false;
        MobileAds.initialized = false;
        d_2.purchases.clear();
        d_2.products.clear();
        app = (App) RuntimeEnvironment.getApplication();
    }

    @After
    public void closeDatabase() {
        // instance is still null if the test never opened the database.
        if (AppRoomDatabase.instance != null) AppRoomDatabase.instance.close();
    }

    public ConsentInformation consent() {
        return ConsentInformation.getInstance(app);
    }

    public void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only going offline is done here; true leaves the default networks as they are.
        if (!online) shadowOf(manager).clearAllNetworks();
    }

    /**
     * Starts the launcher activity, as Android does.
     */
    public LaunchActivity launch() {
        // setup runs the whole start-up lifecycle, and settle then lets the launch screen's
        // background work finish.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        settle();
        return launch;
    }

    /**
     * Starts the app and follows it to the main screen.
     */
    public MainActivity startApp() {
        return (MainActivity) follow(launch());
    }

    /**
     * Starts the screen that the given one opened last.
     */
    public Activity follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen was opened", intent != null);
        return start(intent);
    }

    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
            // Kept so that leave can pause and stop this activity later.
            screens.put(controller.get(), controller);
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Leaves the screen as Back or Home does.
     */
    public void leave(Activity activity) {
        // Only activities started through start can be left; any other is not in screens.
        screens.get(activity).pause().stop();
        settle();
    }

    /**
     * Lets the app's executor, Room's query threads and the main looper run until they are quiet.
     */
    public void settle() {
        // Each of the eight rounds waits up to 5 s for an empty task on the executor, sleeps 15 ms
        // for Room's threads, then runs the main looper. Work the looper queues is picked up in
        // the next round.
        for (int i = 0; i < 8; i++) {
            try {
                // executors is null until App has built them.
                if (app.executors != null) {
                    app.executors.executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
                }
                Thread.sleep(15);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Waits, letting the app run, until the condition holds.
     */
    public void waitFor(String what, Callable<Boolean> condition) {
        try {
            // At most 200 settle rounds of eight 15 ms sleeps each, so at least 24 s pass before
            // the timeout.
            for (int i = 0; i < 200; i++) {
                if (condition.call()) return;
                settle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * Runs a query of the data layer on the app's executor, as the app does.
     */
    public <T> T query(Callable<T> query) {
        try {
            // Room queries must run off the main thread; the 5 s limit turns a hang into a
            // failure.
            return app.executors.executor.submit(query).get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Saves a checklist as the app does, on its executor.
     */
    public Checklist saveNote(String title, ChecklistItem... items) {
        Date now = new Date();
        // Created and modified share one time. The items are copied into a new ArrayList because
        // Arrays.asList gives a fixed-size list.
        final Checklist note = new Checklist(Converters.newId("note"), title, now, now,
                new ArrayList<>(Arrays.asList(items)));
        query(() -> {
            // run is called on the executor thread, so the insert is done when query returns.
            new InsertNoteTask((ItemRepository) app.getItemSource(), note).run();
            return null;
        });
        return note;
    }

    public Checklist loadNote(String id) {
        return (Checklist) query(new LoadNoteByIdQuery((ItemRepository) app.getItemSource(), id));
    }

    /**
     * Clicks the view that shows the text, or its nearest clickable parent.
     */
    public static void clickText(View root, String text) {
        View view = findText(root, text);
        assertTrue("no view shows " + text, view != null);
        while (!view.isClickable()) view = (View) view.getParent();
        click(view);
    }

    public static View findText(View root, String text) {
        // Hidden views never match, so the first shown match in depth-first order is returned.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Presses the handle, moves it over the row at the target position and lets go.
     */
    public void drag(RecyclerView list, View handle, int toPosition) {
        int[] listAt = new int[2];
        int[] handleAt = new int[2];
        int[] targetAt = new int[2];
        list.getLocationInWindow(listAt);
        handle.getLocationInWindow(handleAt);
        // The target row must be laid out; findViewHolderForAdapterPosition returns null for a row
        // that is not.
        View target = list.findViewHolderForAdapterPosition(toPosition).itemView;
        target.getLocationInWindow(targetAt);
        // Coordinates are relative to the list, as its touch events expect; x is the handle's
        // centre.
        float x = handleAt[0] - listAt[0] + handle.getWidth() / 2f;
        float fromY = handleAt[1] - listAt[1] + handle.getHeight() / 2f;
        // Past the middle of the target row, so the dragged row passes it.
        float targetTop = targetAt[1] - listAt[1];
        // Moving down ends at 90% of the target's height, moving up at 10%. E.g. with top 200 and
        // height 56, down gives 250.4 and up gives 205.6.
        float toY = targetTop + target.getHeight() * (fromY < targetTop ? 0.9f : 0.1f);
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, fromY, 0));
        // Ten moves 20 ms apart, with the looper run after each, so the helper sees a steady drag.
        // The release comes at 300 ms.
        for (int step = 1; step <= 10; step++) {
            float y = fromY + (toY - fromY) * step / 10f;
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, MotionEvent.ACTION_MOVE, x, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 300, MotionEvent.ACTION_UP, x, toY, 0));
        settle();
    }

    /**
     * Opens the main screen's bottom sheet with the bar's navigation button.
     */
    public static DialogFragment bottomSheet(MainActivity main) {
        BottomAppBar bar = main.findViewById(R.id.bottom_app_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // The navigation button is an ImageButton child of the bar; every one found is
            // clicked.
            if (bar.getChildAt(i) instanceof ImageButton) click(bar.getChildAt(i));
        }
        return dialog(main, "TAG_MAIN_MENU");
    }

    public static void click(View view) {
        // A hidden view fails the test rather than taking a click a user could not make.
        assertTrue("not shown: " + view, view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static DialogFragment dialog(FragmentActivity activity, String tag) {
        // show commits its transaction later, so the looper is run and pending transactions are
        // executed before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().executePendingTransactions();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
