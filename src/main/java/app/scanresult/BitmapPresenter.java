/*
 * Coroutine body that assigns a finished Bitmap to an ImageView and then hides the ProgressBar
 * used during loading. The constructor captures view, bitmap and spinner. invoke produces a copy
 * on the caller's continuation and runs invokeSuspend; that call does its work in one pass and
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

public final class BitmapPresenter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ImageView imageView;
    public final Bitmap bitmap;
    public final ProgressBar progressBar;

    public BitmapPresenter(ImageView imageView, Bitmap bitmap, ProgressBar progressBar, Continuation continuation) {
        super(2, continuation);
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.progressBar = progressBar;
    }

    /**
     * A new instance is built for each continuation with the same captured view, bitmap and
     * progress bar; the value argument is not used.
     */
    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new BitmapPresenter(this.imageView, this.bitmap, this.progressBar, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((BitmapPresenter) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // 8 equals View.GONE, which frees the spinner's space. The order of the two steps keeps
        // the spinner on screen until the image has been set.
        int visibility = 8;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonUtils.throwOnFailure(result);
        (this.imageView).setImageBitmap(this.bitmap);
        (this.progressBar).setVisibility(visibility);
        return Unit.INSTANCE;
    }
}
