// Stand-in for emoji2's DefaultEmojiCompatConfigHelper_API28 under the name R8 left: reads the
// signing certificates (API 28 and above).
package emoji;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class ApiLevel28Factory extends LegacyFactory {
    public ApiLevel28Factory(int id) {
        super(id);
    }

    @Override
    public Signature[] getSigningSignatures(PackageManager packageManager, String providerPackage)
            throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(providerPackage, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo.getApkContentsSigners();
    }
}
