/*
 * Sets a ScaleRatingBar's rating when run, packaged as a Runnable so the update can be queued and
 * run later.
 */
package app.util2;

import com.willy.ratingbar.ScaleRatingBar;

public final class RatingBarSetter implements Runnable {
    public final int ratingValue;
    public final ScaleRatingBar ratingBar;

    public RatingBarSetter(ScaleRatingBar ratingBar, int ratingValue) {
        this.ratingValue = ratingValue;
        this.ratingBar = ratingBar;
    }

    @Override
    public final void run() {
        // Maps a zero-based index 0 to 4 onto 1 to 5 stars, so 2 gives 3.0. Any other value,
        // including a negative one, clears the bar to 0.
        switch (this.ratingValue) {
            case 0:
                this.ratingBar.setRating(1.0F);
                break;
            case 1:
                this.ratingBar.setRating(2.0F);
                break;
            case 2:
                this.ratingBar.setRating(3.0F);
                break;
            case 3:
                this.ratingBar.setRating(4.0F);
                break;
            case 4:
                this.ratingBar.setRating(5.0F);
                break;
            default:
                this.ratingBar.setRating(0.0F);
        }

    }
}
