/*
 * Stores the location form's root, two text inputs and two counter labels as given; a() returns
 * the root for callers working through a_2.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import m2.a_2;

/** View binding of the form's layout: the views the form looks up, in its constructor's order. */
public final class GeoFormBinding implements a_2 {
  public final ConstraintLayout rootView;

  public final EditText tilLatitude;

  public final EditText tilLongitude;

  public final TextView tvLatitudeCounter;

  public final TextView tvLongitudeCounter;

  /**
   * The parameters come in same-typed pairs (two EditText, then two TextView), so a swapped pair
   * compiles and silently crosses the two inputs or the two counters.
   */
  public GeoFormBinding(ConstraintLayout rootView, EditText tilLatitude, EditText tilLongitude, TextView tvLatitudeCounter, TextView tvLongitudeCounter) {
    this.rootView = rootView;
    this.tilLatitude = tilLatitude;
    this.tilLongitude = tilLongitude;
    this.tvLatitudeCounter = tvLatitudeCounter;
    this.tvLongitudeCounter = tvLongitudeCounter;
  }

  @Override
  public View a() {
    return rootView;
  }
}
