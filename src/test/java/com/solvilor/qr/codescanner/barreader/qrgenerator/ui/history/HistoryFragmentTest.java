/*
 * Tests the history page inside HomeActivity over rows written through the app's DAO: two scans
 * and one created Wi-Fi code, each with its own time. Database reads and writes run on a worker
 * thread through io, and idle lets background loads and deletes finish and post back before the
 * list is read. shown flattens the adapter's items into raw values with date headers marked, and
 * row turns a value into its laid-out row view for taps. The tests cover the empty-state
 * shortcuts, clearing from Settings, the chips, the filter menu, search, row actions and
 * multi-select deletion.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.app.AppDelegate;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.CreateActions;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.QRCreatedActivity;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home.HomeActivity;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.settings.SettingsActivity;

import app.db.ResultDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** The history page as Home hosts it, over rows stored through the app's own DAO. */
@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
    /**
     * A complete Wi-Fi payload, stored as the created code and used as its expected value in the
     * list.
     */
    private static final String WIFI = "WIFI:S:home;T:WPA;P:secret;;";
    private ResultDao dao;
    private ActivityController<HomeActivity> home;
    private HistoryFragment history;

    @Before
    public void openDatabase() throws Exception {
        // lifecycle 2.3's AndroidViewModelFactory keeps the first Application it was given; each
        // test has its own, so the view models must not see an earlier test's database.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        // Taken after the reset, so the DAO belongs to this test's Application.
        dao = ((AppDelegate) RuntimeEnvironment.getApplication()).getDatabase();
    }

    /** Room refuses the main thread, so the test reads and writes on a worker, as the app does. */
    private static <T> T io(Callable<T> call) throws Exception {
        // Each call gets a new executor; get blocks until the work is done and rethrows any
        // failure wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** Lets the IO-dispatched loads and deletes finish and their results reach the main thread. */
    private static void idle() throws Exception {
        // Fifteen rounds of a 40 ms real sleep and a 20 ms looper idle give background threads
        // about 600 ms to post their results.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(40);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    private int count(String table) throws Exception {
        return io(() -> {
            try (Cursor cursor = dao.database.query("SELECT COUNT(*) FROM " + table, null)) {
                // A COUNT query returns exactly one row, so moveToFirst always lands on the count.
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        });
    }

    /** A Wi-Fi code created at 3000, a text scanned at 2000 and a link scanned at 1000. */
    private void storeRows() throws Exception {
        // The rows are inserted oldest first; the list shows them newest first, so the Wi-Fi code
        // leads, then the text, then the link.
        io(() -> {
            ResultModel link = new ResultModel("https://example.org", null, 0);
            link.setDisplayValue("URI");
            link.setDateInMillis(1000L);
            dao.insertResultAdapter.insert(link);
            ResultModel text = new ResultModel("hello text", null, 0);
            text.setDisplayValue("TEXT");
            text.setDateInMillis(2000L);
            dao.insertResultAdapter.insert(text);
            return dao.insertCreationAdapter.insertAndReturnId(new CreationModel(
                    WIFI, "Home", CreateActions.WIFI, new Date(3000L), false, false, false, null));
        });
    }

    private void openHistory() throws Exception {
        // setup runs Home through create, start and resume before the history tab is tapped.
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.nav_history).performClick();
        // The fragment is found by its container id, and idle lets its first load fill the list.
        history = (HistoryFragment) home.get().getSupportFragmentManager().findFragmentById(R.id.history_fragment);
        idle();
    }

    /** What the list shows now: each row's raw value, or "header" for a date header. */
    private List<String> shown() {
        List<String> values = new ArrayList<>();
        RecyclerView list = history.binding.recyclerView;
        for (Object item : ((app.history.HistoryAdapter) list.getAdapter()).items) {
            // Items mix scan and creation models; a header entry from either becomes "header", so
            // tests can assert where date headers appear.
            if (item instanceof ResultModel) values.add(((ResultModel) item).isHeader() ? "header" : ((ResultModel) item).getRawValues());
            if (item instanceof CreationModel) values.add(((CreationModel) item).isHeader() ? "header" : ((CreationModel) item).getFormattedData());
        }
        return values;
    }

    /** The row that shows this stored value (date headers aside). */
    private View row(String value) {
        // Applies pending list updates first; a value that is not shown gives index -1, and the
        // row lookup then fails.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return history.binding.recyclerView.findViewHolderForAdapterPosition(shown().indexOf(value)).itemView;
    }

    /**
     * Pages are 0 for the scanner, 1 for create and 2 for history, as the shortcut checks show.
     */
    private int pagerPage() {
        return home.get().getBinding().viewPager.getCurrentItem();
    }

    @Test
    public void emptyHistoryShortcutsOpenTheScannerAndCreatePages() throws Exception {
        openHistory();
        assertEquals(2, pagerPage());
        history.binding.chipScan.performClick();
        // With no rows, the Scan chip shows the add shortcut, which moves the pager to the scanner
        // page.
        assertEquals(View.VISIBLE, history.binding.addItems.getVisibility());
        history.binding.addItems.performClick();
        assertEquals(0, pagerPage());
        // A code saved while the scanner page shows is listed on switching to History.
        ResultModel scan = new ResultModel("fresh scan", null, 0);
        scan.setDisplayValue("TEXT");
        // Saved through Home's view model while the scanner page shows.
        home.get().resultViewModel().saveResult(scan);
        idle();
        home.get().findViewById(R.id.nav_history).performClick();
        idle();
        assertTrue(shown().contains("fresh scan"));

        home.get().findViewById(R.id.nav_history).performClick();
        // Only a scan is stored, so the Create filter is empty; the shortcut reappears with the
        // create label and leads to page 1.
        history.binding.chipCreate.performClick();
        assertEquals(home.get().getString(R.string.create_qr), history.binding.addItems.getText().toString());
        history.binding.addItems.performClick();
        assertEquals(1, pagerPage());
    }

    @Test
    public void clearHistoryInSettingsEmptiesBothTablesAndTheHistoryTab() throws Exception {
        storeRows();
        openHistory();
        // Without a search the list carries no date headers, so three entries mean three rows.
        assertEquals(3, shown().size());

        home.get().findViewById(R.id.nav_settings).performClick();
        Intent settingsIntent = shadowOf(home.get()).getNextStartedActivity();
        // Home is paused and stopped while Settings runs and is resumed afterwards, so the checks
        // below cover the history reloading on return.
        home.pause().stop();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get();
        settings.findViewById(R.id.ly_delete_history).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_history).performClick();
        idle();
        assertEquals(0, count("scan_result_table"));
        assertEquals(0, count("creation_result_table"));

        home.start().resume();
        idle();
        assertTrue(shown().isEmpty());
        assertEquals(View.VISIBLE, history.binding.noHistoryTxt.getVisibility());
    }

    @Test
    public void listsFiltersAndSearchesTheStoredRows() throws Exception {
        storeRows();
        openHistory();
        assertEquals(List.of(WIFI, "hello text", "https://example.org"), shown());
        // The Scan chip keeps only the two scans and the Create chip only the Wi-Fi code, each
        // still newest first.
        history.binding.chipScan.performClick();
        assertEquals(List.of("hello text", "https://example.org"), shown());
        history.binding.chipCreate.performClick();
        assertEquals(List.of(WIFI), shown());
        history.binding.chipAll.performClick();

        // Filter menu: position 5 is Wi-Fi, position 0 all history again.
        history.binding.filterRight.performClick();
        // performItemClick picks a menu row by its position without a real touch.
        history.popupWindow.performItemClick(5);
        idle();
        assertEquals(List.of(WIFI), shown());
        history.binding.filterRight.performClick();
        history.popupWindow.performItemClick(0);
        idle();
        assertEquals(3, shown().size());

        history.binding.etSearch.setText("HELLO");
        // Search ignores case, so HELLO matches "hello text", and the result is grouped under a
        // date header.
        assertEquals(List.of("header", "hello text"), shown());
        // A tap on the clear icon at the field's end empties the search.
        android.widget.EditText search = history.binding.etSearch;
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP at x equal to right minus 1 lands at the field's end edge, where the clear
        // icon sits.
        search.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, search.getRight() - 1, 1, 0));
        assertEquals("", search.getText().toString());
        // containsAll is used because the restored list may include headers.
        assertTrue(shown().containsAll(List.of(WIFI, "hello text", "https://example.org")));
    }

    @Test
    public void rowsOpenStarShareAndDelete() throws Exception {
        storeRows();
        openHistory();
        // Open: a scan opens its result screen, a created code its created-code screen.
        row("https://example.org").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ScanResultActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        // Under Robolectric this moves the simulated clock 600 ms, so the second row tap comes
        // well after the first.
        SystemClock.sleep(600);
        row(WIFI).performClick();
        ShadowLooper.idleMainLooper();
        Intent created = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(QRCreatedActivity.class.getName(), created.getComponent().getClassName());

        // Star: the flag is stored.
        row("https://example.org").findViewById(R.id.history_favoriteID).performClick();
        idle();
        // The star is read back from the database by raw value, not from the row view.
        assertTrue(io(() -> dao.LoadByRawValues("https://example.org").getIsfavorite()));

        // Row menu: share sends the scanned text, delete removes the row after the dialog.
        row("hello text").findViewById(R.id.iv_result_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's click listener is called directly with the menu item, so no popup row is
        // tapped.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.history_share_menu));
        Intent chooser = shadowOf(home.get()).getNextStartedActivity();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("hello text", shared.getStringExtra(Intent.EXTRA_TEXT));

        row("hello text").findViewById(R.id.iv_result_menu).performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.history_delete_menu));
        // Delete takes effect only after the dialog's confirm view is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_history).performClick();
        idle();
        assertEquals(null, io(() -> dao.LoadByRawValues("hello text")));
        assertFalse(shown().contains("hello text"));
        assertTrue(shown().containsAll(List.of(WIFI, "https://example.org")));
    }

    @Test
    public void multiSelectDeletesExactlyTheChosenRows() throws Exception {
        storeRows();
        openHistory();
        row(WIFI).performLongClick();
        // Long-pressing two rows enters selection mode and shows the selection bar with a count of
        // 2.
        row("https://example.org").performLongClick();
        assertEquals(View.VISIBLE, history.binding.select.getVisibility());
        assertEquals("2 " + home.get().getString(R.string.selected), history.binding.tvSelectionCount.getText().toString());

        history.binding.ivDeleteSelection.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_delete_history).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Exactly the two chosen rows are gone: one scan stays, and the creation table is empty.
        assertEquals(1, count("scan_result_table"));
        assertEquals(0, count("creation_result_table"));
        assertEquals("hello text", io(() -> dao.LoadByRawValues("hello text")).getRawValues());
        // An extra 500 ms idle and another idle let the list refresh after the delete.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        idle();
        assertEquals(List.of("hello text"), shown());
    }
}
