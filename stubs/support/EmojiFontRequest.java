// Stand-in under the name the first commit's files use for androidx.core's FontRequest (served), which it builds.
package support;

import androidx.core.provider.FontRequest;

import java.util.List;

public final class EmojiFontRequest {
    public final FontRequest request;

    public EmojiFontRequest(String providerAuthority, String providerPackage, String query, List<List<byte[]>> certificates) {
        request = new FontRequest(providerAuthority, providerPackage, query, certificates);
    }
}
