// Stand-in for emoji2's DefaultEmojiCompatConfigHelper (before API 28) under the name R8 left; the
// int is R8's class id.
package emoji;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import providers.FontProviderFactory;

public class LegacyFactory extends FontProviderFactory {
    public final int id;

    public LegacyFactory(int id) {
        this.id = id;
    }

    @Override
    @SuppressWarnings("deprecation")
    public Signature[] getSigningSignatures(PackageManager packageManager, String providerPackage)
            throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(providerPackage, PackageManager.GET_SIGNATURES).signatures;
    }
}
