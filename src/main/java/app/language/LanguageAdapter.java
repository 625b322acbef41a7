/*
 * Feeds a RecyclerView in one of two modes, fixed by which constructor is used: a language list,
 * where each row shows a flag, a name, an ISO text and a selected or unselected radio drawable, or
 * a score list, where each row shows a label on a background drawable and one label is enlarged.
 * The three untyped fields change meaning with the mode, so each method that reads them switches
 * on mode before casting. In language mode, clicking a row goes to a HistoryClickListener. In
 * score mode, onCreateViewHolder records the inflated label size, and onBindViewHolder restores
 * that size for rows that are not highlighted.
 */
package app.language;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import app.history.HistoryClickListener;

import app.scanresult.ScoreViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LanguageAdapter extends RecyclerView.Adapter {
    // Mode 0 lists languages; mode 1 lists score labels with their backgrounds.
    public final int mode;
    /**
     * In mode 0 this is the Context used to inflate rows and load drawables; in mode 1 it is the
     * list of label strings, and its size is the item count.
     */
    public final Object context;
    /**
     * In mode 0 this is the LanguageHost given to the constructor; in mode 1 it is the label to
     * enlarge.
     */
    public final Object extension;
    /**
     * In mode 0 this is the ArrayList of LanguageModel rows; in mode 1 it is the background
     * drawables, paired with labels by position, so it must be at least as long as the label list.
     */
    public List items;

    // Text size of a score label as inflated, in pixels, used for rows that are not highlighted.
    private float scoreTextSize;

    /**
     * Language-mode constructor. The caller's list is stored as is, so later changes to its
     * LanguageModel entries, such as isSelected, are what the next bind draws.
     */
    public LanguageAdapter(Context context, ArrayList<LanguageModel> languages, LanguageHost languageHost) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(languageHost, "languageSelectionListener");
        this.context = context;
        this.items = languages;
        this.extension = languageHost;
    }

    @Override
    public final int getItemCount() {
        // Score mode counts labels, not backgrounds, so extra backgrounds are ignored.
        switch (this.mode) {
            case 0:
                return ((ArrayList) this.items).size();
            default:
                return ((List) this.context).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0: {
                LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
                Intrinsics.checkNotNullParameter(languageViewHolder, "holder");
                Object item = ((ArrayList) this.items).get(position);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                LanguageModel languageModel = (LanguageModel) item;
                // Child views are looked up again on every bind and stored in the holder's fields,
                // which the checks below read. A layout missing one of these ids makes
                // checkNotNullExpressionValue throw.
                View flagView = languageViewHolder.itemView.findViewById(R.id.iv_flag);
                Intrinsics.checkNotNullExpressionValue(flagView, "findViewById(...)");
                languageViewHolder.ivFlag = (ImageView) flagView;
                View nameView = languageViewHolder.itemView.findViewById(R.id.tv_lang_name);
                Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
                languageViewHolder.tvLanguageName = (TextView) nameView;
                View radioView = languageViewHolder.itemView.findViewById(R.id.rb_select_lang);
                Intrinsics.checkNotNullExpressionValue(radioView, "findViewById(...)");
                languageViewHolder.rbSelectLanguage = (ImageView) radioView;
                View isoView = languageViewHolder.itemView.findViewById(R.id.tv_lang_ISO_3);
                Intrinsics.checkNotNullExpressionValue(isoView, "findViewById(...)");
                languageViewHolder.tvLanguageISO = (TextView) isoView;
                View layoutView = languageViewHolder.itemView.findViewById(R.id.cl_language);
                Intrinsics.checkNotNullExpressionValue(layoutView, "findViewById(...)");
                languageViewHolder.clLanguageMain = (ConstraintLayout) layoutView;
                Integer flag = languageModel.flag;
                // A null flag leaves the ImageView as it was, so a recycled row keeps the flag of
                // the row it showed before.
                if (flag != null) {
                    int flagResource = flag.intValue();
                    ImageView ivFlag = languageViewHolder.ivFlag;
                    if (ivFlag == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivFlag");
                        throw null;
                    }
                    ivFlag.setImageResource(flagResource);
                }
                TextView tvLanguageName = languageViewHolder.tvLanguageName;
                if (tvLanguageName == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvLanguageName");
                    throw null;
                }
                tvLanguageName.setText(languageModel.title);
                TextView tvLanguageISO = languageViewHolder.tvLanguageISO;
                if (tvLanguageISO == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvLanguageISO");
                    throw null;
                }
                tvLanguageISO.setText(languageModel.language);
                boolean selected = languageModel.isSelected;
                LanguageAdapter languageAdapter = languageViewHolder.adapter;
                // Both branches set the radio drawable and the root's selected state, so a
                // recycled row never keeps the previous row's selection.
                if (selected) {
                    ImageView rbSelectLanguage = languageViewHolder.rbSelectLanguage;
                    if (rbSelectLanguage == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rbSelectLanguage");
                        throw null;
                    }
                    Context context = (Context) languageAdapter.context;
                    rbSelectLanguage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.language_slected_radio));
                    ConstraintLayout clLanguageMain = languageViewHolder.clLanguageMain;
                    if (clLanguageMain == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("clLanguageMain");
                        throw null;
                    }
                    clLanguageMain.setSelected(true);
                } else {
                    ImageView rbSelectLanguage = languageViewHolder.rbSelectLanguage;
                    if (rbSelectLanguage == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rbSelectLanguage");
                        throw null;
                    }
                    Context context = (Context) languageAdapter.context;
                    rbSelectLanguage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.language_unslected_radio));
                    ConstraintLayout clLanguageMain = languageViewHolder.clLanguageMain;
                    if (clLanguageMain == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("clLanguageMain");
                        throw null;
                    }
                    clLanguageMain.setSelected(false);
                }
                // Each bind installs a new listener that carries this row's model, with the int
                // tag 1.
                languageViewHolder.itemView.setOnClickListener(new HistoryClickListener(languageAdapter, languageViewHolder, languageModel, 1));
                return;
            }
            default: {
                ScoreViewHolder scoreViewHolder = (ScoreViewHolder) holder;
                Intrinsics.checkNotNullParameter(scoreViewHolder, "holder");
                // The label is read once as a CharSequence for display and again below as a
                // String, so a label that is not a String throws ClassCastException.
                CharSequence labelText = (CharSequence) ((List) this.context).get(position);
                TextView label = scoreViewHolder.scoreName;
                label.setText(labelText);
                Drawable drawable = (Drawable) this.items.get(position);
                scoreViewHolder.wholeLayout.setBackgroundDrawable(drawable);
                String text = (String) ((List) this.context).get(position);
                Locale locale = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                String lowerCase = text.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                // Lowercasing with Locale.ROOT makes the result independent of the device locale,
                // but the highlighted label is not lowercased, so it matches only if it is already
                // lowercase. For example, the label "Good" becomes "good" and matches "good" but
                // never "Good".
                if (Intrinsics.areEqual(lowerCase, (String) this.extension)) {
                    // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the highlighted label is drawn at
                    // 24sp.
                    label.setTextSize(2, 24.0F);
                } else {
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX; other labels keep the inflated size.
                    label.setTextSize(0, this.scoreTextSize);
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Language rows inflate with the stored Context; passing false leaves attaching
                // the view to the RecyclerView.
                View itemView = LayoutInflater.from((Context) this.context).inflate(R.layout.language_list_item, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(itemView, "inflate(...)");
                return new LanguageViewHolder(this, itemView);
            }
            default: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // This mode stores no Context, so score rows inflate from the parent's context.
                View itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.rv_score_item_new, viewGroup, false);
                Intrinsics.checkNotNull(itemView);
                ScoreViewHolder scoreViewHolder = new ScoreViewHolder(itemView);
                // This is recorded at each holder creation, before that holder is bound. Every
                // score holder inflates the same layout, so the size is the same each time, and a
                // recycled holder that was enlarged is set back to it.
                this.scoreTextSize = scoreViewHolder.scoreName.getTextSize();
                return scoreViewHolder;
            }
        }
    }

    /**
     * Score-mode constructor. Labels and backgrounds are paired by index, and highlightedLabel is
     * compared with each label after the label is lowercased.
     */
    public LanguageAdapter(List labels, List backgrounds, String highlightedLabel) {
        this.mode = 1;
        this.context = labels;
        this.items = backgrounds;
        this.extension = highlightedLabel;
    }
}
