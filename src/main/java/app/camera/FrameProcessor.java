/*
 * Runs at most one barcode scan at a time and keeps only the newest frame waiting behind it.
 * submitFrame stores a frame in the pending slot and starts work only when nothing is processing.
 * processPending moves the pending frame to processing and hands it to the QrFrameProcessor
 * scanner, with its listeners run on the main thread. A failed scan calls processPending again
 * through ProcessorFailureListener, and errors while starting a scan go to onError.
 */
package app.camera;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import app.callbacks.DispatchLambda;

import kotlin.jvm.internal.Intrinsics;

import executors.WrappedExecutor;

import callbacks.ResultCallbackWrapper;

import imaging.InputImage;

import java.nio.ByteBuffer;

import completion.CompleteListener;

import java.util.concurrent.Executor;

import app.scan.QrFrameProcessor;

public abstract class FrameProcessor implements FrameHandler {
    /**
     * Holds the newest waiting frame; a later submitFrame overwrites it, so older waiting frames
     * are dropped.
     */
    public ByteBuffer pendingFrame;
    public FrameMetadata pendingMetadata;
    /**
     * Holds the frame being scanned; null in both processing fields means the processor is idle.
     */
    public ByteBuffer processingFrame;
    public FrameMetadata processingMetadata;
    public final WrappedExecutor taskExecutor;

    public FrameProcessor() {
        Executor mainThreadExecutor = TaskExecutors.MAIN_THREAD;
        Intrinsics.checkNotNullExpressionValue(mainThreadExecutor, "MAIN_THREAD");
        // Task listeners run on the main thread through this executor.
        this.taskExecutor = new WrappedExecutor(mainThreadExecutor);
    }

    public final synchronized void submitFrame(ByteBuffer frame, FrameMetadata frameMetadata) {
        this.pendingFrame = frame;
        this.pendingMetadata = frameMetadata;
        // Example: while frame A is scanning, B then C arrive. C replaces B in the pending slot,
        // so B is never scanned.
        if (this.processingFrame == null && this.processingMetadata == null) {
            processPending();
        }
    }

    public final synchronized void processPending() {
        ByteBuffer byteBuffer = this.pendingFrame;
        // The pending frame moves to processing even when it is null, which marks the processor
        // idle if nothing was waiting.
        this.processingFrame = byteBuffer;
        this.processingMetadata = this.pendingMetadata;
        this.pendingFrame = null;
        this.pendingMetadata = null;
        if (byteBuffer != null && this.processingMetadata != null) {
            try {
                InputImage inputImage = new InputImage(byteBuffer, this.processingMetadata.width, this.processingMetadata.height, this.processingMetadata.rotation);
                // Reaches the scanner through the QrFrameProcessor subclass; a ClassCastException
                // here is caught below like any other start-up error.
                Task p = ((QrFrameProcessor) this).scanner.process(inputImage);
                Intrinsics.checkNotNullExpressionValue(p, "process(...)");
                p.addOnSuccessListener(this.taskExecutor, new ResultCallbackWrapper(4, new DispatchLambda(this, byteBuffer, this.processingMetadata, 3)));
                p.addOnFailureListener(this.taskExecutor, new ProcessorFailureListener(this));
                p.addOnCompleteListener(this.taskExecutor, new CompleteListener(16));
            } catch (Exception e) {
                // After reporting the error, it moves straight on to the next pending frame. The
                // recursion ends once the pending slot is empty, because that slot was cleared
                // above.
                onError(e);
                processPending();
            }
        }
    }

    public abstract void onError(Exception exception);
}
