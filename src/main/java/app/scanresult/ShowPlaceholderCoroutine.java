/*
 * Replaces a loading state with a placeholder image inside a ScanResultFragment. It hides the
 * progress bar, pads the image view using the fragment's context, and sets the placeholder
 * drawable. The views and fragment are captured at construction and copied into each fresh
 * instance by create. invoke runs the body at once, with no suspension.
 */
package app.scanresult;

import android.content.Context;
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

public final class ShowPlaceholderCoroutine extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ProgressBar progressBar;
    public final ScanResultFragment fragment;
    public final ImageView imageView;

    public ShowPlaceholderCoroutine(ImageView imageView, ProgressBar progressBar, ScanResultFragment scanResultFragment,
                             Continuation continuation) {
        // 2 is the arity, matching the two parameters of Function2.
        super(2, continuation);
        this.progressBar = progressBar;
        this.fragment = scanResultFragment;
        this.imageView = imageView;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ShowPlaceholderCoroutine(this.imageView, this.progressBar, this.fragment,
                continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each call runs a new instance, so launches do not share state.
        return ((ShowPlaceholderCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonUtils.throwOnFailure(obj);
        // View.GONE (8) hides the bar and frees its space before the context is needed.
        this.progressBar.setVisibility(8);
        // requireContext throws IllegalStateException when the fragment is not attached. A run
        // after detachment therefore fails here, with the progress bar already hidden and no
        // placeholder set.
        Context context = this.fragment.requireContext();
        // 30 is passed to AppUtils.setImagePadding, which decides how it is scaled. The padding
        // stays on the view for any later image.
        AppUtils.setImagePadding(context, this.imageView, 30);
        // Overwrites whatever image the view held before.
        this.imageView.setImageResource(R.drawable.ic_placeholder_image);
        return Unit.INSTANCE;
    }
}
