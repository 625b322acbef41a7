/*
 * A second d_2 handler with its own INSTANCE; class initialization builds the same five-level
 * chain as Depth5ChainHandler, tags 1 to 5 with QrAction.DEFAULT, and its a method has the same
 * body.
 */
package app.chain;

import logging.AdLogFormatter;
import s8.d_2;
import s8.e_2;

import static encoding.FieldDescriptors.build;
import static encoding.FieldDescriptors.withProperty;
import static encoding.FieldDescriptors.withTag;

public final class Depth5ChainHandlerAlt implements d_2 {
    /**
     * Set before the static block runs, as static initializers execute in source order.
     */
    public static final Depth5ChainHandlerAlt INSTANCE = new Depth5ChainHandlerAlt();

    static {
        // Chains field properties with tags 1 to 5
        build(withProperty(FieldAnnotation.class,
          withTag(withProperty(FieldAnnotation.class,
          withTag(withProperty(FieldAnnotation.class,
          withTag(withProperty(FieldAnnotation.class,
          withTag(withProperty(FieldAnnotation.class,
          new AdHelper(1, QrAction.DEFAULT)),
          2, QrAction.DEFAULT)),
          3, QrAction.DEFAULT)),
          4, QrAction.DEFAULT)),
          5, QrAction.DEFAULT)));
    }

    @Override
    public final void a(Object o, Object e) {
        AdLogFormatter.format(o);
        e_2 context = (e_2) e;
        throw null;
    }
}
