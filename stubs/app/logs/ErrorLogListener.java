// Stand-in for DivKit's storage error listener under the name R8 left: reports to the parsing
// histogram reporter; the int is R8's class id.
package app.logs;

import app.histogram.ParsingHistogramReporter;

public final class ErrorLogListener {
    public final int id;
    public final ParsingHistogramReporter reporter;

    public ErrorLogListener(int id, ParsingHistogramReporter reporter) {
        this.id = id;
        this.reporter = reporter;
    }
}
