/*
 * Binds a one-field input form's views: the entry field, its hint label and their root layout,
 * each final and assigned once.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import m2.a_2;

public final class Code93InputBinding implements a_2 {
  public final EditText inputField;

  public final TextView hintText;

  public final ConstraintLayout rootView;

  /**
   * Takes field, hint and root in that order, whatever order the assignments use.
   */
  public Code93InputBinding(EditText inputField, TextView hintText, ConstraintLayout rootView) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.hintText = hintText;
  }

  @Override
  public View a() {
    return rootView;
  }
}
