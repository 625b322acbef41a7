/*
 * Coroutine body that puts a placeholder image in a ProductDetailsActivity view. It hides the
 * ProgressBar, applies a padding of 40 through AppUtils.setImagePadding with the activity as
 * context, and then shows ic_placeholder_image. invoke builds a copy on the caller's continuation
 * and runs invokeSuspend, which finishes at once with Unit.
 */
package app.scanresult;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ProductDetailsActivity;

import app.ads.util.CommonUtils;
import app.util2.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ProductImageStarter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ProgressBar progressBar;
    public final ProductDetailsActivity activity;
    public final ImageView imageView;

    public ProductImageStarter(ProgressBar progressBar, ProductDetailsActivity activity, ImageView imageView, Continuation continuation) {
        super(2, continuation);
        this.progressBar = progressBar;
        this.activity = activity;
        this.imageView = imageView;
    }

    /**
     * Each continuation gets its own instance with the same progress bar, activity and image view.
     */
    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new ProductImageStarter(progressBar, activity, imageView, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ProductImageStarter) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Hiding the spinner before the drawable is set means the loading indicator never overlaps
        // the placeholder.
        CommonUtils.throwOnFailure(result);
        (progressBar).setVisibility(8);
        // A padding of 40 is passed here; the fragment and scan result loaders pass 30. It shrinks
        // the placeholder inside the image view.
        int padding = 40;
        AppUtils.setImagePadding(activity, imageView, padding);
        (imageView).setImageResource(R.drawable.ic_placeholder_image);
        return Unit.INSTANCE;
    }
}
