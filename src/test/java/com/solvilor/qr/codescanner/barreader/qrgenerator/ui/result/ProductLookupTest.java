/*
 * Exercises ScanResultActivity's product, book and shop lookups against LookupServer, whose
 * address is written into the app's settings before each test. Each case opens the screen the way
 * the app does, through CommonUtils.openScanResult, and swaps in a row list that records changes
 * made off the main thread. It then polls with ScanResultActivityTest.await until the lookup's
 * card or rows appear. The assertions cover the detail card, the ProductDetailsActivity it leads
 * to, the code's own image for unknown codes, the fields of the shared ProductItem constants and
 * the URLs their actions open.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result;

import static com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;

import app.ads.util.CommonUtils;
import app.qrscan.action.ProductItem;
import lookup.LookupServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProductLookupTest {
    private static final int EAN_13 = 7; // BarcodeFormat.EAN_13's ordinal, the stored format
    /**
     * Static and copy-on-write because lookup threads add to it while the test thread reads it;
     * lookupsAddTheirRowsOnTheMainThread clears it first and expects it to be empty at the end.
     */
    private static final List<String> offMainChanges = new CopyOnWriteArrayList<>();

    /** The action rows, noting each change made off the main thread, where the list is read. */
    static final class MainThreadRows extends ArrayList<ProductItem> {
        @Override
        public boolean addAll(int index, Collection<? extends ProductItem> items) {
            // Records the items' text when the calling thread's looper is not the main one, then
            // lets the insert go through so the screen behaves as usual.
            if (Looper.myLooper() != Looper.getMainLooper()) offMainChanges.add(items.toString());
            return super.addAll(index, items);
        }
    }

    /**
     * Runs before each test so the lookups the screen makes reach LookupServer, whose base address
     * prefixes the URLs checked later.
     */
    @Before
    public void pointLookupsAtTheLocalServer() throws Exception {
        LookupServer.pointSettings(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds the start intent with the app's own CommonUtils.openScanResult from a throwaway
     * caller activity, then builds ScanResultActivity from the intent that caller started.
     */
    private static ScanResultActivity open(String code) {
        ResultModel model = new ResultModel(code, null, 0);
        model.setFormat(EAN_13);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CommonUtils.openScanResult(caller, model, true, false);
        ActivityController<ScanResultActivity> controller = Robolectric.buildActivity(ScanResultActivity.class,
                shadowOf(caller).getNextStartedActivity());
        try {
            // The field is replaced after the controller creates the activity but before setup()
            // runs onCreate, so the rows the screen adds land in a MainThreadRows.
            Field rows = ScanResultActivity.class.getDeclaredField("actionItems");
            rows.setAccessible(true);
            rows.set(controller.get(), new MainThreadRows());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ScanResultActivity activity = controller.setup().get();
        // Runs the main-looper tasks posted during setup so the first layout and bindings are done
        // before the caller asserts.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Returns null when the card has no view with that id, so callers can assert that a field is
     * absent as well as read it.
     */
    private static String text(View card, int id) {
        TextView view = card.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void aFoundProductShowsItsCardAndDetailsAndAMissingOneTheCodeImage() throws Exception {
        ScanResultActivity activity = open("5000112548167");
        assertEquals("PRODUCT", activity.getResultModel().getResultType());
        // The lookup answers asynchronously; once the ingredients view exists the product card has
        // been inflated, and child 0 of the container is that card.
        await(() -> activity.getBinding().detailsContainer.findViewById(R.id.scan_result_ingredients) != null);
        View card = activity.getBinding().detailsContainer.getChildAt(0);
        assertEquals("5000112548167", text(card, R.id.scan_result_code));
        assertTrue(text(card, R.id.scan_result_title).startsWith("Sparkling"));
        assertTrue(text(card, R.id.scan_result_ingredients).startsWith("carbonated"));

        // The card's tap starts an intent, and ProductDetailsActivity is then built from that
        // intent as the app would open it.
        card.findViewById(R.id.whole_layout).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        ProductDetailsActivity screen = Robolectric.buildActivity(ProductDetailsActivity.class, details).setup().get();
        assertEquals("Sparkling Orange Drink", ((TextView) screen.findViewById(R.id.tv_product_name)).getText().toString());
        String lines = ((TextView) screen.findViewById(R.id.tv_product_details)).getText().toString();
        // The whole details text is the failure message, so a missing line shows what was there
        // instead.
        assertTrue(lines, lines.contains("Nutri-Score: C") && lines.contains("- 4.6 g sugar in moderate quantity"));

        // Open Food Facts answers status 0 and searchupc an empty name: the code's own image shows.
        ScanResultActivity missing = open("4006381333931");
        await(() -> missing.getBinding().detailsContainer.findViewById(R.id.scan_image_id) != null);
        assertNull(missing.getBinding().detailsContainer.findViewById(R.id.scan_result_title));
        // ProductItem constants are shared static objects, so the second lookup must leave
        // itemName null rather than keep the first product's value.
        assertNull(ProductItem.SEARCH_OPEN_FOOD_FACTS.itemName); // not the previous product's name

        // Walmart has no page for it: its untitled row binds as its own row, and its tap opens the code's page.
        await(() -> missing.getActionItems().contains(ProductItem.SEARCH_WALMART));
        // Lets the adapter bind the row that has just been added before the children are walked.
        ShadowLooper.idleMainLooper();
        RecyclerView rows = missing.getBinding().actionsList;
        java.util.Set<String> labels = new java.util.HashSet<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            String label = text(rows.getChildAt(i), R.id.tv_action_name);
            // Set.add returns false on a repeat, so two rows showing the same non-empty label fail
            // with that label as the message; empty labels may repeat.
            assertTrue(label, label.isEmpty() || labels.add(label));
        }
        // Drops the intents queued by earlier taps so the next assertion sees only the row tap's
        // intent.
        shadowOf(missing).clearNextStartedActivities();
        // Finds the view holder by the row's adapter position rather than by child index, so the
        // tap hits whatever position SEARCH_WALMART holds.
        rows.findViewHolderForAdapterPosition(missing.getActionItems().indexOf(ProductItem.SEARCH_WALMART)).itemView.performClick();
        assertTrue(shadowOf(missing).getNextStartedActivity().getDataString().endsWith("/ip/seort/4006381333931"));
    }

    @Test
    public void anIsbnShowsTheGoogleBooksCard() throws Exception {
        ScanResultActivity activity = open("9780140449136");
        assertEquals("ISBN", activity.getResultModel().getResultType());
        await(() -> activity.getBinding().detailsContainer.findViewById(R.id.scan_result_author) != null);
        View card = activity.getBinding().detailsContainer.getChildAt(0);
        assertTrue(text(card, R.id.scan_result_title).startsWith("Collected"));
        assertEquals("4.5", text(card, R.id.scan_result_rating));
        card.findViewById(R.id.more_result).performClick();
        // Checks only that a serializable extra under this key exists, not what it contains.
        assertNotNull(shadowOf(activity).getNextStartedActivity().getSerializableExtra("scan_book_product_key"));

        // A book the lookup doesn't know: its Google Books row doesn't carry the previous title.
        ScanResultActivity unknown = open("9780306406157");
        await(() -> unknown.getBinding().detailsContainer.findViewById(R.id.scan_image_id) != null);
        // As with SEARCH_OPEN_FOOD_FACTS above, the shared SEARCH_BOOK constant must have no
        // itemName after a book the lookup doesn't know.
        assertNull(ProductItem.SEARCH_BOOK.itemName);
    }

    @Test
    public void searchUpcAndWalmartRowsShowWhatTheirLookupsFound() throws Exception {
        ScanResultActivity activity = open("5000112548167");
        // Each row arrives when its own lookup answers, in either order, so the wait needs both.
        await(() -> activity.getActionItems().contains(ProductItem.SEARCH_UPC) && activity.getActionItems().contains(ProductItem.SEARCH_WALMART));
        assertEquals("Sparkling Orange Drink", ProductItem.SEARCH_UPC.itemName);
        assertEquals("1.25 USD", ProductItem.SEARCH_UPC.priceText);
        assertEquals("Sparkling Orange Drink", ProductItem.SEARCH_WALMART.title);
        assertEquals("$1.25", ProductItem.SEARCH_WALMART.priceText);

        // Invokes the row actions directly with the activity instead of tapping the list.
        ProductItem.SEARCH_WALMART.action.invoke(activity);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("/ip/seort/5000112548167"));
        ProductItem.SEARCH_UPC.action.invoke(activity);
        // The SEARCH_UPC action opens the same item path, matched here as the full URL with the
        // server's base address in front.
        assertEquals(LookupServer.start() + "/ip/seort/5000112548167", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void lookupsAddTheirRowsOnTheMainThread() throws Exception {
        offMainChanges.clear();
        ScanResultActivity product = open("5000112548167");
        ScanResultActivity book = open("9780140449136");
        // Both screens are opened before the wait so their lookups run at the same time, each
        // adding rows to its own MainThreadRows.
        await(() -> product.getActionItems().containsAll(List.of(ProductItem.SEARCH_WALMART, ProductItem.SEARCH_UPC))
                && book.getActionItems().containsAll(List.of(ProductItem.SEARCH_BOOK, ProductItem.SEARCH_WALMART)));
        assertEquals(List.of(), offMainChanges);
    }

    @Test
    public void printHandsTheCodeImageToPrintHelper() {
        ScanResultActivity activity = open("5000112548167");
        // A latest toast of "Print error." fails the test; the log check below then shows that the
        // request reached PrintManager.
        activity.getBinding().secondButton.performClick();
        assertNotEquals("Print error.", ShadowToast.getTextOfLatestToast());
        // The host has no print service: PrintManager, reached through PrintHelper, says so.
        assertTrue(ShadowLog.getLogsForTag("PrintManager").stream().anyMatch(l -> l.msg.contains("print")));
    }
}
