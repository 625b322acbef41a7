package app.ads.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import actions.ActionClickListener;
import app.callbacks.ContactPickAction;
import bars.AnchorListener;
import bars.BottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import java.util.WeakHashMap;
import support.DispatchingClickListener;
import view.traversal.ViewSupport;

public abstract class SnackbarHelper {

    /**
     * Holds the most recently created snackbar; every call replaces it.
     */
    public static BottomBar snackbar;

    public static void showUpdateSnackbar(View view, ContactPickAction contactPickAction) {

        try {
            snackbar = BottomBar.make(view, view.getContext().getString(R.string.new_version_ready));

            String actionButtonTitle = view.getContext().getString(R.string.install);

            ActionClickListener onClickListener = new ActionClickListener(0, contactPickAction);

            // The action button lives in the first child, which must be a SnackbarContentLayout.
            Button button = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();

            // An empty title hides the button (GONE) and clears its listener and hasAction.
            // Otherwise it is shown (VISIBLE) with a dispatching listener.
            if (!TextUtils.isEmpty(actionButtonTitle)) {
                snackbar.hasAction = true;
                button.setVisibility(0);
                button.setText(actionButtonTitle);
                button.setOnClickListener(new DispatchingClickListener(snackbar, 2, onClickListener));
            } else {
                button.setVisibility(8);
                button.setOnClickListener(null);
                snackbar.hasAction = false;
            }
            if (snackbar != null) {

                // The old anchor listener is unregistered first so one snackbar never keeps two.
                AnchorListener previousListener = snackbar.anchorListener;
                if (previousListener != null) {
                    previousListener.unregister();
                }

                AnchorListener anchorListener = new AnchorListener(snackbar, view);
                WeakHashMap weakHashMap = ViewSupport.registry;
                // The layout listener is added now only if the view is already attached; the
                // attach-state listener is added either way.
                if (view.isAttachedToWindow()) {
                    view.getViewTreeObserver().addOnGlobalLayoutListener(anchorListener);
                }
                view.addOnAttachStateChangeListener(anchorListener);
                snackbar.anchorListener = anchorListener;

            }

            if (snackbar != null) {

                int color = view.getResources().getColor(R.color.white);

                ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView().setTextColor(color);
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
