/*
 * Holds a password EditText, a hint TextView and the root ConstraintLayout; a() returns that root
 * so the whole layout can be placed or shown.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import m2.a_2;

public final class PasswordFieldBinding implements a_2 {
  public final EditText inputField;

  public final TextView hintText;

  public final ConstraintLayout rootView;

  /**
   * The root is the last argument, after the input and hint views.
   */
  public PasswordFieldBinding(EditText inputField, TextView hintText, ConstraintLayout rootView) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.hintText = hintText;
  }

  @Override
  public View a() {
    return rootView;
  }
}
