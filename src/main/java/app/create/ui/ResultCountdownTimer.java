/*
 * A 15-second countdown for QRCreatedActivity that ticks once a second. When it runs out, it calls
 * onShowResult for kind 1, or onShowDefault for any other kind.
 */
package app.create.ui;

import android.os.CountDownTimer;
import android.util.Log;

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.QRCreatedActivity;

public final class ResultCountdownTimer extends CountDownTimer {
    public final int $r8$classId;
    public final QRCreatedActivity this$0;

    public ResultCountdownTimer(int i, QRCreatedActivity qRCreatedActivity) {
        super(15000L, 1000L);
        this.$r8$classId = i;
        this.this$0 = qRCreatedActivity;
    }

    @Override
    public final void onFinish() {
        switch (this.$r8$classId) {
            case 1:
                this.this$0.onShowResult();
                break;
            default:
                this.this$0.onShowDefault();
                break;
        }
    }

    @Override
    public final void onTick(long millis) {
        // Integer division turns the remaining milliseconds into whole seconds, so 14,999 ms logs
        // 14.
        Log.d("onTick", "--->resultFragment tikker: " + millis / 1000);
    }
}
