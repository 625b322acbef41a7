// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) DMA consent settings under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

import android.os.Bundle;

import java.util.EnumMap;

public final class DmaConsent {
    public final EnumMap<ConsentType, ConsentStatus> states = new EnumMap<>(ConsentType.class);
    public final int source;
    public final Boolean isDmaRegion;
    public final String cpsDisplayString;
    /** Stored form: source, then the ad-user-data state code. */
    public final String serialized;

    public DmaConsent(EnumMap<ConsentType, ConsentStatus> states, int source, Boolean isDmaRegion, String cpsDisplayString) {
        this.states.put(ConsentType.AD_USER_DATA, ConsentStatus.UNINITIALIZED);
        if (states != null) {
            this.states.putAll(states);
        }
        this.source = source;
        this.isDmaRegion = isDmaRegion;
        this.cpsDisplayString = cpsDisplayString;
        this.serialized = source + ":" + this.states.get(ConsentType.AD_USER_DATA).code();
    }

    public DmaConsent(int source, Boolean adUserData, Boolean isDmaRegion, String cpsDisplayString) {
        this(map(ConsentStatus.of(adUserData)), source, isDmaRegion, cpsDisplayString);
    }

    private static EnumMap<ConsentType, ConsentStatus> map(ConsentStatus adUserData) {
        EnumMap<ConsentType, ConsentStatus> states = new EnumMap<>(ConsentType.class);
        states.put(ConsentType.AD_USER_DATA, adUserData);
        return states;
    }

    /** null (nothing stored) or an unreadable value gives unset settings of the lowest precedence. */
    public static DmaConsent parse(String serialized) {
        int colon = serialized == null ? -1 : serialized.indexOf(':');
        if (colon < 0 || colon == serialized.length() - 1) {
            return new DmaConsent(null, ConsentSettings.UNSET_SOURCE, null, null);
        }
        try {
            int source = Integer.parseInt(serialized.substring(0, colon));
            return new DmaConsent(map(ConsentStatus.fromCode(serialized.charAt(colon + 1))), source, null, null);
        } catch (NumberFormatException e) {
            return new DmaConsent(null, ConsentSettings.UNSET_SOURCE, null, null);
        }
    }

    public static DmaConsent fromBundle(int source, Bundle bundle) {
        return new DmaConsent(map(ConsentStatus.of(bundle.getString(ConsentType.AD_USER_DATA.key))), source, null, null);
    }

    /** The bundle's ad_personalization as a Boolean; null where it is missing or neither value. */
    public static Boolean readPersonalizedAds(Bundle bundle) {
        ConsentStatus status = ConsentStatus.of(bundle.getString("ad_personalization"));
        return status == ConsentStatus.UNINITIALIZED ? null : status == ConsentStatus.GRANTED;
    }

    @Override
    public String toString() {
        return serialized;
    }
}
