/*
 * Builds the batch history screen's view binding. inflate creates the layout and hands it to bind,
 * which looks up fifteen child views by ID, fails on the first one missing, casts them in order
 * and passes them with the root to the constructor. The constructor stores each view and fills the
 * alias fields with the same objects as their main names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

/**
 * Binding of the batch history layout (fr_batch_history). Its callers reach some views under
 * several names: searchInput/etSearch, titleText/titleView, selectionCheckButton/checkImage/selectAllIcon.
 */
public final class BatchBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final ImageView searchButton;
    public final RecyclerView historyList;
    public final EditText searchInput;
    public final EditText etSearch;
    public final ImageView selectionCheckButton;
    public final ImageView checkImage;
    public final ImageView selectAllIcon;
    public final ImageView clearSelectionButton;
    public final ImageView deleteSelectionButton;
    public final TextView noHistoryText;
    public final ImageView noFileImage;
    public final TextView titleText;
    public final TextView titleView;
    public final ConstraintLayout topToolbar;
    public final ConstraintLayout selectionLayout;
    public final TextView selectionCountText;
    public final FrameLayout topBanner;
    public final TextView batchScanCount;

    public BatchBinding(ConstraintLayout root, ImageView backButton, ImageView searchButton,
            RecyclerView historyList, EditText searchInput, ImageView selectionCheckButton,
            ImageView clearSelectionButton, ImageView deleteSelectionButton, TextView noHistoryText,
            ImageView noFileImage, TextView titleText, ConstraintLayout topToolbar,
            ConstraintLayout selectionLayout, TextView selectionCountText, FrameLayout topBanner,
            TextView batchScanCount) {
        this.root = root;
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.historyList = historyList;
        this.searchInput = searchInput;
        // etSearch is the same EditText as searchInput, so a listener or text set through either
        // reaches one view.
        this.etSearch = searchInput;
        this.selectionCheckButton = selectionCheckButton;
        // All three selection names hold one ImageView; changing its icon through any of them
        // changes what the others show.
        this.checkImage = selectionCheckButton;
        this.selectAllIcon = selectionCheckButton;
        this.clearSelectionButton = clearSelectionButton;
        this.deleteSelectionButton = deleteSelectionButton;
        this.noHistoryText = noHistoryText;
        this.noFileImage = noFileImage;
        this.titleText = titleText;
        // titleView is titleText again, not a second view.
        this.titleView = titleText;
        this.topToolbar = topToolbar;
        this.selectionLayout = selectionLayout;
        this.selectionCountText = selectionCountText;
        this.topBanner = topBanner;
        this.batchScanCount = batchScanCount;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The view is inflated with attachToRoot false, so bind receives the layout's own root; when
     * attachToParent is true it is added afterwards, which needs a non-null parent.
     */
    public static BatchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fr_batch_history, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static BatchBinding bind(View view) {
        // The order of these IDs is the constructor's argument order after the root: ids[3],
        // et_search, becomes searchInput, and ids[13], top_banner, becomes the FrameLayout
        // topBanner; reordering one list without the other casts the wrong view.
        int[] ids = {R.id.iv_back, R.id.iv_search, R.id.rv_batch_history, R.id.et_search,
                R.id.iv_selection_check, R.id.iv_clear_selection, R.id.iv_delete_selection,
                R.id.no_history_txt, R.id.iv_no_file, R.id.tv_title, R.id.cl_toolbar, R.id.select_cl,
                R.id.tv_selection_count, R.id.top_banner, R.id.tv_batch_count};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // The message names the missing view's resource, for example one ending in
                // tv_batch_count if that view is absent from the layout.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The casts assume the layout's view types; the passed view itself must be a
        // ConstraintLayout, or this throws ClassCastException.
        return new BatchBinding((ConstraintLayout) view, (ImageView) views[0], (ImageView) views[1],
                (RecyclerView) views[2], (EditText) views[3], (ImageView) views[4], (ImageView) views[5],
                (ImageView) views[6], (TextView) views[7], (ImageView) views[8], (TextView) views[9],
                (ConstraintLayout) views[10], (ConstraintLayout) views[11], (TextView) views[12],
                (FrameLayout) views[13], (TextView) views[14]);
    }
}
