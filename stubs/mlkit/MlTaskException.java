// Stand-in for ML Kit's MlKitException (mlkit common) under the name used.
package mlkit;

public class MlTaskException extends Exception {
    public MlTaskException(String message, Throwable cause) {
        super(message, cause);
    }
}
