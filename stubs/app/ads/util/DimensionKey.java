// Stand-in for an ML Kit log dimension R8 left under this name (the item a SampleReport counts).
package app.ads.util;

public class DimensionKey {
}
