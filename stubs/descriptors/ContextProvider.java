// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor (reads a version from a Context)
// under the name LayoutUtils uses.
package descriptors;

import android.content.Context;

public interface ContextProvider {
    String extract(Context context);
}
