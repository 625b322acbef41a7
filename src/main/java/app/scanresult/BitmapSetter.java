/*
 * Coroutine body that sets a loaded Bitmap on an ImageView and then hides the ProgressBar shown
 * while waiting. The constructor captures the three values. invoke copies the lambda onto the
 * caller's continuation and runs invokeSuspend, which finishes in one step with Unit.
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

public final class BitmapSetter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ImageView imageView;
    public final Bitmap bitmap;
    public final ProgressBar progressBar;

    public BitmapSetter(ImageView imageView, Bitmap bitmap, ProgressBar progressBar, Continuation continuation) {
        super(2, continuation);
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.progressBar = progressBar;
    }

    /**
     * Each copy holds the same image view, bitmap and spinner, so repeated runs display the same
     * bitmap.
     */
    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new BitmapSetter(this.imageView, this.bitmap, this.progressBar, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((BitmapSetter) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // View.GONE is 8; the spinner is removed from layout. It is hidden only after the bitmap
        // is assigned, so the area is never left blank between the two steps.
        int visibility = 8;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonUtils.throwOnFailure(result);
        (this.imageView).setImageBitmap(this.bitmap);
        (this.progressBar).setVisibility(visibility);
        return Unit.INSTANCE;
    }
}
