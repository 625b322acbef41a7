// Stand-in for Play services' GmsLogger (a log tag and message prefix) under the name R8 left.
package logging;

public final class TagLogger {
    public final String tag;
    public final String prefix;

    public TagLogger(String tag, String prefix, int unused) {
        this.tag = tag;
        this.prefix = prefix;
    }
}
