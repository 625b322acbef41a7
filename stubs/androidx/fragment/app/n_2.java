// Stand-in under the name the first commit's files use for androidx.fragment.app.DialogFragment
// (V onCreateDialog, v onAttach, N requireContext, f getActivity); each member hands on to it.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public abstract class n_2 extends DialogFragment {
    public Dialog V() {
        return super.onCreateDialog(null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return V();
    }

    public void v(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onAttach(Context context) {
        v(context);
    }

    public Context N() {
        return requireContext();
    }

    public FragmentActivity f() {
        return getActivity();
    }
}
