/*
 * Holds the root ConstraintLayout and one EditText of an amount entry layout; the a() override
 * returns that root, so callers reach the whole layout through it.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import m2.a_2;

public final class AmountInputBinding implements a_2 {
  public final ConstraintLayout rootView;

  public final EditText inputField;

  public AmountInputBinding(ConstraintLayout rootView, EditText inputField) {
    this.rootView = rootView;
    this.inputField = inputField;
  }

  @Override
  public View a() {
    return rootView;
  }
}
