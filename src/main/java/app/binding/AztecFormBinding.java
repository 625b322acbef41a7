package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import m2.a_2;

/** View binding of the form's layout: the views the form looks up, in its constructor's order. */
public final class AztecFormBinding implements a_2 {
  public final EditText editBarcAzTecID;

  public final TextView tvBookCodeCounterAzTecid;

  public final ConstraintLayout rootView;

  public AztecFormBinding(EditText editBarcAzTecID, TextView tvBookCodeCounterAzTecid, ConstraintLayout rootView) {
    this.editBarcAzTecID = editBarcAzTecID;
    this.tvBookCodeCounterAzTecid = tvBookCodeCounterAzTecid;
    this.rootView = rootView;
  }

  @Override
  public View a() {
    return rootView;
  }
}
