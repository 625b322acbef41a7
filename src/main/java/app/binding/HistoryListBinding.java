/*
 * Holds a root ConstraintLayout with a ProgressBar and a RecyclerView for a list screen; a()
 * returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import m2.a_2;

public final class HistoryListBinding implements a_2 {
  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final ConstraintLayout rootView;

  /**
   * The root comes first, then the progress bar, then the list; each is kept exactly as passed.
   */
  public HistoryListBinding(ConstraintLayout rootView, ProgressBar progressBar,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  public View a() {
    return rootView;
  }
}
