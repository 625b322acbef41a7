// Stand-in for DivKit's storage error-listener adapter under the name R8 left; the int is R8's class id.
package app.storage;

import app.logs.ErrorLogListener;

public final class ErrorListenerAdapter {
    public final ErrorLogListener listener;
    public final int id;

    public ErrorListenerAdapter(ErrorLogListener listener, int id) {
        this.listener = listener;
        this.id = id;
    }
}
