/*
 * inflate is the only builder in the class, and it yields the scan result variant: it resolves
 * every id first, throws on the first one missing, then casts the found views by array index into
 * the second constructor. Apart from root, the fields are public and non-final, so reassigning one
 * alias later leaves its other names on the old view. The third constructor covers the
 * created-code screen and fills only four fields, so a binding built by it has every history and
 * scan result field null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

/**
 * Two view bindings merged into one class (as R8 merges bindings of the same shape): the history
 * screen (fr_history_new, first constructor) and the scan result screen (fr_scan_result, second
 * constructor and inflate). The fields of the other layout stay null. Callers reach several views
 * under more than one name; each alias holds the same view.
 */
public final class ResultViewHolder implements ViewBinding {
    /**
     * The only final field and the only one that every constructor sets; getRoot returns it.
     */
    public final ConstraintLayout root;

    // ── fr_history_new ──
    public TextView addItems, llEmptyHistory, tvCreate;
    public RadioButton chipAll, allRadio, radioAll, rbAll;
    /**
     * firstRadio is the scan chip and secondRadio is the create chip, per the constructor's
     * chains.
     */
    public RadioButton chipScan, scanRadio, radioResults, rbScan, firstRadio;
    public RadioButton chipCreate, createRadio, radioCreations, rbCreate, secondRadio;
    public EditText etSearch, editText, searchField, searchInput, searchEditText, et;
    /**
     * filterLeft and filterRight stand alone; ivClearSelection shares its view with
     * clearSelection, and ivDeleteSelection with deleteSelection.
     */
    public ImageView filterLeft, filterRight, ivClearSelection, clearSelection, ivDeleteSelection, deleteSelection;
    /**
     * ivNoFile and ivBarcode are one view; ivSelectionCheck, selectButton and ivSelectAll are
     * another.
     */
    public ImageView ivNoFile, ivBarcode, ivSelectionCheck, selectButton, ivSelectAll;
    public RecyclerView lvAllHistory, recyclerView, rvHistory;
    public ConstraintLayout lyTop, popupMenuId, popupAnchor;
    /**
     * Two views: noHistoryTxt with noResultText, and tvSelectionCount with tvSelectedCount.
     */
    public TextView noHistoryTxt, noResultText, tvSelectionCount, tvSelectedCount;
    public RadioGroup rgChips, chips, groupView, radioGroup;
    public ConstraintLayout selectCl, select, bottomLayout, selectionBar;
    public FrameLayout topBanner;

    // ── fr_scan_result ──
    public ImageView addNotes, fourthButton;
    public FrameLayout cvResultForm, detailsContainer, resultContainer, container;
    /**
     * The second constructor sets all six names, including both favoriteIcon and favouriteIcon,
     * from favouriteScanImgID; the third sets favoriteIcon alone.
     */
    public ImageView favouriteScanImgID, toggleButton, favouriteButton, favoriteIcon, favouriteIcon, button;
    public FrameLayout flMainBannerContainer, adContainer;
    public ConstraintLayout frNotesLayout, notesLayout, textContainer, valueLayout;
    public TextView frTvNotes, notesText, textView, valueText;
    /**
     * Declared side by side but paired in the constructor as ivBack/firstButton,
     * ivDelete/thirdButton and ivPrintResult/secondButton, so the ordinal names do not follow
     * declaration order.
     */
    public ImageView ivBack, firstButton, ivDelete, thirdButton, ivPrintResult, secondButton;
    public ConstraintLayout ivElevation;
    public ImageView ivResultType, typeIcon;
    public ConstraintLayout lyTypeDate, productSection;
    public TextView notes;
    public RecyclerView rvAfterResultActions, actionsList;
    public NestedScrollView scrollView;
    public ShimmerFrameLayout shimmerViewContainer, shimmerLayout, shimmer;
    public Toolbar toolbar;
    /**
     * Two views: tvResultType with typeText and resultTypeText, and tvScanResultDateTime with
     * dateText.
     */
    public TextView tvResultType, typeText, resultTypeText, tvScanResultDateTime, dateText;
    public WebView wvMainRawValue, webView;

