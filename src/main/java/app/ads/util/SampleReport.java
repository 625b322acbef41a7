/*
 * Read-only report of a builder's item, count and stats; a wrongly typed builder field throws
 * ClassCastException.
 */
package app.ads.util;

public final class SampleReport {
    public final DimensionKey item;
    public final Integer count;
    public final Stats stats;

    public SampleReport(SampleReportBuilder builder) {
        item = (DimensionKey) builder.item;
        count = (Integer) builder.count;
        stats = (Stats) builder.stats;
    }
}
