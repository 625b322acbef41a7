/*
 * Keeps one shared d_2 handler whose class initialization builds a three-level chain: three
 * withProperty layers and two withTag wrappers, so tags run 1, 2, 3 from the innermost AdHelper
 * outward.
 */
package app.chain;

import logging.AdLogFormatter;
import s8.d_2;
import s8.e_2;

import static encoding.FieldDescriptors.build;
import static encoding.FieldDescriptors.withProperty;
import static encoding.FieldDescriptors.withTag;

public final class Depth3ChainHandler implements d_2 {
    public static final Depth3ChainHandler INSTANCE = new Depth3ChainHandler();

    static {
        // Chains field properties with tags 1 to 3
        build(withProperty(FieldAnnotation.class,
          withTag(withProperty(FieldAnnotation.class,
          withTag(withProperty(FieldAnnotation.class,
          new AdHelper(1, QrAction.DEFAULT)),
          2, QrAction.DEFAULT)),
          3, QrAction.DEFAULT)));
    }

    @Override
    public final void a(Object o, Object e) {
        // Formats o before the cast, so that call happens even when e is not an e_2.
        AdLogFormatter.format(o);
        e_2 context = (e_2) e;
        throw null;
    }
}
