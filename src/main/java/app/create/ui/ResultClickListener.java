/*
 * Click handler for QRCreatedActivity, whose constructor kind picks one of nine actions in
 * onClick. Each action reads the activity's fields directly (binding, creation, createAction,
 * qrBitmap, permDialog, the view models and flags), so its effect depends on what the activity has
 * set up by the time of the click. The actions cover the notes dialog, opening a link, the
 * permission dialog's settings and dismiss buttons, going back, saving, sharing and printing the
 * QR image, and deleting the shown item before leaving the screen.
 */
package app.create.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.CreateActions;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.QRCreatedActivity;

import gg.l0_2;

import app.ads.util.AdState;
import app.ads.util.MiscUtilsKt;
import app.ads.util.ConstantsHolder;
import app.ads.util.FeatureFlags;
import app.ads.util.CommonUtils;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import app.callbacks.MultiActionCallback;
import app.callbacks2.ClearResultsSuspend;
import app.callbacks2.InsertCreationSuspend;
import app.callbacks2.ResultViewModel;
import app.binding.ResultViewHolder;
import app.home.callbacks.ScanState;
import app.util2.AppUtils;

import s1.c_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class ResultClickListener implements View.OnClickListener {
    /**
     * Kinds map to actions: 0 notes dialog, 1 open link, 2 open app settings, 3 dismiss the
     * permission dialog, 4 back, 5 save image, 6 share, 7 print. Any other value, such as 8,
     * deletes the item.
     */
    public final int $r8$classId;
    public final QRCreatedActivity this$0;

    public ResultClickListener(int i, QRCreatedActivity qRCreatedActivity) {
        this.$r8$classId = i;
        this.this$0 = qRCreatedActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                onMessage$lambda$2(this.this$0, view);
                break;
            case 1:
                onMessage$lambda$1(this.this$0, view);
                break;
            case 2:
                onShowDefault$lambda$22(this.this$0, view);
                break;
            case 3:
                onShowDefault$lambda$21(this.this$0, view);
                break;
            case 4:
                onViewCreated$lambda$3(this.this$0, view);
                break;
            case 5:
                onViewCreated$lambda$10(this.this$0, view);
                break;
            case 6:
                onViewCreated$lambda$14(this.this$0, view);
                break;
            case 7:
                onViewCreated$lambda$6(this.this$0, view);
                break;
            default:
                onViewCreated$lambda$17(this.this$0, view);
                break;
        }
    }

    private static final void onMessage$lambda$1(QRCreatedActivity qRCreatedActivity, View view) {
        Intrinsics.checkNotNullParameter(qRCreatedActivity, "this$0");
        // Does nothing unless the activity has marked its content as a link and holds a non-null
        // link string.
        if (qRCreatedActivity.isLink) {
            String str = qRCreatedActivity.link;
            if (str != null) {
                CommonUtils.openSocialLink(qRCreatedActivity, str);
            }
        }
    }

    private static final void onMessage$lambda$2(QRCreatedActivity qRCreatedActivity, View view) {
        Intrinsics.checkNotNullParameter(qRCreatedActivity, "this$0");
        // Hands the notes dialog the QR text, the activity's viewModel, the current creation and a
        // MultiActionCallback of kind 2 bound to this activity.
        AppUtils.showNotesDialog(qRCreatedActivity, qRCreatedActivity.qrText, null, qRCreatedActivity.viewModel, qRCreatedActivity.creation, new MultiActionCallback(2, qRCreatedActivity));
    }

    private static final void onShowDefault$lambda$21(QRCreatedActivity qRCreatedActivity, View view) {
        Intrinsics.checkNotNullParameter(qRCreatedActivity, "this$0");
        Dialog dialog = qRCreatedActivity.permDialog;
        // An unset permDialog makes the uninitialized-property call throw, so dismiss is only
        // reached with a real dialog.
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permDialog");
            dialog = null;
        }
        dialog.dismiss();
    }

    // Opens the app's system settings page so the permission can be granted there
    private static final void onShowDefault$lambda$22(QRCreatedActivity qRCreatedActivity, View view) {
        Intrinsics.checkNotNullParameter(qRCreatedActivity, "this$0");
        // Sets the shown-open-ad flag to false before leaving for the system settings screen.
        AdState.setShownOpenAd(qRCreatedActivity, false);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The data URI carries this app's package name, which is how the details-settings action
        // knows which app's page to show.
        intent.setData(Uri.fromParts("package", qRCreatedActivity.getPackageName(), null));
        // Launching through settingsLauncher lets the activity react when the user returns from
        // settings.
        qRCreatedActivity.settingsLauncher.launch(intent);
        Dialog dialog = qRCreatedActivity.permDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permDialog");
            dialog = null;
        }
        dialog.dismiss();
    }

    // Saves the QR image; below API 33 the storage write permission is needed first
    private static final void onViewCreated$lambda$10(QRCreatedActivity qRCreatedActivity, View view) {
        Intrinsics.checkNotNullParameter(qRCreatedActivity, "this$0");
        // Base for the file name. It stays TEXT when there is no creation. Otherwise it becomes
        // createAction's name, which must then be non-null, or checkNotNull throws inside the try
        // below.
        String name = "TEXT";
        // Below API 33, an image is saved at once if hasPermission says the write permission is
        // held; otherwise a second system check decides between requesting the permission and
        // saving.
        if (Build.VERSION.SDK_INT < 33) {
            if (qRCreatedActivity.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                ResultViewHolder resultViewHolder = qRCreatedActivity.binding;
                // Saving needs both the binding and its qrImage; if either is null, the click does
                // nothing.
                if (resultViewHolder != null) {
                    ImageView qrImage = resultViewHolder.qrImage;
                    if (qrImage != null) {
                        Bitmap bitmapCaptureBitmap = QRCreatedActivity.captureBitmap(qrImage);
                        Object result;
                        try {
                            if (qRCreatedActivity.creation != null) {
                                CreateActions createAction = qRCreatedActivity.createAction;
                                Intrinsics.checkNotNull(createAction);
                                name = createAction.name();
                            }
                            result = qRCreatedActivity.saveBitmap(qRCreatedActivity, bitmapCaptureBitmap, name);
                        } catch (Throwable th) {
                            // Any throw while picking the name or saving, including a failed
                            // checkNotNull, becomes a failure value instead of crashing the click.
                            result = CommonUtils.failure(th);
                        }
                        // Only a non-failure result is cast to Boolean; a failure leaves saved
                        // null.
                        Boolean saved = (Boolean) (!(result instanceof Result.Failure) ? result : null);
                        if (saved != null) {
                            saved.booleanValue();
                        }
                    }
                }
            } else {
                String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                ArrayList<String> missing = new ArrayList<>();
                String permission = permissions[0];
                // A result of 0 is PERMISSION_GRANTED; anything else puts the permission on the
                // missing list. Because this path runs only after hasPermission said no, a grant
                // seen here still leads on to a save.
                if (ContextCompat.checkSelfPermission(qRCreatedActivity, permission) != 0) {
                    missing.add(permission);
                }
                if (!missing.isEmpty()) {
                    // The request is tagged with code 57, which comes back to the activity's
                    // permission-result callback; nothing is saved on this click.
                    ActivityCompat.requestPermissions(qRCreatedActivity, missing.toArray(new String[0]), 57);
                } else {
                    ResultViewHolder resultViewHolder2 = qRCreatedActivity.binding;
                    if (resultViewHolder2 != null) {
                        ImageView qrImage2 = resultViewHolder2.qrImage;
                        if (qrImage2 != null) {
                            Bitmap bitmapCaptureBitmap = QRCreatedActivity.captureBitmap(qrImage2);
                            Object result;
                            try {
                                if (qRCreatedActivity.creation != null) {
                                    CreateActions createAction = qRCreatedActivity.createAction;
                                    Intrinsics.checkNotNull(createAction);
                                    name = createAction.name();
                                }
                                result = qRCreatedActivity.saveBitmap(qRCreatedActivity, bitmapCaptureBitmap, name);
                            } catch (Throwable th2) {
                                result = CommonUtils.failure(th2);
                            }
                            Boolean saved = (Boolean) (!(result instanceof Result.Failure) ? result : null);
                            if (saved != null) {
                                saved.booleanValue();
                            }
                        }
                    }
                }
            }
        } else {
            // From API 33, the same capture and save run with no permission step.
            ResultViewHolder resultViewHolder3 = qRCreatedActivity.binding;
            if (resultViewHolder3 != null) {
                ImageView qrImage3 = resultViewHolder3.qrImage;
                if (qrImage3 != null) {
                    Bitmap bitmapCaptureBitmap = QRCreatedActivity.captureBitmap(qrImage3);
                    Object result;
                    try {
                        if (qRCreatedActivity.creation != null) {
                            CreateActions createAction = qRCreatedActivity.createAction;
                            Intrinsics.checkNotNull(createAction);
                            name = createAction.name();
                        }
                        result = qRCreatedActivity.saveBitmap(qRCreatedActivity, bitmapCaptureBitmap, name);
                    } catch (Throwable th3) {
                        result = CommonUtils.failure(th3);
                    }
                    Boolean saved = (Boolean) (!(result instanceof Result.Failure) ? result : null);
                    if (saved != null) {
                        saved.booleanValue();
                    }
                }
            }
        }
    }

    private static final void onViewCreated$lambda$14(QRCreatedActivity qRCreatedActivity, View view) {
        Intrinsics.checkNotNullParameter(qRCreatedActivity, "this$0");
        ResultViewHolder resultViewHolder = qRCreatedActivity.binding;
        // Sharing needs the binding and its qrImage. The image is captured from that view and
        // passed to AppUtils.shareImage; otherwise the click does nothing.
        if (resultViewHolder != null && resultViewHolder.qrImage != null) {
            AppUtils.shareImage(qRCreatedActivity, QRCreatedActivity.captureBitmap(resultViewHolder.qrImage));
        }
    }

    private static final void onViewCreated$lambda$17(QRCreatedActivity qRCreatedActivity, View view) {
        Intrinsics.checkNotNullParameter(qRCreatedActivity, "this$0");
        // Three cases: with no creation, only the toast and navigation run. With a creation and
        // isResult set, ClearResultsSuspend is launched on the result view model. Otherwise,
        // InsertCreationSuspend is launched with the creation.
        if (qRCreatedActivity.creation != null) {
            if (qRCreatedActivity.isResult) {
                ResultViewModel resultViewModel = (ResultViewModel) qRCreatedActivity.resultViewModel.getValue();
                // The same flag CreateViewModel sets before launching its database work.
                ConstantsHolder.enabled = true;
                MiscUtilsKt.launchWithDefaults(ViewModelKt.getViewModelScope(resultViewModel), l0_2.b, null, new ClearResultsSuspend(resultViewModel, null), 2);
                // The toast and navigation follow straight away; the launched coroutine is not
                // waited for.
                Toast.makeText(qRCreatedActivity, qRCreatedActivity.getString(R.string.item_deleted), 0).show();
                // With FeatureFlags.enabled, the activity just finishes; otherwise
                // ScanState.openHome is called with the activity.
                if (FeatureFlags.enabled) {
                    qRCreatedActivity.finish();
                } else {
                    ScanState.openHome(qRCreatedActivity);
                }
            } else {
                ResultViewModel resultViewModel2 = (ResultViewModel) qRCreatedActivity.resultViewModel.getValue();
                CreationModel creationModel = qRCreatedActivity.creation;
                Intrinsics.checkNotNull(creationModel);
                ConstantsHolder.enabled = true;
                MiscUtilsKt.launchWithDefaults(ViewModelKt.getViewModelScope(resultViewModel2), l0_2.b, null, new InsertCreationSuspend(resultViewModel2, creationModel, null), 2);
                Toast.makeText(qRCreatedActivity, qRCreatedActivity.getString(R.string.item_deleted), 0).show();
                if (FeatureFlags.enabled) {
                    qRCreatedActivity.finish();
                } else {
                    ScanState.openHome(qRCreatedActivity);
                }
            }
        } else {
            Toast.makeText(qRCreatedActivity, qRCreatedActivity.getString(R.string.item_deleted), 0).show();
            if (FeatureFlags.enabled) {
                qRCreatedActivity.finish();
            } else {
                ScanState.openHome(qRCreatedActivity);
            }
        }
    }

    private static final void onViewCreated$lambda$3(QRCreatedActivity qRCreatedActivity, View view) {
        Intrinsics.checkNotNullParameter(qRCreatedActivity, "this$0");
        // Runs the normal back handling, then calls finish so the screen is closed either way.
        qRCreatedActivity.onBackPressed();
        qRCreatedActivity.finish();
    }

    private static final void onViewCreated$lambda$6(QRCreatedActivity qRCreatedActivity, View view) {
        Intrinsics.checkNotNullParameter(qRCreatedActivity, "this$0");
        c_2 printHelper = null;
        // Printing needs qrBitmap. Without it, or if anything throws while preparing or printing,
        // a short error toast appears.
        if (qRCreatedActivity.qrBitmap != null) {
            try {
                // The ddMMyyyy_HHmm pattern gives two-digit day and month, four-digit year, an
                // underscore, then hour and minute, in the device locale.
                String str = new SimpleDateFormat("ddMMyyyy_HHmm", Locale.getDefault()).format(new Date());
                Context mContext = qRCreatedActivity.getMContext();
                if (mContext != null) {
                    // The helper is built only when getMContext returns a context; with a null
                    // context, nothing is printed and no toast is shown.
                    printHelper = new c_2(mContext);
                }
                if (printHelper != null) {
                    printHelper.b = 1;
                }
                Bitmap bitmap = qRCreatedActivity.qrBitmap;
                if (bitmap != null && printHelper != null) {
                    // The job title is QR Scanner-Print_ followed by the stamp.
                    printHelper.b("QR Scanner-Print_" + str, bitmap);
                }
            } catch (Exception e) {
                Toast.makeText(qRCreatedActivity, "Error printing QR.", 0).show();
            }
        } else {
            Toast.makeText(qRCreatedActivity, "Error printing QR.", 0).show();
        }
    }
}
