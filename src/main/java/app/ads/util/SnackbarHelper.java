package app.ads.util;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class SnackbarHelper {

    /**
     * Holds the most recently created snackbar; every call replaces it.
     */
    public static Snackbar snackbar;

    public static void showUpdateSnackbar(View view, Function0<Unit> contactPickAction) {

        try {
            // Stays until the user acts: the update is ready to install.
            snackbar = Snackbar.make(view, view.getContext().getString(R.string.new_version_ready), Snackbar.LENGTH_INDEFINITE);

            String actionButtonTitle = view.getContext().getString(R.string.install);

            // A click runs the install action, then the snackbar is dismissed; with no title the
            // action button is hidden.
            snackbar.setAction(actionButtonTitle, v -> contactPickAction.invoke());
            // The snackbar is anchored to the given view.
            snackbar.setAnchorView(view);

            if (snackbar != null) {

                int color = view.getResources().getColor(R.color.white);

                snackbar.setActionTextColor(color);
            }

            if (snackbar != null) {
                snackbar.show();
            }
        } catch (Exception exception) {

            // Any failure before show leaves the snackbar unshown; the exception is only printed.
            exception.printStackTrace();

        }
    }

}
