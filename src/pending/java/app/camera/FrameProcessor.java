package app.camera;

import android.os.SystemClock;

import com.google.android.gms.internal.ads.kx1;

import app.callbacks.DispatchLambda;

import checks.NullChecks;

import executors.WrappedExecutor;

import wrappers.ResultCallbackWrapper;

import image.ScanImage;

import java.nio.ByteBuffer;

import listeners.TaskCallback;

import tasks.MainThreadExecutor;
import tasks.TaskResult;
import tasks.TaskThreads;

import scanning.QrFrameProcessor;

/**
 * Keeps at most one waiting frame and one frame in progress. A newer submission overwrites the
 * waiting frame.
 */
public abstract class FrameProcessor implements FrameHandler {
    public ByteBuffer pendingFrame;
    public kx1 pendingMetadata;
    public ByteBuffer processingFrame;
    public kx1 processingMetadata;
    public final WrappedExecutor taskExecutor;

    public FrameProcessor() {
        MainThreadExecutor mainThreadExecutor = TaskThreads.mainThread;
        NullChecks.checkExpressionValue(mainThreadExecutor, "MAIN_THREAD");
        this.taskExecutor = new WrappedExecutor(mainThreadExecutor);
    }

    /**
     * Only the latest frame is kept. When nothing is in progress, it is processed right away.
     */
    public final synchronized void submitFrame(ByteBuffer frame, kx1 frameMetadata) {
        this.pendingFrame = frame;
        this.pendingMetadata = frameMetadata;
        if (this.processingFrame == null && this.processingMetadata == null) {
            processPending();
        }
    }

    /**
     * Moves the pending frame into processing and empties the pending slot. With no pending frame,
     * the processing fields become null, which marks the processor idle for the next submitFrame.
     */
    public final synchronized void processPending() {
        ByteBuffer byteBuffer = this.pendingFrame;
        this.processingFrame = byteBuffer;
        this.processingMetadata = this.pendingMetadata;
        this.pendingFrame = null;
        this.pendingMetadata = null;
        if (byteBuffer != null && this.processingMetadata != null) {
            try {
                ScanImage inputImage = new ScanImage(byteBuffer, this.processingMetadata.a, this.processingMetadata.b, this.processingMetadata.c);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ScanImage.logInput(17, 3, this.processingMetadata.b, this.processingMetadata.a, byteBuffer.limit(), this.processingMetadata.c, elapsedRealtime);
                TaskResult p = ((QrFrameProcessor) this).scanner.process(inputImage);
                NullChecks.checkExpressionValue(p, "process(...)");
                // Success, failure and completion listeners all run on the main-thread executor.
                p.addSuccessListener(this.taskExecutor, new ResultCallbackWrapper(4, new DispatchLambda(this, byteBuffer, this.processingMetadata, 3)));
                p.addFailureListener(this.taskExecutor, new ProcessorFailureListener(this));
                p.addCompleteListener(this.taskExecutor, new TaskCallback(16));
            } catch (Exception e) {
                // After a failure to start a scan, the next pending frame is tried so the pipeline
                // does not stall. With nothing pending, processing becomes idle.
                onError(e);
                processPending();
            }
        }
    }

    public abstract void onError(Exception exception);
}
