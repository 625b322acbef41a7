/*
 * Logs model-preload failures for MobileVisionBase, and acts as a factory that builds a component
 * from the container's set of DetectorRegistration entries. The two static instances are made with
 * the no-argument constructor.
 */
package vision.mlkit;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import components.ComponentFactory;

import container.ComponentContainer;

import tasks.OnFailureListener;

import logging.TagLogger;

import logging.AdLogFormatter;

public final class MobileVisionComponent implements OnFailureListener, ComponentFactory {
    /**
     * Used by MobileVisionBase as the failure listener for its preload task.
     */
    public static final MobileVisionComponent defaultInstance = new MobileVisionComponent();
    public static final MobileVisionComponent secondaryInstance = new MobileVisionComponent();

    public MobileVisionComponent(Set s) {
        super();
        new HashMap<>();
        new HashMap<>();
        Iterator iter = s.iterator();
        if (iter.hasNext()) {
            Object next = iter.next();
            AdLogFormatter.accept(next);
            throw null;
        }
    }

    @Override
    public Object create(ComponentContainer componentcontainer) {
        // Asks the container for every registered DetectorRegistration and passes that set to the
        // constructor.
        return new MobileVisionComponent(componentcontainer.setOf(DetectorRegistration.class));
    }

    @Override
    public void onFailure(Exception exception) {
        TagLogger tagLogger = MobileVisionBase.logger;
        // Checks whether MobileVisionBase's logger tag is loggable at priority 6 before it formats
        // the message. It prepends the logger's prefix when one is set.
        if (Log.isLoggable(tagLogger.tag, 6)) {
            String prefix = tagLogger.prefix;
            Log.e("MobileVisionBase",
                    prefix != null ? prefix.concat("Error preloading model resource") : "Error preloading model resource", exception);
        }
    }

    public MobileVisionComponent() {
    }
}
