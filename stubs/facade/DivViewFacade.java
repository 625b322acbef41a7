// Stand-in for DivKit's DivViewFacade (DivKit isn't in the build), as far as DownloadUriChecker names it.
package facade;

public interface DivViewFacade {
}
