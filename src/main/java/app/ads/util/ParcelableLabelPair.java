/*
 * Carries five strings and two ParcelableViewConfig objects and writes them to an Android Parcel.
 * The constructor stores its arguments into the final fields by position. writeToParcel emits the
 * fields under numbers 1 to 7, in declaration order, between CompatUtils.writeHeaderStart and
 * writeHeaderEnd. CREATOR is obtained from ParcelCreatorFactory.
 */
package app.ads.util;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.CompatUtils;
import parcelables.AbstractParcelable;
import creators.ParcelCreatorFactory;

public final class ParcelableLabelPair extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableLabelPair> CREATOR = new ParcelCreatorFactory(26);
    public final String title;
    public final String subtitle;
    public final String hint;
    public final String caption;
    public final String footer;
    public final ParcelableViewConfig primaryAction;
    public final ParcelableViewConfig secondaryAction;

    /**
     * Arguments map to fields by position, not by name: eyebrowTitle becomes title, footerTitle
     * becomes hint, staticString2 becomes footer, skipView becomes primaryAction and closeView
     * becomes secondaryAction.
     */
    public ParcelableLabelPair(String eyebrowTitle, String instructionTitle, String footerTitle, String staticString,
                        String staticString2, ParcelableViewConfig skipView, ParcelableViewConfig closeView) {
        this.title = eyebrowTitle;
        this.subtitle = instructionTitle;
        this.hint = footerTitle;
        this.caption = staticString;
        this.footer = staticString2;
        this.primaryAction = skipView;
        this.secondaryAction = closeView;
    }

    @Override
    public final void writeToParcel(Parcel output, int i) {
        // The position returned here is handed to writeHeaderEnd at the end, so every field write
        // must sit between the two calls.
        int startHeader = CompatUtils.writeHeaderStart(output, 20293);
        CompatUtils.writeString(output, 1, title);
        CompatUtils.writeString(output, 2, subtitle);
        CompatUtils.writeString(output, 3, hint);
        CompatUtils.writeString(output, 4, caption);
        CompatUtils.writeString(output, 5, footer);
        // The flags argument i is passed on unchanged to both nested view configs.
        CompatUtils.writeParcelable(output, 6, primaryAction, i);
        CompatUtils.writeParcelable(output, 7, secondaryAction, i);
        CompatUtils.writeHeaderEnd(output, startHeader);
    }
}
