/*
 * Opens the Wi-Fi create form, types a network name and password, picks no security, and checks
 * both the password field and the payload the form builds.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import app.barcode.input.WifiForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WifiFormTest {
    @Test
    public void noneSecurityHidesThePasswordAndLeavesItOutOfTheCode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateInputActivity.class)
                .putExtra("create_type_key", CreateActions.WIFI);
        CreateInputActivity activity = Robolectric.buildActivity(CreateInputActivity.class, intent).setup().get();
        WifiForm form = (WifiForm) activity.getSupportFragmentManager().findFragmentByTag("create_form_input");
        ((EditText) activity.findViewById(R.id.til_ssid)).setText("Home");
        EditText password = activity.findViewById(R.id.til_password);
        password.setText("abc1234");
        // The chip is tapped after the password is typed, so the form must drop a password already
        // entered, both from view and from the payload.
        activity.findViewById(R.id.chip_none).performClick();

        assertEquals(View.GONE, password.getVisibility());
        assertEquals("WIFI:S:Home;T:nopass;", form.getFormName());
        // A reserved character in the name is escaped, so the name reads back whole.
        ((EditText) activity.findViewById(R.id.til_ssid)).setText("Home;1");
        // The name Home;1 appears as Home\;1 in the S field, and the T field is unchanged.
        assertEquals("WIFI:S:Home\\;1;T:nopass;", form.getFormName());
    }
}
