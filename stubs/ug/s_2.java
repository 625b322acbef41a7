// Stand-in for kotlinx-serialization-json's Json under the name R8 left: its configuration (a)
// and serializers module (b).
package ug;

public class s_2 {
    public final j_2 a;
    public final wg.a_2 b;

    public s_2(j_2 a, wg.a_2 b) {
        this.a = a;
        this.b = b;
    }
}
