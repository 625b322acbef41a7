// Stand-in for emoji2's DefaultEmojiCompatConfig helper under the name R8 left: the signing
// signatures of a font provider's package.
package providers;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public abstract class FontProviderFactory {
    public abstract Signature[] getSigningSignatures(PackageManager packageManager, String providerPackage)
            throws PackageManager.NameNotFoundException;
}
