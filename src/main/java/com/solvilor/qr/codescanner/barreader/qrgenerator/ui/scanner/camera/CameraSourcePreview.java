/*
 * Wraps a full-size SurfaceView for the camera preview. The view registers a
 * PreviewSurfaceCallback on the surface's holder. startIfReady starts the camera source only when
 * a start is pending, the surface is available and a source is set.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import app.camera.CameraSource;
import app.camera.PreviewSurfaceCallback;

/**
 * The camera preview: a SurfaceView that starts the camera source once a start is pending and
 * the surface exists, whichever comes last.
 */
public final class CameraSourcePreview extends FrameLayout {
    private final SurfaceView surfaceView;
    public CameraSource source;
    public boolean startPending;
    /**
     * Tracks whether the holder's surface currently exists.
     */
    public boolean surfaceAvailable;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new PreviewSurfaceCallback(this));
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void startIfReady() {
        // If any condition is unmet, nothing happens and startPending stays set for a later call.
        if (startPending && surfaceAvailable && source != null) {
            source.start(surfaceView.getHolder());
            // Clearing the flag keeps repeated calls from starting the source twice.
            startPending = false;
        }
    }
}
