/*
 * Coroutine body that replaces a failed or absent image with a placeholder. It hides the
 * ProgressBar, applies a padding of 30 through AppUtils.setImagePadding using the fragment's
 * context, and then shows ic_placeholder_image. invoke copies the lambda onto the caller's
 * continuation and runs invokeSuspend, which completes in one step.
 */
package app.scanresult;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import app.ads.util.CommonUtils;
import app.util2.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FragmentImageLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ProgressBar progressBar;
    public final ScanResultFragment fragment;
    public final ImageView imageView;

    /**
     * The parameter order (image view, progress bar, fragment) differs from the field order, and
     * create passes the values back in this parameter order.
     */
    public FragmentImageLoader(ImageView imageView, ProgressBar progressBar, ScanResultFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.progressBar = progressBar;
        this.fragment = fragment;
        this.imageView = imageView;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new FragmentImageLoader(imageView, progressBar, fragment, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((FragmentImageLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The spinner is hidden first, so the placeholder is the only thing shown in that slot.
        CommonUtils.throwOnFailure(result);
        (progressBar).setVisibility(8);
        int padding = 30;
        // requireContext throws IllegalStateException if the fragment is detached when this runs.
        // The padding keeps the smaller placeholder drawable inset inside the view.
        AppUtils.setImagePadding(fragment.requireContext(), imageView, padding);
        (imageView).setImageResource(R.drawable.ic_placeholder_image);
        return Unit.INSTANCE;
    }
}
