package logging;

/**
 * R8-outlined helper that failing stubs hand their value to just before they throw
 * (LayoutUtils.failIfNotEmpty, the app.chain encoders). It keeps nothing.
 */
public final class AdLogFormatter {
    private AdLogFormatter() {
    }

    public static void format(Object value) {
    }

    public static void fail(Object value) {
    }

    public static void check(Object value) {
    }

    public static void checkValue(Object value) {
    }

    public static void consume(Object value) {
    }

    public static void inspect(Object value) {
    }

    public static void accept(Object value) {
    }
}
