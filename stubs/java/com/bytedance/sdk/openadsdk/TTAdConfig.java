// Stand-in for the ad SDK's configuration, com.bytedance.sdk.openadsdk.TTAdConfig.
package com.bytedance.sdk.openadsdk;

/**
 * SDK settings; the stand-in has nothing to configure, so the builder only keeps the call chain.
 */
public final class TTAdConfig {

    /**
     * Chained setters as the app calls them.
     */
    public static final class Builder {
        /**
         * Ignores the app id in this stub; the SDK's config keeps it.
         */
        public Builder appId(String appId) {
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder allowShowNotify(boolean allowShowNotify) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
