// Stand-in for Play Core's in-app update AppUpdateOptions (Play Core is served nowhere here); only the calls the app makes.
package com.google.android.play.core.appupdate;

public class AppUpdateOptions {
    public final int appUpdateType;
    public final boolean allowAssetPackDeletion;

    AppUpdateOptions(int appUpdateType, boolean allowAssetPackDeletion) {
        this.appUpdateType = appUpdateType;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    public static Builder newBuilder(int appUpdateType) {
        return new Builder(appUpdateType);
    }

    public static class Builder {
        private final int type;
        private boolean allowDeletion;

        Builder(int type) {
            this.type = type;
        }

        public Builder setAllowAssetPackDeletion(boolean allow) {
            this.allowDeletion = allow;
            return this;
        }

        public AppUpdateOptions build() {
            return new AppUpdateOptions(type, allowDeletion);
        }
    }
}
