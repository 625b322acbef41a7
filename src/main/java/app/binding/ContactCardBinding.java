/*
 * Keeps the contact form's root layout and six text fields exactly as the constructor receives
 * them; a() returns that root, so code working through a_2 reaches the whole form.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import m2.a_2;

/** View binding of the form's layout: the views the form looks up, in its constructor's order. */
public final class ContactCardBinding implements a_2 {
  public final ConstraintLayout rootView;

  public final EditText noteField;

  public final EditText addressField;

  public final EditText nameField;

  public final EditText emailField;

  public final EditText orgField;

  public final EditText phoneField;

  /**
   * All six text parameters share the EditText type, so swapping two arguments still compiles and
   * binds the wrong field; keep the declared order.
   */
  public ContactCardBinding(ConstraintLayout rootView, EditText noteField, EditText addressField, EditText nameField, EditText emailField, EditText orgField, EditText phoneField) {
    this.rootView = rootView;
    this.noteField = noteField;
    this.addressField = addressField;
    this.nameField = nameField;
    this.emailField = emailField;
    this.orgField = orgField;
    this.phoneField = phoneField;
  }

  @Override
  public View a() {
    return rootView;
  }
}
