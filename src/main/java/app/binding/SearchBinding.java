package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of the Wi-Fi form (fr_form_wifi). */
public final class SearchBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RadioButton chipWep;

  public final RadioButton chipWpa;

  public final RadioGroup rgSecurityMode;

  public final EditText tilPassword;

  public final EditText tilSsid;

  /** Views in the order the form looks them up; each is stored as given. */
  public SearchBinding(ConstraintLayout rootView, RadioButton chipWep, RadioButton chipWpa, RadioGroup rgSecurityMode, EditText tilPassword, EditText tilSsid) {
    this.rootView = rootView;
    this.chipWep = chipWep;
    this.chipWpa = chipWpa;
    this.rgSecurityMode = rgSecurityMode;
    this.tilPassword = tilPassword;
    this.tilSsid = tilSsid;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
