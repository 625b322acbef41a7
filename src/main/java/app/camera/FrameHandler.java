package app.camera;

import java.nio.ByteBuffer;

/**
 * Receives the camera's frames; the camera source hands each one over with its metadata.
 */
public interface FrameHandler {
    void submitFrame(ByteBuffer frame, FrameMetadata frameMetadata);

    void stop();
}
