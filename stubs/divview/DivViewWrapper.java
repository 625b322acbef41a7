// Stand-in for DivKit's Div2View (DivKit isn't in the build), as far as DownloadUriChecker tests for it.
package divview;

import facade.DivViewFacade;

public class DivViewWrapper implements DivViewFacade {
}
