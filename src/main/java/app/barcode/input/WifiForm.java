package app.barcode.input;

import android.text.Editable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import app.binding.SearchBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function0;
import app.util2.AppUtils;

// Fragment for handling Wi-Fi details input form
public final class WifiForm extends BaseFragment<SearchBinding> {

    public static final int DEFAULT_FLAGS = 0;

    // Function to format Wi-Fi details as a string
    @Override
    public String getFormName() {
        // Builds the Wi-Fi QR payload with its fields in a fixed order, S then P then T, each
        // ending in ';'. For example, SSID "Home", password "abc1234" and WPA checked give
        // "WIFI:S:Home;P:abc1234;T:WPA;".
        StringBuilder builder = new StringBuilder("WIFI:");
        // Null check for binding object
        Intrinsics.checkNotNull(binding);
        CharSequence text = binding.tilSsid.getText();
        // If SSID is not empty, add it to the Wi-Fi string
        if (text != null) {
            // An empty SSID is left out entirely, so the payload then goes straight to the next
            // field, e.g. "WIFI:T:nopass;".
            if (text.length() <= 0)
                text = null;
            if (text != null)
                builder.append("S:" + escape(text) + ";");
        }

        // Null check for binding object
        Intrinsics.checkNotNull(binding);
        Editable text2 = binding.tilPassword.getText();
        // If password is not empty and visible, add it to the Wi-Fi string
        if (text2 != null) {
            Intrinsics.checkNotNull(binding);
            // The password is written only while its field is visible. Text left in a hidden
            // password field is ignored.
            Editable e = binding.tilPassword.getVisibility() == View.VISIBLE && text2.length() > 0 ? text2 : null;
            if (e != null)
                builder.append("P:" + escape(e) + ";");
        }

        // Determine the security mode selected and add it to the Wi-Fi string
        Intrinsics.checkNotNull(binding);
        int id = binding.rgSecurityMode.getCheckedRadioButtonId();

        Intrinsics.checkNotNull(binding);
        // Any id other than the WPA or WEP chip gives "nopass", and that includes -1 when nothing
        // is checked. The T field is therefore always present.
        String str = id == binding.chipWpa.getId() ? "WPA" :
                id == binding.chipWep.getId() ? "WEP" : "nopass";
        builder.append("T:" + str + ";");

        // Return the formatted Wi-Fi string
        String sb = builder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        return sb;
    }

    // Function to get the SSID as the screen title
    @Override
    public String getScreenTitle() {
        Intrinsics.checkNotNull(binding);
        // An empty SSID gives an empty title.
        return binding.tilSsid.getText().toString();
    }

    // Function to inflate the form view
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fr_form_wifi, container, false);
        // id always holds the view being looked up next, so the exception names the first view
        // that is missing. chip_none has to exist but is not kept in the binding.
        int id = R.id.chip_none;
        if ((RadioButton) ViewBindings.findChildViewById(view, R.id.chip_none) != null) {
            id = R.id.chip_wep;
            RadioButton chipWep = (RadioButton) ViewBindings.findChildViewById(view, R.id.chip_wep);
            if (chipWep != null) {
                id = R.id.chip_wpa;
                RadioButton chipWpa = (RadioButton) ViewBindings.findChildViewById(view, R.id.chip_wpa);
                if (chipWpa != null) {
                    id = R.id.rg_security_mode;
                    RadioGroup rgSecurityMode = (RadioGroup) ViewBindings.findChildViewById(view,
                            R.id.rg_security_mode);
                    if (rgSecurityMode != null) {
                        id = R.id.til_password;
                        EditText tilPassword = (EditText) ViewBindings.findChildViewById(view, R.id.til_password);
                        if (tilPassword != null) {
                            id = R.id.til_ssid;
                            EditText tilSsid = (EditText) ViewBindings.findChildViewById(view, R.id.til_ssid);
                            if (tilSsid != null) {
                                return new SearchBinding((ConstraintLayout) view, chipWep, chipWpa, rgSecurityMode,
                                        tilPassword, tilSsid);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Function to bind view elements
    @Override
    public void bindViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // binding must already have been set by createBinding before this runs.
        Intrinsics.checkNotNull(binding);

        // Validate SSID field
        EditText editText = binding.tilSsid;
        Intrinsics.checkNotNullExpressionValue(editText, "tilSsid");
        // The SSID is the only field registered for validation here; the password is not.
        addValidatedField(editText);

        // Invoke the shared action if one is set
        Function0 languageDelayFunction = AppUtils.languageDialogAction;
        // This is a shared static hook: it runs on every bind when set and is skipped when null.
        if (languageDelayFunction != null)
            languageDelayFunction.invoke();

        // Set input type for password field
        Intrinsics.checkNotNull(binding);
        binding.tilPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // Set checked-change listener for security mode radio group
        Intrinsics.checkNotNull(binding);
        SearchBinding searchBinding = binding;
        final WifiForm wifiForm = this;
        RadioGroup radioGroup = searchBinding.rgSecurityMode;
        // Setting the listener does not fire it for the current selection, so it only reacts to
        // later changes.
        RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new OptionListener(0, wifiForm);
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    // Prefixes the characters reserved in the Wi-Fi payload with a backslash
    private static String escape(CharSequence s) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == ';' || c == ',' || c == ':')
                out.append('\\');
            out.append(c);
        }
        return out.toString();
    }
}
