/*
 * Bundles a ParcelableStringRecord, two strings and four arrays, and writes them to an Android
 * Parcel. The constructor keeps its arguments by reference in final fields. writeToParcel emits
 * them under field numbers 1 to 7 between CompatUtils.writeHeaderStart and writeHeaderEnd. CREATOR
 * comes from ParcelCreatorFactory.
 */
package app.ads.util;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.CompatUtils;
import creators.ParcelCreatorFactory;
import parcelables.AbstractParcelable;

public final class ParcelableLayoutBundle extends AbstractParcelable {
    public final static Parcelable.Creator<ParcelableLayoutBundle> CREATOR = new ParcelCreatorFactory(27);
    public final ParcelableStringRecord root;
    public final String name;
    public final String id;
    public final ParcelableItem[] items;
    public final ResultParcel[] actions;
    public final String[] tags;
    public final ParcelableExtra[] extras;

    /**
     * Names do not match fields: childId is stored as name and dialogTimeout as id. The arrays are
     * not copied, so a caller changing one afterwards changes what writeToParcel emits.
     */
    public ParcelableLayoutBundle(ParcelableStringRecord configuration, String childId, String dialogTimeout,
                           ParcelableItem[] overlayItems, ResultParcel[] resultBundles, String[] tagsArray,
                           ParcelableExtra[] extrasArray) {
        this.root = configuration;
        this.name = childId;
        this.id = dialogTimeout;
        this.items = overlayItems;
        this.actions = resultBundles;
        this.tags = tagsArray;
        this.extras = extrasArray;
    }

    @Override
    public final void writeToParcel(Parcel output, int i) {
        // The returned start position closes the block in writeHeaderEnd, so each field write must
        // stay between the two calls.
        int startHeader = CompatUtils.writeHeaderStart(output, 20293);
        CompatUtils.writeParcelable(output, 1, root, i);
        CompatUtils.writeString(output, 2, name);
        CompatUtils.writeString(output, 3, id);
        // Parcelable arrays are written with the same flags i. The string array goes through
        // writeStringArray instead.
        CompatUtils.writeParcelableArray(output, 4, items, i);
        CompatUtils.writeParcelableArray(output, 5, actions, i);
        CompatUtils.writeStringArray(output, 6, tags);
        CompatUtils.writeParcelableArray(output, 7, extras, i);
        CompatUtils.writeHeaderEnd(output, startHeader);
    }
}
