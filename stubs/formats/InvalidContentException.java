// Stand-in under the name the first commit's files use for com.google.zxing.FormatException (whose
// constructors ZXing keeps private): contents that break a format's rules.
package formats;

public final class InvalidContentException extends Exception {
    public InvalidContentException(String message) {
        super(message);
    }
}
