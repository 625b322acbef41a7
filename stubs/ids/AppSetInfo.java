// Stand-in for Play services' AppSetIdInfo (play-services-appset) under the name used.
package ids;

public final class AppSetInfo {
    public final String id;
    public final int scope;

    public AppSetInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
