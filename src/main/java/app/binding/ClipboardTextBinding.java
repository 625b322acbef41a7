/*
 * Holds a paste button, an input field and a clear icon under a ConstraintLayout root, which
 * getRoot returns for the form to use as its view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ClipboardTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button pasteButton;

  public final EditText inputField;

  public final ImageView clearIcon;

  /** Views in the order the form looks them up; each is stored as given. */
  public ClipboardTextBinding(ConstraintLayout rootView, Button pasteButton, EditText inputField, ImageView clearIcon) {
    this.rootView = rootView;
    this.pasteButton = pasteButton;
    this.inputField = inputField;
    this.clearIcon = clearIcon;
  }

  /**
   * Returns the stored root as given; it is declared as a View, not a ConstraintLayout.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
