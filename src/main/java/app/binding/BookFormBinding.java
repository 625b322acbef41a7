/*
 * Holds a form's three inputs and their three counter texts under a ConstraintLayout root, which
 * a() returns; BookProductBinding reuses it unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import m2.a_2;

/** View binding of the form's layout: the views the form looks up, in its constructor's order. */
public class BookFormBinding implements a_2 {
  public final ConstraintLayout rootView;

  public final EditText tilBookName;

  public final EditText tilBookPrice;

  public final EditText tilProductCode;

  public final TextView tvBookCodeCounter;

  public final TextView tvBookNameCounter;

  public final TextView tvBookPriceCounter;

  /**
   * Root comes first, then the three inputs, then the three counters; an EditText also fits a
   * counter slot, since it is a TextView, so the types do not catch a swapped argument.
   */
  public BookFormBinding(ConstraintLayout rootView, EditText tilBookName, EditText tilBookPrice, EditText tilProductCode, TextView tvBookCodeCounter, TextView tvBookNameCounter, TextView tvBookPriceCounter) {
    this.rootView = rootView;
    this.tilBookName = tilBookName;
    this.tilBookPrice = tilBookPrice;
    this.tilProductCode = tilProductCode;
    this.tvBookCodeCounter = tvBookCodeCounter;
    this.tvBookNameCounter = tvBookNameCounter;
    this.tvBookPriceCounter = tvBookPriceCounter;
  }

  @Override
  public View a() {
    return rootView;
  }
}
