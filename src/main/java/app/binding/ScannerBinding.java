/*
 * Wraps the inflated fragment_scanner layout and resolves twenty-one views by id in one pass in
 * the private constructor, so inflate is the only way to build it. The fields cover the camera,
 * flash, mode and gallery controls, the zoom bar and its buttons, the scanner container, and the
 * preview, progress and result views. Lookups happen only once, and the fields are final, so views
 * swapped into the layout later are not picked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

/**
 * Views of the scanner screen (layout fragment_scanner).
 */
public final class ScannerBinding {
    public final ConstraintLayout rootView;
    public final View clCustom;
    public final View clCamera;
    public final View clFlash;
    public final View clMode;
    public final View clGallery;
    public final TextView tvCamera;
    public final TextView tvMode;
    public final TextView tvModeName;
    public final ImageView icMode;
    public final SeekBar zoomSeekbar;
    public final View zoomOut;
    public final View zoomIn;
    public final FrameLayout flMainScannerContainer;
    public final ImageView flashButton;
    public final Group flashGroup;
    public final ImageView resultImage;
    public final View progressLayout;
    public final ImageView previewImage;
    public final View cameraOverlay;
    public final View loadingView;
    public final View resultView;

    /**
     * findViewById returns null for an id not in this layout, which leaves that field null; its
     * generic result is cast to the field's type, so a view of a different class throws
     * ClassCastException.
     */
    private ScannerBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        clCustom = rootView.findViewById(R.id.cl_custom);
        clCamera = rootView.findViewById(R.id.cl_camera);
        clFlash = rootView.findViewById(R.id.cl_flash);
        clMode = rootView.findViewById(R.id.cl_mode);
        clGallery = rootView.findViewById(R.id.cl_gallery);
        tvCamera = rootView.findViewById(R.id.tv_camera);
        tvMode = rootView.findViewById(R.id.tv_mode);
        tvModeName = rootView.findViewById(R.id.tv_mode_name);
        icMode = rootView.findViewById(R.id.ic_mode);
        zoomSeekbar = rootView.findViewById(R.id.zoom_seekbar);
        zoomOut = rootView.findViewById(R.id.zoom_out);
        zoomIn = rootView.findViewById(R.id.zoom_in);
        flMainScannerContainer = rootView.findViewById(R.id.fl_main_scanner_container);
        flashButton = rootView.findViewById(R.id.flash_button);
        // flashGroup is a ConstraintLayout Group, a helper that shows or hides its referenced
        // views together; it is not a container.
        flashGroup = rootView.findViewById(R.id.flash_group);
        resultImage = rootView.findViewById(R.id.result_image);
        progressLayout = rootView.findViewById(R.id.progress_layout);
        previewImage = rootView.findViewById(R.id.preview_image);
        cameraOverlay = rootView.findViewById(R.id.camera_overlay);
        loadingView = rootView.findViewById(R.id.loading_view);
        resultView = rootView.findViewById(R.id.result_view);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * When parent is non-null and attachToParent is true, LayoutInflater.inflate returns parent
     * instead of the new layout, so the cast and every lookup then run on parent; the binding
     * wraps the fragment_scanner root only when attachToParent is false or parent is null.
     */
    public static ScannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_scanner, parent, attachToParent);
        return new ScannerBinding((ConstraintLayout) root);
    }
}
