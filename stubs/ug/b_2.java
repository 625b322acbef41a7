// Stand-in for kotlinx-serialization-json's Json.Default under the name R8 left: the default
// configuration (kotlinx's defaults) over the empty module.
package ug;

public final class b_2 {
    public static final s_2 d = new s_2(
            new j_2(false, false, false, false, false, true, "    ", false, false, "type", false, true), wg.b_2.a);

    private b_2() {
    }
}
