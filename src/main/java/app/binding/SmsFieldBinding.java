/*
 * Holds an SMS input EditText, a hint TextView and the root ConstraintLayout; the a() override
 * returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import m2.a_2;

public final class SmsFieldBinding implements a_2 {
  public final EditText inputField;

  public final TextView hintText;

  public final ConstraintLayout rootView;

  /**
   * The root is the last argument, after the input and hint views.
   */
  public SmsFieldBinding(EditText inputField, TextView hintText, ConstraintLayout rootView) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.hintText = hintText;
  }

  @Override
  public View a() {
    return rootView;
  }
}
