package callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Success listener of a scan task: hands the detected barcodes to the wrapped callback.
 */
public final class ResultCallbackWrapper implements OnSuccessListener<Object> {
    public final int kind;
    public final Function1 callback;

    public ResultCallbackWrapper(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        callback.invoke(result);
    }
}
