/*
 * Immutable copy of five nullable values from a ConfigSnapshotBuilder. Each builder field is cast
 * to its boxed type, so a null carries over, and a field of another type throws
 * ClassCastException.
 */
package app.ads.util;

import app.builders.ConfigSnapshotBuilder;

public final class ConfigSnapshot {

    public final Long startTime;
    public final SnapshotSource source;

    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean active;

    public ConfigSnapshot(ConfigSnapshotBuilder builder) {
        this.startTime = (Long) builder.startTime;
        this.source = (SnapshotSource) builder.source;
        this.enabled = (Boolean) builder.enabled;
        this.visible = (Boolean) builder.visible;
        this.active = (Boolean) builder.active;
    }
}
