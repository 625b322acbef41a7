// Stand-in for the lazy initializer R8 left under this name: makes a storage component over the
// builder's loader; the int is R8's class id.
package app.init;

import app.builder.StorageBuilder;
import app.registry.TemplateRegistry;
import app.storage.EagerDivParser;
import app.storage.StorageComponentImpl;

import kotlin.jvm.functions.Function0;

public final class BuilderInitializer implements Function0<Object> {
    public final int id;
    public final StorageBuilder builder;

    public BuilderInitializer(int id, StorageBuilder builder) {
        this.id = id;
        this.builder = builder;
    }

    @Override
    public Object invoke() {
        return new StorageComponentImpl(new TemplateRegistry(), new EagerDivParser(builder.loader), builder.loader);
    }
}
