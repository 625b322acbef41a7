/*
 * Coroutine body that shows a prepared Bitmap in an ImageView and then removes the ProgressBar
 * that covered the loading time. The constructor stores the three values. invoke builds a copy
 * tied to the caller's continuation and runs invokeSuspend, which never suspends and ends with
 * Unit.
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

public final class BitmapDisplayer extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ImageView imageView;
    public final Bitmap bitmap;
    public final ProgressBar progressBar;

    public BitmapDisplayer(ImageView imageView, Bitmap bitmap, ProgressBar progressBar, Continuation continuation) {
        super(2, continuation);
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.progressBar = progressBar;
    }

    /**
     * The copy keeps the same image view, bitmap and progress bar; only the continuation changes.
     */
    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new BitmapDisplayer(this.imageView, this.bitmap, this.progressBar, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((BitmapDisplayer) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // View.GONE (8) takes the spinner out of layout. It is applied after setImageBitmap, so
        // the spinner disappears only after the bitmap is shown.
        int visibility = 8;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonUtils.throwOnFailure(result);
        (this.imageView).setImageBitmap(this.bitmap);
        (this.progressBar).setVisibility(visibility);
        return Unit.INSTANCE;
    }
}
