/*
 * Shows a bitmap that has finished loading and hides the progress bar that marked the wait. The
 * image view, bitmap and bar are stored at construction, and create hands them unchanged to each
 * new instance. The body runs in full as soon as invoke is called, since it never suspends.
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

public final class SetBitmapCoroutineBeta extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ImageView imageView;
    public final Bitmap bitmap;
    public final ProgressBar progressBar;

    public SetBitmapCoroutineBeta(ImageView imageView, Bitmap bitmap, ProgressBar progressBar, Continuation continuation) {
        // 2 is the arity, one for each of Function2's parameters.
        super(2, continuation);
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.progressBar = progressBar;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new SetBitmapCoroutineBeta(this.imageView, this.bitmap, this.progressBar, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // create supplies a separate instance for every call, so two launches never share a run.
        return ((SetBitmapCoroutineBeta) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This throws on a failed resume before any view is touched, so the bar stays visible in
        // that case.
        CommonUtils.throwOnFailure(obj);
        // The bitmap is set before the bar goes away, so the screen is never left with neither. A
        // null bitmap empties the view.
        this.imageView.setImageBitmap(this.bitmap);
        // 8 is View.GONE. Because both lines change views, Android requires the main thread here.
        this.progressBar.setVisibility(8);
        return Unit.INSTANCE;
    }
}