    /** History screen binding, views in the order of their ids. */
    public ResultViewHolder(ConstraintLayout root, TextView addItems, RadioButton chipAll,
            RadioButton chipCreate, RadioButton chipScan, EditText etSearch, ImageView filterLeft,
            ImageView filterRight, ImageView ivClearSelection, ImageView ivDeleteSelection,
            ImageView ivNoFile, ImageView ivSelectionCheck, RecyclerView lvAllHistory,
            ConstraintLayout lyTop, TextView noHistoryTxt, ConstraintLayout popupMenuId,
            RadioGroup rgChips, ConstraintLayout selectCl, FrameLayout topBanner, TextView tvCreate,
            TextView tvSelectionCount) {
        // Chained assignments evaluate right to left, so every name in a chain receives the same
        // parameter reference.
        this.root = root;
        // addItems and llEmptyHistory point to one TextView, so a visibility change made through
        // either name affects the same view.
        this.addItems = this.llEmptyHistory = addItems;
        this.chipAll = this.allRadio = this.radioAll = this.rbAll = chipAll;
        this.chipScan = this.scanRadio = this.radioResults = this.rbScan = this.firstRadio = chipScan;
        this.chipCreate = this.createRadio = this.radioCreations = this.rbCreate = this.secondRadio = chipCreate;
        this.etSearch = this.editText = this.searchField = this.searchInput = this.searchEditText = this.et = etSearch;
        this.filterLeft = filterLeft;
        this.filterRight = filterRight;
        this.ivClearSelection = this.clearSelection = ivClearSelection;
        this.ivDeleteSelection = this.deleteSelection = ivDeleteSelection;
        this.ivNoFile = this.ivBarcode = ivNoFile;
        this.ivSelectionCheck = this.selectButton = this.ivSelectAll = ivSelectionCheck;
        this.lvAllHistory = this.recyclerView = this.rvHistory = lvAllHistory;
        this.lyTop = lyTop;
        this.noHistoryTxt = this.noResultText = noHistoryTxt;
        this.popupMenuId = this.popupAnchor = popupMenuId;
        this.rgChips = this.chips = this.groupView = this.radioGroup = rgChips;
        this.selectCl = this.select = this.bottomLayout = this.selectionBar = selectCl;
        this.topBanner = topBanner;
        this.tvCreate = tvCreate;
        this.tvSelectionCount = this.tvSelectedCount = tvSelectionCount;
    }

    /** Scan result screen binding, views in the order of their ids. */
    public ResultViewHolder(ConstraintLayout root, ImageView addNotes, FrameLayout cvResultForm,
            ImageView favouriteScanImgID, FrameLayout flMainBannerContainer,
            ConstraintLayout frNotesLayout, TextView frTvNotes, ImageView ivBack, ImageView ivDelete,
            ConstraintLayout ivElevation, ImageView ivPrintResult, ImageView ivResultType,
            ConstraintLayout lyTypeDate, TextView notes, RecyclerView rvAfterResultActions,
            NestedScrollView scrollView, ShimmerFrameLayout shimmerViewContainer, Toolbar toolbar,
            TextView tvResultType, TextView tvScanResultDateTime, WebView wvMainRawValue) {
        // No parameter is checked for null; a null argument spreads to every alias in its chain.
        this.root = root;
        this.addNotes = this.fourthButton = addNotes;
        this.cvResultForm = this.detailsContainer = this.resultContainer = this.container = cvResultForm;
        this.favouriteScanImgID = this.toggleButton = this.favouriteButton = this.favoriteIcon
                = this.favouriteIcon = this.button = favouriteScanImgID;
        this.flMainBannerContainer = this.adContainer = flMainBannerContainer;
        this.frNotesLayout = this.notesLayout = this.textContainer = this.valueLayout = frNotesLayout;
        this.frTvNotes = this.notesText = this.textView = this.valueText = frTvNotes;
        this.ivBack = this.firstButton = ivBack;
        this.ivDelete = this.thirdButton = ivDelete;
        this.ivElevation = ivElevation;
        this.ivPrintResult = this.secondButton = ivPrintResult;
        this.ivResultType = this.typeIcon = ivResultType;
        this.lyTypeDate = this.productSection = lyTypeDate;
        this.notes = notes;
        this.rvAfterResultActions = this.actionsList = rvAfterResultActions;
        this.scrollView = scrollView;
        this.shimmerViewContainer = this.shimmerLayout = this.shimmer = shimmerViewContainer;
        this.toolbar = toolbar;
        this.tvResultType = this.typeText = this.resultTypeText = tvResultType;
        this.tvScanResultDateTime = this.dateText = tvScanResultDateTime;
        this.wvMainRawValue = this.webView = wvMainRawValue;
    }

