/*
 * Tests the create-input screen under Robolectric. open starts the screen for one type through the
 * "create_type_key" extra, form finds the fragment tagged "create_form_input", and fill types
 * texts into views by id and returns that form. The tests check the Home create grid, the mapping
 * of types to form classes, each form's validation and payload, and the event form's time pickers.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home.HomeActivity;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;

import app.barcode.input.BaseFragment;
import app.barcode.input.ClipboardTextFragment;
import app.barcode.input.EventFormFragment;
import app.picker.TimePickerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each create type opens its own form, and each form refuses what its code refuses and builds its payload. */
@RunWith(RobolectricTestRunner.class)
public class CreateFormsTest {
    static CreateInputActivity open(CreateActions type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateInputActivity.class).putExtra("create_type_key", type);
        return Robolectric.buildActivity(CreateInputActivity.class, intent).setup().get();
    }

    static BaseFragment form(CreateInputActivity activity) {
        return (BaseFragment) activity.getSupportFragmentManager().findFragmentByTag("create_form_input");
    }

    /**
     * Each call opens a fresh activity, so texts from one fill never reach the next; ids and texts
     * pair by index, so there must be at least as many texts as ids.
     */
    static BaseFragment fill(CreateActions type, int[] ids, String... texts) {
        CreateInputActivity activity = open(type);
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(texts[i]);
        }
        return form(activity);
    }

    @Test
    public void createTabOpensTheTappedTypesInput() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Selects tab 1 and idles the main looper so the create grid is attached and filled before
        // it is read.
        home.selectTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = home.findViewById(R.id.rv_qr_code);
        // A RecyclerView creates view holders only after measure and layout; without them
        // findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CreateInputActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(CreateActions.URL, next.getSerializableExtra("create_type_key"));
    }

    @Test
    public void everyEntryOpensItsOwnForm() {
        Set<Class<?>> forms = new HashSet<>();
        for (CreateActions type : CreateActions.values()) {
            Class<?> formClass = form(open(type)).getClass();
            // TEXT and CLIPBOARD share one form class, and MY_CARD's form may repeat another
            // type's, so these three are kept out of the set.
            boolean shared = type == CreateActions.TEXT || type == CreateActions.CLIPBOARD || type == CreateActions.MY_CARD;
            // Set.add returns false when the class is already present, so any other type that
            // reuses a form class fails here, with its name in the message.
            assertTrue(type + " has no form of its own", shared || forms.add(formClass));
            assertEquals(type == CreateActions.TEXT || type == CreateActions.CLIPBOARD, formClass == ClipboardTextFragment.class);
        }
        // The set gains one new class per non-shared type, so its size is the type count less
        // three; 20 types would give 17.
        assertEquals(CreateActions.values().length - 3, forms.size());
    }

    /**
     * The refused texts must leave the form invalid; a separate activity filled with the valid
     * texts must then pass and build the payload, which is compared after trimming.
     */
    static void check(CreateActions type, int[] ids, String[] refused, String[] valid, String payload) {
        assertFalse(type + " takes " + String.join("|", refused), fill(type, ids, refused).isValid());
        BaseFragment form = fill(type, ids, valid);
        assertTrue(type + " refuses " + String.join("|", valid), form.isValid());
        assertEquals(payload, form.getFormName().trim());
    }

    @Test
    public void formsRefuseWhatTheirCodeRefusesAndBuildThePayload() {
        check(CreateActions.TEXT, new int[] {R.id.et_clipboard}, new String[] {"   "}, new String[] {"hello"}, "hello");
        check(CreateActions.URL, new int[] {R.id.til_url}, new String[] {"not a link"}, new String[] {"https://example.com"},
                "https://example.com");
        int[] email = {R.id.til_email_addr, R.id.til_subject, R.id.et_note};
        // The email form refuses an address with nothing after the at sign, and builds a MATMSG
        // payload from address, subject and body.
        check(CreateActions.EMAIL, email, new String[] {"ann@", "Hi", "Yo"}, new String[] {"ann@example.com", "Hi", "Yo"},
                "MATMSG:TO:ann@example.com;SUB:Hi;BODY:Yo;;");
        int[] contact = {R.id.til_contact_name, R.id.til_phone_number};
        check(CreateActions.CONTACT, contact, new String[] {" ", "123"}, new String[] {"Ann", "123"}, "MECARD:N:Ann;TEL:123;;");
        int[] geo = {R.id.til_latitude, R.id.til_longitude};
        // Latitude 91 lies outside the range of minus 90 to 90 and is refused; the valid pair is
        // joined with a comma after the geo: prefix.
        check(CreateActions.GEO, geo, new String[] {"91", "10"}, new String[] {"45.5", "-120.25"}, "geo:45.5,-120.25");
        check(CreateActions.EAN_8, new int[] {R.id.edit_BarcodeEAN8}, new String[] {"123456"}, new String[] {"1234567"}, "1234567");
        // EAN-8 refuses six digits and takes seven; UPC-E refuses a leading 2 and takes a leading
        // 0; ITF refuses five digits and takes six, an even count.
        check(CreateActions.UPC_E, new int[] {R.id.edit_BarcodeUPC_E_ID}, new String[] {"2234567"}, new String[] {"0123456"}, "0123456");
        check(CreateActions.ITF, new int[] {R.id.edit_Barcode_ITF_ID}, new String[] {"12345"}, new String[] {"123456"}, "123456");
        // Code 39 refuses the text of two hyphens and upper-cases the valid one, so ab-1 becomes
        // AB-1.
        check(CreateActions.CODE39, new int[] {R.id.edit_Barc_Code39_ID}, new String[] {"--"}, new String[] {"ab-1"}, "AB-1");
        // ISBN refuses five digits; from the valid text the prefix, the space and the hyphens are
        // dropped, leaving 13 digits.
        check(CreateActions.ISBN, new int[] {R.id.til_isbn_code}, new String[] {"12345"}, new String[] {"ISBN 978-0-306-40615-7"}, "9780306406157");
        // Brackets are Code 128 and PDF417 characters, the hyphen a Code 93 one.
        check(CreateActions.CODE128, new int[] {R.id.edit_Barc_Code128_ID}, new String[] {"\u00e9"}, new String[] {"A[1]"}, "A[1]");
        check(CreateActions.PDF417, new int[] {R.id.edit_Bar_CodePdf417_ID}, new String[] {"\u00e9"}, new String[] {"A[1]"}, "A[1]");
        check(CreateActions.CODE93, new int[] {R.id.edit_Barc_Code93_ID}, new String[] {"A#1"}, new String[] {"A-1"}, "A-1");
        // The EAN-13 form asks for the code alone: its book name and price fields stay hidden.
        assertFalse(open(CreateActions.EAN_13).findViewById(R.id.til_book_price).isShown());
    }

    @Test
    public void socialAndPhonePayloads() {
        // These payloads are compared untrimmed: SMS joins number and message with colons, the
        // WhatsApp number loses its space, and the song name's space becomes a plus.
        assertEquals("smsto:123:hi", fill(CreateActions.SMS, new int[] {R.id.til_phone_number, R.id.et_message}, "123", "hi").getFormName());
        assertEquals("tel:555", fill(CreateActions.TEL, new int[] {R.id.til_phone_number}, "555").getFormName());
        assertEquals("whatsapp://send?phone=1555", fill(CreateActions.WHATSAPP, new int[] {R.id.til_phone_number}, "1 555").getFormName());
        assertEquals("https://open.spotify.com/search/a+song",
                fill(CreateActions.SPOTIFY, new int[] {R.id.til_song_name}, "a song").getFormName());
    }

    @Test
    public void eventPickersWriteIntoTheirOwnDatesAndTheEventIsBuilt() {
        EventFormFragment event = (EventFormFragment) fill(CreateActions.EVENT, new int[] {R.id.til_event_title}, "Launch");
        assertFalse(fill(CreateActions.EVENT, new int[] {R.id.til_event_title}, " ").isValid());
        // The pickers are built directly and given the form's callbacks as listeners, so onTimeSet
        // writes straight into the form without showing a dialog.
        TimePickerFragment start = new TimePickerFragment();
        start.listener = event.startTimeCallback;
        start.onTimeSet(new TimePicker(event.requireContext()), 7, 30);
        TimePickerFragment end = new TimePickerFragment();
        end.listener = event.endTimeCallback;
        end.onTimeSet(new TimePicker(event.requireContext()), 9, 15);
        // Start holds 7 and end holds 9, so each callback wrote its own date and neither overwrote
        // the other.
        assertEquals(7, event.startDate.getHours());
        assertEquals(9, event.endDate.getHours());
        String payload = event.getFormName();
        assertTrue(payload, event.isValid() && payload.startsWith("BEGIN:VEVENT\nSUMMARY:Launch\n") && payload.endsWith("END:VEVENT"));
        // The start time is written with seconds as 073000; the end is matched only by its hour
        // and minutes.
        assertTrue(payload, payload.contains("T073000\n") && payload.contains("T0915"));

        // All day: the exclusive end is the day after the shown end; a line break is escaped.
        event.startDate.setTime(new GregorianCalendar(2027, Calendar.APRIL, 15).getTimeInMillis());
        event.endDate.setTime(new GregorianCalendar(2027, Calendar.APRIL, 15).getTimeInMillis());
        ((CompoundButton) event.requireView().findViewById(R.id.switch_all_day)).setChecked(true);
        ((EditText) event.requireView().findViewById(R.id.et_description)).setText("a\nb");
        payload = event.getFormName();
        assertTrue(payload, payload.contains("DTSTART;VALUE=DATE:20270415\nDTEND;VALUE=DATE:20270416\n"));
        // The Java literal holds a backslash followed by n, so the payload must carry those two
        // characters, not a real line break.
        assertTrue(payload, payload.contains("DESCRIPTION:a\\nb\n"));
    }
}
