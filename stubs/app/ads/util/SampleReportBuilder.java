// Stand-ins for the ML Kit log-message builder and values R8 left under these names: the fields
// SampleReport copies.
package app.ads.util;

public class SampleReportBuilder {
    public Object item;
    public Object count;
    public Object stats;
}
