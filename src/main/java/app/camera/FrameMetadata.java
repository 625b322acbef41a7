package app.camera;

/**
 * Size and rotation of one camera frame: width and height as the camera delivers it, rotation in
 * degrees to turn it upright.
 */
public final class FrameMetadata {
    public final int width;
    public final int height;
    public final int rotation;

    public FrameMetadata(int width, int height, int rotation) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }
}
