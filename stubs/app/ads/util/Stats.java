// Stand-in for the ML Kit latency statistics message R8 left under this name (the stats of a SampleReport).
package app.ads.util;

public class Stats {
}
