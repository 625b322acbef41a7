// Stand-in for DivKit's ParsingHistogramReporter under the name R8 left (the storage's parsing
// histograms).
package app.histogram;

public interface ParsingHistogramReporter {
}
