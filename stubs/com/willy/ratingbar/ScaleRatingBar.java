// Stand-in for SimpleRatingBar's ScaleRatingBar (com.willy.ratingbar), which no registry here
// serves: the platform RatingBar gives the rating calls the app makes (setRating, getRating).
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class ScaleRatingBar extends RatingBar {
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
