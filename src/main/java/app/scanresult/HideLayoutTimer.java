/*
 * Counts down 15 seconds, then asks ProductDetailsActivity to hide the given FrameLayout. Ticks
 * only log the whole seconds left. Nothing happens until start() is called.
 */
package app.scanresult;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.FrameLayout;

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ProductDetailsActivity;

public final class HideLayoutTimer extends CountDownTimer {
    public final ProductDetailsActivity activity;
    public final FrameLayout layout;

    public HideLayoutTimer(ProductDetailsActivity productDetailsActivity, FrameLayout frameLayout) {
        // 15000 ms in total, with a tick roughly every 1000 ms.
        super(15000, 1000);
        this.activity = productDetailsActivity;
        this.layout = frameLayout;
    }

    @Override
    public final void onFinish() {
        ProductDetailsActivity productDetailsActivity = this.activity;
        int defaultState = ProductDetailsActivity.DEFAULT_STATE;
        productDetailsActivity.hideLayout(this.layout);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division floors the value, so 14999 ms left logs 14.
        Log.d("onTick", "--->resultFragment tikker: " + (millisUntilFinished / 1000));
    }
}
