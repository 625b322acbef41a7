/*
 * Drives a RecyclerView over one mixed list of scan results (ResultModel) and created codes
 * (CreationModel), where a model flagged as a header becomes a date divider. getItemViewType maps
 * each entry to a view type, onCreateViewHolder builds the matching holder, and onBindViewHolder
 * fills a row and attaches listeners that receive this adapter, the holder and the model.
 * toggleChecked, toggleFavorite and onItemMenuClick change a model in place, redraw it and report
 * through the static HistoryCallbacks slots. Nothing shows until setItems is called, because
 * before that the list is null and the count is 0.
 */
package app.history;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.CreateActions;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home.HomeActivity;

import app.ads.util.CommonUtils;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import app.binding.ListItemBinding;
import app.binding.ScanHistoryItemBinding;
import app.scan.ScanEventCallback;
import app.util2.AppUtils;
import androidx.viewbinding.ViewBindings;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Null until setItems is called, and every reader treats null as an empty list. Entries that
     * are neither model type are allowed and get view type 2.
     */
    public ArrayList<Object> items;
    public final ScanEventCallback helper;
    /**
     * True while at least one entry is checked, as recomputed by toggleChecked; exitSelectionMode
     * resets it without unchecking any model.
     */
    public boolean selecting;

    public HistoryAdapter(Context context) {
        this.context = context;
        this.helper = new ScanEventCallback();
    }

    @Override
    public final int getItemCount() {
        ArrayList<Object> arrayList = this.items;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    /**
     * Counts created-code entries that are not headers, so dividers are left out. Example: [header
     * result, result, result, header creation, creation] gives 1 here and 2 from countResults.
     */
    public final int countCreations() {
        Iterable iterable = this.items;
        int count = 0;
        if (iterable != null) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if ((next instanceof CreationModel) && !((CreationModel) next).isHeader()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Same scan as countCreations but for scan results; returns 0 when the list is null.
     */
    public final int countResults() {
        Iterable iterable = this.items;
        int count = 0;
        if (iterable != null) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if ((next instanceof ResultModel) && !((ResultModel) next).isHeader()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * View types are 0 for a result row, 1 for a created-code row, 3 for a date header of either
     * kind and 2 for anything else. getOrNull turns an out-of-range position into null, which
     * lands on 2 instead of throwing.
     */
    @Override
    public final int getItemViewType(int position) {
        Object item;
        ArrayList<Object> arrayList = this.items;
        if (arrayList != null) {
            item = CollectionsKt.getOrNull(arrayList, position);
        } else {
            item = null;
        }
        if (item instanceof ResultModel) {
            return !((ResultModel) item).isHeader() ? 0 : 3;
        }
        if (item instanceof CreationModel) {
            return !((CreationModel) item).isHeader() ? 1 : 3;
        }
        return 2;
    }

    /**
     * Types 0 and 1 share one row layout and holder class, so onBindViewHolder decides between
     * result and creation from the item, not from the holder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType != 0 && viewType != 1) {
            if (viewType != 3) {
                // Empty placeholder for items that are neither results nor creations
                viewHolder = new HeaderViewHolder(new FrameLayout(viewGroup.getContext()));
            } else {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.date_header_history, viewGroup, false);
                TextView headerText = (TextView) ViewBindings.findChildViewById(inflate, R.id.header_txt);
                // Fails at once, naming the missing view's resource, when the header layout lacks
                // header_txt, instead of binding a null later.
                if (headerText == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.header_txt)));
                }
                viewHolder = new ListItemViewHolder(new ListItemBinding(1, headerText, (ConstraintLayout) inflate));
            }
        } else {
            viewHolder = new ResultViewHolder(ScanHistoryItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
        }
        return viewHolder;
    }

    /**
     * Rebinds every field and listener on each call, because holders are recycled and a field left
     * untouched would keep the previous item's text or visibility. A type-2 HeaderViewHolder gets
     * nothing bound.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int version;
        ArrayList<Object> arrayList = this.items;
        Object item = arrayList != null ? CollectionsKt.getOrNull(arrayList, position) : null;
        boolean isResultHolder = holder instanceof ResultViewHolder;
        Context context = this.context;
        if (isResultHolder) {
            if (item instanceof ResultModel) {
                ResultViewHolder viewHolder = (ResultViewHolder) holder;
                ResultModel resultModel = (ResultModel) item;
                final ScanHistoryItemBinding binding = viewHolder.binding;
                version = binding.variant;
                float alpha = 1.0f;
                // Checked rows are drawn at half opacity, and unchecked ones are reset to full so
                // a recycled row loses the dimming.
                if (resultModel.isChecked()) {
                    alpha = 0.5f;
                }
                binding.rootView.setAlpha(alpha);
                TextView textView = binding.resultTypeText;
                ParsedResult typeResult = resultModel.getParsedResult();
                String typeName = null;
                // The ZXing ParsedResultType enum name becomes the label, and URI is treated like
                // having no type. Example: TEXT becomes "T" + "ext" = "Text", while URI falls back
                // to the localized type_url string, lowered and then capitalized the same way.
                if (typeResult != null && typeResult.getType() != null) {
                    typeName = typeResult.getType().name();
                    if (StringsKt.equals(typeName, "uri", true)) {
                        typeName = null;
                    }
                }
                // URI results and results without a type are shown as URL
                if (typeName == null) {
                    String string = context.getString(R.string.type_url);
                    typeName = string.toLowerCase(Locale.ROOT);
                }
                String substring = typeName.substring(0, 1);
                Locale locale = Locale.getDefault();
                String upperCase = substring.toUpperCase(locale);
                String substring2 = typeName.substring(1);
                String lowerCase2 = substring2.toLowerCase(Locale.getDefault());
                textView.setText(upperCase.concat(lowerCase2));
                ParsedResult parsedResult = resultModel.getParsedResult();
                // A missing parsed result shows an empty value instead of the previous row's text.
                String displayText = parsedResult != null ? parsedResult.getDisplayResult() : null;
                if (displayText == null) {
                    displayText = "";
                }
                binding.resultValueText.setText(displayText);
                String scannedImagePath = resultModel.getScannedImagePath();
                ImageView barcodeImage = binding.barcodeImage;
                // A saved scan image is preferred, and a path that Uri.parse rejects is skipped
                // without an error. Without a path, the barcode is redrawn from the raw scanned
                // text and the stored format; a null text passes null, which clears the image.
                if (scannedImagePath != null) {
                    Uri uri;
                    try {
                        uri = Uri.parse(resultModel.getScannedImagePath());
                    } catch (Throwable th) {
                        uri = null;
                    }
                    if (uri != null) {
                        barcodeImage.setImageURI(uri);
                    }
                } else {
                    Result formattedValues = resultModel.getFormattedValues();
                    String data = formattedValues != null ? formattedValues.getText() : null;
                    barcodeImage.setImageBitmap(data != null ? AppUtils.createBarcodeBitmap(data, Integer.valueOf(resultModel.getFormat())) : null);
                }
                View view2 = binding.notesTitleText;
                View view3 = binding.notesText;
                String userNotes = resultModel.getUserNotes();
                // The notes heading and text are shown (0 = VISIBLE) only for non-blank notes;
                // otherwise both are GONE (8) and take no space, and whitespace-only notes count
                // as blank.
                if (userNotes != null && !StringsKt.isBlank(userNotes)) {
                    view2.setVisibility(0);
                    view3.setVisibility(0);
                    ((TextView) view3).setText(userNotes);
                } else {
                    view2.setVisibility(8);
                    view3.setVisibility(8);
                }
                // Uses a 12-hour clock with an AM/PM marker and the month abbreviated in the
                // device locale; a new formatter is built on each bind.
                binding.dateTimeText.setText(new SimpleDateFormat("MMM dd, yyyy hh:mm aa", Locale.getDefault()).format(Long.valueOf(resultModel.getDateInMillis())));
                // Listeners are replaced on every bind so each one holds the current model and
                // holder. The trailing 0 marks this result branch, against 1 in the creation
                // branch, and the popup anchor keeps the position as it was at bind time.
                binding.rootView.setOnClickListener(new ResultItemClickListener(this, viewHolder, resultModel));
                binding.rootView.setOnLongClickListener(new ItemLongClickListener(this, viewHolder, resultModel, 0));
                binding.menuButton.setOnClickListener(new ClickForwardListener(binding, 0));
                binding.popupAnchor.setOnClickListener(new ItemMenuClickListener(this, resultModel, position, 0));
                boolean isIsfavorite = resultModel.getIsfavorite();
                ((ImageView) binding.favoriteButton).setImageResource(isIsfavorite ? R.drawable.favourite_filled : R.drawable.favourite_empty);
                // Same listener class as the row click but with model and holder swapped, which
                // selects a different constructor.
                binding.favoriteButton.setOnClickListener(new ResultItemClickListener(this, resultModel, viewHolder));
            } else if (item instanceof CreationModel) {
                ResultViewHolder viewHolder = (ResultViewHolder) holder;
                CreationModel creationModel = (CreationModel) item;
                final ScanHistoryItemBinding binding = viewHolder.binding;
                version = binding.variant;
                // Same dimming rule as for results: half opacity while checked.
                binding.rootView.setAlpha(creationModel.isChecked() ? 0.5f : 1.0f);
                CreateActions type = creationModel.getType();
                String string = null;
                // The label is the string resource of the creation's action type, or an empty
                // string when the type is null.
                if (type != null) {
                    string = context.getString(type.getTitle());
                }
                TextView view4 = binding.resultTypeText;
                if (string == null) {
                    string = "";
                }
                view4.setText(string);
                String str;
                // A non-empty title wins; a null or empty title shows the formatted data instead.
                // Example: a title of "" falls through to getFormattedData().
                String title = creationModel.getTitle();
                if (title != null) {
                    Boolean valueOf = Boolean.valueOf(title.length() > 0);
                    if (!valueOf.booleanValue()) {
                        valueOf = null;
                    }
                    if (valueOf != null) {
                        str = title;
                    } else {
                        str = creationModel.getFormattedData();
                    }
                } else {
                    str = creationModel.getFormattedData();
                }
                binding.resultValueText.setText(str);
                View view5 = binding.notesTitleText;
                View view6 = binding.notesText;
                String userNotes2 = creationModel.getUserNotes();
                if (userNotes2 != null && !StringsKt.isBlank(userNotes2)) {
                    view5.setVisibility(0);
                    view6.setVisibility(0);
                    ((TextView) view6).setText(userNotes2);
                } else {
                    view5.setVisibility(8);
                    view6.setVisibility(8);
                }
                String format = new SimpleDateFormat("MMM dd, yyyy hh:mm aa", Locale.getDefault()).format(creationModel.getDate());
                binding.dateTimeText.setText(format);
                // Same listener set as the result branch, with the creation click class and the
                // flag 1 in place of 0.
                binding.rootView.setOnClickListener(new CreationItemClickListener(this, viewHolder, creationModel));
                binding.rootView.setOnLongClickListener(new ItemLongClickListener(this, viewHolder, creationModel, 1));
                binding.menuButton.setOnClickListener(new ClickForwardListener(binding, 1));
                binding.popupAnchor.setOnClickListener(new ItemMenuClickListener(this, creationModel, position, 1));
                boolean isIsfavorite2 = creationModel.getIsfavorite();
                ((ImageView) binding.favoriteButton).setImageResource(isIsfavorite2 ? R.drawable.favourite_filled : R.drawable.favourite_empty);
                binding.favoriteButton.setOnClickListener(new CreationItemClickListener(this, creationModel, viewHolder));
                ((ImageView) binding.barcodeImage).setScaleType(ImageView.ScaleType.FIT_CENTER);
                ((ImageView) binding.barcodeImage).setImageResource(0);
                // Setting resource 0 first clears the recycled row, so a creation with a null type
                // shows no image instead of the last row's.
                CreateActions type2 = creationModel.getType();
                if (type2 != null) {
                    ((ImageView) binding.barcodeImage).setImageResource(type2.getImages());
                }
            }
        } else if (holder instanceof ListItemViewHolder && (item instanceof ResultModel || item instanceof CreationModel)) {
            // A date divider shows a relative day phrase for the header model's time against now.
            // 86400000 ms is one day, used as the minimum resolution, so same-day times are not
            // split into hours or minutes.
            ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;
            TextView headerText = (TextView) listItemViewHolder.binding.headerText;
            CharSequence relativeTimeSpanString = "";
            if (item instanceof ResultModel) {
                relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(((ResultModel) item).getDateInMillis(), System.currentTimeMillis(), 86400000L);
            } else if (item instanceof CreationModel) {
                relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(((CreationModel) item).getDateInMillis(), System.currentTimeMillis(), 86400000L);
            }
            headerText.setText(relativeTimeSpanString);
        }
    }

    /**
     * Handles a row's popup menu. Returns true for share and delete, and false for any other item
     * so the caller's default menu handling can run.
     */
    public final boolean onItemMenuClick(MenuItem menuItem, final Serializable obj, int position) {
        int itemId = menuItem.getItemId();
        Context context = this.context;
        if (itemId == R.id.history_share_menu) {
            if (obj instanceof ResultModel) {
                ResultModel resultModel = (ResultModel) obj;
                ParsedResult parsedResult = resultModel.getParsedResult();
                String displayText = parsedResult != null ? parsedResult.getDisplayResult() : null;
                String str;
                // Prefers a non-empty parsed display text and falls back to getDisplayValue; if
                // both are null, nothing is shared and no message is shown.
                if (!(displayText == null || displayText.length() == 0)) {
                    str = displayText;
                } else {
                    str = null;
                }
                if (str == null) {
                    str = resultModel.getDisplayValue();
                }
                if (str != null) {
                    CommonUtils.shareText(context, str, "");
                }
            } else if (obj instanceof CreationModel) {
                CreationModel creationModel = (CreationModel) obj;
                // Created codes are shared as a barcode image rebuilt from the formatted data; a
                // null bitmap shows a short error toast (duration 0 is LENGTH_SHORT).
                Bitmap createBarcodeForModel = AppUtils.createBarcodeForModel(creationModel, creationModel.getFormattedData());
                if (createBarcodeForModel != null) {
                    AppUtils.shareImage(context, createBarcodeForModel);
                } else {
                    Toast.makeText(context, "Error Generating QR.", 0).show();
                }
            } else {
                Toast.makeText(context, "Unsupported item type", 0).show();
            }
        } else if (itemId == R.id.history_delete_menu) {
            // Deleting needs the hosting HomeActivity. With any other context the item is still
            // reported as handled, but nothing happens.
            if (!(context instanceof HomeActivity)) {
                context = null;
            }
            final HomeActivity homeActivity = (HomeActivity) context;
            if (homeActivity != null) {
                Dialog dialog = new Dialog(context, R.style.DialogSheet);
                dialog.setContentView(R.layout.delete_single_item_dialog);
                // The confirm handler gets the model, the activity, the dialog and the position
                // passed in from bind time.
                dialog.findViewById(R.id.tv_delete_history).setOnClickListener(new ActionClickListener(obj, homeActivity, dialog, position));
                dialog.findViewById(R.id.tv_cancel).setOnClickListener(new DialogDismissClickListener(dialog, 1));
                dialog.show();
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Stores the given list itself, not a copy, so later changes by the caller appear after the
     * next notify; the full refresh also redraws the headers.
     */
    @SuppressWarnings("unchecked")
    public final void setItems(ArrayList arrayList) {
        this.items = (ArrayList<Object>) arrayList;
        notifyDataSetChanged();
    }

    /**
     * Only clears the flag and rebinds every row. Models stay checked, so their rows stay dimmed
     * until toggleChecked or the caller resets them.
     */
    public final void exitSelectionMode() {
        this.selecting = false;
        notifyDataSetChanged();
    }

    /**
     * Flips the model's checked state, redraws just that row, then scans the whole list again for
     * checked entries. Example: with two checked rows, unchecking one sends a one-item list and
     * selecting stays true; unchecking the last one sends an empty list and sets selecting to
     * false.
     */
    public final void toggleChecked(ResultViewHolder resultViewHolder, Serializable obj) {
        if (obj instanceof ResultModel) {
            ResultModel resultModel = (ResultModel) obj;
            resultModel.setChecked(!resultModel.isChecked());
        } else if (obj instanceof CreationModel) {
            CreationModel creationModel = (CreationModel) obj;
            creationModel.setChecked(!creationModel.isChecked());
        }
        notifyItemChanged(resultViewHolder.getAdapterPosition());
        // The checked rows go to the selection bar; while any row is checked, a tap toggles too.
        ArrayList<Object> checked = new ArrayList<>();
        // A null list is scanned as empty, which gives an empty selection.
        for (Object o : items != null ? items : new ArrayList<Object>()) {
            if ((o instanceof ResultModel && ((ResultModel) o).isChecked()) || (o instanceof CreationModel && ((CreationModel) o).isChecked())) {
                checked.add(o);
            }
        }
        this.selecting = !checked.isEmpty();
        // The callback always gets the fresh list, even when it is empty.
        if (HistoryCallbacks.onSelectionChanged != null) {
            HistoryCallbacks.onSelectionChanged.invoke(checked);
        }
    }

    /**
     * Flips the favorite flag on a result or a creation, shows a marked or unmarked toast and
     * reports the changed model through onFavoriteChanged. Only the star icon of the given holder
     * is updated directly, with no adapter notify.
     */
    public final void toggleFavorite(ResultViewHolder resultViewHolder, Serializable obj) {
        boolean isFavorite = false;
        if (obj instanceof ResultModel) {
            ResultModel resultModel = (ResultModel) obj;
            if (!resultModel.getIsfavorite()) {
                resultModel.setIsfavorite(true);
                Context context = this.context;
                String string = context.getResources().getString(R.string.item_marked);
                Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
                Function1 booleanAction = HistoryCallbacks.onFavoriteChanged;
                if (booleanAction != null) {
                    booleanAction.invoke(obj);
                }
            } else {
                resultModel.setIsfavorite(false);
                Context context2 = this.context;
                String string2 = context2.getResources().getString(R.string.item_unmarked);
                Toast.makeText(context2, string2, Toast.LENGTH_SHORT).show();
                Function1 booleanAction2 = HistoryCallbacks.onFavoriteChanged;
                if (booleanAction2 != null) {
                    booleanAction2.invoke(obj);
                }
            }
            // The icon follows the value read back after the setter; for any other object
            // isFavorite stays false and the empty star is shown.
            isFavorite = resultModel.getIsfavorite();
        } else if (obj instanceof CreationModel) {
            CreationModel creationModel = (CreationModel) obj;
            if (!creationModel.getIsfavorite()) {
                creationModel.setIsfavorite(true);
                Context context3 = this.context;
                String string3 = context3.getResources().getString(R.string.item_marked);
                Toast.makeText(context3, string3, Toast.LENGTH_SHORT).show();
                Function1 booleanAction3 = HistoryCallbacks.onFavoriteChanged;
                if (booleanAction3 != null) {
                    booleanAction3.invoke(obj);
                }
            } else {
                creationModel.setIsfavorite(false);
                Context context4 = this.context;
                String string4 = context4.getResources().getString(R.string.item_unmarked);
                Toast.makeText(context4, string4, Toast.LENGTH_SHORT).show();
                Function1 booleanAction4 = HistoryCallbacks.onFavoriteChanged;
                if (booleanAction4 != null) {
                    booleanAction4.invoke(obj);
                }
            }
            isFavorite = creationModel.getIsfavorite();
        }
        ((ImageView) resultViewHolder.binding.favoriteButton).setImageResource(isFavorite ? R.drawable.favourite_filled : R.drawable.favourite_empty);
    }
}
