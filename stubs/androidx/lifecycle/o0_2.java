// Stand-in for the API 29 helpers R8 left under this name: they build a WifiNetworkSuggestion
// through the platform's WifiNetworkSuggestion.Builder.
package androidx.lifecycle;

import android.net.wifi.WifiNetworkSuggestion;

public final class o0_2 {
    private o0_2() {
    }

    public static WifiNetworkSuggestion.Builder f() {
        return new WifiNetworkSuggestion.Builder();
    }

    public static void p(WifiNetworkSuggestion.Builder builder, String ssid) {
        builder.setSsid(ssid);
    }

    public static void z(WifiNetworkSuggestion.Builder builder, String passphrase) {
        builder.setWpa2Passphrase(passphrase);
    }
}
