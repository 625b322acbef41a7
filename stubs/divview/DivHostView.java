// Stand-in for DivKit's Div2View under the name used (DivKit isn't in the build); see DivViewWrapper.
package divview;

public class DivHostView extends DivViewWrapper {
}
