/*
 * Closes ProductDetailsActivity on click: every type value runs onBackPressed and then finish.
 */
package app.scanresult;

import android.view.View;

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ProductDetailsActivity;

public final class ProductDetailsClickListener implements View.OnClickListener {
    public final int type;

    public final ProductDetailsActivity activity;

    public ProductDetailsClickListener(ProductDetailsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default:
                // Calling finish after onBackPressed ends the activity even when back handling
                // only pops a fragment or is intercepted.
                this.activity.onBackPressed();
                this.activity.finish();
        }
    }
}
