/*
 * Binds one scan history row: inflate() inflates the li_scan_history layout, looks up each
 * required child view by id in a fixed order, and builds the binding from them. The binding then
 * exposes the row's views as final fields and returns its root through getRoot(). Lookups are
 * nested, so each runs only after the previous one found its view. If any view is missing,
 * inflation stops and a NullPointerException names the resource of the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScanHistoryItemBinding implements ViewBinding {
  // Fixed tag, always 1 for this layout.
  public final int variant;

  /**
   * Declared as View although the constructor receives a FrameLayout, so callers needing
   * FrameLayout methods must cast.
   */
  public final View bannerContainer;

  public final ImageView favoriteButton;

  public final ImageView barcodeImage;

  public final ImageView menuButton;

  public final TextView dateTimeText;

  public final TextView notesText;

  public final TextView notesTitleText;

  public final TextView resultTypeText;

  public final TextView resultValueText;

  public final View popupAnchor;

  public final ConstraintLayout rootView;

  /**
   * The clickable ConstraintLayout found under v_scan_history_click, a separate view from the row
   * root.
   */
  public final ConstraintLayout scanHistoryClick;

  /**
   * Takes the row root first, then each child view in the order inflate() finds them.
   */
  public ScanHistoryItemBinding(ConstraintLayout rootView, FrameLayout bannerContainer,
      ImageView favoriteButton, ImageView barcodeImage, ImageView menuButton,
      TextView dateTimeText, TextView notesText, TextView notesTitleText,
      TextView resultTypeText, TextView resultValueText, View popupAnchor,
      ConstraintLayout scanHistoryClick) {
    this.variant = 1;
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.favoriteButton = favoriteButton;
    this.barcodeImage = barcodeImage;
    this.menuButton = menuButton;
    this.dateTimeText = dateTimeText;
    this.notesText = notesText;
    this.notesTitleText = notesTitleText;
    this.resultTypeText = resultTypeText;
    this.resultValueText = resultValueText;
    this.popupAnchor = popupAnchor;
    this.scanHistoryClick = scanHistoryClick;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ScanHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so the row is not added to parent; parent only supplies layout
    // parameters, and the view must be attached later by whoever holds it.
    View root = inflater.inflate(R.layout.li_scan_history, parent, false);
    // id always holds the resource id of the lookup in progress, so after a failed check it names
    // the view that was not found.
    int id;
    id = R.id.clAdContainer;
    // The ad container is only checked for presence here; if it is absent, inflation fails just as
    // it does for any other required view.
    ConstraintLayout clAdContainer = ViewBindings.findChildViewById(root, R.id.clAdContainer);
    if (clAdContainer != null) {
      id = R.id.fl_main_banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(root, R.id.fl_main_banner_container);
      if (bannerContainer != null) {
        id = R.id.history_favoriteID;
        ImageView favoriteButton = ViewBindings.findChildViewById(root, R.id.history_favoriteID);
        if (favoriteButton != null) {
          id = R.id.iv_barcode;
          ImageView barcodeImage = ViewBindings.findChildViewById(root, R.id.iv_barcode);
          if (barcodeImage != null) {
            id = R.id.iv_result_menu;
            ImageView menuButton = ViewBindings.findChildViewById(root, R.id.iv_result_menu);
            if (menuButton != null) {
              id = R.id.tv_current_dateTime;
              TextView dateTimeText = ViewBindings.findChildViewById(root, R.id.tv_current_dateTime);
              if (dateTimeText != null) {
                id = R.id.tv_notes;
                TextView notesText = ViewBindings.findChildViewById(root, R.id.tv_notes);
                if (notesText != null) {
                  id = R.id.tv_notes_title;
                  TextView notesTitleText = ViewBindings.findChildViewById(root, R.id.tv_notes_title);
                  if (notesTitleText != null) {
                    id = R.id.tv_result_type;
                    TextView resultTypeText = ViewBindings.findChildViewById(root, R.id.tv_result_type);
                    if (resultTypeText != null) {
                      id = R.id.tv_result_value;
                      TextView resultValueText = ViewBindings.findChildViewById(root, R.id.tv_result_value);
                      if (resultValueText != null) {
                        id = R.id.v_popup_anchor;
                        View popupAnchor = ViewBindings.findChildViewById(root, R.id.v_popup_anchor);
                        if (popupAnchor != null) {
                          id = R.id.v_scan_history_click;
                          ConstraintLayout scanHistoryClick = ViewBindings.findChildViewById(root, R.id.v_scan_history_click);
                          if (scanHistoryClick != null) {
                            // The cast requires the layout's root element to be a
                            // ConstraintLayout; any other root type throws ClassCastException.
                            return new ScanHistoryItemBinding((ConstraintLayout) root, bannerContainer,
                                favoriteButton, barcodeImage, menuButton, dateTimeText, notesText,
                                notesTitleText, resultTypeText, resultValueText, popupAnchor, scanHistoryClick);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. getResourceName gives the full name in
    // package:type/entry form; for example, if iv_result_menu is absent, id equals
    // R.id.iv_result_menu and the message ends with id/iv_result_menu after the package prefix.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
