// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding is served nowhere
// here): the interface the app's binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
