// Stand-in for the data binding library's DataBinderMapper (androidx.databinding:databinding-runtime,
// served nowhere here): only the member the app's generated mapper overrides.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
