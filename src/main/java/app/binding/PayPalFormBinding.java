/*
 * Stores the PayPal form's root, two radio buttons of one group, the group, the link input and a
 * title label, each as the caller passes it; getRoot hands the root to ViewBinding code.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PayPalFormBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RadioButton meLinkButton;

  public final RadioButton meUserNameButton;

  public final RadioGroup idTypeGroup;

  public final EditText linkInput;

  public final TextView titleView;

  /** Views in the order the form looks them up; each is stored as given. */
  public PayPalFormBinding(ConstraintLayout rootView, RadioButton meLinkButton, RadioButton meUserNameButton, RadioGroup idTypeGroup, EditText linkInput, TextView titleView) {
    this.rootView = rootView;
    // The two RadioButton parameters share a type, so passing them in the wrong order compiles and
    // swaps which button each field names.
    this.meLinkButton = meLinkButton;
    this.meUserNameButton = meUserNameButton;
    this.idTypeGroup = idTypeGroup;
    this.linkInput = linkInput;
    this.titleView = titleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
