// Stand-in for Play services app set's storage exception (play-services-appset) under the name used.
package appset;

public final class AppSetException extends Exception {
    public AppSetException(String message) {
        super(message);
    }
}
