// Stand-in name for kotlinx-coroutines' DisposableHandle (served).
package coroutines;

import kotlinx.coroutines.DisposableHandle;

public interface Disposable extends DisposableHandle {
}
