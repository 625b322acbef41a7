/*
 * Stores the Instagram form's root layout, two radio buttons, their group and the link field
 * exactly as passed; getRoot lets ViewBinding callers reach the whole form.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InstagramFormBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RadioButton rbInstaUrl;

  public final RadioButton rbInstaUsername;

  public final RadioGroup rgInstaId;

  public final EditText tilInstaLink;

  /** Views in the order the form looks them up; each is stored as given. */
  public InstagramFormBinding(ConstraintLayout rootView, RadioButton rbInstaUrl, RadioButton rbInstaUsername, RadioGroup rgInstaId, EditText tilInstaLink) {
    this.rootView = rootView;
    this.rbInstaUrl = rbInstaUrl;
    this.rbInstaUsername = rbInstaUsername;
    this.rgInstaId = rgInstaId;
    this.tilInstaLink = tilInstaLink;
  }

  /**
   * Returning rootView rather than a child lets callers attach or measure the form as one view.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
