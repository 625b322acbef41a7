// Stand-in for the ML Kit log enum R8 left under this name (the kind a PairKey holds).
package app.ads.util;

public enum PairKind {
    UNKNOWN
}
