/*
 * Drives HomeActivity's scanner tab under Robolectric with native graphics. A QR code drawn into
 * an NV21 preview buffer goes through the shadow camera's preview callback. The tests check the
 * saved rows, the result fragment, batch listing and deletion, typed codes, manual taps, gallery
 * images and camera controls. Setup resets the view-model factory, grants the camera, registers
 * two cameras and fires the surface callbacks so CameraSource opens. settle steps the main looper
 * in 100 ms slices while background threads get real time.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home.HomeActivity;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVibrator;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.binding.BatchBinding;
import app.binding.ScannerBinding;
import app.callbacks2.ResultViewModel;
import app.camera.CameraSource;
import app.home.callbacks.ScanState;
import app.scanresult.ScanResultFragment;
import history.BatchHistoryFragment;

/** Scanning from Home's scanner tab, with frames through Robolectric's shadow camera. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerFragmentTest {
    private static final String URL = "https://example.org/a";
    /**
     * Kept so the manual-mode test can pause, stop and restart Home around a settings change.
     */
    private ActivityController<HomeActivity> homeController;
    private HomeActivity home;
    /**
     * Found among Home's fragments after setup; the tests read its preview, cameraSource, barcodes
     * and customScanDialog fields directly.
     */
    private ScannerFragment scanner;
    /**
     * The "prefName" file, where the tests switch duplicates, history, batch and manual scanning
     * on or off and then watch the scanner follow.
     */
    private SharedPreferences prefs;

    @Before
    public void openScannerTab() throws Exception {
        // androidx keeps its view-model factory, with the first test's Application, in a static.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Two camera entries, ids 0 and 1, give the camera switch test a front camera to move to.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamera.addCameraInfo(1, new Camera.CameraInfo());
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefName", 0);
        ScanState.processing.set(false); // process-wide, as one test left it
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        home = homeController.get();
        settle(1);
        // scanner stays null if no ScannerFragment is attached, and the surface lookup below then
        // fails.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ScannerFragment) scanner = (ScannerFragment) f;
        }
        // The preview surface comes up: its callback starts the camera the tab asked for.
        SurfaceHolder holder = scanner.preview.getSurfaceView().getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(scanner.preview.getSurfaceView()).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        settle(1);
    }

    /** The frozen frame's animation never lets the looper idle: step it by time. */
    private static void settle(int seconds) {
        // seconds * 10 slices of 100 ms advance the looper's clock by exactly the given seconds:
        // settle(2) is 20 slices, 2 s of looper time and about 0.6 s of real sleep.
        for (int i = 0; i < seconds * 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(30); // the frame thread and the database work off the main thread
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** One camera frame (NV21, the preview's size) showing the code, through the shadow camera. */
    private void frame(String text) throws Exception {
        // Uses the CameraSource's own preview size and buffer so the frame has the layout the
        // source expects.
        CameraSource source = scanner.cameraSource;
        int w = source.getPreviewSize().getWidth();
        int h = source.getPreviewSize().getHeight();
        // The square QR matrix is half the frame height on each side: for a 640 by 480 preview it
        // is 240 pixels, centred in the frame.
        BitMatrix m = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, h / 2, h / 2);
        // Reuses the first byte array in the source's buffer map, so the callback receives a
        // buffer the source already has registered.
        byte[] data = source.getBufferMap().keySet().iterator().next();
        // Fills every byte with 128, including the chroma bytes after the w*h luma bytes, which in
        // NV21 means no colour.
        Arrays.fill(data, (byte) 128);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // These offsets centre the matrix: with w 640 and a 240-wide matrix, x 200 maps to
                // mx 0 and x 439 to mx 239, and pixels outside the matrix stay light.
                int mx = x - (w - m.getWidth()) / 2, my = y - (h - m.getHeight()) / 2;
                boolean dark = mx >= 0 && my >= 0 && mx < m.getWidth() && my < m.getHeight() && m.get(mx, my);
                // Only the first w*h luma bytes are rewritten, 0 for dark modules and 255 for
                // light, which gives full contrast.
                data[y * w + x] = (byte) (dark ? 0 : 255);
            }
        }
        // Delivers the buffer as a camera frame; settle(2) then gives the decoding and the
        // database write time to finish.
        shadowOf(source.getCamera()).invokePreviewCallback(data);
        settle(2);
    }

    /** The saved scans' raw values, oldest first. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        // Queries the table directly through the Room database behind Home's view model, with
        // try-with-resources closing the cursor.
        try (Cursor c = ResultViewModel.getDatabase(home.resultViewModel()).database
                .query("SELECT rawValues FROM scan_result_table ORDER BY user_Id", null)) {
            while (c.moveToNext()) rows.add(c.getString(0));
        }
        return rows;
    }

    private Fragment shownOverPages() {
        // result_fragment_view holds what opens on top of the tab pages; null means nothing is
        // shown there and the tab is back to scanning.
        return home.getSupportFragmentManager().findFragmentById(R.id.result_fragment_view);
    }

    @Test
    public void aDecodedFrameIsSavedOpensItsResultAndScanningGoesOn() throws Exception {
        frame(URL);
        assertTrue(shownOverPages() instanceof ScanResultFragment);
        assertEquals("[" + URL + "]", rows().toString());
        ShadowVibrator vibrator = shadowOf(home.getSystemService(Vibrator.class));
        // Either a one-shot vibration or a vibration pattern counts as the scan feedback.
        assertTrue(vibrator.getMilliseconds() > 0 || vibrator.getPattern() != null);

        // Back to scanning; the same code again merges with its row.
        home.onBackPressed();
        settle(1);
        assertEquals(null, shownOverPages());
        frame(URL);
        assertTrue(shownOverPages() instanceof ScanResultFragment);
        assertEquals("[" + URL + "]", rows().toString());

        // With duplicates kept, it is a new row.
        prefs.edit().putBoolean(home.getString(R.string.duplicate_qr_key), true).commit();
        home.onBackPressed();
        settle(1);
        frame(URL);
        // With duplicate_qr_key true, the same URL adds a second row.
        assertEquals("[" + URL + ", " + URL + "]", rows().toString());

        // With history off, a scan opens its result but is not saved.
        prefs.edit().putBoolean(home.getString(R.string.pref_save_history_key), false).commit();
        home.onBackPressed();
        settle(1);
        frame("https://example.org/b");
        assertTrue(shownOverPages() instanceof ScanResultFragment);
        // The 2 counts the two URL rows saved before history was turned off; example.org/b adds
        // none.
        assertEquals(2, rows().size());
    }

    @Test
    public void batchFramesAreSavedAndListedOnTheBatchScreen() throws Exception {
        prefs.edit().putBoolean(home.getString(R.string.pref_batch_scanning_key), true).commit();
        // With batch on, the repeated "alpha" adds no row, so the rows read alpha then beta.
        frame("alpha");
        frame("beta");
        frame("alpha");
        assertEquals("[alpha, beta]", rows().toString());

        View batchButton = home.getBinding().batchView;
        assertEquals(View.VISIBLE, batchButton.getVisibility());
        batchButton.performClick();
        settle(1);
        // The batch button puts BatchHistoryFragment in the result container, and the test reads
        // its binding field directly.
        BatchHistoryFragment batch = (BatchHistoryFragment) shownOverPages();
        BatchBinding b = batch.binding;
        assertEquals(2, b.historyList.getAdapter().getItemCount());

        // Typing "bet" filters the list down to beta; clearing the text brings back both rows
        // before select-all.
        b.searchInput.setText("bet");
        settle(1);
        assertEquals(1, b.historyList.getAdapter().getItemCount());
        b.searchInput.setText("");
        settle(1);

        b.selectionCheckButton.performClick(); // select all
        settle(1);
        b.deleteSelectionButton.performClick();
        // Deletion happens only through the confirmation dialog's delete view; the title then
        // shows the count with "(s)", as in "0 result(s)".
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_history).performClick();
        settle(1);
        assertEquals("[]", rows().toString());
        assertEquals(0, b.historyList.getAdapter().getItemCount());
        assertEquals("0 " + home.getString(R.string.result) + "(s)", b.titleText.getText().toString());

        // The deleted codes stay gone: a new batch scan lists only itself.
        b.backButton.performClick();
        settle(1);
        frame("alpha");
        assertEquals("[alpha]", rows().toString());
        batchButton.performClick();
        settle(1);
        assertEquals(1, ((BatchHistoryFragment) shownOverPages()).binding.historyList.getAdapter().getItemCount());
    }

    @Test
    public void aTypedCodeOpensOneResultScreen() throws Exception {
        // binding is a static field of ScannerFragment, unlike the instance fields reached through
        // scanner.
        ScannerFragment.binding.clCustom.performClick();
        ((EditText) scanner.customScanDialog.findViewById(R.id.et_code)).setText("12345");
        scanner.customScanDialog.findViewById(R.id.btn_scan).performClick();
        settle(2);
        assertEquals("[12345]", rows().toString());
        // nextScreen skips intents that have no component; the second call returning null shows
        // that the typed code started exactly one ScanResultActivity.
        assertEquals(ScanResultActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals(null, nextScreen());
    }

    @Test
    public void manualModeSavesTheTappedCodeAndOpensItsResult() throws Exception {
        // Ticked in Settings: back on Home, the scanner's label names the mode.
        home.getBinding().navSettings.performClick();
        homeController.pause().stop();
        prefs.edit().putBoolean(home.getString(R.string.pref_manual_scanning_key), true).commit();
        homeController.restart().start().resume();
        settle(1);
        assertEquals(home.getString(R.string.manual), ScannerFragment.binding.tvModeName.getText().toString());
        home.getSharedPreferences("ManualSP", 0).edit().putBoolean("tutorialDone", true).commit();
        frame(URL);
        // In manual mode the decoded codes wait in scanner.barcodes; the single QR in the frame
        // must give exactly one.
        assertEquals(1, scanner.barcodes.size());
        Rect box = scanner.barcodes.get(0).getBoundingBox();
        long t = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at the centre of the code's bounding box on resultImage is the tap;
        // no ACTION_UP is sent.
        ScannerFragment.binding.resultImage.dispatchTouchEvent(
                MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, box.centerX(), box.centerY(), 0));
        settle(2);
        assertTrue(shownOverPages() instanceof ScanResultFragment);
        assertEquals("[" + URL + "]", rows().toString());
    }

    /** The next activity started (the picker's own intent aside), or null. */
    private Intent nextScreen() {
        // Drains intents without a component, such as the GET_CONTENT picker, and returns the
        // first explicit one, or null once the queue is empty.
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    private Activity pickImage(Bitmap image) throws Exception {
        ScannerFragment.binding.clGallery.performClick();
        settle(1);
        // The gallery button starts a GET_CONTENT picker for a result, which the test answers with
        // a file URI to a PNG written to the cache directory.
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File file = new File(home.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent scan = nextScreen();
        assertEquals(ImageScanActivity.class.getName(), scan.getComponent().getClassName());
        // ImageScanActivity is built from the intent Home started, and its scan button then runs
        // the decode.
        ImageScanActivity activity = Robolectric.buildActivity(ImageScanActivity.class, scan).setup().get();
        settle(1);
        activity.binding.scanButton.performClick();
        settle(2);
        return activity;
    }

    @Test
    public void aGalleryImageIsScannedSavedAndOpened() throws Exception {
        // A 400 by 160 EAN-13 code is drawn pixel by pixel in black and white.
        BitMatrix m = new MultiFormatWriter().encode("5901234123457", BarcodeFormat.EAN_13, 400, 160);
        Bitmap image = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                image.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        Activity scan = pickImage(image);
        Intent result = nextScreen();
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("[5901234123457]", rows().toString());

        // A plain white 300 by 300 image holds no code, so no screen starts and a dialog with an
        // OK button shows instead.
        Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        Activity none = pickImage(blank);
        assertEquals(null, nextScreen());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
    }

    @Test
    public void flashCameraSwitchZoomAndStepsActOnTheCamera() throws Exception {
        ScannerBinding b = ScannerFragment.binding;
        Camera camera = scanner.cameraSource.getCamera();
        Camera.Parameters p = camera.getParameters();
        // Declares zoom support with max-zoom 30 on the shadow camera so the zoom controls have a
        // range to act on.
        p.set("zoom-supported", "true");
        p.set("max-zoom", "30");
        camera.setParameters(p);

        b.clFlash.performClick();
        settle(1);
        assertEquals("torch", scanner.cameraSource.getCamera().getParameters().getFlashMode());

        b.zoomSeekbar.setProgress(5);
        // Progress 5 gives zoom 15 and progress 6 gives zoom 18, three zoom steps per seekbar step
        // against max-zoom 30.
        assertEquals(15, scanner.cameraSource.getCamera().getParameters().getZoom());
        b.zoomIn.performClick();
        assertEquals(6, b.zoomSeekbar.getProgress());
        assertEquals(18, scanner.cameraSource.getCamera().getParameters().getZoom());
        // Each zoom-out press lowers the progress by one, so two presses take it from 6 to 4.
        b.zoomOut.performClick();
        b.zoomOut.performClick();
        assertEquals(4, b.zoomSeekbar.getProgress());

        b.clCamera.performClick();
        settle(1);
        // The camera switch stores "1" under cameraPram, labels it Front and opens camera id 1.
        assertEquals("1", prefs.getString(home.getString(R.string.cameraPram), "0"));
        assertEquals("Front", b.tvCamera.getText().toString());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
    }
}
