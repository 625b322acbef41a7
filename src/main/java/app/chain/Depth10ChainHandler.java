/*
 * Holds one shared d_2 handler whose class initialization builds a ten-level descriptor chain. The
 * chain starts from an AdHelper tagged 1, and each of nine withTag wrappers adds the next tag with
 * QrAction.DEFAULT, so the outermost layer carries tag 10. The value returned by build is not
 * stored.
 */
package app.chain;

import logging.AdLogFormatter;
import s8.d_2;
import s8.e_2;

import static encoding.FieldDescriptors.build;
import static encoding.FieldDescriptors.withProperty;
import static encoding.FieldDescriptors.withTag;

public final class Depth10ChainHandler implements d_2 {
    /**
     * Assigned before the static block runs, since static initializers execute in source order
     * during class initialization.
     */
    public static final Depth10ChainHandler INSTANCE = new Depth10ChainHandler();

    static {
        // Chains field properties with tags 1 to 10
        build(withProperty(FieldAnnotation.class,
          withTag(withProperty(FieldAnnotation.class,
          withTag(withProperty(FieldAnnotation.class,
          withTag(withProperty(FieldAnnotation.class,
          withTag(withProperty(FieldAnnotation.class,
          withTag(withProperty(FieldAnnotation.class,
          withTag(withProperty(FieldAnnotation.class,
          withTag(withProperty(FieldAnnotation.class,
          withTag(withProperty(FieldAnnotation.class,
          withTag(withProperty(FieldAnnotation.class,
          new AdHelper(1, QrAction.DEFAULT)),
          2, QrAction.DEFAULT)),
          3, QrAction.DEFAULT)),
          4, QrAction.DEFAULT)),
          5, QrAction.DEFAULT)),
          6, QrAction.DEFAULT)),
          7, QrAction.DEFAULT)),
          8, QrAction.DEFAULT)),
          9, QrAction.DEFAULT)),
          10, QrAction.DEFAULT)));
    }

    @Override
    public final void a(Object o, Object e) {
        AdLogFormatter.format(o);
        // The cast throws ClassCastException unless e is an e_2 or null; AdLogFormatter.format(o)
        // has already run by then.
        e_2 context = (e_2) e;
        throw null;
    }
}
