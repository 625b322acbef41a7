/*
 * Coroutine body that shows a bitmap in an ImageView and then hides the related progress bar. Each
 * launch goes through create, which builds a new instance around the continuation, and invoke,
 * which runs invokeSuspend immediately. The body never suspends and changes views, so it belongs
 * on the main thread.
 */
package app.scanresult;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.ads.util.CommonUtils;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ApplyBitmapTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageView imageView;
    public final Bitmap bitmap;
    public final ProgressBar progressBar;

    public ApplyBitmapTaskCoroutine(final ImageView imageView, final Bitmap bitmap, final ProgressBar progressBar, final Continuation continuation) {
        super(2, continuation);
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.progressBar = progressBar;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ApplyBitmapTaskCoroutine(imageView, bitmap, progressBar, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The scope argument is ignored. A new instance is created per call and run with Unit as
        // its input.
        return ((ApplyBitmapTaskCoroutine) this.create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CommonUtils.throwOnFailure(o);
        this.imageView.setImageBitmap(this.bitmap);
        // 8 is View.GONE, which removes the spinner from the layout rather than just making it
        // invisible.
        this.progressBar.setVisibility(8);
        return Unit.INSTANCE;
    }
}
