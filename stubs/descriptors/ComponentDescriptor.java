// Stand-in for Firebase's LibraryVersion (a library name with its version) under the name LayoutUtils uses.
package descriptors;

public final class ComponentDescriptor {
    public final String name;
    public final String version;

    public ComponentDescriptor(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
