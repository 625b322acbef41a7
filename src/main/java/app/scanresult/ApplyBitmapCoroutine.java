/*
 * Coroutine body that puts a finished bitmap into an ImageView and hides its progress bar. create
 * copies the captured views and bitmap into a new instance tied to the given continuation, and
 * invoke runs that instance at once. invokeSuspend does the view work in one step without
 * suspending, so it must be launched on the main thread.
 */
package app.scanresult;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.ads.util.CommonUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ApplyBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageView imageView;
    public final Bitmap bitmap;
    public final ProgressBar progressBar;

    public ApplyBitmapCoroutine(final ImageView imageView, final Bitmap bitmap, final ProgressBar progressBar, final Continuation continuation) {
        super(2, continuation);
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.progressBar = progressBar;
    }

    @Override
    public final Continuation create(final Object o, final Continuation<?> continuation) {
        return new ApplyBitmapCoroutine(imageView, bitmap, progressBar, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument is passed to create, which does not use it. Only the continuation
        // matters.
        return ((ApplyBitmapCoroutine) this.create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CommonUtils.throwOnFailure(o);
        this.imageView.setImageBitmap(this.bitmap);
        // 8 is View.GONE, so the spinner stops taking layout space once the image appears.
        this.progressBar.setVisibility(8);
        return Unit.INSTANCE;
    }
}
