package app.camera;

import checks.NullChecks;

import tasks.FailureListener;

/**
 * Only checks that both values are non-null. It neither logs nor calls processor.onError.
 */
public final class ProcessorFailureListener implements FailureListener {
    public final FrameProcessor processor;

    public ProcessorFailureListener(FrameProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void onFailure(Exception exception) {
        NullChecks.checkParameter(this.processor, "this$0");
        NullChecks.checkParameter(exception, "e");
    }
}
