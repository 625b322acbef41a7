// Stand-in name for Kotlin's Pair (kotlin-stdlib, served) of a tooltip and the view that holds it.
package tuples;

public final class KeyValue {
    public final Object first;
    public final Object second;

    public KeyValue(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
