package app.callbacks;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.ContactsContract;

import androidx.core.content.ContextCompat;
import androidx.room.Room;

import com.solvilor.qr.codescanner.barreader.qrgenerator.app.AppDelegate;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.QRDatabase;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.CreateInputActivity;

import app.barcode.input.CardType;

import app.barcode.input.BaseFragment;
import app.barcode.input.CardType;
import app.barcode.input.ClipboardMode;
import app.callbacks2.ResultViewModel;
import app.create.ui.CreateViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Merged no-argument lambdas; kind picks the body and target is what it captured:
 * 11 builds the Room database for AppDelegate and returns its ResultDao, 13 and 19 hand a view
 * model (CreateViewModel, ResultViewModel) the application's ResultDao, 14 starts the contact pick
 * for a form (asking for READ_CONTACTS first, request 56; the pick is request 9002), 15 reads a
 * ClipboardTextFragment's mode from its arguments.
 */
public final class ContactPickAction implements Function0<Object> {
    public final int kind;
    public final Object target;

    public ContactPickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 11:
                AppDelegate app = (AppDelegate) target;
                return Room.databaseBuilder(app, QRDatabase.class, "qr_database").build().resultDao();
            case 13:
                return ((AppDelegate) ((CreateViewModel) target).getApplication()).getDatabase();
            case 14:
                BaseFragment form = (BaseFragment) target;
                if (ContextCompat.checkSelfPermission(form.requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    form.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 9002);
                } else {
                    form.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 56);
                }
                return Unit.INSTANCE;
            case 15:
                Bundle args = ((androidx.fragment.app.Fragment) target).getArguments();
                return args == null ? null : (ClipboardMode) args.getSerializable(CreateInputActivity.CLIPBOARD_MODE_KEY);
            case 16:
                Bundle cardArgs = ((androidx.fragment.app.Fragment) target).getArguments();
                return cardArgs == null ? null : (CardType) cardArgs.getSerializable(CreateInputActivity.CARD_TYPE_KEY);
            default:
                return ((AppDelegate) ((ResultViewModel) target).getApplication()).getDatabase();
        }
    }
}
