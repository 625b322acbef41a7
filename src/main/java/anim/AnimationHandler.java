package anim;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Frame clock of an animated view: each message redraws the view, whose onDraw queues the next.
 */
public final class AnimationHandler extends Handler {
    private final View view;

    public AnimationHandler(View view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        view.invalidate();
    }
}
