// Stand-in under the name LayoutUtils throws for a kind that no branch handles (Kotlin's
// NoWhenBranchMatchedException), which it hands on to.
package androidx.datastore.preferences.protobuf;

public class ProtoException extends kotlin.NoWhenBranchMatchedException {
    public ProtoException(int kind, int detail) {
        super();
    }
}
