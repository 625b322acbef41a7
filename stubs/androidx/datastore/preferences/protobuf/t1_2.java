// Stand-in for Kotlin's NoWhenBranchMatchedException under the name R8 left.
package androidx.datastore.preferences.protobuf;

public class t1_2 extends kotlin.NoWhenBranchMatchedException {
    public t1_2(int unused, int unused2) {
        super();
    }
}
