/*
 * Picks and hosts the input form for one code type. onCreate reads the type from the intent, sets
 * the title and hooks the Create button to CreateInputClickListener mode 1. On a first start only,
 * it adds the type's form into fl_form under the tag "create_form_input"; after a recreate, the
 * fragment manager restores that form. clearInput swaps in a fresh form of the same type, and
 * launchIntent opens the next screen and closes this one. formFor maps each type to its fragment
 * and passes the card or clipboard mode as an argument.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.base.BaseActivity;

import app.barcode.input.*;
import app.create.ui.CreateInputClickListener;
import app.create.ui.CreateViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Input screen of one code type (extra "create_type_key"): hosts the type's own form under the tag
 * "create_form_input"; Create runs CreateInputClickListener (check, encode, save, open
 * QRCreatedActivity).
 */
public final class CreateInputActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;
    /**
     * The argument keys under which formFor passes the clipboard or text mode to
     * ClipboardTextFragment and the card type to ContactCardFragment.
     */
    public static final String CLIPBOARD_MODE_KEY = "clipboard_mode_key";
    public static final String CARD_TYPE_KEY = "card_type_key";
    /**
     * Built on first access with ViewModelProvider(this), so it is the activity-scoped
     * CreateViewModel and outlives configuration changes.
     */
    public final Lazy viewModel = LazyKt.lazy(() -> new ViewModelProvider(this).get(CreateViewModel.class));

    public final CreateActions getMType() {
        // Callers must put a CreateActions under create_type_key; without it this returns null,
        // and onCreate fails at type.getTitle().
        return (CreateActions) getIntent().getSerializableExtra("create_type_key");
    }

    /** Opens the next screen in place of this one. */
    public static void launchIntent(CreateInputActivity activity, Intent intent) {
        activity.startActivity(intent);
        // finish comes after startActivity, so going back from the next screen skips this form.
        activity.finish();
    }

    /** Starts the form over (CreateInputClickListener mode 0): a fresh form of the same type. */
    public static void clearInput(CreateInputActivity activity) {
        // commitNow runs the replace at once, so the empty form is in place when clearInput
        // returns, still under the same tag.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_form, formFor(activity.getMType()), "create_form_input").commitNow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_input);
        CreateActions type = getMType();
        ((TextView) findViewById(R.id.tv_title)).setText(type.getTitle());
        findViewById(R.id.btn_create).setOnClickListener(new CreateInputClickListener(this, 1));
        // Only on a first start: after a recreate the old form comes back with its state, and
        // adding it again would put a second form in fl_form.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_form, formFor(type), "create_form_input").commitNow();
        }
    }

    /** The form of each type. */
    static Fragment formFor(CreateActions type) {
        // Every form gets this bundle; it stays empty except in the contact and card case and the
        // clipboard and text case.
        Bundle args = new Bundle();
        Fragment form;
        switch (type) {
            case URL: form = new UrlFormFragment(); break;
            case CONTACT: case MY_CARD:
                // MY_CARD and CONTACT share ContactCardFragment, and only the CARD_TYPE_KEY
                // argument differs between them.
                args.putSerializable(CARD_TYPE_KEY, type == CreateActions.MY_CARD ? CardType.MY_CARD : CardType.CONTACT);
                form = new ContactCardFragment();
                break;
            case EMAIL: form = new EmailFormFragment(); break;
            case SMS: form = new SmsFormFragment(); break;
            case GEO: form = new GeoForm(); break;
            case TEL: form = new PhoneFormFragment(); break;
            case EVENT: form = new EventFormFragment(); break;
            case WIFI: form = new WifiForm(); break;
            case FACEBOOK: form = new FacebookForm(); break;
            case WHATSAPP: form = new WhatsAppForm(); break;
            case VIBER: form = new ViberFormFragment(); break;
            case TWITTER: form = new TwitterFormFragment(); break;
            case INSTAGRAM: form = new InstagramForm(); break;
            case SPOTIFY: form = new SpotifyFormFragment(); break;
            case YOUTUBE: form = new YoutubeForm(); break;
            case PAY_PAL: form = new PayPalFormFragment(); break;
            case APPS: form = new InstalledAppsFragment(); break;
            case PRODUCT: form = new BookProductFragment(); break;
            case ISBN: form = new IsbnForm(); break;
            case EAN_8: form = new Ean8FormFragment(); break;
            case EAN_13: form = new BookForm(); break;
            case UPC_E: form = new UpcEFormFragment(); break;
            case UPC_A: form = new UpcAFragment(); break;
            case CODE39: form = new Code39Fragment(); break;
            case CODE93: form = new Code93Fragment(); break;
            case CODE128: form = new Code128Fragment(); break;
            case ITF: form = new ItfFragment(); break;
            case PDF417: form = new Pdf417Fragment(); break;
            case CODABAR: form = new CodaBarFragment(); break;
            case DATAMATRIX: form = new DataMatrixFormFragment(); break;
            case AZTEC: form = new AztecFormFragment(); break;
            default:
                // CLIPBOARD and TEXT.
                args.putSerializable(CLIPBOARD_MODE_KEY, type == CreateActions.CLIPBOARD ? ClipboardMode.CLIPBOARD : ClipboardMode.TEXT);
                form = new ClipboardTextFragment();
                break;
        }
        // The arguments are set before the fragment is added, and the fragment manager keeps them
        // when it recreates the form.
        form.setArguments(args);
        return form;
    }

    /** Called by ScreenTimeoutTimer(0) when its 15 s run out; no ad is refreshed on this screen. */
    public final void onTimeout() {
    }
}
