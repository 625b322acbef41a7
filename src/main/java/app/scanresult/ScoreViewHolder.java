/*
 * Row holder for a RecyclerView list. It looks up the name text view and the whole-row layout
 * once, when the holder is created, so that binding can reuse them without further lookups.
 */
package app.scanresult;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreViewHolder extends RecyclerView.ViewHolder {
    public final TextView scoreName;
    public final ConstraintLayout wholeLayout;

    public ScoreViewHolder(View view) {
        super(view);
        View scoreNameView = this.itemView.findViewById(R.id.tv_score_name);
        // A row layout that lacks this id fails here with a NullPointerException, not later at
        // bind time.
        Intrinsics.checkNotNullExpressionValue(scoreNameView, "findViewById(...)");
        this.scoreName = (TextView) scoreNameView;
        View wholeLayoutView = this.itemView.findViewById(R.id.whole_layout);
        Intrinsics.checkNotNullExpressionValue(wholeLayoutView, "findViewById(...)");
        // The cast trusts the layout. A view of another type under whole_layout throws
        // ClassCastException when the holder is built.
        this.wholeLayout = (ConstraintLayout) wholeLayoutView;
    }
}
