// Stand-in for the ad SDK's ad request, com.bytedance.sdk.openadsdk.AdSlot.
package com.bytedance.sdk.openadsdk;

/**
 * Describes the requested ad; the stand-in serves the same placeholder for every slot, so the
 * builder only keeps the call chain.
 */
public final class AdSlot {

    /**
     * Chained setters as the app calls them.
     */
    public static final class Builder {
        /**
         * Ignores the code id in this stub, unlike the SDK's builder, which keeps it for the
         * request.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            return this;
        }

        public Builder setImageAcceptedSize(int widthPx, int heightPx) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
