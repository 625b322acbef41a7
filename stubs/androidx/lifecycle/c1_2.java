// Stand-in for the empty creation extras R8 left under this name (lifecycle 2.3 has none to hand).
package androidx.lifecycle;

public final class c1_2 {
    public static final c1_2 g = new c1_2();

    private c1_2() {
    }
}
