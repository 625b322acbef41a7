/*
 * Stores the Facebook form's root layout, two radio buttons, their radio group and a text field as
 * the caller passes them; getRoot gives ViewBinding callers the root.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FacebookFormBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RadioButton rbFbId;

  public final RadioButton rbFbUrl;

  public final RadioGroup rgFbIdType;

  public final EditText tilFbId;

  /** Views in the order the form looks them up; each is stored as given. */
  public FacebookFormBinding(ConstraintLayout rootView, RadioButton rbFbId, RadioButton rbFbUrl, RadioGroup rgFbIdType, EditText tilFbId) {
    this.rootView = rootView;
    this.rbFbId = rbFbId;
    this.rbFbUrl = rbFbUrl;
    this.rgFbIdType = rgFbIdType;
    this.tilFbId = tilFbId;
  }

  /**
   * Returning the root rather than a child lets callers attach or show the form as a single view.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
