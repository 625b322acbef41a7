/*
 * Handles a button click in the owner fragment's permission dialog. The actionType given at
 * construction decides whether the click opens the app's settings page or only closes the dialog.
 */
package app.barcode.input;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads.util.AdState;

    public final class DialogClickListener implements View.OnClickListener {
        public final int actionType;
        public final BaseFragment owner;

        public DialogClickListener(BaseFragment baseFragment, int i) {
            this.actionType = i;
            this.owner = baseFragment;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            int i = this.actionType;
            BaseFragment baseFragment = this.owner;
            switch (i) {
                case 0: {
                    int i2 = BaseFragment.DEFAULT_MODE;
                    Context context = baseFragment.getContext();
                    if (context != null) {
                        // Calls AdState.setShownOpenAd with false before the settings screen is
                        // launched. This only happens when the fragment is still attached to a
                        // context.
                        AdState.setShownOpenAd(context, false);
                    }
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The package URI is built from this app's package name, so the settings
                    // action opens this app's details page.
                    intent.setData(Uri.fromParts("package", baseFragment.requireActivity().getPackageName(), null));
                    baseFragment.contactPickerLauncher.launch(intent);
                    Dialog dialog = baseFragment.permDialog;
                    dialog.dismiss();
                    return;
                }
                default: {
                    int i3 = BaseFragment.DEFAULT_MODE;
                    Dialog dialog = baseFragment.permDialog;
                    dialog.dismiss();
                    return;
                }
            }
        }
    }
