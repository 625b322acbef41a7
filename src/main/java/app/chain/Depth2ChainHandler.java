/*
 * Holds one shared d_2 handler. Class initialization builds a two-level chain, an AdHelper tagged
 * 1 wrapped once by withTag with tag 2, and does not keep the result.
 */
package app.chain;

import logging.AdLogFormatter;
import s8.d_2;
import s8.e_2;

import static encoding.FieldDescriptors.build;
import static encoding.FieldDescriptors.withProperty;
import static encoding.FieldDescriptors.withTag;

public final class Depth2ChainHandler implements d_2 {
    public static final Depth2ChainHandler INSTANCE = new Depth2ChainHandler();

    static {
        // Chains field properties with tags 1 to 2
        build(withProperty(FieldAnnotation.class,
          withTag(withProperty(FieldAnnotation.class,
          new AdHelper(1, QrAction.DEFAULT)),
          2, QrAction.DEFAULT)));
    }

    @Override
    public final void a(Object o, Object e) {
        AdLogFormatter.format(o);
        // e must be an e_2 or null, else ClassCastException.
        e_2 context = (e_2) e;
        throw null;
    }
}
