// Stand-in for DivKit's DivStorageComponent under the name R8 left.
package app.storage;

public interface StorageComponent {
}
