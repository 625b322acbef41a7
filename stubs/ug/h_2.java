// Stand-in for kotlinx-serialization-json's JsonBuilder under the name R8 left: the settable
// configuration flags and the serializers module (m).
package ug;

public final class h_2 {
    public boolean a, b, c, d, e, f;
    public String g;
    public boolean h, i;
    public String j;
    public boolean k, l;
    public wg.a_2 m;
}
