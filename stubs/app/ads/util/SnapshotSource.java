// Stand-in for the ML Kit log enum R8 left under this name (the source a ConfigSnapshot holds).
package app.ads.util;

public enum SnapshotSource {
    UNKNOWN
}
