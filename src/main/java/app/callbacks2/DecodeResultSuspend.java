/*
 * Turns one detected barcode from an image scan into a stored or displayed result. It runs as a
 * coroutine body: first the vibration and sound, then a zxing Result and a ResultModel are built.
 * A feature flag then picks between saving through the activity's view model with a callback and
 * showing the result at once on the UI thread. Finally the progress dialog is dismissed.
 */
package app.callbacks2;

import android.app.Dialog;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ImageScanActivity;

import app.ads.util.BarcodeUtils;
import app.ads.util.FeatureFlags2;
import app.util2.AppUtils;
import barcode.BarcodeResult;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.Date;

public final class DecodeResultSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BarcodeResult barcode;
    public final ImageScanActivity activity;
    /**
     * Label stored in the ResultModel to record where the scan came from.
     */
    public final String sourceName;

    public DecodeResultSuspend(ImageScanActivity imageScanActivity, BarcodeResult barcodeResult, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = imageScanActivity;
        this.barcode = barcodeResult;
        this.sourceName = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DecodeResultSuspend(this.activity, this.barcode, this.sourceName, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((DecodeResultSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend((Object) Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ImageScanActivity activity = this.activity;
        // Feedback runs before and outside the try, so it happens even when building the result
        // fails below.
        BarcodeUtils.vibrateIfEnabled(activity);
        BarcodeUtils.playScanSound(activity);
        BarcodeResult barcode = this.barcode;
        String sourceName = this.sourceName;
        try {
            String text = barcode.getRawValue();
            byte[] rawBytes = barcode.getRawBytes();
            int mapBarcodeFormat = BarcodeUtils.mapBarcodeFormat(barcode.getFormat());
            String barcodeTypeName = BarcodeUtils.barcodeTypeName(barcode.getValueType());
            Date date = AppUtils.getCurrentDate();
            // A null raw value gets the text "Unknown encoding" in the zxing Result. The mapped
            // format is used as an index into BarcodeFormat.values(), so an out-of-range number
            // throws and is caught below.
            Result result = text != null ? new Result(text, null, null, BarcodeFormat.values()[mapBarcodeFormat]) : new Result("Unknown encoding", null, null, BarcodeFormat.values()[mapBarcodeFormat]);
            // String.valueOf turns a null raw value into the four-letter text "null", so the
            // model's raw value is never a Java null.
            ResultModel resultModel2 = new ResultModel(String.valueOf(text), rawBytes, mapBarcodeFormat, barcodeTypeName, result, sourceName, date, false, false, false, null);
            // When the flag is off, the scan is saved first and SaveResultCallback handles what
            // follows. When it is on, ShowResultTask with action 0 calls showResult on the UI
            // thread.
            if (!FeatureFlags2.enabled) {
                activity.viewModelLazy.getValue().saveScan(resultModel2.getRawValues(), new SaveResultCallback(activity, rawBytes, mapBarcodeFormat, barcodeTypeName, sourceName, resultModel2));
            } else {
                activity.runOnUiThread(new ShowResultTask(activity, resultModel2, 0));
            }
            // Dismissal happens only after the save or show has been started, and only if the
            // activity has a dialog.
            Dialog dialog = activity.progressDialog;
            if (dialog != null) {
                try {
                    dialog.dismiss();
                } catch (Throwable th) {
                    // A dismiss failure is wrapped and not rethrown, so it cannot reach the outer
                    // catch.
                    ResultKt.createFailure(th);
                }
            }
        } catch (Exception e) {
            // Any failure while building or dispatching the result is printed, and the coroutine
            // still returns Unit.
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
