/*
 * Wraps a root ConstraintLayout and one EditText, exposing the root through the a() override.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import m2.a_2;

public final class CodeInputBinding implements a_2 {
  public final ConstraintLayout rootView;

  public final EditText inputField;

  /** The phone form's name for the field. */
  public final EditText tilPhoneNumber;

  /**
   * tilPhoneNumber is given the same EditText as inputField, so both names reach one view and text
   * set through either shows in both.
   */
  public CodeInputBinding(ConstraintLayout rootView, EditText inputField) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.tilPhoneNumber = inputField;
  }

  @Override
  public View a() {
    return rootView;
  }
}
