// Stand-in for DivKit's storage raw-json repository under the name R8 left, over one loader.
package app.storage;

public final class EagerDivParser {
    public final StorageLoader loader;

    public EagerDivParser(StorageLoader loader) {
        this.loader = loader;
    }
}
