// Stand-in for DivKit's DivSizeUnit (DivKit isn't in the build).
package app.lazy;

public enum SizeUnit {
    DP,
    SP,
    PX
}
