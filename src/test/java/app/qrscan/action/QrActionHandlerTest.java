/*
 * Robolectric tests open ScanResultActivity with a ResultModel passed as an Intent extra, click
 * action rows by their position and check the Intent that was started or the clipboard. openRows
 * prepares each screen: it sets the model's format, starts the activity, drains the main looper
 * and then forces a measure and layout so the list has child views to click. Which rows appear,
 * and in what order, depends on the raw text: a URL gives browse then copy, an address-less mailto
 * gives email then add contact, and a vCard puts add contact first.
 */
package app.qrscan.action;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

import androidx.recyclerview.widget.RecyclerView;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class QrActionHandlerTest {
    private static final String URL = "https://example.org/page";

    @Test
    public void urlResultRowsOpenTheUrlAndCopyIt() {
        ScanResultActivity activity = openRows(URL);
        RecyclerView list = activity.getBinding().actionsList;

        // Row 0 of a URL result must start ACTION_VIEW with the raw value as its data.
        list.getChildAt(0).performClick(); // BROWSE row
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(URL, opened.getDataString());

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is filled with other text first, so the check proves the click copied the
        // URL and did not just find it there.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "other"));
        list.getChildAt(1).performClick(); // COPY row
        assertEquals(URL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static ScanResultActivity openRows(String raw) {
        ResultModel model = new ResultModel(raw, null, 0);
        // Every model here gets the same format value; only the raw text differs between tests.
        model.setFormat(11);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanResultActivity.class)
                .putExtra("scan_result_values_key", model);
        ScanResultActivity activity = Robolectric.buildActivity(ScanResultActivity.class, intent).setup().get();
        // Draining the main looper lets the work the activity posted during setup run before the
        // list is laid out.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.getBinding().actionsList;
        // A RecyclerView creates its child views only on layout, and 480x2000 px leaves room for
        // the rows, so getChildAt finds them by position.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return activity;
    }

    @Test
    public void emailWithoutAnAddressAndContactWithoutANameStillOpenTheirApps() {
        // The mailto value has no address; the EMAIL row must still send ACTION_SENDTO, with "Hi"
        // carried as the subject.
        ScanResultActivity email = openRows("mailto:?subject=Hi");
        email.getBinding().actionsList.getChildAt(0).performClick(); // EMAIL row
        Intent sent = shadowOf(email).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("Hi", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        email.getBinding().actionsList.getChildAt(1).performClick(); // ADD_CONTACT row
        assertEquals(Intent.ACTION_INSERT, shadowOf(email).getNextStartedActivity().getAction());

        // A vCard with only a phone number and no name; the ADD_CONTACT row must still open an
        // insert with "555" as the PHONE extra.
        ScanResultActivity contact = openRows("BEGIN:VCARD\nTEL:555\nEND:VCARD");
        contact.getBinding().actionsList.getChildAt(0).performClick(); // ADD_CONTACT row
        Intent insert = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("555", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
    }
}
