/*
 * Builds a storage component for parsing, or returns one already held by the given component. When
 * none is held, it wires an error listener over the histogram reporter, a StorageLoader, a restore
 * scheduler factory and a wrapped DefaultConfig into a StorageBuilder. It then returns a
 * StorageComponentImpl made from a new TemplateRegistry, an EagerDivParser over the same loader,
 * and that loader.
 */
package app.ads.util;

import android.content.Context;

import app.builder.StorageBuilder;
import app.canvas.Canvas2;
import app.chain.Intrinsics;
import app.defaults.DefaultConfig;
import app.forward.ForwardScheduler;
import app.histogram.ParsingHistogramReporter;
import app.init.BuilderInitializer;
import app.logging.ParsingLogger;
import app.logs.ErrorLogListener;
import app.registry.TemplateRegistry;
import app.schedulers.RestoreSchedulerFactory;
import app.storage.EagerDivParser;
import app.storage.ErrorListenerAdapter;
import app.storage.StorageComponent;
import app.storage.StorageComponentImpl;
import app.storage.StorageLoader;
import app.store.StorageRepository;

import com.google.android.gms.internal.ads.xt1;
import com.yandex.div.core.dagger.a_2;

import java.util.LinkedHashMap;

public abstract class ParserFactory {

    public static StorageComponent createParser(a_2 component, Context context, ParsingHistogramReporter parsingHistogramReporter) {
        DefaultConfig config = DefaultConfig.INSTANCE;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(parsingHistogramReporter, "parsingHistogramReporter");
        Object localParser = component.a.a;
        // A non-null component.a.a is cast to StorageComponent and returned without building
        // anything. This method does not store a newly built component there.
        if (localParser != null) {
            return (StorageComponent) localParser;
        }
        ErrorLogListener errorLogListener = new ErrorLogListener(0, parsingHistogramReporter);
        Canvas2 logger = ParsingLogger.DEFAULT;
        ForwardScheduler defaultForwardScheduler = new ForwardScheduler(21);
        // The same loader instance goes to the builder, the repository, the parser and the
        // returned component.
        StorageLoader loader = new StorageLoader(context, defaultForwardScheduler, "");
        RestoreSchedulerFactory schedulerFactoryForRestore = new RestoreSchedulerFactory(1, new ErrorListenerAdapter(errorLogListener, 1));
        xt1 configWrapper = new xt1(config);
        StorageBuilder builder = new StorageBuilder();
        builder.loader = loader;
        builder.logger = logger;
        builder.cacheConfig = configWrapper;
        builder.restoreSchedulerFactory = schedulerFactoryForRestore;
        builder.storageOverride = null;
        builder.cacheOverride = null;
        // The repository takes the loader, logger, config wrapper and scheduler factory, so it is
        // created only after all of them exist.
        builder.repository = new StorageRepository(loader, (ParsingLogger) logger, configWrapper, schedulerFactoryForRestore);
        builder.primaryIndex = new LinkedHashMap<>();
        builder.secondaryIndex = new LinkedHashMap<>();
        // All builder fields are assigned before the builder is handed to BuilderInitializer for
        // the lazy value.
        builder.lazyComponent = LazyValues.lazyOf(new BuilderInitializer(3, builder));
        new xt1(null, builder, logger);
        TemplateRegistry registry = new TemplateRegistry();
        new LinkedHashMap<>();
        EagerDivParser eagerDivParser = new EagerDivParser(loader);
        return new StorageComponentImpl(registry, eagerDivParser, loader);
    }
}
