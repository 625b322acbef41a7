/*
 * Row holder for the language list. It keeps a link to its adapter and the row's child views,
 * which LanguageAdapter looks up and assigns on each bind; until then those fields are null.
 */
package app.language;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;

    /**
     * Binding reads the adapter's Context through this link.
     */
    public final LanguageAdapter adapter;

    public ConstraintLayout clLanguageMain;

    public ImageView ivFlag;

    public ImageView rbSelectLanguage;

    public TextView tvLanguageISO;

    public TextView tvLanguageName;

    static {
        VIEW_TYPE = 0;
    }

    public LanguageViewHolder(LanguageAdapter languageAdapter, View view) {
        super(view);
        this.adapter = languageAdapter;
    }
}
