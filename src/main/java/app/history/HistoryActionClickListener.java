/*
 * Runs three header actions of the history screen from one click listener, chosen by action.
 * Action 0 opens a filter popup listing the history categories, 1 turns selection mode on or off,
 * and any other value shows a confirmation dialog for deleting. The listener reads and writes
 * fragment state directly (rootView, popupWindow, selectionEnabled, the item lists and their
 * adapters) and reports changes through the static callbacks in HistoryCallbacks. Picking a filter
 * entry is handled by ItemClickListener, which passes the entry's position to applyFilter, and
 * closing the popup is handled by PopupDismissListener.
 */
package app.history;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ResultViewHolder;
import kotlin.jvm.internal.Intrinsics;
import app.popupmenu.FilterItem;
import app.popupmenu.PopupMenuAdapter;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.history.HistoryFragment;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home.HomeActivity;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;

public final class HistoryActionClickListener implements View.OnClickListener {
    public final int action;
    public final HistoryFragment fragment;
    public final ResultViewHolder binding;

    /**
     * action picks the branch in onClick and never changes afterwards. binding supplies the popup
     * anchor and the select button used by the branches.
     */
    public HistoryActionClickListener(int action, ResultViewHolder binding, HistoryFragment fragment) {
        this.action = action;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        ResultViewHolder binding = this.binding;
        HistoryFragment fragment = this.fragment;
        int index;
        // Only 0 and 1 are matched explicitly; every other value falls through to the delete
        // dialog.
        switch (action) {
            case 0:
                index = HistoryFragment.defaultMode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");

                // The fragment must be attached to a HomeActivity when clicked, because the result
                // is cast and used without a check. The navigation is shown before the popup is
                // built, even if no popup follows.
                HomeActivity activity = (HomeActivity) fragment.getActivity();
                activity.setNavigationVisible(true);

                ConstraintLayout popupMenuAnchor = binding.popupAnchor;
                // A null anchor throws here, before any popup is built.
                Intrinsics.checkNotNullExpressionValue(popupMenuAnchor, "popupMenuId");

                View rootView = fragment.rootView;
                // Without a root view or its context, no popup is built and the click does nothing
                // further, though the navigation change above has already happened.
                if (rootView != null) {
                    Context context = rootView.getContext();
                    if (context != null) {
                        ListPopupWindow popupWindow = new ListPopupWindow(context);
                        // Entries are added in a fixed order, and ItemClickListener hands the
                        // tapped position straight to HistoryCallbacks.selectionCount and
                        // applyFilter. Position 0 is All history, 1 is Favourites and 11 is
                        // Barcode, so inserting or reordering entries shifts every filter index
                        // after it.
                        ArrayList popupItems = new ArrayList();

                        // Add items to popupItems list
                        // Add "All history" item
                        String str = fragment.getString(R.string.all_history);
                        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                        // FilterItem carries only an icon resource and a label here; every entry
                        // below is built the same way.
                        FilterItem filterItem = new FilterItem();
                        filterItem.iconRes = R.drawable.ic_history_01;
                        filterItem.label = str;
                        popupItems.add(filterItem);

                        // Add "Favourites" item
                        str = fragment.getString(R.string.type_favourite);
                        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                        filterItem = new FilterItem();
                        filterItem.iconRes = R.drawable.favourite_empty_menu_icon;
                        filterItem.label = str;
                        popupItems.add(filterItem);
                        // Add "Clipboard" item
                        str = fragment.getString(R.string.type_clipboard);
                        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                        filterItem = new FilterItem();
                        filterItem.iconRes = R.drawable.ic_clipboard_01;
                        filterItem.label = str;
                        popupItems.add(filterItem);
                        // Add "Text" item
                        str = fragment.getString(R.string.type_text);
                        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                        filterItem = new FilterItem();
                        filterItem.iconRes = R.drawable.ic_text_final;
                        filterItem.label = str;
                        popupItems.add(filterItem);
                        // Add "Url" item
                        str = fragment.getString(R.string.type_url);
                        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                        filterItem = new FilterItem();
                        filterItem.iconRes = R.drawable.ic_url_01;
                        filterItem.label = str;
                        popupItems.add(filterItem);
                        // Add "WiFi" item
                        str = fragment.getString(R.string.type_wifi);
                        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                        filterItem = new FilterItem();
                        filterItem.iconRes = R.drawable.ic_wifi_gray_01;
                        filterItem.label = str;
                        popupItems.add(filterItem);
                        // Add "Tel" item
                        str = fragment.getString(R.string.type_tel);
                        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                        filterItem = new FilterItem();
                        filterItem.iconRes = R.drawable.ic_phone_01;
                        filterItem.label = str;
                        popupItems.add(filterItem);
                        // Add "Email" item
                        str = fragment.getString(R.string.email);
                        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                        filterItem = new FilterItem();
                        filterItem.iconRes = R.drawable.ic_email_final1;
                        filterItem.label = str;
                        popupItems.add(filterItem);
                        // Add "Sms" item
                        str = fragment.getString(R.string.type_sms);
                        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                        filterItem = new FilterItem();
                        filterItem.iconRes = R.drawable.ic_sms_final;
                        filterItem.label = str;
                        popupItems.add(filterItem);
                        // Add "Geo" item
                        str = fragment.getString(R.string.type_geo);
                        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                        filterItem = new FilterItem();
                        filterItem.iconRes = R.drawable.ic_geo_01;
                        filterItem.label = str;
                        popupItems.add(filterItem);
                        // Add "Calender" item
                        str = fragment.getString(R.string.type_calendar_event);
                        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                        filterItem = new FilterItem();
                        filterItem.iconRes = R.drawable.ic_calender_01;
                        filterItem.label = str;
                        popupItems.add(filterItem);
                        // Add "BarCode" item
                        str = fragment.getString(R.string.type_barcode);
                        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                        filterItem = new FilterItem();
                        filterItem.iconRes = R.drawable.ic_barcode_01;
                        filterItem.label = str;
                        popupItems.add(filterItem);

                        // Width is 200 dp converted with Resources.getSystem() metrics, the
                        // system-wide density rather than the context's, and truncated to int. For
                        // example, 200 × 2.625 = 525 px.
                        float width = (float) 200;
                        float density = Resources.getSystem().getDisplayMetrics().density;
                        int pixelWidth = (int) (width * density);
                        popupWindow.setWidth(pixelWidth);
                        // The offset is -115 dp in pixels, shifting the popup left of the anchor.
                        // At density 2.625 the product -301.875 truncates toward zero to -301 px.
                        float horizontalOffset = (float) -115;
                        float density2 = Resources.getSystem().getDisplayMetrics().density;
                        int pixelHorizontalOffset = (int) (horizontalOffset * density2);
                        popupWindow.setHorizontalOffset(pixelHorizontalOffset);

                        PopupMenuAdapter menuAdapter = new PopupMenuAdapter(context, popupItems);
                        // The anchor is set before show, because ListPopupWindow positions itself
                        // relative to it.
                        popupWindow.setAnchorView(popupMenuAnchor);
                        popupWindow.setAdapter(menuAdapter);
                        // Choosing an entry goes to ItemClickListener kind 0, which records the
                        // position, refreshes the empty state, fires onSelectionChanged with null,
                        // applies the filter and dismisses this window.
                        popupWindow.setOnItemClickListener(new ItemClickListener(fragment, 0, popupWindow));
                        // PopupDismissListener runs on every dismissal, including the one
                        // ItemClickListener triggers after a choice, and schedules a delayed task
                        // on the fragment.
                        popupWindow.setOnDismissListener(new PopupDismissListener(fragment));
                        popupWindow.show();

                        // Stored after show so the fragment can reach the open window. Each tap of
                        // action 0 creates and stores a new one.
                        fragment.popupWindow = popupWindow;
                    }
                }
                break;
            case 1:
                index = HistoryFragment.defaultMode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");

                // Action 1 toggles on the fragment's flag, not on the icon; the icon only mirrors
                // the state set here.
                boolean selectionMode = fragment.selectionEnabled;
                ImageView selectButton = binding.selectButton;

                if (!selectionMode) {
                    // Listeners learn of the mode change before the flag and icon are updated and
                    // before any item is checked.
                    Function1 selectionModeCallback = HistoryCallbacks.onSelectionModeChanged;
                    if (selectionModeCallback != null) {
                        selectionModeCallback.invoke(true);
                    }

                    fragment.selectionEnabled = true;
                    selectButton.setImageResource(R.drawable.ic_selected_01);

                    // If the fragment has no binding, or none of the three radios is checked,
                    // selection mode is still turned on, but no item is marked and no selection
                    // callback fires.
                    ResultViewHolder fragmentBinding = fragment.binding;
                    if (fragmentBinding != null) {
                        RadioButton allRadio = (RadioButton) fragmentBinding.allRadio;
                        // The radios are tested in the order all, scan, create, and only the first
                        // checked one is processed.
                        if (allRadio != null && allRadio.isChecked()) {
                            ArrayList selectedItems = new ArrayList();
                            // Marks every model in allItems as checked and gathers them into a
                            // fresh list. Null entries and objects of any other type are skipped,
                            // so they are absent both from the list the adapter receives and from
                            // the callback.
                            Iterator iterator = fragment.allItems.iterator();

                            while (iterator.hasNext()) {
                                Object item = iterator.next();
                                if (item != null) {
                                    if (item instanceof ResultModel) {
                                        ResultModel resultModel = (ResultModel) item;
                                        resultModel.setChecked(true);
                                        selectedItems.add(resultModel);
                                    } else if (item instanceof CreationModel) {
                                        CreationModel creationModel = (CreationModel) item;
                                        creationModel.setChecked(true);
                                        selectedItems.add(creationModel);
                                    }
                                }
                            }

                            HistoryAdapter allAdapter = fragment.allAdapter;
                            if (allAdapter != null) {
                                // The adapter receives the gathered list. When the adapter is
                                // null, the models are still marked and the callback still fires.
                                allAdapter.setItems(selectedItems);
                            }

                            fragment.updateEmptyState();
                            // onSelectionChanged receives the same list passed to the adapter, so
                            // its size equals the number of rows marked. For example, 3 scans and
                            // 2 creations in allItems give 5.
                            Function1 selectionCallback = HistoryCallbacks.onSelectionChanged;
                            if (selectionCallback != null) {
                                selectionCallback.invoke(selectedItems);
                            }

                        } else {
                            // Reached only when the all radio is missing or unchecked.
                            RadioButton scanRadio = (RadioButton) fragmentBinding.scanRadio;
                            if (scanRadio != null && scanRadio.isChecked()) {
                                ArrayList selectedItems = new ArrayList();
                                Iterator iterator = fragment.scanItems.iterator();

                                while (iterator.hasNext()) {
                                    // Each entry of scanItems is cast to ResultModel without a
                                    // check, so the list must hold only non-null ResultModel
                                    // objects or the loop throws.
                                    ResultModel resultModel = (ResultModel) iterator.next();
                                    resultModel.setChecked(true);
                                    selectedItems.add(resultModel);
                                }

                                HistoryAdapter scanAdapter = fragment.scanAdapter;
                                if (scanAdapter != null) {
                                    scanAdapter.setItems(selectedItems);
                                }

                                fragment.updateEmptyState();
                                Function1 selectionCallback = HistoryCallbacks.onSelectionChanged;
                                if (selectionCallback != null) {
                                    selectionCallback.invoke(selectedItems);
                                }
                            } else {
                                RadioButton createRadio = (RadioButton) fragmentBinding.createRadio;
                                if (createRadio != null && createRadio.isChecked()) {
                                    ArrayList selectedItems = new ArrayList();
                                    Iterator iterator = fragment.createItems.iterator();

                                    while (iterator.hasNext()) {
                                        // Likewise, createItems must hold only non-null
                                        // CreationModel entries.
                                        CreationModel creationModel = (CreationModel) iterator.next();
                                        creationModel.setChecked(true);
                                        selectedItems.add(creationModel);
                                    }

                                    HistoryAdapter createAdapter = fragment.createAdapter;
                                    if (createAdapter != null) {
                                        createAdapter.setItems(selectedItems);
                                    }

                                    fragment.updateEmptyState();
                                    Function1 selectionCallback = HistoryCallbacks.onSelectionChanged;
                                    if (selectionCallback != null) {
                                        selectionCallback.invoke(selectedItems);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Leaving selection mode first notifies listeners with false, then resets the
                    // flag and icon, and finally calls clearSelection on the fragment.
                    Function1 selectionModeCallback = HistoryCallbacks.onSelectionModeChanged;
                    if (selectionModeCallback != null) {
                        selectionModeCallback.invoke(false);
                    }

                    fragment.selectionEnabled = false;
                    selectButton.setImageResource(R.drawable.ic_unselect_01);
                    fragment.clearSelection();
                }
                break;
            default:
                index = HistoryFragment.defaultMode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");

                View fragmentView = fragment.rootView;
                // As with the filter popup, a missing root view or context means no dialog is
                // shown.
                if (fragmentView != null) {
                    Context context = fragmentView.getContext();
                    if (context != null) {
                        // The dialog uses the DialogSheet style and the single-item delete layout.
                        // Views are looked up only after setContentView, because before it they do
                        // not exist and findViewById would return null.
                        Dialog dialog = new Dialog(context, R.style.DialogSheet);
                        dialog.setContentView(R.layout.delete_single_item_dialog);
                        dialog.findViewById(R.id.cameratypestext_id);
                        // Touching outside the dialog closes it without reaching the delete
                        // button's listener.
                        dialog.setCanceledOnTouchOutside(true);
                        // The delete button gets a HistoryClickListener holding this binding, the
                        // fragment and the dialog, so it can reach all three when tapped.
                        dialog.findViewById(R.id.tv_delete_history).setOnClickListener(new HistoryClickListener(binding, fragment, dialog, 0));
                        // Cancel only dismisses, through DialogDismissClickListener kind 0.
                        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new DialogDismissClickListener(dialog, 0));
                        dialog.show();
                    }
                }
                break;
        }
    }

}
