// Stand-in for the static R8 left under this name for an exhaustive when over a module's
// contextual providers: it only takes the value.
package a0;

public final class a_2 {
    private a_2() {
    }

    public static void C(Object value) {
    }
}
