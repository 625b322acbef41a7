/*
 * Holds a root ConstraintLayout and two EditText fields for a layout with paired inputs; a()
 * returns the root view.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import m2.a_2;

public final class DualInputBinding implements a_2 {
  public final ConstraintLayout rootView;

  public final EditText firstInput;

  public final EditText secondInput;

  /**
   * Argument order is root, first, second; swapping the two EditTexts would swap which field each
   * name reads.
   */
  public DualInputBinding(ConstraintLayout rootView, EditText firstInput, EditText secondInput) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
  }

  @Override
  public View a() {
    return rootView;
  }
}
