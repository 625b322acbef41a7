// Stand-in for the switch map R8 made over ff.ge_2 (DivKit, served nowhere here), as ActionHandler reads it:
// 1 for horizontal, 2 for vertical, 3 for overlap.
package gd;

public final class v0_2 {
    public static final int[] $SwitchMap$ff$ge_2 = {1, 2, 3};

    private v0_2() {
    }
}
