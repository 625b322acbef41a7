/*
 * Coroutine body that turns a scanned barcode carried by a ScanUiEvent into a ResultModel and
 * hands it to the fragment's view model for saving. It clears the fragment's isImageFormShown
 * flag, reads value, bytes, format and type from the event's BarcodeResult, and wraps the value in
 * a ZXing Result. It then passes the model and a ResultHandler callback to saveScan. Any exception
 * while building the record is only logged, so nothing is saved but the coroutine still completes
 * normally.
 */
package app.scanresult;

import android.util.Log;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;

import java.util.Date;

import app.ads.util.BarcodeUtils;
import app.ads.util.CommonUtils;
import barcode.BarcodeResult;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import app.scan.ScanUiEvent;
import app.util2.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScanResultSaver extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ScanResultFragment fragment;
    public final ScanUiEvent item;
    public final String text;

    /**
     * text is a caller-supplied string kept apart from the barcode data; it is stored in the model
     * and also given to the ResultHandler.
     */
    public ScanResultSaver(ScanResultFragment fragment, ScanUiEvent event, String text, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.item = event;
        this.text = text;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new ScanResultSaver(fragment, item, text, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ScanResultSaver) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Cleared before the try block, so the flag is reset even when building the record fails.
        this.fragment.isImageFormShown = false;
        BarcodeResult barcodeResult = (item).result;
        try {
            String rawValue = barcodeResult.getRawValue();
            byte[] rawBytes = barcodeResult.getRawBytes();
            // BarcodeUtils turns the scanner's format and value type into the int and the string
            // that ResultModel stores.
            int barcodeFormat = BarcodeUtils.mapBarcodeFormat(barcodeResult.getFormat());
            String barcodeType = BarcodeUtils.barcodeTypeName(barcodeResult.getValueType());
            Date currentDate = AppUtils.getCurrentDate();
            // barcodeFormat must be a valid BarcodeFormat ordinal. Otherwise
            // ArrayIndexOutOfBoundsException is caught below and nothing is passed on.
            Result parsedText = rawValue != null ? new Result(rawValue, null, null, BarcodeFormat.values()[barcodeFormat]) : new Result("Unknown encoding", null, null, BarcodeFormat.values()[barcodeFormat]);
            // String.valueOf turns a null rawValue into the text "null", so with no value the
            // model stores "null" while parsedText holds "Unknown encoding". The three false flags
            // and the trailing null are fixed arguments on every save.
            ResultModel resultModelSave = new ResultModel(String.valueOf(rawValue), rawBytes, barcodeFormat, barcodeType, parsedText, this.text, currentDate, false, false, false, null);
            String text = resultModelSave.getRawValues();
            // ResultHandler receives the same bytes, format, text and model, so its work after the
            // save applies to this exact record.
            this.fragment.getViewModel().saveScan(text, new ResultHandler(this.fragment, rawBytes, barcodeFormat, this.text, resultModelSave));
        } catch (Exception e) {
            // Every failure, whatever its cause, is logged under this one tag with only its
            // message; the caller gets no error.
            Log.d("VolleyError", "Error: " + e.getMessage());
        }
        return Unit.INSTANCE;
    }
}
