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

public final class PhoneFieldBinding implements a_2 {
  public final EditText inputField;

  public final TextView hintText;

  /** The EAN-8 form's names for the two views. */
  public final EditText editBarcodeEAN8;

  public final TextView tvBookCodeCounterEAN8;

  public final ConstraintLayout rootView;

  /**
   * editBarcodeEAN8 and tvBookCodeCounterEAN8 get the same objects as inputField and hintText, so
   * either pair of names reads and changes the same two views.
   */
  public PhoneFieldBinding(EditText inputField, TextView hintText, ConstraintLayout rootView) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.hintText = hintText;
    this.editBarcodeEAN8 = inputField;
    this.tvBookCodeCounterEAN8 = hintText;
  }

  @Override
  public View a() {
    return rootView;
  }
}
