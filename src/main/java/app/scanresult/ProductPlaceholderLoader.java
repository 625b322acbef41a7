/*
 * Coroutine body that switches a ProductDetailsActivity image slot from loading to placeholder. It
 * hides the ProgressBar, applies a padding of 40 through AppUtils.setImagePadding with the
 * activity as context, and then sets ic_placeholder_image. invoke copies the lambda onto the
 * caller's continuation and runs invokeSuspend, which completes in one pass and returns Unit.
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

public final class ProductPlaceholderLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ProgressBar progressBar;
    public final ProductDetailsActivity activity;
    public final ImageView imageView;

    public ProductPlaceholderLoader(ProgressBar progressBar, ProductDetailsActivity activity, ImageView imageView, Continuation continuation) {
        super(2, continuation);
        this.progressBar = progressBar;
        this.activity = activity;
        this.imageView = imageView;
    }

    /**
     * The copy carries the same progress bar, activity and image view; only the continuation
     * differs.
     */
    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new ProductPlaceholderLoader(progressBar, activity, imageView, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ProductPlaceholderLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The spinner goes first, so the slot shows just the placeholder afterwards.
        CommonUtils.throwOnFailure(result);
        (progressBar).setVisibility(8);
        // Uses 40, as the other product loaders do; the fragment and scan result versions use 30.
        // The padding keeps the placeholder drawable away from the view edges.
        int padding = 40;
        AppUtils.setImagePadding(activity, imageView, padding);
        (imageView).setImageResource(R.drawable.ic_placeholder_image);
        return Unit.INSTANCE;
    }
}
