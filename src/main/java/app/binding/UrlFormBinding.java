package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import m2.a_2;

/** View binding of the form's layout: the views the form looks up, in its constructor's order. */
public final class UrlFormBinding implements a_2 {
  public final ConstraintLayout rootView;

  public final Button chipCom;

  public final Button chipWww;

  public final EditText tilUrl;

  public UrlFormBinding(ConstraintLayout rootView, Button chipCom, Button chipWww, EditText tilUrl) {
    this.rootView = rootView;
    this.chipCom = chipCom;
    this.chipWww = chipWww;
    this.tilUrl = tilUrl;
  }

  @Override
  public View a() {
    return rootView;
  }
}
