/*
 * Keeps the three views of a single-input form: editable field, hint text and root layout, none
 * reassigned after construction.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import m2.a_2;

public final class Pdf417InputBinding implements a_2 {
  public final EditText inputField;

  public final TextView hintText;

  public final ConstraintLayout rootView;

  public Pdf417InputBinding(EditText inputField, TextView hintText, ConstraintLayout rootView) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.hintText = hintText;
  }

  @Override
  public View a() {
    // The root layout stands for the whole form when a() is called.
    return rootView;
  }
}
