/*
 * Coroutine body that shows a placeholder in ProductDetailsActivity when no product image can be
 * shown. It hides the ProgressBar, applies a padding of 40 through AppUtils.setImagePadding with
 * the activity as context, and then sets ic_placeholder_image. invoke copies the lambda onto the
 * caller's continuation and runs invokeSuspend, which completes in one step and returns Unit.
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

public final class ProductImageLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ProgressBar progressBar;
    public final ProductDetailsActivity activity;
    public final ImageView imageView;

    public ProductImageLoader(ProgressBar progressBar, ProductDetailsActivity activity, ImageView imageView, Continuation continuation) {
        super(2, continuation);
        this.progressBar = progressBar;
        this.activity = activity;
        this.imageView = imageView;
    }

    /**
     * The copy holds the same progress bar, activity and image view; the value argument is
     * ignored.
     */
    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new ProductImageLoader(progressBar, activity, imageView, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ProductImageLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The spinner is hidden first, so only the placeholder remains visible.
        CommonUtils.throwOnFailure(result);
        (progressBar).setVisibility(8);
        // This padding is 40, while the fragment and scan result loaders use 30. It insets the
        // placeholder drawable within the view.
        int padding = 40;
        AppUtils.setImagePadding(activity, imageView, padding);
        (imageView).setImageResource(R.drawable.ic_placeholder_image);
        return Unit.INSTANCE;
    }
}
