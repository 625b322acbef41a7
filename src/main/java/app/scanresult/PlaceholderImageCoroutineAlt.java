/*
 * Replaces a pending image with a placeholder. It hides the progress bar, applies padding through
 * AppUtils, and sets the placeholder drawable, in that order. The bar, activity and view given at
 * construction are carried by create into each new instance. invoke runs that instance at once,
 * and the body never suspends.
 */
package app.scanresult;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity;

import app.ads.util.CommonUtils;
import app.util2.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlaceholderImageCoroutineAlt extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ProgressBar progressBar;
    public final ScanResultActivity activity;
    public final ImageView imageView;

    public PlaceholderImageCoroutineAlt(ProgressBar progressBar, ScanResultActivity scanResultActivity, ImageView imageView,
                                 Continuation continuation) {
        // The arity of 2 is one for each parameter of Function2.
        super(2, continuation);
        this.progressBar = progressBar;
        this.activity = scanResultActivity;
        this.imageView = imageView;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new PlaceholderImageCoroutineAlt(this.progressBar, this.activity, this.imageView,
                continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // A fresh instance per call keeps repeated launches from sharing a run.
        return ((PlaceholderImageCoroutineAlt) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value carries a failure, this throws before the progress bar or the image
        // view are touched.
        CommonUtils.throwOnFailure(obj);
        // View.GONE is 8; it removes the bar from layout as well as from view.
        this.progressBar.setVisibility(8);
        // The padding goes on first with the value 30, and AppUtils.setImagePadding decides its
        // unit.
        AppUtils.setImagePadding(this.activity, this.imageView, 30);
        // Overwrites any earlier bitmap. The padding remains on the view for whatever image is set
        // next.
        this.imageView.setImageResource(R.drawable.ic_placeholder_image);
        return Unit.INSTANCE;
    }
}
