// Stand-in for Google Mobile Ads' AdRequest (the ad service is not rebuilt here):
// only the builder calls the fragments make.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * The id is ignored here, unlike the real builder, which registers it as a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
