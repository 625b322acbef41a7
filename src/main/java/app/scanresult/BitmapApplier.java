/*
 * Coroutine body that puts an already decoded Bitmap into an ImageView and then hides the
 * ProgressBar shown while it loaded. The constructor captures the three values. invoke copies the
 * lambda onto the caller's continuation and runs invokeSuspend, which completes in one step and
 * returns Unit.
 */
package app.scanresult;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.ads.util.CommonUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BitmapApplier extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ImageView imageView;
    public final Bitmap bitmap;
    public final ProgressBar progressBar;

    public BitmapApplier(ImageView imageView, Bitmap bitmap, ProgressBar progressBar, Continuation continuation) {
        super(2, continuation);
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.progressBar = progressBar;
    }

    /**
     * Builds a copy carrying the same view, bitmap and progress bar, so every run works on the
     * values captured at construction.
     */
    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new BitmapApplier(this.imageView, this.bitmap, this.progressBar, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((BitmapApplier) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // 8 is View.GONE, so the spinner leaves the layout instead of only turning invisible. The
        // image is set first, so the spinner goes away only once the picture is in place.
        int visibility = 8;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonUtils.throwOnFailure(result);
        (this.imageView).setImageBitmap(this.bitmap);
        (this.progressBar).setVisibility(visibility);
        return Unit.INSTANCE;
    }
}
