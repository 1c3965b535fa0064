/*
 * Shared helpers for the screen tests. Before each test the DatabaseAccess singleton is cleared,
 * so every test starts from an empty database. The helpers save and read dates directly, start the
 * launcher activity, follow each intent an activity starts to the next screen, click menu items
 * and rows, and read the list once its filter has finished. Each database helper opens and closes
 * its own connection.
 */
package com.prisania.ghinhngy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app as the launcher does and walks its screens as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    @Before
    public void freshInstall() throws Exception {
        // DatabaseAccess keeps the first context it gets for the whole process; each test is a new install.
        Field instance = DatabaseAccess.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The null receiver works only because instance is static, and the next getInstance then
        // builds a fresh object.
        instance.set(null, null);
        // Starting an activity that the manifest does not declare now throws, so a screen missing
        // from the manifest fails the test.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    static void save(String title, String note, int day, int month, boolean lunar) {
        DatabaseAccess db = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication());
        db.open();
        db.SaveNgay(title, note, day, month, lunar);
        db.close();
    }

    static List<String> stored() {
        DatabaseAccess db = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication());
        db.open();
        List<String> rows = new ArrayList<>();
        for (_ngay row : db.getAllNgay()) {
            // Each entry is the row's toString, a space and its note, for example "Tết: 1/1 Âm
            // lịch Mùng một". An empty note leaves a trailing space.
            rows.add(row + " " + row.getngay_ghi_chu());
        }
        db.close();
        return rows;
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws Exception {
        // The class comes from the intent's component, and the cast to T is unchecked, so a screen
        // of the wrong type fails with ClassCastException where the result is assigned.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume to a visible state.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static MyPoetView launch() throws Exception {
        // The package manager builds this intent from the activity that the manifest marks as
        // MAIN/LAUNCHER.
        return start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.prisania.ghinhngy"));
    }

    /** The screen that the given one started last. */
    static <T extends Activity> T next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns. If nothing was started it gives
        // null, and start then throws NullPointerException.
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Saves two dates, starts the app and taps the row at the given position of its list. */
    static MyPoetViewDetail openDetail(int position) throws Exception {
        save("Tết", "Mùng một", 1, 1, true);
        save("Quốc khánh", "Nghỉ lễ", 2, 9, false);
        MyPoetView list = launch();
        clickRow(list, position);
        return next(list);
    }

    static void clickMenu(Activity screen, int id) {
        // A PopupMenu supplies an empty Menu for onCreateOptionsMenu to fill. If id is not in that
        // menu, findItem gives null.
        Menu menu = new PopupMenu(screen, null).getMenu();
        screen.onCreateOptionsMenu(menu);
        screen.onOptionsItemSelected(menu.findItem(id));
    }

    static void clickRow(MyPoetView list, int position) {
        ListView view = list.findViewById(R.id.listView);
        // The row's click listener receives null as its view, and the row id comes from the
        // adapter.
        view.performItemClick(null, position, view.getItemIdAtPosition(position));
    }

    /** The rows that the list shows, once the adapter's filter has run on its own thread. */
    static List<String> rows(MyPoetView list) {
        // The filter's work runs on another looper, and its result is posted back to the main
        // looper, so both must be idled in this order.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        ListView view = list.findViewById(R.id.listView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < view.getCount(); i++) {
            // Each row is its item's toString, or "null" for a null item.
            rows.add(String.valueOf(view.getItemAtPosition(i)));
        }
        return rows;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
