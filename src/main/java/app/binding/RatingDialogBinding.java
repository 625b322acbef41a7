/*
 * Holds the root ConstraintLayout, title TextView and banner FrameLayout of a rating dialog
 * layout, and a() returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.willy.ratingbar.ScaleRatingBar;

import m2.a_2;

public final class RatingDialogBinding implements a_2 {
  public final ConstraintLayout rootView;

  public final TextView titleText;

  public final FrameLayout bannerContainer;

  /**
   * Fields are assigned as passed, with no null checks, so the caller must supply every view it
   * later reads.
   */
  public RatingDialogBinding(ConstraintLayout rootView, TextView summaryText,
      TextView titleText, ScaleRatingBar ratingBar, FrameLayout bannerContainer,
      TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.bannerContainer = bannerContainer;
  }

  @Override
  public View a() {
    return rootView;
  }
}
