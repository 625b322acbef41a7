// Stand-in under the name the first commit's files use for androidx.viewbinding.ViewBinding (a() is getRoot()); each member hands on to it.
package m2;

import android.view.View;

/** The binding interface the first commit's binding classes implement; a() is their root view. */
public interface a_2 extends androidx.viewbinding.ViewBinding, m2.ViewBinding, ui.LayoutBinding, viewbinding.ViewBinding,
        app.viewbinding.ViewBinding {
    View a();

    @Override
    default View getRoot() {
        return a();
    }
}