    // ── activity_qr_created (created-code screen) ──
    public ImageView qrImage;
    /**
     * Set only by the created-code constructor and null in history and scan result bindings.
     */
    public FrameLayout frameLayout;

    /** Created-code screen binding: the favourite toggle, the code's image and the ad slot. */
    public ResultViewHolder(ConstraintLayout root, ImageView favoriteIcon, ImageView qrImage, FrameLayout frameLayout) {
        // Fills root, favoriteIcon, qrImage and frameLayout only; favouriteIcon, favouriteButton
        // and the toggle's other names stay null, so created-code callers must read favoriteIcon.
        this.root = root;
        this.favoriteIcon = favoriteIcon;
        this.qrImage = qrImage;
        this.frameLayout = frameLayout;
    }

    /**
     * The covariant ConstraintLayout return type lets callers use layout methods without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /** Inflates the scan result layout (fr_scan_result) and binds it. */
    public static ResultViewHolder inflate(LayoutInflater inflater) {
        // Inflated with no parent and attach set to false, so the caller attaches getRoot()
        // itself; the root is cast to ConstraintLayout below.
        View view = inflater.inflate(R.layout.fr_scan_result, null, false);
        // Twenty-two ids; v keeps the same indexes, and the constructor call below reads them by
        // position, so inserting an id here shifts every later index.
        int[] ids = {R.id.add_notes, R.id.clAdContainer, R.id.cv_result_form, R.id.cv_results,
                R.id.favouriteScanImg_ID, R.id.fl_main_banner_container, R.id.fr_notes_layout,
                R.id.fr_tv_notes, R.id.iv_back, R.id.iv_delete, R.id.iv_elevation, R.id.iv_print_result,
                R.id.iv_result_type, R.id.ly_type_date, R.id.notes, R.id.rv_after_result_actions,
                R.id.scrollView, R.id.shimmer_view_container, R.id.toolbar, R.id.tv_result_type,
                R.id.tv_scanResult_dateTime, R.id.wv_main_raw_value};
        View[] v = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Every id is required: clAdContainer (index 1) and cv_results (index 3) are checked
            // here even though the constructor call does not take them.
            v[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (v[i] == null) {
                // The message names the missing view by its resource name, for example one ending
                // in id/iv_back, and binding stops at the first missing view.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // Traced by index: v[0] is addNotes, v[2] cvResultForm and v[4] favouriteScanImgID, then
        // v[5] through v[21] fill the remaining parameters in order; a view whose class differs
        // from its cast throws ClassCastException.
        return new ResultViewHolder((ConstraintLayout) view, (ImageView) v[0], (FrameLayout) v[2],
                (ImageView) v[4], (FrameLayout) v[5], (ConstraintLayout) v[6], (TextView) v[7],
                (ImageView) v[8], (ImageView) v[9], (ConstraintLayout) v[10], (ImageView) v[11],
                (ImageView) v[12], (ConstraintLayout) v[13], (TextView) v[14], (RecyclerView) v[15],
                (NestedScrollView) v[16], (ShimmerFrameLayout) v[17], (Toolbar) v[18], (TextView) v[19],
                (TextView) v[20], (WebView) v[21]);
    }
}
