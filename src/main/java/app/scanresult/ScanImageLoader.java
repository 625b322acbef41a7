/*
 * Coroutine body that shows a placeholder in a ScanResultActivity image slot. It hides the
 * ProgressBar, applies a padding of 30 through AppUtils.setImagePadding with the activity as
 * context, and then sets ic_placeholder_image. invoke copies the lambda onto the caller's
 * continuation and runs invokeSuspend, which does all of this in one step and returns Unit.
 */
package app.scanresult;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity;

import app.ads.util.CommonUtils;
import app.util2.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScanImageLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ProgressBar progressBar;
    public final ScanResultActivity activity;
    public final ImageView imageView;

    public ScanImageLoader(ProgressBar progressBar, ScanResultActivity activity, ImageView imageView, Continuation continuation) {
        super(2, continuation);
        this.progressBar = progressBar;
        this.activity = activity;
        this.imageView = imageView;
    }

    /**
     * Copies the captured progress bar, activity and image view into a new instance for the given
     * continuation.
     */
    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new ScanImageLoader(progressBar, activity, imageView, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ScanImageLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The spinner is hidden before the placeholder is set, so the two never show together.
        CommonUtils.throwOnFailure(result);
        (progressBar).setVisibility(8);
        // 30 matches the fragment loader; the product detail loaders use 40. It insets the
        // placeholder within the image view.
        int padding = 30;
        AppUtils.setImagePadding(activity, imageView, padding);
        (imageView).setImageResource(R.drawable.ic_placeholder_image);
        return Unit.INSTANCE;
    }
}
