package app.camera;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * A failed scan releases the processor for the next frame, as a successful one does.
 */
public final class ProcessorFailureListener implements OnFailureListener {
    public final FrameProcessor processor;

    public ProcessorFailureListener(FrameProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void onFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(this.processor, "this$0");
        Intrinsics.checkNotNullParameter(exception, "e");
        this.processor.processPending();
    }
}
