/*
 * View binding of a form with three radio buttons, a radio group and one text field under a root
 * layout; all six views are final and set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class YoutubeFormBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RadioButton rbYoutubeChannelId;

  public final RadioButton rbYoutubeUrl;

  public final RadioButton rbYoutubeVideoId;

  public final RadioGroup rgYoutubeIdType;

  public final EditText tilYoutubeId;

  /** Views in the order the form looks them up; each is stored as given. */
  public YoutubeFormBinding(ConstraintLayout rootView, RadioButton rbYoutubeChannelId, RadioButton rbYoutubeUrl, RadioButton rbYoutubeVideoId, RadioGroup rgYoutubeIdType, EditText tilYoutubeId) {
    this.rootView = rootView;
    this.rbYoutubeChannelId = rbYoutubeChannelId;
    this.rbYoutubeUrl = rbYoutubeUrl;
    this.rbYoutubeVideoId = rbYoutubeVideoId;
    this.rgYoutubeIdType = rgYoutubeIdType;
    this.tilYoutubeId = tilYoutubeId;
  }

  @Override
  public View getRoot() {
    // getRoot meets the ViewBinding contract with the same root layout the constructor stored.
    return rootView;
  }
}
