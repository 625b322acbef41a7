// Stand-in for the ML Kit log-message builder R8 left under this name: the fields ConfigSnapshot copies.
package app.builders;

public class ConfigSnapshotBuilder {
    public Object startTime;
    public Object source;
    public Object enabled;
    public Object visible;
    public Object active;
}
