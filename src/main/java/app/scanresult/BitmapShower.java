/*
 * Coroutine body that places a decoded Bitmap into an ImageView and then hides the loading
 * ProgressBar. The constructor captures view, bitmap and spinner. invoke makes a copy bound to the
 * caller's continuation and runs invokeSuspend, which completes at once and returns Unit.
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

public final class BitmapShower extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ImageView imageView;
    public final Bitmap bitmap;
    public final ProgressBar progressBar;

    public BitmapShower(ImageView imageView, Bitmap bitmap, ProgressBar progressBar, Continuation continuation) {
        super(2, continuation);
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.progressBar = progressBar;
    }

    /**
     * Copies the captured image view, bitmap and progress bar into a fresh instance for the given
     * continuation; the value argument is not read.
     */
    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new BitmapShower(this.imageView, this.bitmap, this.progressBar, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((BitmapShower) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // 8 is View.GONE, so the spinner no longer takes layout space. Setting the bitmap first
        // keeps the spinner visible until the image is ready.
        int visibility = 8;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonUtils.throwOnFailure(result);
        (this.imageView).setImageBitmap(this.bitmap);
        (this.progressBar).setVisibility(visibility);
        return Unit.INSTANCE;
    }
}
