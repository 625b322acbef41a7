// Stand-in for the DivKit binding handed to app.divitem.DivStateTracker (DivKit is not served here);
// the tracker takes it but reads nothing from it.
package app.host;

public class HostBinding {
}
