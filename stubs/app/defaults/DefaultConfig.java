// Stand-in for DivKit's default storage (cache) configuration under the name R8 left.
package app.defaults;

public final class DefaultConfig {
    public static final DefaultConfig INSTANCE = new DefaultConfig();

    private DefaultConfig() {
    }
}
