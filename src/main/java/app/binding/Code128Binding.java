package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import m2.a_2;

/** View binding of the form's layout: the views the form looks up, in its constructor's order. */
public final class Code128Binding implements a_2 {
  public final EditText inputField;

  public final TextView hintText;

  public final ConstraintLayout rootView;

  public Code128Binding(EditText inputField, TextView hintText, ConstraintLayout rootView) {
    this.inputField = inputField;
    this.hintText = hintText;
    this.rootView = rootView;
  }

  @Override
  public View a() {
    return rootView;
  }
}
