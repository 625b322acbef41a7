// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) consent settings under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

import android.os.Bundle;

import java.util.EnumMap;

public final class ConsentSettings {
    /** The source of settings never stored: every real source may override it. */
    public static final int UNSET_SOURCE = 100;

    public final EnumMap<ConsentType, ConsentStatus> states = new EnumMap<>(ConsentType.class);
    public final int source;

    public ConsentSettings(EnumMap<ConsentType, ConsentStatus> states, int source) {
        if (states != null) {
            this.states.putAll(states);
        }
        this.source = source;
    }

    public ConsentSettings(Boolean adStorage, Boolean analyticsStorage, int source) {
        states.put(ConsentType.AD_STORAGE, ConsentStatus.of(adStorage));
        states.put(ConsentType.ANALYTICS_STORAGE, ConsentStatus.of(analyticsStorage));
        this.source = source;
    }

    public static ConsentSettings fromBundle(int source, Bundle bundle) {
        EnumMap<ConsentType, ConsentStatus> states = new EnumMap<>(ConsentType.class);
        states.put(ConsentType.AD_STORAGE, ConsentStatus.of(bundle.getString(ConsentType.AD_STORAGE.key)));
        states.put(ConsentType.ANALYTICS_STORAGE, ConsentStatus.of(bundle.getString(ConsentType.ANALYTICS_STORAGE.key)));
        return new ConsentSettings(states, source);
    }

    /** A lower source number takes precedence; equal sources replace each other. */
    public static boolean canOverride(int proposedSource, int currentSource) {
        return proposedSource <= currentSource;
    }

    public boolean hasAnySet() {
        for (ConsentStatus status : states.values()) {
            if (status != ConsentStatus.UNINITIALIZED) {
                return true;
            }
        }
        return false;
    }

    /** Unset consent counts as granted, as with no consent mode at all. */
    public boolean isGranted(ConsentType type) {
        return states.get(type) != ConsentStatus.DENIED;
    }

    String serialize() {
        return "" + status(ConsentType.AD_STORAGE).code() + status(ConsentType.ANALYTICS_STORAGE).code();
    }

    static ConsentSettings parse(String serialized, int source) {
        if (serialized == null || serialized.length() < 2) {
            return new ConsentSettings(null, null, source);
        }
        EnumMap<ConsentType, ConsentStatus> states = new EnumMap<>(ConsentType.class);
        states.put(ConsentType.AD_STORAGE, ConsentStatus.fromCode(serialized.charAt(0)));
        states.put(ConsentType.ANALYTICS_STORAGE, ConsentStatus.fromCode(serialized.charAt(1)));
        return new ConsentSettings(states, source);
    }

    private ConsentStatus status(ConsentType type) {
        ConsentStatus status = states.get(type);
        return status == null ? ConsentStatus.UNINITIALIZED : status;
    }
}
