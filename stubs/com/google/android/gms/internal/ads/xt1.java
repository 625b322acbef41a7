// Stand-in for two library classes R8 left under this name: DivKit's storage configuration wrapper
// (the cache config, or the parent, builder and logger of a templates cache) and Guava's shaded
// ToStringHelper value holder (one value and the next holder). LambdaDispatcher reads
// its c and d as the reporter and config of a parsing error transformer.
package com.google.android.gms.internal.ads;

public final class xt1 {
    public final Object config;
    public final Object builder;
    public final Object logger;
    public Object c;
    public Object d;
    public xt1 e;

    public xt1(Object config) {
        this(config, null, null);
        this.d = config;
    }

    public xt1(Object config, Object builder, Object logger) {
        this.config = config;
        this.builder = builder;
        this.logger = logger;
    }
}
