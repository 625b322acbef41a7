/*
 * Holds one list row and caches its radio button, which is looked up by id once when the holder is
 * built.
 */
package app.settings;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import kotlin.jvm.internal.Intrinsics;

public final class CameraRadioViewHolder extends RecyclerView.ViewHolder {

    /**
     * Initializes a new instance of {@link CameraRadioViewHolder}.
     */
    public CameraRadioViewHolder(View view) {
        super(view);

        // itemView is set by super(view). The not-null check throws if the row lacks camera_radio,
        // and the cast throws ClassCastException if that view is not a RadioButton.
        View found = this.itemView.findViewById(R.id.camera_radio);

        Intrinsics.checkNotNullExpressionValue(found,
                "findViewById(...)");

        this.cameraRadio = (RadioButton) found;
    }

    /**
     * Represents the radio button.
     */
    public final RadioButton cameraRadio;
}
