/*
 * Sets the inherited map to a new ArrayStore, throwing IllegalArgumentException if that store is
 * not empty.
 */
package app.ads.util;

public final class EmptyCheckedList extends AdState {
    public EmptyCheckedList() {
        super();
        ArrayStore store = new ArrayStore();
        if (!store.isEmpty()) throw new IllegalArgumentException();
        this.map = store;
    }
}
