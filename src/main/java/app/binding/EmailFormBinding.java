package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import m2.a_2;

/** View binding of the form's layout: the views the form looks up, in its constructor's order. */
public final class EmailFormBinding implements a_2 {
  public final ConstraintLayout rootView;

  public final EditText etNote;

  public final EditText tilEmailAddr;

  public final EditText tilSubject;

  public EmailFormBinding(ConstraintLayout rootView, EditText etNote, EditText tilEmailAddr, EditText tilSubject) {
    this.rootView = rootView;
    this.etNote = etNote;
    this.tilEmailAddr = tilEmailAddr;
    this.tilSubject = tilSubject;
  }

  @Override
  public View a() {
    return rootView;
  }
}
