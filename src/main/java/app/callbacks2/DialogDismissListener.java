/*
 * On dismissal of a dialog, creates the notification channels when the device runs below API level
 * 33, and does nothing on newer levels. It is attached to the scanner's permission dialog.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import app.binding.ScannerBinding;

import com.nined.fcm.services.FcmFireBaseMessagingService;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ScannerFragment;

import common.NotificationHelper;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ScannerBinding scannerBinding = ScannerFragment.binding;
        // From API 33 on, notifications need a runtime permission, so channels are only created
        // unconditionally on older levels.
        if (Build.VERSION.SDK_INT < 33) {
            Intent intent = FcmFireBaseMessagingService.intent;
            NotificationHelper.createChannels();
        }
    }
}
