/*
 * Inflates activity_image_scan and resolves the image, the scan button and the picker area once;
 * because the constructor is private, inflate is the only way to build it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

/**
 * Views of the gallery image scan screen (layout activity_image_scan).
 */
public final class ImageScanBinding {
    public final View contentView;
    public final ImageView ivImage;
    public final View scanButton;
    public final View clSelectImage;

    private ImageScanBinding(View contentView) {
        this.contentView = contentView;
        ivImage = contentView.findViewById(R.id.iv_image);
        scanButton = contentView.findViewById(R.id.scan_button);
        clSelectImage = contentView.findViewById(R.id.cl_select_image);
    }

    public View getRoot() {
        return contentView;
    }

    /**
     * No parent is given and nothing is attached, so the caller places getRoot() on screen; an id
     * missing from the layout leaves its field null.
     */
    public static ImageScanBinding inflate(LayoutInflater inflater) {
        return new ImageScanBinding(inflater.inflate(R.layout.activity_image_scan, null, false));
    }
}
