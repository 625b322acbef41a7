// Stand-in for Play services' ObjectWrapper (an object handed across a binder) under the name used.
package app.binder;

import android.os.Binder;

public class WrappedObject extends Binder {
    public final Object wrapped;

    public WrappedObject(Object wrapped) {
        this.wrapped = wrapped;
    }
}
