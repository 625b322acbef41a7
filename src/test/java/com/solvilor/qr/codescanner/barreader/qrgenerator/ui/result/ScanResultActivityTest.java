/*
 * Tests how ScanResultActivity handles scans: each result type opened with the network up and
 * down, notes, favourites and row deletion. Rows are written and read through the Room DAO on a
 * worker thread by io, and the screen is opened through CommonUtils.openScanResult with the
 * firstTime and fromBatch flags that the app passes. await, which ProductLookupTest also uses,
 * polls for the work the screen finishes in the background.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;

import app.ads.util.CommonUtils;
import app.callbacks2.ResultViewModel;
import app.db.ResultDao;
import androidx.lifecycle.ViewModelProvider;
import lookup.LookupServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class ScanResultActivityTest {
    private Application app;
    private ResultDao dao;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Lifecycle's view model factory keeps the first test's Application in a static; each
        // test starts with its own, so the screen's view model and DAO share one database.
        java.lang.reflect.Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        // The DAO comes out of a ResultViewModel built by a factory made for this test's app, so
        // the rows written here are the ones the screen reads.
        dao = ResultViewModel.getDatabase(ViewModelProvider.AndroidViewModelFactory.getInstance(app).create(ResultViewModel.class));
        LookupServer.pointSettings(app);
    }

    /**
     * The caller activity starts the intent, and ScanResultActivity is built from exactly that
     * intent; the model's fields are passed as they are.
     */
    private ScanResultActivity open(ResultModel model, boolean firstTime, boolean fromBatch) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CommonUtils.openScanResult(caller, model, firstTime, fromBatch);
        ScanResultActivity activity = Robolectric.buildActivity(ScanResultActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Inserts the row with the given date, then reads it back by raw value so the returned model
     * carries the row id the database gave it.
     */
    private ResultModel stored(String raw, long date) throws Exception {
        ResultModel model = new ResultModel(raw, null, 0);
        model.setDateInMillis(date);
        return io(() -> {
            dao.insertResultAdapter.insert(model);
            return dao.LoadByRawValues(raw);
        });
    }

    /** Room refuses the main thread; the DAO is read and written on another one. */
    private static <T> T io(Callable<T> job) throws Exception {
        // Each call makes a new single-thread executor and blocks on get, so an exception from the
        // job comes back here wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(job).get();
    }

    private ResultModel row(String raw) throws Exception {
        // Returns null when no row has that raw value, which the delete test relies on.
        return io(() -> dao.LoadByRawValues(raw));
    }

    /**
     * Polls up to 400 times, 25 ms apart (about 10 seconds), running the main looper each round so
     * posted callbacks land; the final assertTrue fails if the condition never held.
     */
    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 400 && !done.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(done.call());
    }

    @Test
    public void everyTypeOpensWithTheNetworkUpAndDown() {
        // A URL, plain text, Wi-Fi, a contact card, email, SMS, phone, a location and three
        // 13-digit codes.
        String[] raws = {"https://example.org", "plain words", "WIFI:S:home;T:WPA;P:secret;;",
                "MECARD:N:Doe,Jane;TEL:123;;", "mailto:a@example.org", "SMSTO:123:hi", "tel:123",
                "geo:1.5,2.5", "5000112548167", "9780140449136", "4006381333931"};
        for (boolean up : new boolean[]{true, false}) {
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            // The eleven codes run once with the default network active and once without, so each
            // screen must open offline as well.
            shadowOf(cm).setDefaultNetworkActive(up);
            for (String raw : raws) {
                ResultModel model = new ResultModel(raw, null, 0);
                // Codes of exactly 13 digits get format 7 and everything else gets 11.
                model.setFormat(raw.matches("[0-9]{13}") ? 7 : 11); // EAN-13 or QR code
                ScanResultActivity activity = open(model, true, false);
                // The label shown must equal the type the model resolved, with the raw value as
                // the failure message.
                assertEquals(raw, activity.getResultModel().getResultType(), activity.getBinding().typeText.getText().toString());
                assertTrue(raw, activity.getBinding().actionsList.getAdapter().getItemCount() > 0);
            }
        }
    }

    @Test
    public void aNoteIsStoredOnItsRow() throws Exception {
        ResultModel row = stored("https://example.org/noted", 1000L);
        ScanResultActivity activity = open(row, false, true);
        // The fourth button opens the notes dialog; its add button stores the text, which is
        // checked by reading the row back from the DAO.
        activity.getBinding().fourthButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_notes)).setText("bring milk");
        dialog.findViewById(R.id.btn_add).performClick();
        await(() -> "bring milk".equals(row("https://example.org/noted").getUserNotes()));
    }

    @Test
    public void aRescannedFavouriteKeepsItsNoteAndItsStarUnmarksIt() throws Exception {
        ResultModel favourite = new ResultModel("https://example.org/liked", null, 0);
        favourite.setIsfavorite(true);
        favourite.setUserNotes("liked");
        io(() -> {
            dao.insertResultAdapter.insert(favourite);
            return null;
        });
        // The model passed has no note and no favourite flag, so the note the screen shows must
        // come from the stored row with the same raw value.
        ScanResultActivity activity = open(new ResultModel("https://example.org/liked", null, 0), false, true);
        await(() -> "liked".equals(activity.userNotes));
        // One press of the star must clear the stored favourite flag in the database.
        activity.getBinding().toggleButton.performClick();
        await(() -> !row("https://example.org/liked").getIsfavorite());
    }

    @Test
    public void deleteRemovesTheShownRow() throws Exception {
        // From history: the stored row goes.
        ResultModel fromHistory = stored("https://example.org/history", 1000L);
        // firstTime false with fromBatch true is the history path, where the stored model with its
        // row id is passed.
        open(fromHistory, false, true).getBinding().thirdButton.performClick();
        await(() -> row("https://example.org/history") == null);

        // After a re-scan of an older code: that row goes, the newest stays.
        ResultModel older = stored("https://example.org/older", 2000L);
        stored("https://example.org/newest", 3000L);
        // With firstTime true and the older stored model passed, only the 2000 row goes and the
        // 3000 row stays.
        open(older, true, false).getBinding().thirdButton.performClick();
        await(() -> row("https://example.org/older") == null);
        assertNotNull(row("https://example.org/newest"));

        // After a new scan (a model without its row id): the newest row, the one just saved, goes.
        stored("https://example.org/new", 4000L);
        // This model has no row id, so the newest row by date goes: with rows dated 3000 and 4000,
        // the 4000 row is deleted and the 3000 one stays.
        open(new ResultModel("https://example.org/new", null, 0), true, false).getBinding().thirdButton.performClick();
        await(() -> row("https://example.org/new") == null);
        assertNotNull(row("https://example.org/newest"));
        // The first case's deletion still holds after the later inserts.
        assertNull(row("https://example.org/history"));
    }
}
