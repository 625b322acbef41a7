// Stand-in for DivKit's storage configuration wrappers R8 left under this name: the cache config,
// or the parent, builder and logger of a templates cache.
package com.google.android.gms.internal.ads;

public final class xt1 {
    public final Object config;
    public final Object builder;
    public final Object logger;

    public xt1(Object config) {
        this(config, null, null);
    }

    public xt1(Object config, Object builder, Object logger) {
        this.config = config;
        this.builder = builder;
        this.logger = logger;
    }
}
