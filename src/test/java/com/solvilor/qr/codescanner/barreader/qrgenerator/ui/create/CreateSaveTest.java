/*
 * Drives code creation end to end under Robolectric. A create screen is filled and its create
 * button tapped, the test waits for either the next activity or a toast, and then the stored row
 * is read through the app's DAO on a worker thread. The await helper alternates real sleeps with
 * main-looper idles, so Room work on background threads and the results it posts to the main
 * thread both move on. The tests cover duplicate handling, the history's creations list, the app
 * list, refused content, the created-code screen's actions on the row and on files, and decoding
 * generated images back to their text.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.app.AppDelegate;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;

import java.io.File;
import java.util.List;
import java.util.function.Supplier;

import app.callbacks2.CreationHistoryLoader;
import app.callbacks2.ResultViewModel;
import app.db.ResultDao;
import app.util2.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Create stores the code and opens QRCreatedActivity, whose actions reach the row; the code shows in the history's creations. */
@RunWith(RobolectricTestRunner.class)
public class CreateSaveTest {
    /** Lifecycle's AndroidViewModelFactory keeps the first test's Application; each test starts with its own. */
    @Before
    public void forgetEarlierApplication() throws Exception {
        // Setting the static field to null makes the next factory lookup build a new instance for
        // this test's Application; if the field is absent, getDeclaredField throws
        // NoSuchFieldException and setup fails.
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    /**
     * Checks once, then runs up to 750 rounds of a 20 ms sleep and a main-looper idle, about 15
     * seconds in all, before asserting the condition.
     */
    static void await(Supplier<Boolean> done) throws InterruptedException {
        boolean met = done.get();
        for (int i = 0; i < 750 && !met; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            met = done.get();
        }
        assertTrue(met);
    }

    /** The stored creation with this id, read off the main thread as Room requires. */
    static CreationModel row(int id) {
        ResultDao dao = ((AppDelegate) RuntimeEnvironment.getApplication()).getDatabase();
        try {
            // Each call uses a new single-thread executor and blocks on the result; a missing id
            // yields null, which the tests use to prove a row is absent or deleted.
            return java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> dao.getCreationModelWithUserId(id)).get();
        } catch (Exception e) {
            // Any failure of the query, including an ExecutionException, fails the test with the
            // cause attached.
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the started intent, or null when the screen showed a toast and started nothing, as
     * happens for refused content.
     */
    static Intent create(CreateActions type, int field, String text) throws InterruptedException {
        CreateInputActivity activity = CreateFormsTest.open(type);
        ((EditText) activity.findViewById(field)).setText(text);
        activity.findViewById(R.id.btn_create).performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null || ShadowToast.getLatestToast() != null);
        return next[0];
    }

    @Test
    public void createStoresTheCodeOnceAndOpensIt() throws InterruptedException {
        Intent first = create(CreateActions.TEXT, R.id.et_clipboard, "hello");
        assertEquals(QRCreatedActivity.class.getName(), first.getComponent().getClassName());
        CreationModel shown = (CreationModel) first.getSerializableExtra("creation_object_key");
        assertEquals("hello", shown.getFormattedData());
        // The first creation in a fresh database gets id 1.
        await(() -> row(1) != null);

        // Duplicates are off by default: the same text updates the stored row instead of adding one.
        CreationModel again = (CreationModel) create(CreateActions.TEXT, R.id.et_clipboard, "hello").getSerializableExtra("creation_object_key");
        assertEquals(1, again.getUser_Id());
        // The pause gives any background insert time to finish, so a null for id 2 means no second
        // row was written.
        Thread.sleep(100);
        assertNull(row(2));

        // The history's creations list (its Create tab) holds the code.
        ResultViewModel history = new ResultViewModel(RuntimeEnvironment.getApplication());
        // The loader runs on a worker with null arguments and fills the view model's
        // creationHistory LiveData, which is then polled.
        java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> new CreationHistoryLoader(history, null).invoke(null, null));
        await(() -> history.creationHistory().getValue() != null);
        assertEquals("hello", ((CreationModel) ((List<?>) history.creationHistory().getValue()).get(0)).getFormattedData());

        // Re-created after another code: the screen's favourite, notes and delete reach the shown row.
        create(CreateActions.TEXT, R.id.et_clipboard, "another code in between");
        await(() -> row(2) != null);
        // Row 2 is now the newest, so the actions below show whether the screen acts on the
        // matched row 1 or on the latest one.
        Intent recreated = create(CreateActions.TEXT, R.id.et_clipboard, "hello");
        QRCreatedActivity screen = Robolectric.buildActivity(QRCreatedActivity.class, recreated).setup().get();
        screen.findViewById(R.id.iv_favorite).performClick();
        await(() -> row(1).getIsfavorite());
        assertTrue(!row(2).getIsfavorite());
        screen.findViewById(R.id.btn_notes).performClick();
        android.app.Dialog notes = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) notes.findViewById(R.id.et_notes)).setText("first");
        notes.findViewById(R.id.btn_add).performClick();
        await(() -> "first".equals(row(1).getUserNotes()));
        screen.findViewById(R.id.btn_delete).performClick();
        await(() -> row(1) == null);
        assertNotNull(row(2));
    }

    @Test
    public void tappingAnInstalledAppSavesItsStoreLink() throws InterruptedException {
        android.content.pm.PackageInfo app = new android.content.pm.PackageInfo();
        app.packageName = "com.example.notes";
        app.applicationInfo = new android.content.pm.ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        app.applicationInfo.name = "Notes";
        // Registers a package with Robolectric's package manager, so the apps list has a known
        // entry to tap.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        CreateInputActivity activity = CreateFormsTest.open(CreateActions.APPS);
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.rv_apps_actions);
        // The list fills asynchronously, so its count is awaited before the adapter's items are
        // read.
        await(() -> list.getAdapter().getItemCount() > 0);
        adapters.AppsAdapter apps = (adapters.AppsAdapter) list.getAdapter();
        int row = 0;
        // Other installed packages may come first, so the row is found by package name; if the
        // package is absent, the index runs past the list and get throws.
        while (!"com.example.notes".equals(apps.items.get(row).getPackageName())) {
            row++;
        }
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        CreationModel saved = (CreationModel) next[0].getSerializableExtra("creation_object_key");
        // The saved data is the store details address built from the package name, and the type
        // stays APPS.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.notes", saved.getFormattedData());
        assertEquals(CreateActions.APPS, saved.getType());
        await(() -> row(1) != null);
    }

    @Test
    public void contentTheFormatCannotEncodeIsRefused() throws InterruptedException {
        // For 1234567 the EAN-8 check digit is 0: the odd positions weighted 3 give 3+9+15+21=48,
        // the even ones give 2+4+6=12, and 60 is already a multiple of 10. The final 8 does not
        // match, so nothing is started and no row is stored.
        assertNull(create(CreateActions.EAN_8, R.id.edit_BarcodeEAN8, "12345678"));
        assertNull(row(1));
    }

    @Test
    public void createdCodeScreenActionsReachTheRowAndTheFiles() throws InterruptedException {
        CreationModel model = (CreationModel) create(CreateActions.URL, R.id.til_url, "https://example.com").getSerializableExtra("creation_object_key");
        await(() -> row(1) != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCreatedActivity.class)
                .putExtra("creation_object_key", model).putExtra("is_first_time_key", true);
        QRCreatedActivity activity = Robolectric.buildActivity(QRCreatedActivity.class, intent).setup().get();

        activity.findViewById(R.id.iv_favorite).performClick();
        await(() -> row(1).getIsfavorite());

        activity.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share starts a chooser whose wrapped intent carries the image as a stream URI under the
        // app's FileProvider authority.
        Uri image = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.solvilor.qr.codescanner.barreader.qrgenerator.fileProvider", image.getAuthority());

        activity.findViewById(R.id.btn_save).performClick();
        // Save writes into a QRCodes folder under the public Pictures directory; the file name
        // starts with the creation type, and the file is not empty.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "QRCodes").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("URL_") && saved[0].length() > 0);

        activity.findViewById(R.id.btn_notes).performClick();
        android.app.Dialog notes = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) notes.findViewById(R.id.et_notes)).setText("for the door");
        notes.findViewById(R.id.btn_add).performClick();
        await(() -> "for the door".equals(row(1).getUserNotes()));

        activity.findViewById(R.id.btn_print).performClick();
        // Print is checked only for not showing the error toast.
        assertTrue(!"Error printing QR.".equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(R.id.btn_delete).performClick();
        await(() -> row(1) == null);
    }

    @Test
    public void createdImagesDecodeBackToTheirPayload() throws Exception {
        // Each case holds the expected zxing format name, the CreateActions name and the payload;
        // 12345670 ends in the correct EAN-8 check digit.
        String[][] cases = {{"QR_CODE", "TEXT", "hello"}, {"EAN_8", "EAN_8", "12345670"}, {"CODE_128", "CODE128", "Code-128"}};
        for (String[] c : cases) {
            CreationModel model = new CreationModel(c[2], "", CreateActions.valueOf(c[1]), new java.util.Date(), false, false, false, null);
            // The generated bitmap's pixels go back through zxing's MultiFormatReader, so a pass
            // means the image really encodes that text in that format.
            Bitmap bitmap = AppUtils.createBarcodeForModel(model, c[2]);
            assertNotNull(bitmap);
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            com.google.zxing.Result decoded = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))));
            assertEquals(c[0], decoded.getBarcodeFormat().name());
            assertEquals(c[2], decoded.getText());
        }
    }
}
