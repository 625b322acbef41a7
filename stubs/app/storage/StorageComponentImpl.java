// Stand-in for DivKit's DivStorageComponent implementation under the name R8 left: its registry,
// repository and loader.
package app.storage;

import app.registry.TemplateRegistry;

public final class StorageComponentImpl implements StorageComponent {
    public final TemplateRegistry registry;
    public final EagerDivParser repository;
    public final StorageLoader loader;

    public StorageComponentImpl(TemplateRegistry registry, EagerDivParser repository, StorageLoader loader) {
        this.registry = registry;
        this.repository = repository;
        this.loader = loader;
    }
}
