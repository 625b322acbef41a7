package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;

import java.util.Date;

import app.barcode.input.BaseFragment;
import app.barcode.input.ClipboardMode;
import app.barcode.input.ClipboardTextFragment;
import app.barcode.input.FacebookForm;
import app.barcode.input.InstagramForm;
import app.barcode.input.PayPalFormFragment;
import app.barcode.input.TwitterFormFragment;
import app.barcode.input.WifiForm;
import app.barcode.input.YoutubeForm;
import app.create.ui.CreateViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Input screen of one code type (extra "create_type_key"): hosts the type's form under the tag
 * "create_form_input"; Create checks the form, checks that ZXing can encode the text in the type's
 * format, stores it in the creation table and opens QRCreatedActivity.
 */
public final class CreateInputActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
    public static final String CLIPBOARD_MODE_KEY = "clipboard_mode_key";
    public final Lazy viewModel = LazyKt.lazy(() -> new ViewModelProvider(this).get(CreateViewModel.class));

    public final CreateActions getMType() {
        return (CreateActions) getIntent().getSerializableExtra("create_type_key");
    }

    /** Opens the next screen in place of this one. */
    public static void launchIntent(CreateInputActivity activity, Intent intent) {
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_input);
        CreateActions type = getMType();
        ((TextView) findViewById(R.id.tv_title)).setText(type.getTitle());
        findViewById(R.id.btn_create).setOnClickListener(v -> create());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_form, formFor(type), "create_form_input").commitNow();
        }
    }

    /** The form of a type; the types whose forms are not here yet take plain text. */
    private static Fragment formFor(CreateActions type) {
        switch (type) {
            case FACEBOOK:
                return new FacebookForm();
            case INSTAGRAM:
                return new InstagramForm();
            case TWITTER:
                return new TwitterFormFragment();
            case YOUTUBE:
                return new YoutubeForm();
            case PAY_PAL:
                return new PayPalFormFragment();
            case WIFI:
                return new WifiForm();
            default:
                ClipboardTextFragment form = new ClipboardTextFragment();
                Bundle args = new Bundle();
                args.putSerializable(CLIPBOARD_MODE_KEY, type == CreateActions.CLIPBOARD ? ClipboardMode.CLIPBOARD : ClipboardMode.TEXT);
                form.setArguments(args);
                return form;
        }
    }

    /** ZXing format of a type; QR for every QR type. */
    private static BarcodeFormat formatOf(CreateActions type) {
        switch (type) {
            case PRODUCT: case ISBN: case EAN_13: return BarcodeFormat.EAN_13;
            case EAN_8: return BarcodeFormat.EAN_8;
            case UPC_E: return BarcodeFormat.UPC_E;
            case UPC_A: return BarcodeFormat.UPC_A;
            case CODE39: return BarcodeFormat.CODE_39;
            case CODE93: return BarcodeFormat.CODE_93;
            case CODE128: return BarcodeFormat.CODE_128;
            case ITF: return BarcodeFormat.ITF;
            case PDF417: return BarcodeFormat.PDF_417;
            case CODABAR: return BarcodeFormat.CODABAR;
            case DATAMATRIX: return BarcodeFormat.DATA_MATRIX;
            case AZTEC: return BarcodeFormat.AZTEC;
            default: return BarcodeFormat.QR_CODE;
        }
    }

    private void create() {
        BaseFragment form = (BaseFragment) getSupportFragmentManager().findFragmentByTag("create_form_input");
        if (form == null) {
            return;
        }
        if (!form.isValid() || form.getFormName().length() >= 1100) {
            Toast.makeText(this, !form.isValid() ? R.string.content_toast : R.string.big_content, Toast.LENGTH_LONG).show();
            return;
        }
        String data = StringsKt.trim((CharSequence) form.getFormName()).toString();
        CreateActions type = getMType();
        try {
            new MultiFormatWriter().encode(data, formatOf(type), 200, 100, null);
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        CreationModel creation = new CreationModel(data, form.getScreenTitle(), type, new Date(), false, false, false, null);
        CreateViewModel vm = (CreateViewModel) viewModel.getValue();
        vm.saveRawData(data, (Function1) found -> {
            CreationModel stored = (CreationModel) found;
            boolean duplicates = getSharedPreferences("prefName", Context.MODE_PRIVATE).getBoolean(getString(R.string.duplicate_qr_key), false);
            CreationModel shown = creation;
            if (stored == null || duplicates) {
                vm.insertCreation(creation);
            } else {
                // The stored row keeps its id, favourite and notes; it gets the new title and date.
                stored.setTitle(creation.getTitle());
                stored.setDate(new Date());
                vm.update(stored);
                shown = stored;
            }
            CreationModel result = shown;
            runOnUiThread(() -> {
                Intent intent = new Intent(this, QRCreatedActivity.class);
                intent.putExtra("creation_object_key", result);
                intent.putExtra("is_first_time_key", true);
                launchIntent(this, intent);
            });
            return Unit.INSTANCE;
        });
    }

    /** Called by ScreenTimeoutTimer(0) when its 15 s run out; no ad is refreshed on this screen. */
    public final void onTimeout() {
    }
}
