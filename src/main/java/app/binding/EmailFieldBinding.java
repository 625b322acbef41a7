/*
 * Holds an input EditText, a hint TextView and a root ConstraintLayout, with a() returning the
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import m2.a_2;

public final class EmailFieldBinding implements a_2 {
  public final EditText inputField;

  public final TextView hintText;

  /** The Data Matrix form's names for the two views. */
  public final EditText editBarcDataMatrixID;

  public final TextView tvBookCodeCounterDataMatrixid;

  public final ConstraintLayout rootView;

  /**
   * editBarcDataMatrixID and tvBookCodeCounterDataMatrixid get the same objects as inputField and
   * hintText, so code using either set of names changes the same two views.
   */
  public EmailFieldBinding(EditText inputField, TextView hintText, ConstraintLayout rootView) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.hintText = hintText;
    this.editBarcDataMatrixID = inputField;
    this.tvBookCodeCounterDataMatrixid = hintText;
  }

  @Override
  public View a() {
    return rootView;
  }
}
